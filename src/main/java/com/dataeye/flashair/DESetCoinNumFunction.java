/*
 * Reports setCoinNum with a Number cast to long, e.g. 300.5 to 300, and a string.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DESetCoinNumFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("setCoinNum", (long) args[0].getAsDouble(), args[1].getAsString());
		return null;
	}
}
