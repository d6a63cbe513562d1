/*
 * Returns what accountId yields to ActionScript, wrapped by FREObject.newObject; no arguments are
 * read.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEGetAccountIdFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		return FREObject.newObject(accountId());
	}
}
