/*
 * Binds the web_view and txt_title views of a WebActivity_xsm to its webView and textView fields
 * with Butter Knife, and clears them again in unbind. The one-argument constructor searches the
 * activity window's decor view, while the two-argument one searches any root it is given.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldarix.cjboss.R;

public class WebActivity_xsm_ViewBinding implements Unbinder {
  private WebActivity_xsm target;

  @UiThread
  public WebActivity_xsm_ViewBinding(WebActivity_xsm target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_xsm_ViewBinding(WebActivity_xsm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // requested class, and it names the field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity_xsm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of silently repeating.
    this.target = null;

    target.webView = null;
    target.textView = null;
  }
}
