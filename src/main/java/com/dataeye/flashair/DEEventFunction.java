/*
 * Reports onEvent with just the event id read from the first argument.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEEventFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("onEvent", args[0].getAsString());
		return null;
	}
}
