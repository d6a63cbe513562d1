/*
 * Background job that submits one score. It sends rank parameters, the score and the current
 * location through the API client, then posts a SubmitResultTask to the main thread. On a
 * RequestException or NetworkException it logs the error and posts it through postError, where
 * ErrorResultTask routes it to one of SubmitScoreCallback's onError methods.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.net.NetworkException;
import com.sj4399.gamesdk.util.Logger;
import com.sj4399.gamesdk.leaderboard.model.RequestException;
import com.sj4399.gamesdk.leaderboard.model.SubmitResult;

class SubmitTask implements Runnable {
    final RequestExecutor executor;
    private final int rankId;/**参数*/
    private final long score;/**参数*/
    private final Callback callback;/**回调*/

    SubmitTask(RequestExecutor executor, int rankId, long score,Callback callback) {
        this.executor = executor;
        this.rankId = rankId;
        this.score = score;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The location is read when the score is submitted and is 0/0 when none is stored.
            SubmitResult submitResult = executor.client.submitScore(executor.buildRankParams(rankId),score,executor.buildLocation());
            executor.mainHandler.post(new SubmitResultTask(this,callback,submitResult));
        } catch (RequestException e) {
            Logger.debug("Mobieleee", "err=" + e.toString());
            executor.postError(e,callback);
        } catch (NetworkException e) {
            Logger.debug("Mobieleee", "err=" + e.toString());
            executor.postError(e,callback);
        }
    }

}
