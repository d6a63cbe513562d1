/*
 * Applies a page of nearby-player results to NearbyActivity and shares its page counter, adapter
 * and load-more view. Failures and empty pages step the activity's page back by one, never below
 * 1, so the next load asks for the same page again.
 */
package com.sj4399.gamesdk.leaderboard.activity;

import com.sj4399.gamesdk.net.request.ApiException;
import com.sj4399.gamesdk.leaderboard.model.NearbyResult;
import com.sj4399.gamesdk.leaderboard.ranking.Callback;

class NearbyCallback extends Callback {
    final NearbyActivity activity;

    NearbyCallback(NearbyActivity activity) {
        this.activity = activity;
    }

    public void onNearbyLoaded(NearbyResult result) {
        this.activity.hideLoading();
        if (result != null) {
            this.activity.userInfo = result.getUserInfo();
            // A null list on page 1 clears the adapter; on a later page it only undoes the page
            // step. Either way load-more stops and status view 0 is shown.
            if (result.getList() == null) {
                if (this.activity.page > 1) {
                    --this.activity.page;
                } else {
                    this.activity.adapter.clear();
                }
                this.activity.loadMoreView.setHasMore(false);
                activity.showStatusView(0);
            } else {
                // A page with fewer than 20 entries is taken as the last one, so load-more is
                // turned off.
                if (result.getList().size() < 20) {
                    this.activity.loadMoreView.setHasMore(false);
                } else {
                    this.activity.loadMoreView.setHasMore(true);
                }
                this.activity.adapter.setUserInfo(activity.userInfo);
                // Page 1 replaces the adapter data; later pages append to it.
                if (this.activity.page == 1) {
                    this.activity.adapter.setData(result.getList());
                } else {
                    this.activity.adapter.addData(result.getList());
                }
            }
        }
    }

    @Override
    public void onError(int status, String msg) {
        if (this.activity.page > 1) {
            --this.activity.page;
        }
        activity.hideLoading();
    }

    @Override
    public void onError(Exception e) {
        if (this.activity.page > 1) {
            --this.activity.page;
        }
        activity.hideLoading();

        // Only an ApiException shows status view 1; other exceptions just hide the loading view.
        if (e instanceof ApiException) {
            activity.showStatusView(1);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        onNearbyLoaded((NearbyResult) obj);
    }

}
