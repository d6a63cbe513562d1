/*
 * Registers the eight script-callable SDK operations under their script-side names, each mapped to
 * a fresh FREFunction instance; the context holds no state, so dispose has nothing to release.
 */
package com.sj4399.gamesdk.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class FtnnGameSDKContext extends FREContext {
	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		Map<String, FREFunction> mapFunc = new HashMap<String, FREFunction>();
		mapFunc.put("init", new FtnnFInit());
		mapFunc.put("getUser", new FtnnFGetUser());
		mapFunc.put("doLogin", new FtnnFLogin());
		mapFunc.put("doLogout", new FtnnFLogout());
		mapFunc.put("submitScore", new FtnnFSubmitScore());
		mapFunc.put("showLeaderboard", new FtnnFShowLeaderboard());
		mapFunc.put("getCurrentRanking", new FtnnFGetCurrentRanking());
		mapFunc.put("getRankingList", new FtnnFGetRankingList());
		
		return mapFunc;
	}
}
