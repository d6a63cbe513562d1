/*
 * Begins the session timing that DEOnPauseFunction ends, then reports onResume with the host
 * activity's simple class name.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import static analytics.AnalyticsService.*;

public class DEOnResumeFunction extends DEFunction {
	FREObject run(FREContext context, FREObject[] args) {
		begin("session");
		report("onResume", context.getActivity().getClass().getSimpleName());
		return null;
	}
}
