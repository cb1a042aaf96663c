/*
 * Sets RankAdapter up with the top rank row layout and selects rows by each bean's own flag
 * instead of by position.
 */
package com.eldarix.cjboss.ui.adapter;

import android.content.Context;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.RankingList;
import com.eldarix.cjboss.listener.ItemClickListener;

import java.util.List;

/**
 * The folded "other" ranks of one gender; the one last opened (isClick) is highlighted.
 */
public class TopRankSubListAdapter extends RankAdapter {

    public TopRankSubListAdapter(Context context, List<RankingList.MaleBean> list,
                                 ItemClickListener<RankingList.MaleBean> listener) {
        super(context, list, listener, -1, R.layout.item_top_rank_list);
    }

    @Override
    protected boolean isSelected(int position, RankingList.MaleBean item) {
        // The bean's isClick flag decides the highlight, so the caller marks the opened rank on
        // the bean and then notifies the adapter.
        return item.isClick;
    }
}
