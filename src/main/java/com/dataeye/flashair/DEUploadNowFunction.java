/*
 * Calls upload directly, without any report, and returns null to ActionScript.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEUploadNowFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		upload();
		return null;
	}
}
