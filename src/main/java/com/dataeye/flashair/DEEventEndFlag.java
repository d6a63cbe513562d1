/*
 * Rebuilds DEEventBeginFlag's key id#flag and reports onEventEndFlag with the id, the flag and
 * what end returns for that key.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEEventEndFlag extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		String id = args[0].getAsString(), flag = args[1].getAsString();
		report("onEventEndFlag", id, flag, end(id + "#" + flag));
		return null;
	}
}
