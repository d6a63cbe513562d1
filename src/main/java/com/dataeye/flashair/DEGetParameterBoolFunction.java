/*
 * Looks up a parameter by name; when absent returns the fallback, else Boolean.parseBoolean, so
 * "TRUE" gives true and "yes" gives false.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEGetParameterBoolFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		boolean fallback = args[1].getAsBool();
		String value = parameter(args[0].getAsString());
		return FREObject.newObject(value == null ? fallback : Boolean.parseBoolean(value));
	}
}
