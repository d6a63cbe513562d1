/*
 * Ends the session timing DEOnResumeFunction began and reports onPause with the activity's simple
 * class name and end's result.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEOnPauseFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		report("onPause", context.getActivity().getClass().getSimpleName(), end("session"));
		return null;
	}
}
