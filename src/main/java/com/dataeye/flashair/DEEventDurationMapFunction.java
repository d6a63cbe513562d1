/*
 * Reports onEventDurationMap with an id, a map parsed from JSON text and a duration truncated to
 * long; bad JSON throws before reporting.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import org.json.JSONObject;

import static analytics.AnalyticsService.*;

public class DEEventDurationMapFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) throws Exception {
		report("onEventDurationMap", args[0].getAsString(), new JSONObject(args[1].getAsString()), (long) args[2].getAsDouble());
		return null;
	}
}
