/*
 * Runs the "my" profile page. It wires taps on its rows to book lists, feedback, settings, update
 * checks, sharing and three single-choice dialogs for language, day/night theme and reader sex.
 * Each dialog reads the current choice from shared config or preferences to set its checked row.
 * It writes the new choice back only when it differs, then updates the row label and broadcasts
 * the change on the EventBus. onResume refreshes the reading totals and the collection count. The
 * three dialogs share the choiceDialog and choiceIndex fields, so only the most recently opened
 * dialog is referenced.
 */
package com.eldarix.cjboss.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.umeng.analytics.MobclickAgent;
import com.eldarix.cjboss.AppConfig;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.ReaderApplication;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentHolder;
import com.eldarix.cjboss.base.BaseRVFragment;
import com.eldarix.cjboss.bean.AppDeviceInfo;
import com.eldarix.cjboss.bean.CoolReaderRecord;
import com.eldarix.cjboss.bean.EventMsg;
import com.eldarix.cjboss.manager.CacheManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.ui.contract.MyContract;
import com.eldarix.cjboss.ui.activity.MainActivity_xsm;
import com.eldarix.cjboss.ui.activity.MyBookListActivity_xsm;
import com.eldarix.cjboss.ui.activity.SettingActivity_xsm;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.MyPresenter;
import com.eldarix.cjboss.utils.ChannelUtils;
import com.eldarix.cjboss.utils.DeviceInfo;
import com.eldarix.cjboss.utils.PreferenceHelper;
import com.eldarix.cjboss.utils.SharedPrefUtils;
import com.eldarix.cjboss.view.ReboundScrollView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import javax.inject.Inject;

/**
 * Base class supplies the injected presenter type and a record-typed list. This class is its own
 * click handler for every row registered in initViews.
 */
public class MyFragment_xsm extends BaseRVFragment<MyPresenter, CoolReaderRecord> implements View.OnClickListener, MyContract.View {
    /**
     * Distribution channel read in initViews; createRaffleView dereferences it, so initViews must
     * have run first.
     */
    String channel;
    /**
     * Holds whichever single-choice dialog was built last, so each item listener can dismiss its
     * own dialog.
     */
    AlertDialog choiceDialog;
    /**
     * Checked row passed to the dialog being built; each show method recomputes it from stored
     * settings before use.
     */
    int choiceIndex = 0;

    @BindView(R.id.re_wdcz)
    RelativeLayout reWdcz;
    @BindView(R.id.re_wdsd)
    RelativeLayout reWdsd;
    @BindView(R.id.re_wtfk)
    RelativeLayout reWtfk;
    @BindView(R.id.re_ydsz)
    RelativeLayout reYdsz;
    @BindView(R.id.re_jcgx)
    RelativeLayout reJcgx;
    @BindView(R.id.re_tjfx)
    RelativeLayout reTjfx;
    @BindView(R.id.re_qhyy)
    RelativeLayout reQhyy;
    @BindView(R.id.model)
    RelativeLayout model;
    @BindView(R.id.choose_sex)
    RelativeLayout mChooseSex;
    @BindView(R.id.img_loadtoraward)
    ImageView imgLoadtoraward;

    @BindView(R.id.img_red_point)
    ImageView imgRedPoint;
    @BindView(R.id.txt_VS)
    TextView txtVS;
    @BindView(R.id.scrollView)
    ReboundScrollView mScrollView;
    @BindView(R.id.share)
    RelativeLayout mShare;
    @BindView(R.id.txt_count_mybooklist)
    TextView txtCountMybooklist;
    @BindView(R.id.text_language)
    TextView mTextLanguage;
    @BindView(R.id.text_sex)
    TextView mTextSex;
    @BindView(R.id.model_title)
    TextView mModelTitle;
    @BindView(R.id.text_model)
    TextView mModelText;

    /**
     * Dismissed by the listeners built in createRaffleView, so it must be assigned before any of
     * those buttons is tapped.
     */
    Dialog raffleDialog;
    /**
     * Static totals filled by loadSumInfo from the "SUMINFO" preferences.
     */
    public static String sumHour;
    public static String sumMoney;

    /**
     * Toolbar height copied in initViews.
     */
    public int mainHeight;
    /**
     * Y position of the last ACTION_DOWN on the scroll view.
     */
    public float touchY;


    /**
     * Filled by injectComponent; used to push the language choice.
     */
    @Inject
    BookStatusPresenter presenter;

    // Sorts a fixed array in place and prints each element
    public void printSortedArray() {
        // Trace: at i=0, min starts at 9; j=1 finds 3, swaps to give [3,9,...]; j=3 finds 2, swaps
        // it in; j=7 finds 0, swaps again. Index 0 ends holding 0, the smallest value.
        int[] array = new int[]{9, 3, 7, 2, 5, 8, 1, 0, 4,
                6};

        int i = 0;
        int j = 0;

        int temp = 0;
        for (i = 0; i < array.length; i++) {
            int min = array[i];

            // Each smaller value is swapped into position i as soon as it is found. The value
            // displaced from i moves out to j, which is already past the scan, so every position
            // left of i stays sorted.
            for (j = i; j < array.length; j++) {
                if (array[j] < min) {
                    min = array[j];
                    temp = array[i];
                    array[i] = min;
                    array[j] = temp;
                }
            }

        }

        for (int k = 0; k < array.length; k++)
            System.out.println(array[k] + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }


    @Override
    protected void injectComponent(ActivityModule activityModule) {
        // Builds the component from the activity module and injects the @Inject fields, including
        // presenter.
        ComponentHolder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initViews() {
        // Any exception aborts the rest of this block silently, so a failure early on leaves the
        // later listeners and labels unset.
        try {
            channel = ChannelUtils.getChannel(getActivity());
            // Reads the host activity's static toolbar, so the toolbar must already exist when
            // this runs.
            mainHeight = MainActivity_xsm.toolbar.getHeight();
            reWdcz.setOnClickListener(this);
            reWdsd.setOnClickListener(this);
            reWtfk.setOnClickListener(this);
            reYdsz.setOnClickListener(this);
            reJcgx.setOnClickListener(this);
            reTjfx.setOnClickListener(this);
            reQhyy.setOnClickListener(this);
            model.setOnClickListener(this);
            mChooseSex.setOnClickListener(this);
            mShare.setOnClickListener(this);
            imgLoadtoraward.setOnClickListener(this);
            // A code other than "zh" or "rTW" leaves the language label as laid out.
            if (AppConfig.language.equals("zh")) {
                mTextLanguage.setText("中文(简)");
            } else if (AppConfig.language.equals("rTW")) {
                mTextLanguage.setText("中文(繁)");
            }
            // Any stored value other than "female", including null, shows male.
            if (TextUtils.equals(SettingManager.getInstance().getUserChooseSex(), "female")) {
                mTextSex.setText(R.string.female);
            } else {
                mTextSex.setText(R.string.male);
            }

            updateVersionInfo();
            updateModelLabels(PreferenceHelper.getInstance().getBoolean("isNight", false));
        } catch (Exception e) {

        }
        // Placed outside the try, so the touch listener is installed even if setup above failed.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchY = event.getY();
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // and rebounds normally.
                return false;
            }
        });
    }

    /**
     * The title names the mode the user would switch to, and the text names the current mode.
     * Night on shows the light title with the short night text.
     */
    private void updateModelLabels(boolean isNight) {
        if (isNight) {
            mModelTitle.setText(R.string.model_light);
            mModelText.setText(R.string.model_night_short);
        } else {
            mModelTitle.setText(R.string.model_night);
            mModelText.setText(R.string.model_light_short);
        }
    }

    @Override
    public void onPageChanged(int page) {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View view) {
        // Ids registered in initViews with no case here fall through and do nothing.
        switch (view.getId()) {
            case R.id.choose_sex:
                showSexDialog();
                break;
            case R.id.re_wdsd:
                startActivity(new Intent(getSupportActivity(), MyBookListActivity_xsm.class));
                break;
            case R.id.re_wtfk:
                try {
                    FeedbackAPI.openFeedbackActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.re_ydsz:
                SettingActivity_xsm.start(getActivity());
                break;
            case R.id.re_jcgx:

                MobclickAgent.onEvent(context, "mine_update_click");
                ((MainActivity_xsm) getActivity()).checkForUpdate(true);
                break;
            case R.id.model:
                showModelDialog();
                break;
            case R.id.re_qhyy:
                showLanguageDialog();
                break;
            case R.id.share:
                // Falls back to a default page when no share URL is configured.
                if (TextUtils.isEmpty(AppConfig.shareUrl)) {
                    AppConfig.shareUrl = "http://reader.example/static/share.html";
                }
                // The contains check stops repeated taps from appending the parameter again. For
                // example, a URL ending "share.html" with language "zh" becomes
                // "share.html?language=zh" once and stays that way. This also rewrites the shared
                // AppConfig value.
                if (!AppConfig.shareUrl.contains("language"))
                    AppConfig.shareUrl = AppConfig.shareUrl + "?language=" + AppConfig.language;
                // Catches the failure to start the share, for example when no app accepts
                // ACTION_SEND.
                try {

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareUrl);
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    @Override
    public void onResume() {
        try {
            // Errors here are swallowed so a missing collection list or view cannot stop
            // super.onResume from running.
            loadSumInfo();
            if (CacheManager.getInstance().getCollectionList() != null)
                txtCountMybooklist.setText(CacheManager.getInstance().getCollectionList().size() + "篇");
        } catch (Exception e) {

        }
        super.onResume();
    }


    /**
     * Inflates the raffle layout with no parent. Listed store channels get the button relabelled,
     * and both branches log the same event and dismiss raffleDialog.
     */
    public View createRaffleView() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.raffle, null);
        Button button = dialogView.findViewById(R.id.btn_toraffle);
        if (channel.equals("store-oppo") || channel.equals("store-vivo") || channel.equals("store-google")) {
            button.setText("好的");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MobclickAgent.onEvent(context, "mine_sign_lottery_click");
                    raffleDialog.dismiss();

                }
            });
        } else {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MobclickAgent.onEvent(context, "mine_sign_lottery_click");
                    raffleDialog.dismiss();

                }
            });
        }
        dialogView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only if showing, so a second tap on an already closed dialog does
                // nothing.
                if (raffleDialog.isShowing()) {
                    raffleDialog.dismiss();
                }
            }
        });
        return dialogView;
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadError() {

    }

    /**
     * Compares the version code stored under "pre_vc" with the installed versionCode. For example,
     * "12" against 10 shows the red dot and the update text, while "10" against 10 shows "V" plus
     * the version name.
     */
    public void updateVersionInfo() {
        try {
            String preVC = SharedPrefUtils.getString(getContext(), "pre_vc");
            int local = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
            // With no stored value, both views keep their current state.
            if (preVC == null) return;
            // parseInt throws NumberFormatException for non-numeric text; only
            // NameNotFoundException is caught here, but initViews' catch absorbs it on that path.
            if (Integer.parseInt(preVC) > local) {
                imgRedPoint.setVisibility(View.VISIBLE);
                txtVS.setText("有新版本更新啦~");

            } else {
                imgRedPoint.setVisibility(View.GONE);
                txtVS.setText("V" + DeviceInfo.getEncodedVersionName());
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void loadSumInfo() {
        // Missing keys default to "0" hours and "0.0" money.
        SharedPreferences sp = context.getSharedPreferences("SUMINFO", Context.MODE_PRIVATE);
        sumHour = sp.getString("SUMHOUR", "0");
        sumMoney = sp.getString("SUMMONEY", "0.0");
    }

    public void showLanguageDialog() {
        // The checked row follows AppConfig.language: "zh" maps to 0, "rTW" to 1, anything else to
        // 2.
        if (AppConfig.language.equals("zh")) {
            choiceIndex = 0;
        } else if (AppConfig.language.equals("rTW")) {
            choiceIndex = 1;
        } else {
            choiceIndex = 2;
        }
        choiceDialog =
                new AlertDialog.Builder(getContext()).setSingleChoiceItems(
                        new String[]{"中文(简)", "中文(繁)"},
                        choiceIndex,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The choice updates the persisted "Lan" preference, AppConfig,
                                // the device info record, the label and the presenter only when it
                                // differs from the current language. Reselecting the current row
                                // just dismisses.
                                switch (which) {
                                    case 0:
                                        if (!AppConfig.language.equals("zh")) {
                                            SharedPrefUtils.putString(ReaderApplication.appContext, "Lan", "zh");
                                            AppConfig.language = "zh";
                                            AppDeviceInfo.getInstance().language = "zh";
                                            mTextLanguage.setText("中文(简)");
                                            // Presenter errors are ignored so the changelan event
                                            // below is still posted.
                                            try {
                                                presenter.setLanguage(AppConfig.language);
                                            } catch (Exception e) {

                                            }
                                            // The int argument carries the chosen row index to
                                            // subscribers.
                                            EventBus.getDefault().post(new EventMsg("changelan", 0));
                                        }
                                        break;
                                    case 1:
                                        if (!AppConfig.language.equals("rTW")) {
                                            AppConfig.language = "rTW";
                                            SharedPrefUtils.putString(ReaderApplication.appContext, "Lan", "rTW");
                                            AppDeviceInfo.getInstance().language = "rTW";
                                            mTextLanguage.setText("中文(繁)");
                                            try {
                                                presenter.setLanguage(AppConfig.language);
                                            } catch (Exception e) {

                                            }
                                            EventBus.getDefault().post(new EventMsg("changelan", 1));
                                        }
                                        choiceDialog.dismiss();
                                        break;
                                    case 2:
                                        if (!AppConfig.language.equals("en")) {
                                            EventBus.getDefault().post(new EventMsg("changelan", 2));
                                        }
                                        choiceDialog.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                                // Dismisses on every branch, so the dialog closes after any tap.
                                choiceDialog.dismiss();
                            }
                        }).create();
        choiceDialog.show();
        // Set after show, so tapping outside the dialog cancels it without a choice.
        choiceDialog.setCanceledOnTouchOutside(true);


    }


    public void showModelDialog() {
        // Row 0 is light and row 1 is night, matching the stored "isNight" flag.
        if (PreferenceHelper.getInstance().getBoolean("isNight", false)) {
            choiceIndex = 1;
        } else {
            choiceIndex = 0;
        }
        choiceDialog =
                new AlertDialog.Builder(getContext()).setSingleChoiceItems(
                        new String[]{getString(R.string.model_light), getString(R.string.model_night)},
                        choiceIndex,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        // Only a real change of mode writes the flag, sets the
                                        // app-wide default night mode, refreshes labels and
                                        // recreates the activity so the new theme is applied.
                                        if (PreferenceHelper.getInstance().getBoolean("isNight", false)) {
                                            PreferenceHelper.getInstance().putBoolean("isNight", false);
                                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                            updateModelLabels(false);
                                            // getActivity can be null if the fragment detached
                                            // while the dialog was open.
                                            if (getActivity() != null) {
                                                getActivity().recreate();
                                            }
                                        }
                                        choiceDialog.dismiss();
                                        break;
                                    case 1:
                                        if (!PreferenceHelper.getInstance().getBoolean("isNight", false)) {
                                            PreferenceHelper.getInstance().putBoolean("isNight", true);
                                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                                            updateModelLabels(true);
                                            if (getActivity() != null) {
                                                getActivity().recreate();
                                            }
                                        }
                                        choiceDialog.dismiss();
                                        break;
                                    case 2:
                                        if (!AppConfig.language.equals("en")) {
                                            EventBus.getDefault().post(new EventMsg("changelan", 2));
                                        }
                                        choiceDialog.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                                choiceDialog.dismiss();
                            }
                        }).create();
        choiceDialog.show();
        choiceDialog.setCanceledOnTouchOutside(true);

    }

    private void showSexDialog() {
        // Captured once when the dialog opens; the item listener compares against this snapshot,
        // not the live setting.
        final String sex = SettingManager.getInstance().getUserChooseSex();
        if (TextUtils.equals(sex, "female")) {
            choiceIndex = 1;
        } else {
            choiceIndex = 0;
        }
        choiceDialog =
                new AlertDialog.Builder(getContext()).setSingleChoiceItems(
                        new String[]{getString(R.string.male), getString(R.string.female)},
                        choiceIndex,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        // Saves and broadcasts "chooseSex" only when the tapped
                                        // sex differs from the snapshot.
                                        if (!TextUtils.equals(sex, "male")) {
                                            mTextSex.setText(R.string.male);
                                            SettingManager.getInstance().saveUserChooseSex("male");
                                            EventBus.getDefault().post(new EventMsg("chooseSex"));

                                        }
                                        break;
                                    case 1:
                                        if (!TextUtils.equals(sex, "female")) {
                                            mTextSex.setText(R.string.female);
                                            SettingManager.getInstance().saveUserChooseSex("female");
                                            EventBus.getDefault().post(new EventMsg("chooseSex"));

                                        }
                                        break;
                                    default:
                                        break;
                                }
                                choiceDialog.dismiss();
                            }
                        }).create();
        choiceDialog.show();
        choiceDialog.setCanceledOnTouchOutside(true);

    }


    /**
     * Parses the archive at apkFile's path without installing it. Returns null when the package
     * manager cannot read it as a package.
     */
    public static String getApkPackageName(Context context, File apkFile) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.packageName;
        }
        return null;
    }

}
