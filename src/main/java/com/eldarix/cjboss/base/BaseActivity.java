/*
 * Subclasses supply a layout id and an injector, and override only the empty hooks they need. Each
 * hook runs once per onCreate. Because initTitle and initToolbar run before injectComponent, they
 * must not use injected presenters; initData, initViews, initListeners and configViews run after
 * injection. The class also owns one lazily made loading dialog, a back arrow that closes the
 * screen, helpers for view and system-bar visibility, and a locale switch.
 */
package com.eldarix.cjboss.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.component.ActivityModule;

import java.util.Locale;

import butterknife.ButterKnife;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Every screen: lays out getLayoutId(), binds its views, sets up the common toolbar, injects its
 * presenters, then runs initToolbar, initData, initViews, initListeners and configViews in order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    /**
     * A subclass sets this in its field initializer, which runs before onCreate. 0 leaves the
     * theme's status bar as it is, and a color is applied only on Lollipop and later.
     */
    protected int statusBarColor = 0;
    public Toolbar mCommonToolbar;
    private SweetAlertDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be inflated before ButterKnife.bind and findViewById, which search it.
        setContentView(getLayoutId());
        if (statusBarColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusBarColor);
        }
        ButterKnife.bind(this);
        // A layout with no R.id.common_toolbar skips this whole block, so initTitle and
        // initToolbar are never called.
        mCommonToolbar = findViewById(R.id.common_toolbar);
        if (mCommonToolbar != null) {
            // The toolbar shows only what initToolbar sets: the activity's title follows it, so the
            // label is not pushed over it after onCreate.
            setTitle("");
            initTitle();
            // setSupportActionBar runs before initToolbar, so getSupportActionBar() is non-null
            // inside that hook.
            setSupportActionBar(mCommonToolbar);
            initToolbar();
            setTitle(mCommonToolbar.getTitle());
        }
        // Injection comes after the toolbar hooks; a presenter used in initTitle or initToolbar is
        // still null there.
        injectComponent(new ActivityModule(this));
        initData();
        initViews();
        initListeners();
        configViews();
    }

    public abstract int getLayoutId();

    protected abstract void injectComponent(ActivityModule activityModule);

    public void initTitle() {
    }

    public void initToolbar() {
    }

    public void initData() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void configViews() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen rather than navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showLoading() {
        // The dialog is made on first use and reused after that. It is cancelable, so the back key
        // can dismiss it while a request is running.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loadingDialog.setCancelable(true);
        }
        // The isShowing check makes repeated showLoading calls harmless. hideLoading likewise does
        // nothing when no dialog exists yet.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    protected void showViews(View... views) {
        for (View view : views) view.setVisibility(View.VISIBLE);
    }

    protected void hideViews(View... views) {
        for (View view : views) view.setVisibility(View.GONE);
    }

    protected boolean isShowing(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    protected void hideSystemUi() {
        // Dims and hides both the status bar and the navigation bar. Without an immersive flag,
        // the first touch brings them back; showSystemUi clears all the flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    protected void showSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /** Switches the app's script: "zh" simplified, "rTW" traditional, "en" English. */
    public void switchLanguage(String language) {
        // Any value other than "rTW" or "en", null included, falls back to simplified Chinese;
        // "zh" gives Locale.SIMPLIFIED_CHINESE.
        Locale locale = "rTW".equals(language) ? Locale.TRADITIONAL_CHINESE
                : "en".equals(language) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        Configuration config = getResources().getConfiguration();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        config.locale = locale;
        // Both the activity's and the application's resources get the new locale, so strings
        // loaded through either context follow it. Views already on screen keep their text until
        // they are reloaded.
        getResources().updateConfiguration(config, metrics);
        getApplicationContext().getResources().updateConfiguration(config, metrics);
    }
}
