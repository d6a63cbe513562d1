/*
 * Reports a play event with three strings and three Numbers cast to long, so 3.7 becomes 3 and NaN
 * becomes 0.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DECardGamesPlayFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("play", args[0].getAsString(), args[1].getAsString(), args[2].getAsString(), (long) args[3].getAsDouble(), (long) args[4].getAsDouble(), (long) args[5].getAsDouble());
		return null;
	}
}
