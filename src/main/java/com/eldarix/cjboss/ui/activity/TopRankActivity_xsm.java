/*
 * Rank screen: start opens it from any context. The toolbar shows a back icon and the rank title,
 * and initViews puts a new TopRankFragment_xsm into top_rank_container, where the fragment does
 * all the loading and display.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.ui.fragment.TopRankFragment_xsm;
import com.eldarix.cjboss.ui.presenter.RankingPresenter;

import javax.inject.Inject;

/**
 * 排行榜: hosts TopRankFragment_xsm, which loads the ranks with its own presenter.
 */
public class TopRankActivity_xsm extends BaseActivity {

    @Inject
    RankingPresenter topRankPresenter;

    /**
     * Needs no extras, since the fragment decides what to load; a plain intent to this class is
     * enough.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TopRankActivity_xsm.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_rank;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initToolbar() {
        // The toolbar's own title is blanked, so only txt_title names the screen.
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.top_rank);
    }

    @Override
    public void initViews() {
        // replace rather than add, so the container never stacks two rank fragments.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.top_rank_container, new TopRankFragment_xsm())
                .commit();
    }
}
