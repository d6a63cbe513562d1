package com.sj4399.gamesdk.leaderboard.activity;

import android.os.Bundle;
import android.view.View;

import com.sj4399.gamesdk.R;

/**
 * The board's players near the device's location, paged as the board is.
 */
public class NearbyActivity extends LeaderboardActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the ftnn_nearby view of the inherited layout, as this screen is itself the nearby
        // list.
        findViewById(R.id.ftnn_nearby).setVisibility(View.GONE);
    }

    @Override
    void loadPage() {
        // Pages with the inherited page and PAGE_SIZE, as the board does, but asks for nearby
        // rows.
        request.fetchNearby(rankId, page, PAGE_SIZE, new NearbyCallback(this));
    }
}
