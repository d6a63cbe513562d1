/*
 * Turns the outcome of a ranking-list request into a single string for an
 * OnGetRankingListDataListener. A successful ListResult becomes a JSON array, built item by item
 * through the request's buildJson. A null result or either kind of error hands the listener null
 * instead. The listener may be null, and then results are dropped.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.leaderboard.model.ListResult;
import com.sj4399.gamesdk.leaderboard.model.RankingItem;
import com.sj4399.gamesdk.listeners.LeaderboardInterface;

import java.util.List;

class RankingListCallback extends Callback {
    final LeaderboardRequest request;
    private final LeaderboardInterface.OnGetRankingListDataListener listener;

    RankingListCallback(LeaderboardRequest request, LeaderboardInterface.OnGetRankingListDataListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String msg) {
        if (listener != null) {
            listener.onFinished(null);
        }
    }

    /**
     * A comma goes between items but never before the first, so two items give "[j1,j2]" and an
     * empty list gives "[]". Each item's text comes from request.buildJson, which is given the
     * item's uid, nickname, score and rank.
     */
    public void buildJson(ListResult listResult) {
        List<RankingItem> list = listResult.getItems();
        StringBuilder rankingList = new StringBuilder();
        rankingList.append("[");
        boolean first = true;
        for (RankingItem item : list) {
            String json = request.buildJson(item.getUid(), item.getNickname(), item.getScore(), item.getRank());
            if (!first) {
                rankingList.append(",");
            } else {
                first = false;
            }

            rankingList.append(json);
        }
        rankingList.append("]");
        if (listener != null) {
            listener.onFinished(rankingList.toString());
        }
    }

    @Override
    public void onError(Exception exception) {
        if (listener != null) {
            listener.onFinished(null);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // A payload that is not a ListResult throws ClassCastException here and does not reach the
        // listener.
        ListResult listResult = (ListResult) data;
        if (listResult != null) {
            buildJson(listResult);
        } else if (listener != null) {
            listener.onFinished(null);
        }
    }
}
