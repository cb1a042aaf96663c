/*
 * Binds TopRankFragment_xsm's view fields from an inflated layout and clears them again. The
 * constructor looks up five views by id on the source view, casts each to its field's type and
 * keeps the fragment as target. unbind nulls those fields and drops the target, so it can succeed
 * only once per binding.
 */
package com.eldarix.cjboss.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;

public class TopRankFragment_xsm_ViewBinding implements Unbinder {
  private TopRankFragment_xsm target;

  @UiThread
  public TopRankFragment_xsm_ViewBinding(TopRankFragment_xsm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so binding fails at once rather than leaving a null field.
    target.elvFeMale = Utils.findRequiredViewAsType(source, R.id.elvFeMale, "field 'elvFeMale'", RecyclerView.class);
    target.elvFeMaleSub = Utils.findRequiredViewAsType(source, R.id.elvFeMaleSub, "field 'elvFeMaleSub'", RecyclerView.class);
    target.elvMale = Utils.findRequiredViewAsType(source, R.id.elvMale, "field 'elvMale'", RecyclerView.class);
    target.elvMaleSub = Utils.findRequiredViewAsType(source, R.id.elvMaleSub, "field 'elvMaleSub'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopRankFragment_xsm target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException instead of
    // returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvFeMale = null;
    target.elvFeMaleSub = null;
    target.elvMale = null;
    target.elvMaleSub = null;
    target.banner = null;
  }
}
