/*
 * Reports itemBuy with two strings, an int, a Number kept as double and two more strings, in
 * argument order.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEItemBuyFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("itemBuy", args[0].getAsString(), args[1].getAsString(), args[2].getAsInt(), args[3].getAsDouble(), args[4].getAsString(), args[5].getAsString());
		return null;
	}
}
