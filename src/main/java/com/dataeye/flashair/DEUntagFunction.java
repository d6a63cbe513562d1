/*
 * Reports unTag, with a capital T in the name, passing two strings from the first two arguments.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEUntagFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("unTag", args[0].getAsString(), args[1].getAsString());
		return null;
	}
}
