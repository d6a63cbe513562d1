/*
 * Reports onEventDurationLabel with an id, a label and a duration truncated to long, so 250.6 is
 * sent as 250.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEEventDurationLabelFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("onEventDurationLabel", args[0].getAsString(), args[1].getAsString(), (long) args[2].getAsDouble());
		return null;
	}
}
