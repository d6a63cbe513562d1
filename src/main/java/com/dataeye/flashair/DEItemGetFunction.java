/*
 * Reports itemGet with two strings, an int read by getAsInt and a fourth string, in argument
 * order.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEItemGetFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("itemGet", args[0].getAsString(), args[1].getAsString(), args[2].getAsInt(), args[3].getAsString());
		return null;
	}
}
