/*
 * Connects SettingActivity_xsm to its layout with ButterKnife. The constructor finds each required
 * view under the given root, stores four buttons, a text view and a switch in the activity's
 * fields, and routes clicks from six views to the activity's handleOnClick. The clickable views
 * are also kept here so that unbind can remove their listeners and clear every field it set.
 * unbind may run once per binding; a second call throws.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;

public class SettingActivity_xsm_ViewBinding implements Unbinder {
  private SettingActivity_xsm target;

  private View btnAtReadView;

  private View btnAtNewView;

  private View btnMoveView;

  private View learnBookView;

  private View feedBackView;

  private View cleanCacheView;

  @UiThread
  public SettingActivity_xsm_ViewBinding(SettingActivity_xsm target) {
    // The single-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_xsm_ViewBinding(final SettingActivity_xsm target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message findRequiredView raises when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_at_read, "field 'btnAtRead' and method 'handleOnClick'");
    target.btnAtRead = Utils.castView(view, R.id.btn_at_read, "field 'btnAtRead'", Button.class);
    btnAtReadView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-thread message, so a fast double tap calls handleOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_at_new, "field 'btnAtNew' and method 'handleOnClick'");
    target.btnAtNew = Utils.castView(view, R.id.btn_at_new, "field 'btnAtNew'", Button.class);
    btnAtNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_move, "field 'btnMove' and method 'handleOnClick'");
    target.btnMove = Utils.castView(view, R.id.btn_move, "field 'btnMove'", Button.class);
    btnMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_book, "field 'learnBook' and method 'handleOnClick'");
    target.learnBook = Utils.castView(view, R.id.learn_book, "field 'learnBook'", Button.class);
    learnBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    // These two views get fields in the activity but no click listener, so this class keeps no
    // reference to them.
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'mTvCacheSize'", TextView.class);
    target.noneCoverCompat = Utils.findRequiredViewAsType(source, R.id.noneCoverCompat, "field 'noneCoverCompat'", SwitchCompat.class);
    // feedBack and cleanCache have no field in the activity; their views are held here only so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.feedBack, "method 'handleOnClick'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanCache, "method 'handleOnClick'");
    cleanCacheView = view;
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
    SettingActivity_xsm target = this.target;
    // target doubles as the bound flag: it is nulled before any clearing starts, so a repeat call
    // stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAtRead = null;
    target.btnAtNew = null;
    target.btnMove = null;
    target.learnBook = null;
    target.mTvCacheSize = null;
    target.noneCoverCompat = null;

    // Removing each listener drops the anonymous listener, which holds a reference back to the
    // activity.
    btnAtReadView.setOnClickListener(null);
    btnAtReadView = null;
    btnAtNewView.setOnClickListener(null);
    btnAtNewView = null;
    btnMoveView.setOnClickListener(null);
    btnMoveView = null;
    learnBookView.setOnClickListener(null);
    learnBookView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
  }
}
