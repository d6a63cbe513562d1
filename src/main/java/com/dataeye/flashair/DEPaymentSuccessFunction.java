/*
 * Reports paymentSuccess with a string, an amount kept as double, and two more strings, in
 * argument order.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEPaymentSuccessFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("paymentSuccess", args[0].getAsString(), args[1].getAsDouble(), args[2].getAsString(), args[3].getAsString());
		return null;
	}
}
