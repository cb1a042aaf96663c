/*
 * Binds the splash screen's views into the activity's fields and routes clicks from five of them
 * to its handleOnClick method, using Butter Knife's helpers. The constructor looks up each view
 * under one root and casts it to the field's type. It keeps each clicked view in its own field so
 * unbind can detach the listeners later. unbind clears the activity's view fields and those
 * listeners, and it may run only once per binding.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;

public class SplashActivity_xsm_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private SplashActivity_xsm target;

  /**
   * Held only so unbind can remove the click listener from each view; the male and female image
   * views have no matching activity field.
   */
  private View jianClickView;
  private View fanClickView;
  private View mainClickView;
  private View maleClickView;
  private View femaleClickView;

  @UiThread
  public SplashActivity_xsm_ViewBinding(SplashActivity_xsm target) {
    // Uses the window's decor view as the root, so each id may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_xsm_ViewBinding(final SplashActivity_xsm target, View source) {
    this.target = target;

    target.reTop = Utils.findRequiredViewAsType(source, R.id.re_top, "field 'reTop'", RelativeLayout.class);
    View view;
    // The same view serves as both the txtJian field and a click source, so it is fetched once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.txt_jian, "field 'txtJian' and method 'handleOnClick'");
    target.txtJian = Utils.castView(view, R.id.txt_jian, "field 'txtJian'", TextView.class);
    jianClickView = view;
    // Debouncing filters rapid repeated taps before handleOnClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fan, "field 'txtFan' and method 'handleOnClick'");
    target.txtFan = Utils.castView(view, R.id.txt_fan, "field 'txtFan'", TextView.class);
    fanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_main_v, "field 'btnToMain' and method 'handleOnClick'");
    target.btnToMain = Utils.castView(view, R.id.to_main_v, "field 'btnToMain'", Button.class);
    mainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    target.imgCheckedMale = Utils.findRequiredViewAsType(source, R.id.img_checked_male, "field 'imgCheckedMale'", ImageView.class);
    target.imgCheckedFemale = Utils.findRequiredViewAsType(source, R.id.img_checked_female, "field 'imgCheckedFemale'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.splash_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.splash_name, "field 'name'", TextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.splash_slogan, "field 'slogan'", TextView.class);
    // These two views are bound only for clicks, which is why their description names no field.
    view = Utils.findRequiredView(source, R.id.img_male, "method 'handleOnClick'");
    maleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_female, "method 'handleOnClick'");
    femaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity_xsm target = this.target;
    // A second unbind fails here instead of dereferencing click views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reTop = null;
    target.txtJian = null;
    target.txtFan = null;
    target.btnToMain = null;
    target.imgCheckedMale = null;
    target.imgCheckedFemale = null;
    target.icon = null;
    target.name = null;
    target.slogan = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity, from
    // the views.
    jianClickView.setOnClickListener(null);
    jianClickView = null;
    fanClickView.setOnClickListener(null);
    fanClickView = null;
    mainClickView.setOnClickListener(null);
    mainClickView = null;
    maleClickView.setOnClickListener(null);
    maleClickView = null;
    femaleClickView.setOnClickListener(null);
    femaleClickView = null;
  }
}
