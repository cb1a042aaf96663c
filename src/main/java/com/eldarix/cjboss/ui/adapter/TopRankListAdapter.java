/*
 * Sets RankAdapter up for the top rank grid by fixing its row layout and its selected index.
 */
package com.eldarix.cjboss.ui.adapter;

import android.content.Context;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.RankingList;
import com.eldarix.cjboss.listener.ItemClickListener;

import java.util.List;

/**
 * The main ranks of one gender (gender 0 male, 1 female) in the top rank grid; no row is
 * highlighted.
 */
public class TopRankListAdapter extends RankAdapter {

    public TopRankListAdapter(Context context, List<RankingList.MaleBean> list,
                              ItemClickListener<RankingList.MaleBean> listener, int gender) {
        // -1 never equals a position, so every rank name gets the plain colour.
        super(context, list, listener, -1, R.layout.item_top_rank_list);
    }
}
