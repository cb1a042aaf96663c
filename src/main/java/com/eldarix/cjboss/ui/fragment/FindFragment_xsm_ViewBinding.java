/*
 * Binds FindFragment_xsm's recycler view from the layout in the constructor and clears that field
 * in unbind, which throws if it is called a second time.
 */
package com.eldarix.cjboss.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;

public class FindFragment_xsm_ViewBinding implements Unbinder {
  private FindFragment_xsm target;

  @UiThread
  public FindFragment_xsm_ViewBinding(FindFragment_xsm target, View source) {
    this.target = target;

    // The view is required: a layout without recyclerview fails here with an error naming the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment_xsm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
