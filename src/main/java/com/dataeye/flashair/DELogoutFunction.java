/*
 * Calls logout first and only then reports logout, which takes no arguments from ActionScript.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DELogoutFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		logout();
		report("logout");
		return null;
	}
}
