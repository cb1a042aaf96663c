/*
 * Generated view binding that copies each view of the fragment's layout into its matching field
 * when constructed and nulls them all on unbind. findRequiredViewAsType throws if an id is absent
 * from the layout or has another type, so a layout change must keep every bound id. The base
 * binding runs first for inherited fields and is released last.
 */
package com.eldarix.cjboss.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseRVFragment_ViewBinding;
import com.eldarix.cjboss.view.ReboundScrollView;

public class MyFragment_xsm_ViewBinding extends BaseRVFragment_ViewBinding {
  private MyFragment_xsm target;

  @UiThread
  public MyFragment_xsm_ViewBinding(MyFragment_xsm target, View source) {
    super(target, source);
    // Kept so unbind can clear the same fields; it is nulled there to mark the binding released.
    this.target = target;

    target.reWdcz = Utils.findRequiredViewAsType(source, R.id.re_wdcz, "field 'reWdcz'", RelativeLayout.class);
    target.reQhyy = Utils.findRequiredViewAsType(source, R.id.re_qhyy, "field 'reQhyy'", RelativeLayout.class);
    target.mChooseSex = Utils.findRequiredViewAsType(source, R.id.choose_sex, "field 'mChooseSex'", RelativeLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", RelativeLayout.class);
    target.reWdsd = Utils.findRequiredViewAsType(source, R.id.re_wdsd, "field 'reWdsd'", RelativeLayout.class);
    target.reWtfk = Utils.findRequiredViewAsType(source, R.id.re_wtfk, "field 'reWtfk'", RelativeLayout.class);
    target.reYdsz = Utils.findRequiredViewAsType(source, R.id.re_ydsz, "field 'reYdsz'", RelativeLayout.class);
    target.reJcgx = Utils.findRequiredViewAsType(source, R.id.re_jcgx, "field 'reJcgx'", RelativeLayout.class);
    target.reTjfx = Utils.findRequiredViewAsType(source, R.id.re_tjfx, "field 'reTjfx'", RelativeLayout.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", RelativeLayout.class);
    target.imgLoadtoraward = Utils.findRequiredViewAsType(source, R.id.img_loadtoraward, "field 'imgLoadtoraward'", ImageView.class);
    target.imgRedPoint = Utils.findRequiredViewAsType(source, R.id.img_red_point, "field 'imgRedPoint'", ImageView.class);
    target.txtVS = Utils.findRequiredViewAsType(source, R.id.txt_VS, "field 'txtVS'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ReboundScrollView.class);
    target.txtCountMybooklist = Utils.findRequiredViewAsType(source, R.id.txt_count_mybooklist, "field 'txtCountMybooklist'", TextView.class);
    target.mTextLanguage = Utils.findRequiredViewAsType(source, R.id.text_language, "field 'mTextLanguage'", TextView.class);
    target.mTextSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'mTextSex'", TextView.class);
    target.mModelTitle = Utils.findRequiredViewAsType(source, R.id.model_title, "field 'mModelTitle'", TextView.class);
    target.mModelText = Utils.findRequiredViewAsType(source, R.id.text_model, "field 'mModelText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFragment_xsm target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling the view fields drops the fragment's references to the released layout.
    target.reWdcz = null;
    target.reQhyy = null;
    target.mChooseSex = null;
    target.mShare = null;
    target.reWdsd = null;
    target.reWtfk = null;
    target.reYdsz = null;
    target.reJcgx = null;
    target.reTjfx = null;
    target.model = null;
    target.imgLoadtoraward = null;
    target.imgRedPoint = null;
    target.txtVS = null;
    target.mScrollView = null;
    target.txtCountMybooklist = null;
    target.mTextLanguage = null;
    target.mTextSex = null;
    target.mModelTitle = null;
    target.mModelText = null;

    // Base fields are released after this class's own fields, mirroring the constructor order.
    super.unbind();
  }
}
