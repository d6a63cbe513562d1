/*
 * Times an event under the key id#flag, e.g. boss#2, which DEEventEndFlag rebuilds; the JSON map
 * is parsed first, so bad JSON starts nothing.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import org.json.JSONObject;

import static analytics.AnalyticsService.*;

public class DEEventBeginFlag extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) throws Exception {
		String id = args[0].getAsString(), flag = args[2].getAsString();
		JSONObject map = new JSONObject(args[1].getAsString());
		begin(id + "#" + flag);
		report("onEventBeginFlag", id, map, flag);
		return null;
	}
}
