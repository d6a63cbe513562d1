package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/** Base of the analytics functions: a missing or mistyped argument reports nothing and returns null. */
abstract class DEFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// Every exception from run is swallowed, not only argument errors, and steps done
			// before it are not undone.
			return run(context, args);
		} catch (Exception e) {
			return null;
		}
	}

	abstract FREObject run(FREContext context, FREObject[] args) throws Exception;
}
