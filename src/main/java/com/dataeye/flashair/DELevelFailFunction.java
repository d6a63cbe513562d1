/*
 * Reports levelFail with two strings taken from the first two ActionScript arguments.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DELevelFailFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("levelFail", args[0].getAsString(), args[1].getAsString());
		return null;
	}
}
