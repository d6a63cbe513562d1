/*
 * Reports setLevel with the int read from the first ActionScript argument.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DESetLevelFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("setLevel", args[0].getAsInt());
		return null;
	}
}
