/*
 * Pages the given fragments with FragmentStatePagerAdapter, serving them straight from the
 * caller's list.
 */
package com.eldarix.cjboss.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The rank pages over a list that the screen replaces: every change rebuilds the pages, so the
 * new fragments show.
 */
public class RankFragAdapter extends FragmentStatePagerAdapter {

    /**
     * The caller's list, held as is. Its contents and size are read on every getItem and getCount.
     */
    private final List<Fragment> fragments;

    public RankFragAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE on every notifyDataSetChanged makes the pager drop and re-request each
        // page instead of keeping old fragments.
        return POSITION_NONE;
    }
}
