/*
 * Looks up eight views in the activity's layout by id and stores each in a field of
 * MainActivity_xsm. It sets no listeners. Every lookup is required, so a missing id or a view of
 * the wrong class makes construction fail. unbind nulls the same eight fields, and a second call
 * throws because target is cleared on the first.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.utils.NoScrollViewPager;

public class MainActivity_xsm_ViewBinding implements Unbinder {
  private MainActivity_xsm target;

  @UiThread
  public MainActivity_xsm_ViewBinding(MainActivity_xsm target) {
    // Uses the window decor view as the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_xsm_ViewBinding(MainActivity_xsm target, View source) {
    this.target = target;

    // The pager is requested as the project's NoScrollViewPager, so the layout must declare that
    // class at this id, not a plain ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.img_page, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextView'", TextView.class);
    target.txtRaffle = Utils.findRequiredViewAsType(source, R.id.txt_raffle, "field 'txtRaffle'", TextView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txtSearch'", TextView.class);
    target.reCate = Utils.findRequiredViewAsType(source, R.id.re_cate, "field 'reCate'", RelativeLayout.class);
    target.txtEditUserInfo = Utils.findRequiredViewAsType(source, R.id.txt_edit_userinfo, "field 'txtEditUserInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity_xsm target = this.target;
    // Guards against double unbind: target is null only after an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mImageView = null;
    target.mTextView = null;
    target.txtRaffle = null;
    target.txtSearch = null;
    target.reCate = null;
    target.txtEditUserInfo = null;
  }
}
