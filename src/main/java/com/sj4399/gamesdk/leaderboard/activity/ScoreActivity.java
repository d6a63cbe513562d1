/*
 * Shows the outcome of a score submit, taken from the SubmitResult under the extra_submit_score
 * key: the current score and the best each fill one formatted line with their rank. The continue
 * button just finishes the activity; onPause then reports that the game continues.
 */
package com.sj4399.gamesdk.leaderboard.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sj4399.gamesdk.R;
import com.sj4399.gamesdk.ane.FtnnFConstants;
import com.sj4399.gamesdk.leaderboard.LeaderboardManager;
import com.sj4399.gamesdk.leaderboard.model.RankInfo;
import com.sj4399.gamesdk.leaderboard.model.SubmitResult;

/**
 * The game's end: this score and the player's best, each with its rank. Leaving it lets the game continue.
 */
public class ScoreActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ftnn_score);
        SubmitResult result = (SubmitResult) getIntent().getSerializableExtra("extra_submit_score");
        show(R.id.ftnn_score_current, R.string.ftnn_score_current, result.getRankData().getCurrent());
        show(R.id.ftnn_score_best, R.string.ftnn_score_best, result.getRankData().getBest());
        findViewById(R.id.ftnn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void show(int viewId, int format, RankInfo info) {
        // Rank 0 is off the board, so the not-ranked text stands in; e.g. score 900 at rank 0
        // fills the format with 900 and that text, and at rank 12 with 900 and 12.
        String rank = info.getRank() == 0 ? getString(R.string.ftnn_not_ranked) : String.valueOf(info.getRank());
        ((TextView) findViewById(viewId)).setText(getString(format, info.getScore(), rank));
    }

    /** Leaving the screen, by its button or Back, lets the game continue. */
    @Override
    protected void onPause() {
        super.onPause();
        // Only when finishing, so being covered by another window sends nothing.
        if (isFinishing()) {
            LeaderboardManager.getHandler().sendResult(0, FtnnFConstants.STATUS_GAME_CONTINUE);
        }
    }
}
