/*
 * Sets up a pager holding a single category fragment, opens it at the requested page and closes
 * when the page icon is tapped. The fragment list is filled once in initViews and read by the
 * adapter, so the pager always has exactly one page.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.ui.fragment.CategoryFragment_xsm;

import java.util.ArrayList;
import java.util.List;

/**
 * The discovery page's entries in a pager, opened at the "index" extra: page 0 is 分类.
 */
public class FindBookItemActivity_xsm extends BaseActivity {

    @BindView(R.id.fd_com_top)
    ViewPager mViewPager;
    @BindView(R.id.img_page)
    ImageView mImageView;
    @BindView(R.id.txt_title)
    TextView mTextTitle;

    /**
     * Holds the pager's pages; getItem hands back these instances rather than building new ones.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_book_item;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
    }

    @Override
    public void initViews() {
        fragments.add(new CategoryFragment_xsm());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // ViewPager clamps the position to its page count, so any "index" above 0 still lands on
        // page 0.
        mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        // The caption is fixed, whatever page was asked for.
        mTextTitle.setText(R.string.category);
    }

    @OnClick(R.id.img_page)
    public void handleOnClick() {
        finish();
    }
}
