package com.sj4399.gamesdk.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The class the AIR runtime loads: it creates the game-service context.
 */
public class FtnnGameSDKExtension implements FREExtension {
    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        // contextType is ignored; every call builds a new FtnnGameSDKContext.
        return new FtnnGameSDKContext();
    }

    @Override
    public void dispose() {
    }
}
