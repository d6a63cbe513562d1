/*
 * Returns a stored parameter or the fallback; the ternary widens the parsed long to double, so
 * "42" comes back as 42.0.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEGetParameterIntFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		double fallback = args[1].getAsDouble();
		String value = parameter(args[0].getAsString());
		return FREObject.newObject(value == null ? fallback : Long.parseLong(value));
	}
}
