/*
 * Connects the report screen's views and its submit click. The constructor finds three required
 * views by id under the source view, assigns them to the activity's fields and routes clicks on
 * the submit view to handleOnClick; unbind undoes all of this.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;

public class ReportActivity_xsm_ViewBinding implements Unbinder {

    private ReportActivity_xsm target;

    private View clickView;

    @UiThread
    public ReportActivity_xsm_ViewBinding(ReportActivity_xsm target) {
        // Uses the window's decor view as the root for lookup, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_xsm_ViewBinding(final ReportActivity_xsm target, View source) {
        this.target = target;

        target.mEdAdd = Utils.findRequiredViewAsType(source, R.id.ed_add,
                "field 'mEdAdd'", EditText.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_report,
                "field 'radioGroup'", RadioGroup.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.txt_title,
                "field 'mTextTitle'", TextView.class);

        clickView = Utils.findRequiredView(source, R.id.txt_toreport, "method 'handleOnClick'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, which limits
        // repeated submissions.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity_xsm target = this.target;
        // Because target is cleared first, a second call to unbind fails with this exception
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdAdd = null;
        target.radioGroup = null;
        target.mTextTitle = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
