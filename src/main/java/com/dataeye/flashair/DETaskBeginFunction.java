/*
 * Reports taskBegin with two strings, the first two arguments, in order.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DETaskBeginFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("taskBegin", args[0].getAsString(), args[1].getAsString());
		return null;
	}
}
