/*
 * Shows a problem-feedback screen for one book and chapter. start puts the two ids into the
 * launching Intent, and initData copies them into a new ReportBean, attaches the injected
 * presenter and asks it for the report types. showTypes turns each returned type into a radio
 * button whose check listener writes that type's id into the shared report, which starts at the
 * marker "-1". The submit click adds the device IMEI and any typed text, then either asks the user
 * to pick a type while the marker remains or passes the report to the presenter. onReportSuccess
 * closes the screen and onDestroy detaches the presenter.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.bean.Feedbacktype;
import com.eldarix.cjboss.bean.ReportBean;
import com.eldarix.cjboss.ui.contract.ReportContract;
import com.eldarix.cjboss.ui.presenter.ReportPresenter;
import com.eldarix.cjboss.utils.DeviceInfo;
import com.eldarix.cjboss.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReportActivity_xsm extends BaseActivity implements ReportContract.ReportView {

    @BindView(R.id.ed_add)
    EditText mEdAdd;
    @BindView(R.id.rg_report)
    RadioGroup radioGroup;
    @BindView(R.id.txt_title)
    TextView mTextTitle;

    @Inject
    ReportPresenter presenter;
    private List<Feedbacktype.TypesBean> reportTypes;
    /**
     * One report object is built in initData and then changed by the radio listeners and the
     * submit click, so initData must run before either of them.
     */
    private ReportBean report;

    //排序后逐个打印
    public void sortAndPrint() {
        int arr[] = {9, 3, 7, 2, 5, 8, 1, 0, 4, 6};
        int temp, k;
        // Exchange sort: for each position i, any later value smaller than the current minimum k
        // is swapped into i, so after pass i arr[i] holds the smallest remaining value; pass 0 on
        // 9,3,7,2,… moves 3, then 2, then 1, then 0 to the front.
        for (int i = 0; i < arr.length; i++) {
            k = arr[i];
            for (int j = i; j < arr.length; j++) {
                if (arr[j] < k) {
                    k = arr[j];
                    temp = arr[i];
                    arr[i] = k;
                    arr[j] = temp;
                }
            }
        }
        // Prints 0 through 9, one value per line.
        for (int i = 0; i < arr.length; i++)
            System.out.println("" + arr[i]);
    }

    public static void start(Context context, String bookId, String chapterId) {
        Intent starter = new Intent(context, ReportActivity_xsm.class);
        starter.putExtra("book_id", bookId);
        starter.putExtra("chapter_id", chapterId);
        context.startActivity(starter);
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder()
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        mTextTitle.setText("问题反馈");
    }

    @Override
    public void initData() {
        presenter.attachView(this);
        Intent intent = getIntent();
        // These keys must match the ones written by start.
        String bookId = intent.getStringExtra("book_id");
        String chapterId = intent.getStringExtra("chapter_id");
        report = new ReportBean();
        if (!bookId.isEmpty())
            report.setBook_id(bookId);
        if (!chapterId.isEmpty())
            report.setChapter_id(chapterId);
        // "-1" means no type has been chosen yet; handleOnClick will not submit while this value
        // remains.
        report.setType("-1");//初始化默认值
        reportTypes = new ArrayList<>();
        presenter.loadReportTypes();
    }

    //获取到反馈类型列表
    @Override
    public void showTypes(Feedbacktype types) {
        if (types != null) {
            reportTypes = types.getTypes();
            for (int i = 0; i < reportTypes.size(); i++) {
                // The id is copied into a final local so that each listener keeps its own type id.
                final String typeId = "" + reportTypes.get(i).getId();
                final RadioButton radioButton = new RadioButton(mContext);
                radioButton.setText(reportTypes.get(i).getDesc());
                radioButton.setButtonDrawable(R.drawable.ck_report);
                radioButton.setPadding(48, 48, 48, 48);
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only the newly checked button writes the type; the RadioGroup unchecks
                        // the previous button, and its false callback is ignored.
                        if (isChecked)
                            report.setType(typeId);//根据id设置type值
                    }
                });
                radioGroup.addView(radioButton);
            }
        }
    }

    @Override
    public void onReportSuccess() {
        ToastUtils.showToast("举报提交成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick(R.id.txt_toreport)
    public void handleOnClick() {
        report.setImei(DeviceInfo.getImei(mContext));//设置设备号
        // Text made only of whitespace still counts as non-empty and is sent as extra.
        if (!mEdAdd.getText().toString().isEmpty())
            report.setExtra(mEdAdd.getText().toString());
        if (report.getType().equals("-1")) {
            ToastUtils.showToast("请选择对应项提交，感谢！");
        } else
            presenter.submitReport(report);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_error;
    }

    public static String getPackageNameFromApk(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
        // getPackageArchiveInfo returns null when the file cannot be read as an APK, and the
        // method then returns null to its caller.
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            return appInfo.packageName;
        }
        return null;
    }
}
