/*
 * Runs the launch screen: it colours the slogan and, on the first launch, shows a panel where the
 * user picks a sex and a Chinese script before phone-state and storage permissions are requested.
 * Later launches skip the panel, prepare an interstitial ad and request permissions at once. Once
 * permissions are granted it uploads device info and, after a one-second delay, opens
 * MainActivity_xsm with a flag saying whether to show an ad. An AdEvent received over EventBus
 * records whether the ad was shown, which decides whether the pending ad is cancelled on leaving.
 */
package com.eldarix.cjboss.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.eldarix.cjboss.AppConfig;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.ReaderApplication;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.bean.AdEvent;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.eldarix.cjboss.manager.AdManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.HomePresenter;
import com.eldarix.cjboss.utils.SharedPrefUtils;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页
 */
public class SplashActivity_xsm extends AppCompatActivity {

    @Inject
    public BookStatusPresenter bookStatusPresenter;

    @Inject
    public HomePresenter homePresenter;

    @BindView(R.id.splash_name)
    TextView name;
    @BindView(R.id.splash_icon)
    ImageView icon;
    @BindView(R.id.splash_slogan)
    TextView slogan;
    @BindView(R.id.re_top)
    RelativeLayout reTop;

    @BindView(R.id.img_checked_male)
    ImageView imgCheckedMale;

    @BindView(R.id.img_checked_female)
    ImageView imgCheckedFemale;

    @BindView(R.id.txt_jian)
    TextView txtJian;

    @BindView(R.id.txt_fan)
    TextView txtFan;
    @BindView(R.id.to_main_v)
    Button btnToMain;

    /**
     * Counts calls to requestPermissions; the denied path continues to the main screen only once
     * this reaches 2.
     */
    private int permissionRequestCount;

    /**
     * Set by onAdEvent and read when the delayed start runs, to decide whether to cancel the
     * interstitial.
     */
    private boolean adShown;

    /**
     * Keeps the permission dialog from being built more than once per activity instance.
     */
    private boolean permissionDialogShown;
    /**
     * Empty until a choice is tapped (or sex is preselected by setupSexChoice); saveChoiceAndEnter
     * replaces empty values with defaults.
     */
    String sex = "";
    String language = "";

    public void printSortedNumbers(){
        int[] arr={9,3,7,2,5,8,1,0,4,6};
        for(int i=0;i< arr.length;i++){//循环多少次
            int min=arr[i];//第一个值
            for(int j=i;j<arr.length;j++){//第一位数字与后面数字比较
                if(arr[j]<min){//如果后面的小 ：
                    min=arr[j];//换值  小的在前 大的在后
                    int t = arr[i];
                    arr[i]=min;
                    arr[j]=t;
                }

            }

        }
        for(int i=0;i< arr.length;i++){
            System.out.println(""+arr[i]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView for the full-screen
        // style to take effect.
        setTheme(R.style.AppTheme_NoActionBar_FullScreen);
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "default_splash_show");
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);

        SpannableString spannableString = new SpannableString(getResources().getText(R.string.slogan));
        ForegroundColorSpan blue = new ForegroundColorSpan(Color.parseColor("#35a7ff"));
        ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#ff5964"));
        // Exclusive spans over the ranges 1 to 2 and 3 to 4 colour only the second and fourth
        // characters of the slogan.
        spannableString.setSpan(blue, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(red, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        slogan.setText(spannableString);
        name.setText(getResources().getText(R.string.app_name));

        // Empties the preferences file named device_id on every launch, including the early-exit
        // case below.
        getApplicationContext().getSharedPreferences("device_id", Context.MODE_PRIVATE)
                .edit().clear().apply();

        // When this activity is not the root of its task, another activity already sits below it,
        // so the screen closes after one second without injecting, registering or requesting
        // anything.
        if (!isTaskRoot()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            return;
        }

        ComponentBuilder.builder()
                .appComponent(ReaderApplication.getInstance()
                        .getAppComponent())
                .build()
                .inject(this);
        // Registered before the ad starts loading, so its sticky AdEvent reaches onAdEvent.
        EventBus.getDefault().register(this);

        setupSexChoice();

        //判断是否设置
        // The default is true. Until "IsChoose" is stored as false, the choice panel is shown and
        // permissions wait for the confirm button.
        boolean needsChoice = SharedPrefUtils.getBoolean(this, "IsChoose", true);
        if (needsChoice) {
            reTop.setVisibility(View.VISIBLE);
        } else {
            //初始化插屏广告
            AdManager.getInstance().initInterAd(getApplicationContext());

            // The stored-choice path passes true, so the main screen is told to show the ad and no
            // book refresh is started here.
            requestPermissions(true);
        }

    }

    /**
     * 根据不同包名展示不同的选择
     */
    private void setupSexChoice() {
        // For every package name except this one, male is preselected; for this one sex stays
        // empty and saveChoiceAndEnter falls back to female.
        if (!getPackageName().equals("com.yqxs.hahanovel")) {
            sex = "male";
            imgCheckedFemale.setVisibility(View.INVISIBLE);
            imgCheckedMale.setVisibility(View.VISIBLE);
        }
    }

    public void startMainActivity(final boolean showAd) {
        // adShown is read only when the delayed task runs, so an AdEvent delivered within the
        // one-second delay still counts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity_xsm.this, MainActivity_xsm.class);
                intent.putExtra("EXTRA_SHOW_AD", showAd);
                startActivity(intent);
                // Without a successful AdEvent, the pending interstitial is cancelled before the
                // splash finishes.
                if (!adShown) {
                    AdManager.getInstance().cancelInterAdShow();
                }
                finish();
            }
        }, 1000);
    }

    /**
     * Sticky delivery hands over an AdEvent posted before register was called, and MAIN mode runs
     * this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAdEvent(AdEvent adEvent) {
        if (adEvent.showSuccess) {
            adShown = true;
        }
    }

    private void requestPermissions(final boolean showAd) {
        permissionRequestCount++;
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // When showAd is false (the choice panel or the dialog retry), a book refresh with
                // an empty list is started before leaving.
                initData();
                if (!showAd) {
                    homePresenter.refreshBooks(true, new ArrayList<>(), true);
                }
                startMainActivity(showAd);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                // Trace: the first request sets the count to 1; storage is granted but phone state
                // denied, so only the dialog appears. Confirming calls requestPermissions again,
                // the count becomes 2, and a second denial with storage granted starts the main
                // screen anyway. Without storage it never starts from here.
                showPermissionDialog();
                if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (permissionRequestCount >= 2) {
                        startMainActivity(showAd);
                    }
                }
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key presses are consumed, so these keys do not leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.img_male, R.id.img_female, R.id.txt_jian, R.id.txt_fan, R.id.to_main_v})
    public void handleOnClick(View view) {
        // Sex and script taps only update fields and highlighting; nothing is stored until the
        // confirm button runs saveChoiceAndEnter.
        switch (view.getId()) {
            case R.id.img_male:
                sex = "male";
                imgCheckedFemale.setVisibility(View.INVISIBLE);
                imgCheckedMale.setVisibility(View.VISIBLE);
                break;
            case R.id.img_female:
                sex = "female";
                imgCheckedFemale.setVisibility(View.VISIBLE);
                imgCheckedMale.setVisibility(View.INVISIBLE);
                break;

            case R.id.txt_fan:
                language = "rTW";//繁体
                // The tapped label gets the bg_choose background and the juhuang colour while the
                // other is reset, so one script looks selected at a time.
                txtFan.setBackgroundResource(R.drawable.bg_choose);
                txtFan.setTextColor(getResources()
                        .getColor(R.color.juhuang));
                txtJian.setBackgroundResource(0);
                txtJian.setTextColor(getResources()
                        .getColor(R.color.color_333333));
                break;
            case R.id.txt_jian:
                language = "zh";//简体
                txtFan.setBackgroundResource(0);
                txtFan.setTextColor(getResources()
                        .getColor(R.color.color_333333));
                txtJian.setBackgroundResource(R.drawable.bg_choose);
                txtJian.setTextColor(getResources()
                        .getColor(R.color.juhuang));
                break;
            case R.id.to_main_v:
                saveChoiceAndEnter();
                break;

        }
    }

    //保存用户选择
    public void saveChoiceAndEnter() {
        //保存为女生
        if (sex.isEmpty()) {
            sex = "female";
        }
        if (language.isEmpty()) {
            language = "rTW";
        }
        // The choice is stored through SettingManager and preferences and also put in
        // AppConfig.language for the current run.
        SettingManager.getInstance().saveUserChooseSex(sex);
        SharedPrefUtils.putString(SplashActivity_xsm.this, "Lan", language);
        // The choice is made: later launches take the stored-choice path.
        SharedPrefUtils.putBoolean(SplashActivity_xsm.this, "IsChoose", false);
        AppConfig.language = language;
        //进入主页
        requestPermissions(false);
    }

    private void initData() {
        bookStatusPresenter.uploadDeviceInfo();
    }

    private void showPermissionDialog() {
        if (permissionDialogShown) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.notify))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(getString(R.string.permission_tip))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog cannot be cancelled, so confirming is the only way out; it
                        // retries with showAd false even when the first request passed true.
                        requestPermissions(false);
                    }
                }).create().show();
        // The flag is set after the dialog is shown, so later denials return early and add no
        // second dialog.
        permissionDialogShown = true;
    }

    /**
     * Reads the package name from an APK file without installing it; getPackageArchiveInfo gives
     * null for an unparsable archive, and then null is returned.
     */
    public static String getPackageNameFromApk(Context context, File apkFile) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFile.getPath(),
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.packageName;
        }
        return null;
    }
}
