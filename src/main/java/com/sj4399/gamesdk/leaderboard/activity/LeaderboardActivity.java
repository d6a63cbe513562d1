/*
 * Shows the board named by the starting intent: refresh asks for the player's rank and page 1 at
 * once, load-more asks for the next page, and the third clickable view opens NearbyActivity;
 * replies arrive through SelfRankCallback and RankListCallback.
 */
package com.sj4399.gamesdk.leaderboard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sj4399.gamesdk.R;
import com.sj4399.gamesdk.internal.MessageHandler;
import com.sj4399.gamesdk.leaderboard.LeaderboardManager;
import com.sj4399.gamesdk.leaderboard.model.RankInfo;
import com.sj4399.gamesdk.leaderboard.model.RankingItem;
import com.sj4399.gamesdk.leaderboard.ranking.LeaderboardRequest;
import com.sj4399.gamesdk.leaderboard.widget.LoadMoreView;
import com.sj4399.gamesdk.leaderboard.widget.SelfRankView;
import com.sj4399.gamesdk.net.request.ApiException;

/**
 * A board: the player's own rank and score on top, then its rows, 20 a page.
 */
public class LeaderboardActivity extends Activity implements View.OnClickListener {
    static final String TAG = LeaderboardActivity.class.getSimpleName();
    static final int PAGE_SIZE = 20;
    final MessageHandler handler = LeaderboardManager.getHandler();
    /**
     * Read once in onCreate; the starting intent must carry a bundle under extra_leaderboard, and
     * a missing id key gives board 0.
     */
    int rankId;
    /**
     * One-based; each load-more click adds one before loadPage.
     */
    int page = 1;
    LeaderboardRequest request;
    RankingAdapter adapter;
    LoadMoreView loadMoreView;
    SelfRankView selfRankView;
    /**
     * userInfo and selfRank start null and are never assigned here; showUserInfo and
     * updateLoadMoreView check for null before reading them.
     */
    RankingItem userInfo;
    RankInfo selfRank;
    private TextView userNameView;
    private TextView statusView;
    private View refreshButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ftnn_leaderboard);
        rankId = getIntent().getBundleExtra("extra_leaderboard").getInt("extra_leaderboard_id");
        userNameView = findViewById(R.id.ftnn_user_name);
        selfRankView = findViewById(R.id.ftnn_self_rank);
        statusView = findViewById(R.id.ftnn_status);
        loadMoreView = findViewById(R.id.ftnn_load_more);
        refreshButton = findViewById(R.id.ftnn_refresh);
        adapter = new RankingAdapter(this);
        ((ListView) findViewById(R.id.ftnn_list)).setAdapter(adapter);
        refreshButton.setOnClickListener(this);
        loadMoreView.setOnClickListener(this);
        findViewById(R.id.ftnn_nearby).setOnClickListener(this);
        // An ApiException from this block leaves the network-error text showing instead of the
        // loading text.
        try {
            request = new LeaderboardRequest();
            refresh();
        } catch (ApiException e) {
            showStatusView(1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == refreshButton) {
            refresh();
        } else if (v == loadMoreView) {
            page++;
            loadPage();
        } else {
            // The remaining registered view, the nearby one, lands here; copying this intent's
            // extras passes the same leaderboard bundle on.
            startActivity(new Intent(this, NearbyActivity.class).putExtras(getIntent()));
        }
    }

    /** Loads the player's rank and page 1 again. */
    private void refresh() {
        // Reset before loadPage so the list restarts at page 1 however far load-more had gone.
        page = 1;
        // Disabled so a second tap cannot start overlapping requests; only finishRefresh enables
        // it again.
        refreshButton.setEnabled(false);
        statusView.setText(R.string.ftnn_loading);
        statusView.setVisibility(View.VISIBLE);
        request.fetchRank(rankId, new SelfRankCallback(this));
        loadPage();
    }

    void loadPage() {
        request.fetchRankingList(rankId, page, PAGE_SIZE, new RankListCallback(this));
    }

    void showUserInfo() {
        if (userInfo != null) {
            userNameView.setText(userInfo.getNickname());
        }
    }

    void finishRefresh() {
        refreshButton.setEnabled(true);
    }

    void hideLoading() {
        statusView.setVisibility(View.GONE);
    }

    /** 0 no data, 1 network fault */
    void showStatusView(int type) {
        // Any type other than 0 shows the network-error text.
        statusView.setText(type == 0 ? R.string.ftnn_no_data : R.string.ftnn_network_error);
        statusView.setVisibility(View.VISIBLE);
    }

    /** Tells on the load-more row how far down the player's own row is, while it is not loaded yet. */
    void updateLoadMoreView(LoadMoreView view) {
        // Example: own rank 57 with 40 rows loaded shows the to-you text with 57; at 60 rows, or
        // with no rank yet, the plain text.
        if (selfRank != null && selfRank.getRank() > adapter.getCount()) {
            view.setText(getString(R.string.ftnn_load_more_to_you, selfRank.getRank()));
        } else {
            view.setText(R.string.ftnn_load_more);
        }
    }
}
