/*
 * Background job for one rank-list page. It builds rank and page parameters through the executor,
 * calls the API client synchronously on the executor's single worker thread, and posts the result
 * to the main thread as a ListResultTask. A RequestException or NetworkException goes through
 * postError instead, so either outcome reaches the callback on the main thread.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.net.NetworkException;
import com.sj4399.gamesdk.leaderboard.model.ListResult;
import com.sj4399.gamesdk.leaderboard.model.RequestException;

class ListTask implements Runnable {
    final RequestExecutor executor;
    private final int rankId;/**参数*/
    private final int page;/**参数*/
    private final int pageSize;/**参数*/
    private final Callback callback;/**回调*/

    ListTask(RequestExecutor executor, int rankId,int page,int pageSize,Callback callback) {
        this.executor = executor;
        this.rankId = rankId;
        this.page = page;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // buildPageParams turns page 3 with size 20 into offset 40 and limit 20.
            ListResult listResult = executor.client.getRankList(executor.buildRankParams(rankId),executor.buildPageParams(page,pageSize));
            executor.mainHandler.post(new ListResultTask(this,callback,listResult));
        } catch (RequestException e) {
            executor.postError(e,callback);
        } catch (NetworkException e) {
            executor.postError(e,callback);
        }
    }

}
