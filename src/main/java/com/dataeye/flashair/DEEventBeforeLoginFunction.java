/*
 * Reports onEventBeforeLogin with an id and args[1] parsed as a JSON object; unparsable text
 * throws before report runs.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import org.json.JSONObject;

import static analytics.AnalyticsService.*;

public class DEEventBeforeLoginFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) throws Exception {
		report("onEventBeforeLogin", args[0].getAsString(), new JSONObject(args[1].getAsString()));
		return null;
	}
}
