/*
 * Returns the named parameter's text, or the caller's fallback when parameter gives null; an empty
 * string is returned as is.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEGetParameterStringFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		String fallback = args[1].getAsString(), value = parameter(args[0].getAsString());
		return FREObject.newObject(value == null ? fallback : value);
	}
}
