/*
 * Connects FindBookFragment_xsm to its layout: the constructor looks up each required view in the
 * source view, assigns it to the fragment's fields and attaches debouncing listeners that send
 * clicks on the banner and the three text entries to handleOnClick. The clickable views are also
 * kept in this object's own fields, so unbind can remove their listeners after clearing the
 * fragment's fields. The constructor must run before the fragment touches any bound field, and
 * unbind can succeed only once.
 */
package com.eldarix.cjboss.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;

public class FindBookFragment_xsm_ViewBinding implements Unbinder {
  private FindBookFragment_xsm target;

  private View viewBanner;

  private View viewTxtCateroy;

  private View viewTxtSingle;

  private View viewTxtRank;

  @UiThread
  public FindBookFragment_xsm_ViewBinding(final FindBookFragment_xsm target, View source) {
    this.target = target;

    View view;
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", RelativeLayout.class);
    // The banner is both a field and a click target, so one lookup serves both; the description
    // names both uses in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'handleOnClick'");
    target.banner = Utils.castView(view, R.id.banner, "field 'banner'", ImageView.class);
    viewBanner = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its next
    // message, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    target.findMaleRecy = Utils.findRequiredViewAsType(source, R.id.find_male_recy, "field 'findMaleRecy'", RecyclerView.class);
    target.findFemaleRecy = Utils.findRequiredViewAsType(source, R.id.find_female_recy, "field 'findFemaleRecy'", RecyclerView.class);
    target.redImg = Utils.findRequiredViewAsType(source, R.id.red_img, "field 'redImg'", ImageView.class);
    // The text entries are click targets only, so they are looked up but never stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.txt_cateroy, "method 'handleOnClick'");
    viewTxtCateroy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_rank, "method 'handleOnClick'");
    viewTxtRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_single, "method 'handleOnClick'");
    viewTxtSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBookFragment_xsm target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerContainer = null;
    target.banner = null;
    target.findMaleRecy = null;
    target.findFemaleRecy = null;
    target.redImg = null;

    // Listeners are removed through the views kept here, because the fragment's banner field was
    // nulled above and the text views were never stored on it.
    viewBanner.setOnClickListener(null);
    viewBanner = null;
    viewTxtCateroy.setOnClickListener(null);
    viewTxtCateroy = null;
    viewTxtRank.setOnClickListener(null);
    viewTxtRank = null;
    viewTxtSingle.setOnClickListener(null);
    viewTxtSingle = null;
  }
}
