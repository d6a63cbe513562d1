package com.sj4399.gamesdk.leaderboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The row under the list that loads the next page; shown while more pages exist.
 */
public class LoadMoreView extends TextView {
    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasMore(boolean hasMore) {
        // GONE rather than INVISIBLE, so the row takes no space once the last page is in.
        setVisibility(hasMore ? VISIBLE : GONE);
    }
}
