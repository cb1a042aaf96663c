/*
 * Binds the activity's pager, image and title views into its fields, and sends debounced clicks on
 * the image to handleOnClick. The one-argument constructor passes the window decor view to the
 * two-argument one, which does the lookups. unbind then clears the fields and the listener, and it
 * can run only once per binding.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;

public class FindBookItemActivity_xsm_ViewBinding implements Unbinder {
  private FindBookItemActivity_xsm target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewImgPage;

  @UiThread
  public FindBookItemActivity_xsm_ViewBinding(FindBookItemActivity_xsm target) {
    // Searches the whole decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBookItemActivity_xsm_ViewBinding(final FindBookItemActivity_xsm target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fd_com_top, "field 'mViewPager'", ViewPager.class);
    // Looked up without a type first, because the same view gets both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_page, "field 'mImageView' and method 'handleOnClick'");
    target.mImageView = Utils.castView(view, R.id.img_page, "field 'mImageView'", ImageView.class);
    viewImgPage = view;
    // The anonymous listener holds target, so it must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick();
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBookItemActivity_xsm target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mImageView = null;
    target.mTextTitle = null;

    viewImgPage.setOnClickListener(null);
    viewImgPage = null;
  }
}
