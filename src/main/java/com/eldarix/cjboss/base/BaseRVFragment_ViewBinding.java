/*
 * ButterKnife binding for BaseRVFragment. It binds against the page's inflated view from
 * BaseFragment.onViewCreated and clears mRecyclerView on unbind.
 */
package com.eldarix.cjboss.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.view.recyclerview.EasyRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseRVFragment_ViewBinding implements Unbinder {
  private BaseRVFragment target;

  @UiThread
  public BaseRVFragment_ViewBinding(BaseRVFragment target, View source) {
    this.target = target;

    // Throws if R.id.recyclerview is missing or is not an EasyRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRVFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
