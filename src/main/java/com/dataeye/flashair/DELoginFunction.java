/*
 * Calls login with the account id and only then reports login with the same id.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DELoginFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		String id = args[0].getAsString();
		login(id);
		report("login", id);
		return null;
	}
}
