/*
 * Reports setDebugMode with the boolean read from the first ActionScript argument.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DESetDebugModeFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("setDebugMode", args[0].getAsBool());
		return null;
	}
}
