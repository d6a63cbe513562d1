/*
 * Reports update with a string and an int from the first two ActionScript arguments.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEUpdateFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("update", args[0].getAsString(), args[1].getAsInt());
		return null;
	}
}
