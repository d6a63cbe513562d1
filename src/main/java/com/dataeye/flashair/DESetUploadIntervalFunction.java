/*
 * Reports the interval under the name setUploadTime, read as an int from the first argument.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DESetUploadIntervalFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("setUploadTime", args[0].getAsInt());
		return null;
	}
}
