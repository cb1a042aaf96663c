/*
 * Shows one rank as three tabbed pages, each a SubRankFragment_xsm for one rank id. start packs
 * the three ids and a caption into the intent. initViews pairs the ids with the week, month and
 * total captions by position and hands them to a pager, and the TabLayout takes its labels from
 * getPageTitle.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.ui.fragment.SubRankFragment_xsm;

/**
 * One rank in three pages: its week (_id), month and total lists.
 */
public class SubRankActivity_xsm extends BaseActivity {

    public static void start(Context context, String id, String monthRank, String totalRank, String title) {
        context.startActivity(new Intent(context, SubRankActivity_xsm.class)
                .putExtra("_id", id)
                .putExtra("monthRank", monthRank)
                .putExtra("totalRank", totalRank)
                .putExtra("title", title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_rank;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
    }

    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initViews() {
        // Position in this array is the page index (0 week, 1 month, 2 total), matching titles
        // below; a missing extra reaches its fragment as null.
        final String[] ids = {getIntent().getStringExtra("_id"), getIntent().getStringExtra("monthRank"),
                getIntent().getStringExtra("totalRank")};
        final String[] titles = {getString(R.string.week_rank), getString(R.string.month_rank),
                getString(R.string.total_rank)};
        ViewPager pager = findViewById(R.id.sub_rank_pager);
        // With three pages, a limit of 2 keeps every page alive from any tab, so switching tabs
        // does not tear down and reload a page.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position, so each page is normally created once here.
                return SubRankFragment_xsm.newInstance(ids[position]);
            }

            @Override
            public int getCount() {
                // The page count follows ids, so titles must keep the same length or getPageTitle
                // goes out of bounds.
                return ids.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.sub_rank_tab)).setupWithViewPager(pager);
    }
}
