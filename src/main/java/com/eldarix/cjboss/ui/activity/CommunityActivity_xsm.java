/*
 * Shows only its layout under a back-arrow toolbar captioned with the community string; all the
 * content comes from that layout.
 */
package com.eldarix.cjboss.ui.activity;

import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.component.ActivityModule;

/**
 * 社区: hosts GirlBookDiscussionFragment_xsm (in its layout), which loads the girls' discussion
 * posts with its own presenter. The reader's 社区 opens it.
 */
public class CommunityActivity_xsm extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_community;
    }

    /**
     * Left empty because this screen has no injected fields.
     */
    @Override
    protected void injectComponent(ActivityModule activityModule) {
    }

    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.book_read_community);
    }
}
