/*
 * Hands the AIR context's activity to the game SDK's init and returns null to ActionScript.
 */
package com.sj4399.gamesdk.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sj4399.gamesdk.FtnnGameSDK;

public class FtnnFInit implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FtnnGameSDK.getInstance().init(context.getActivity());
        return null;
    }
}
