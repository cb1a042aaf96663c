/*
 * Shows a review's comment screen on the shared recycler-view layout. The Dagger component
 * supplies reviewPresenter, and the toolbar's caption comes from the intent. The presenter is
 * linked to this activity from configViews until onDestroy.
 */
package com.eldarix.cjboss.ui.activity;

import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.CommentList;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.ui.presenter.BookReviewDetailPresenter;

import javax.inject.Inject;

/**
 * A review's page, titled with its "title" extra; the list is for the review's comments.
 */
public class BookReviewDetailActivity_xsm extends BaseRVActivity<CommentList.CommentsBean> {

    @Inject
    BookReviewDetailPresenter reviewPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        // Fills reviewPresenter through field injection; configViews and onDestroy dereference it,
        // so this must run before them.
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initToolbar() {
        // Blanking the toolbar's built-in title leaves txt_title as the only caption shown.
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void configViews() {
        reviewPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the link made by attachView in configViews, after the base class has torn the
        // screen down.
        reviewPresenter.detachView();
    }
}
