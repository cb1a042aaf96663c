/*
 * Extends the base recycler binding. The super constructor binds the shared list views first, then
 * this binds the title and the add button and sends debounced clicks on the button to
 * handleOnClick. unbind reverses this: it clears its own fields and listener, then calls
 * super.unbind last.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseRVActivity_ViewBinding;

public class MyBookListActivity_xsm_ViewBinding extends BaseRVActivity_ViewBinding {
  private MyBookListActivity_xsm target;

  private View viewTxtAddBookList;

  @UiThread
  public MyBookListActivity_xsm_ViewBinding(MyBookListActivity_xsm target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookListActivity_xsm_ViewBinding(final MyBookListActivity_xsm target, View source) {
    // Must run before the subclass lookups so that the base fields exist.
    super(target, source);

    this.target = target;

    View view;
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextView'", TextView.class);
    // Fetched untyped first, because the view is used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.txt_addBookList, "field 'txtAddBookList' and method 'handleOnClick'");
    target.txtAddBookList = Utils.castView(view, R.id.txt_addBookList, "field 'txtAddBookList'", TextView.class);
    viewTxtAddBookList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyBookListActivity_xsm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws above, because target is cleared here.
    this.target = null;

    target.mTextView = null;
    target.txtAddBookList = null;

    // Removes the listener that holds a reference to the activity.
    viewTxtAddBookList.setOnClickListener(null);
    viewTxtAddBookList = null;

    // Called last, so the base binding is torn down after this class's own fields.
    super.unbind();
  }
}
