/*
 * Looks up seventeen views of the sub-category screen and stores them in the activity's fields,
 * casting each to the field's declared type with Butter Knife's helpers. No listeners are attached
 * here, because the activity wires its own clicks. unbind nulls every field that was set and may
 * run only once.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;

public class SubCategoryListActivity_xsm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private SubCategoryListActivity_xsm target;

  @UiThread
  public SubCategoryListActivity_xsm_ViewBinding(SubCategoryListActivity_xsm target) {
    // Defaults the search root to the window's decor view, so the ids may sit anywhere in the
    // activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCategoryListActivity_xsm_ViewBinding(SubCategoryListActivity_xsm target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or the view has
    // another type, so a layout change surfaces at bind time rather than later as a null field.
    target.mImgShowMore = Utils.findRequiredViewAsType(source, R.id.img_show_more, "field 'mImgShowMore'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerSub, "field 'mViewPager'", ViewPager.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextView'", TextView.class);
    target.mllShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'mllShow'", LinearLayout.class);
    target.txtZero = Utils.findRequiredViewAsType(source, R.id.zero, "field 'txtZero'", TextView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.one, "field 'txtOne'", TextView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.two, "field 'txtTwo'", TextView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.three, "field 'txtThree'", TextView.class);
    target.txtFour = Utils.findRequiredViewAsType(source, R.id.four, "field 'txtFour'", TextView.class);
    target.txtFive = Utils.findRequiredViewAsType(source, R.id.five, "field 'txtFive'", TextView.class);
    target.txtSix = Utils.findRequiredViewAsType(source, R.id.six, "field 'txtSix'", TextView.class);
    target.txtSeven = Utils.findRequiredViewAsType(source, R.id.seven, "field 'txtSeven'", TextView.class);
    target.txtEight = Utils.findRequiredViewAsType(source, R.id.eight, "field 'txtEight'", TextView.class);
    target.txtHot = Utils.findRequiredViewAsType(source, R.id.txt_hot, "field 'txtHot'", TextView.class);
    target.txtNew = Utils.findRequiredViewAsType(source, R.id.txt_new, "field 'txtNew'", TextView.class);
    target.txtLove = Utils.findRequiredViewAsType(source, R.id.txt_love, "field 'txtLove'", TextView.class);
    target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txt_end, "field 'txtEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryListActivity_xsm target = this.target;
    // Guards against a double unbind; the target is cleared before the fields, so any later call
    // trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields; each stays null until a new binding is
    // made.
    target.mImgShowMore = null;
    target.mViewPager = null;
    target.mTextView = null;
    target.mllShow = null;
    target.txtZero = null;
    target.txtOne = null;
    target.txtTwo = null;
    target.txtThree = null;
    target.txtFour = null;
    target.txtFive = null;
    target.txtSix = null;
    target.txtSeven = null;
    target.txtEight = null;
    target.txtHot = null;
    target.txtNew = null;
    target.txtLove = null;
    target.txtEnd = null;
  }
}
