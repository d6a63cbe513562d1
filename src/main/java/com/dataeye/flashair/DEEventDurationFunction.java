/*
 * Reports onEventDuration with an id and a duration Number truncated to long, e.g. 1500.9 gives
 * 1500.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEEventDurationFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("onEventDuration", args[0].getAsString(), (long) args[1].getAsDouble());
		return null;
	}
}
