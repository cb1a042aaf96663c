/*
 * Binds the settings buttons and switch, shows the cache size and writes each choice straight into
 * PreferenceHelper. initViews reads the stored cover flag and measures the cache, and
 * initListeners then saves every later switch change. A single click handler covers the sort,
 * page-turn, feedback and cache-clearing buttons, and it recomputes the size after a clear.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.manager.EventManager;
import com.eldarix.cjboss.utils.BookFileUtils;
import com.eldarix.cjboss.utils.PreferenceHelper;

import java.io.File;

/**
 * Reading settings: the shelf's sort, the page-turn style, covers on or off, the cache and
 * feedback. Each choice is kept in PreferenceHelper, where the shelf and the reader read it.
 */
public class SettingActivity_xsm extends BaseActivity {

    @BindView(R.id.btn_at_read)
    Button btnAtRead;
    @BindView(R.id.btn_at_new)
    Button btnAtNew;
    @BindView(R.id.btn_move)
    Button btnMove;
    @BindView(R.id.learn_book)
    Button learnBook;
    @BindView(R.id.tvCacheSize)
    TextView mTvCacheSize;
    @BindView(R.id.noneCoverCompat)
    SwitchCompat noneCoverCompat;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity_xsm.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.read_setting);
    }

    @Override
    public void initViews() {
        showCacheSize();
        // The flag reads as false when it has never been stored.
        noneCoverCompat.setChecked(PreferenceHelper.getInstance().getBoolean("noneCover", false));
    }

    @Override
    public void initListeners() {
        // Every toggle is saved at once; there is no separate save step.
        noneCoverCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                PreferenceHelper.getInstance().putBoolean("noneCover", checked);
            }
        });
    }

    @OnClick({R.id.btn_at_read, R.id.btn_at_new, R.id.btn_move, R.id.learn_book, R.id.feedBack, R.id.cleanCache})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            // Both sort buttons share one key: btn_at_new writes true and btn_at_read writes
            // false.
            case R.id.btn_at_read:
            case R.id.btn_at_new:
                // The shelf sorts by update time when true, by reading time when false.
                PreferenceHelper.getInstance().putBoolean("isByUpdateSort", view.getId() == R.id.btn_at_new);
                // Announces the change so the shelf can re-sort without being reopened.
                EventManager.refreshCollectionList();
                break;
            // Both style buttons write flipStyle: btn_move stores 0 and learn_book stores 1.
            case R.id.btn_move:
            case R.id.learn_book:
                // The reader turns pages with FlipPageView for 0, CurlPageView otherwise.
                PreferenceHelper.getInstance().putInt("flipStyle", view.getId() == R.id.btn_move ? 0 : 1);
                break;
            case R.id.feedBack:
                FeedbackAPI.openFeedbackActivity();
                break;
            case R.id.cleanCache:
                // listFiles returns null when the directory cannot be listed, and then the loop is
                // skipped.
                File[] files = getCacheDir().listFiles();
                if (files != null) {
                    // Only the cache directory's contents are deleted; the directory itself stays.
                    for (File file : files) BookFileUtils.deleteFile(file);
                }
                // The size is measured again rather than set to zero, because deletion may leave
                // some files behind.
                showCacheSize();
                break;
        }
    }

    private void showCacheSize() {
        mTvCacheSize.setText(Formatter.formatFileSize(this, sizeOf(getCacheDir())));
    }

    /**
     * Totals byte sizes recursively. For a plain file, listFiles returns null and its own length
     * is used; a directory, even an empty one, sums its children. Example: a folder with files of
     * 100 and 200 bytes and a subfolder holding a 50-byte file gives 350.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += sizeOf(child);
        return size;
    }
}
