/*
 * Calls login with the account id, then reports loginWithGameServer with that id and the server
 * name.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DELoginWithGameServerFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		String id = args[0].getAsString(), server = args[1].getAsString();
		login(id);
		report("loginWithGameServer", id, server);
		return null;
	}
}
