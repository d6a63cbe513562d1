/*
 * A text line of the player's rank and score: bind takes the RankInfo of a RankResult and fills
 * the ftnn_self_rank format with rank first, then score.
 */
package com.sj4399.gamesdk.leaderboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sj4399.gamesdk.R;
import com.sj4399.gamesdk.leaderboard.model.RankInfo;
import com.sj4399.gamesdk.leaderboard.model.RankResult;

/**
 * The player's own rank and score on the board.
 */
public class SelfRankView extends TextView {
    public SelfRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(RankResult result) {
        RankInfo info = result.getRankInfo();
        setText(getContext().getString(R.string.ftnn_self_rank, info.getRank(), info.getScore()));
    }
}
