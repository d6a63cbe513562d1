/*
 * Reads appId and channel first, calls start with the host activity, and only then reports
 * initConfig with both values.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEInitConfigFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		String appId = args[0].getAsString(), channel = args[1].getAsString();
		start(context.getActivity());
		report("initConfig", appId, channel);
		return null;
	}
}
