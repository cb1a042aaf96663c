/*
 * Supplies the main pager's four fragments and tab labels, and builds custom tab views whose text
 * comes from the same titles. The store tab's label is read from SettingManager on every call, so
 * relabelling a tab with updateTabView picks up a gender change without rebuilding the adapter.
 */
package com.eldarix.cjboss.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.ui.fragment.BookShelfFragment_xsm;
import com.eldarix.cjboss.ui.fragment.FindBookFragment_xsm;
import com.eldarix.cjboss.ui.fragment.FindFragment_xsm;
import com.eldarix.cjboss.ui.fragment.MyFragment_xsm;

/**
 * The main screen's pages: 0 the bookshelf, 1 the book store (recommendations, with the search
 * box), 2 the "my" page, 3 discovery (ranks, book lists, categories). The store's tab names the
 * chosen gender.
 */
public class HomeFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public HomeFragmentViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // FragmentPagerAdapter calls this only when the manager holds no fragment for the
                // position yet, so each call builds a new one.
                return new BookShelfFragment_xsm();
            case 1:
                return new FindBookFragment_xsm();
            case 2:
                return new MyFragment_xsm();
            default:
                // Any position other than 0 to 2 lands here, so position 3 gets the discovery
                // page.
                return new FindFragment_xsm();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases above: positions 0 to 3, with 3 served by the default branches.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tab_shelf);
            case 1:
                // Anything other than "female", null included, gives the male store label;
                // TextUtils.equals treats two nulls as equal and one null as unequal.
                return context.getString(TextUtils.equals(SettingManager.getInstance().getUserChooseSex(), "female")
                        ? R.string.tab_store_female : R.string.tab_store_male);
            case 2:
                return context.getString(R.string.tab_string_my);
            default:
                return context.getString(R.string.tab_find);
        }
    }

    /** A tab's own view, labelled for its page. */
    public View getTabView(int position) {
        // Inflated without a parent, so the layout's root layout parameters are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tab, null);
        updateTabView(view, position);
        return view;
    }

    /** Labels the tab again, e.g. after the gender changed. */
    public void updateTabView(View tabCustomView, int position) {
        ((TextView) tabCustomView.findViewById(R.id.tab_text)).setText(getPageTitle(position));
    }
}
