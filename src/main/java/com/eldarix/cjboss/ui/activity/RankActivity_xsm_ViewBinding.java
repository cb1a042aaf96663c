/*
 * Extends the base recycler binding. The super constructor binds the shared list views first, then
 * this binds the ranking title, tabs, pager and type button. Debounced clicks on the button call
 * handleOnClick. unbind clears these four fields and the button listener before delegating to the
 * base, and it throws if called a second time.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseRVActivity_ViewBinding;

public class RankActivity_xsm_ViewBinding extends BaseRVActivity_ViewBinding {
  private RankActivity_xsm target;

  private View viewBtnRank;

  @UiThread
  public RankActivity_xsm_ViewBinding(RankActivity_xsm target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_xsm_ViewBinding(final RankActivity_xsm target, View source) {
    // Runs before these lookups, so the base list views are bound first.
    super(target, source);

    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextTitle'", TextView.class);
    target.rankTab = Utils.findRequiredViewAsType(source, R.id.rank_tab, "field 'rankTab'", TabLayout.class);
    target.vpRank = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'vpRank'", ViewPager.class);
    // Fetched untyped so that the same view can serve the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_rank, "field 'btnRank' and method 'handleOnClick'");
    target.btnRank = Utils.castView(view, R.id.btn_rank, "field 'btnRank'", Button.class);
    viewBtnRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    RankActivity_xsm target = this.target;
    // target is cleared on the first call, so repeating unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.rankTab = null;
    target.vpRank = null;
    target.btnRank = null;

    // Removing the listener drops its reference to the activity.
    viewBtnRank.setOnClickListener(null);
    viewBtnRank = null;

    // The base fields are cleared after this class's own fields.
    super.unbind();
  }
}
