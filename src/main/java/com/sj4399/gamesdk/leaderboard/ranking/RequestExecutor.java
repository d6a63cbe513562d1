/*
 * Runs leaderboard API calls off the main thread and returns their outcomes on it. One static
 * worker thread, shared by every instance, runs ListTask, SubmitTask, RankTask and NearbyTask in
 * the order they are submitted. Each task uses this instance's ApiClient and parameter builders,
 * then posts a result task or an ErrorResultTask through mainHandler. Each instance builds its own
 * HTTP client with connect and read timeouts of 10000.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.sj4399.gamesdk.FtnnGameSDK;
import com.sj4399.gamesdk.common.DataStore;
import com.sj4399.gamesdk.net.client.HttpClient;
import com.sj4399.gamesdk.net.request.ApiException;
import com.sj4399.gamesdk.net.request.HttpRequest;
import com.sj4399.gamesdk.util.ActivityUtil;
import com.sj4399.gamesdk.leaderboard.model.LocationInfo;
import com.sj4399.gamesdk.leaderboard.model.PageParams;
import com.sj4399.gamesdk.leaderboard.model.RankParams;
import com.sj4399.gamesdk.leaderboard.model.api.ApiClient;
import com.sj4399.gamesdk.usercenter.model.UserManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class RequestExecutor {

    /**
     * Static and single-threaded, so requests from every LeaderboardRequest queue behind one
     * another, and a slow call delays the rest.
     */
    private static ExecutorService executor;

    static {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Bound to the main looper so results and errors reach callbacks on the UI thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    ApiClient client;

    public RequestExecutor() throws ApiException {
        HttpRequest request = new HttpRequest("https://rank.api.example/v2/MobileScore");

        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);

        HttpClient httpClient = new HttpClient(request);
        client = new ApiClient(httpClient);
    }

    final LocationInfo buildLocation() {
        LocationInfo info = new LocationInfo();
        // With no stored location, 0/0 is sent.
        if (DataStore.get("location") != null) {
            BDLocation bdLocation = (BDLocation) DataStore.get("location");
            if (bdLocation != null) {
                info.setLatitude(bdLocation.getLatitude());//纬度
                info.setLongitude(bdLocation.getLongitude());//经度
            }
        } else {
            info.setLatitude(0d);
            info.setLongitude(0d);
        }
        return info;
    }

    /**
     * Identity is read from the current user when the task runs on the worker thread; the app id
     * and key come from the SDK context.
     */
    final RankParams buildRankParams(int rankId) {
      RankParams params = new RankParams();
        params.setUid(UserManager.getInstance().getCurrentUser().getUid());
        params.setAppId(ActivityUtil.getAppId(FtnnGameSDK.getContext()));
        params.setAppKey(ActivityUtil.getAppKey(FtnnGameSDK.getContext()));
        params.setAccessToken(UserManager.getInstance().getCurrentUser().getAccessToken());
        params.setRankId(rankId);
        return params;
    }

    PageParams buildPageParams(int page, int pageSize) {
        PageParams pageParams = new PageParams();
        // Pages are 1-based: page 1 with size 20 gives offset 0, page 3 gives offset 40, and page
        // 0 or lower is clamped to offset 0.
        int index = page - 1 < 0 ? 0 : page - 1;
        pageParams.setOffset(index * pageSize);
        pageParams.setLimit(pageSize);
        return pageParams;
    }

    public void executeRankingList(int rankId, int page, int pageSize,Callback callback) {
        executor.execute(new ListTask(this, rankId, page, pageSize, callback));
    }

    public void executeSubmit(int rankId, long score,Callback callback) {
        executor.execute(new SubmitTask(this, rankId, score, callback));
    }

    public void executeRank(int rankId,Callback callback) {
        executor.execute(new RankTask(this, rankId, callback));
    }

    /**
     * Errors are delivered on the main thread, the same as results.
     */
    public void postError(Object error,Callback callback) {
        mainHandler.post(new ErrorResultTask(this,error,callback));
    }

    protected void executeNearby(int rankId, int page, int pageSize,Callback callback) {
        executor.execute(new NearbyTask(this, rankId, page, pageSize, callback));
    }
}
