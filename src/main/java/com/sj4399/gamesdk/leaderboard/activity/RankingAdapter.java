/*
 * Feeds a ListView with board rows, one per RankingItem in the adapter's own list. setData
 * replaces the list for a first page and addData grows it for later pages; clear and setUserInfo
 * also redraw. getView marks the row whose uid matches the asking player's row.
 */
package com.sj4399.gamesdk.leaderboard.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sj4399.gamesdk.R;
import com.sj4399.gamesdk.leaderboard.model.RankingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of rank, nickname and score; the player's own row is marked.
 */
class RankingAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Owned by the adapter: callers' lists are copied in with addAll, so later changes to those
     * lists are not seen here.
     */
    private final List<RankingItem> items = new ArrayList<>();
    private RankingItem userInfo;

    RankingAdapter(Context context) {
        this.context = context;
    }

    void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    void setData(List<RankingItem> data) {
        items.clear();
        addData(data);
    }

    void addData(List<RankingItem> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    void setUserInfo(RankingItem userInfo) {
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RankingItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ftnn_rank_item, parent, false);
        }
        RankingItem item = items.get(position);
        ((TextView) view.findViewById(R.id.ftnn_item_rank)).setText(String.valueOf(item.getRank()));
        ((TextView) view.findViewById(R.id.ftnn_item_name)).setText(item.getNickname());
        ((TextView) view.findViewById(R.id.ftnn_item_score)).setText(String.valueOf(item.getScore()));
        boolean own = userInfo != null && item.getUid().equals(userInfo.getUid());
        // Set on every bind because a recycled view keeps the background of the row it last
        // showed; with no user info, or a different uid, the row is transparent.
        view.setBackgroundResource(own ? R.color.ftnn_own_row : android.R.color.transparent);
        return view;
    }
}
