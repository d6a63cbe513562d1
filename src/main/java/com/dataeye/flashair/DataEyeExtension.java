/*
 * AIR entry class: each createContext call, whatever its type, returns a new DataEyeContext;
 * initialize and dispose do nothing.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DataEyeExtension implements FREExtension {
	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String contextType) {
		return new DataEyeContext();
	}

	@Override
	public void dispose() {
	}
}
