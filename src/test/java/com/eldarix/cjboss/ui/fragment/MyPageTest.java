/*
 * Drives the my page of the main activity under Robolectric, tapping its rows and checking what
 * follows against the test book server: restarts after a gender, script or day/night choice,
 * stored preferences, the settings screen, the feedback form and the share intent. `tap` opens the
 * main activity on first use and keeps it in `main`, so a test's taps all reach one instance until
 * the test reassigns it. `choose` reads the latest alert dialog, so it must follow a tap that
 * opened one. Server posts arrive off the main thread, so those checks wait with `await` before
 * reading bodies.
 */
package com.eldarix.cjboss.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.eldarix.cjboss.AppConfig;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.ui.ScreenTest;
import com.eldarix.cjboss.ui.activity.MainActivity_xsm;
import com.eldarix.cjboss.ui.activity.SettingActivity_xsm;
import com.eldarix.cjboss.utils.PreferenceHelper;
import com.eldarix.cjboss.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "my" page on the main screen, against the server stand-in. */
public class MyPageTest extends ScreenTest {

    /**
     * Null until the first tap, which fills it through main(); tests that recreate the activity
     * must reassign it, or later taps reach the finished instance.
     */
    private MainActivity_xsm main;

    /** Taps a row of the my page. */
    private void tap(int row) throws Exception {
        if (main == null) main = main();
        // The row is looked up in the MyFragment_xsm page of the current `main` on every tap, so
        // after reassignment the new fragment's view is used.
        click(page(main, MyFragment_xsm.class).getView().findViewById(row));
    }

    /** Picks an item of the choice dialog the last tap opened. */
    private static void choose(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks by item index on the dialog's shadow.
        shadowOf(dialog).clickOnItem(item);
        // Idling the main looper lets work posted by the click, such as a restart or a preference
        // write, run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static String storeTab(MainActivity_xsm main) {
        // Reads tab_text from the custom view of the second tab (index 1), the tab whose label
        // follows the gender choice.
        return text(((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).getCustomView().findViewById(R.id.tab_text));
    }

    @Test
    public void genderChangeRestartsWithTheNewTabs() throws Exception {
        // Before any choice the tab shows the first label; choosing item 1 must finish this
        // activity, and the next started MainActivity_xsm must show the second label.
        tap(R.id.choose_sex);
        assertEquals("男生书城", storeTab(main));
        choose(1);
        assertTrue(main.isFinishing());
        assertEquals("女生书城", storeTab(next(main, MainActivity_xsm.class)));
    }

    @Test
    public void scriptChangeSendsTheLanguageAndRestarts() throws Exception {
        tap(R.id.re_qhyy);
        choose(1);
        // The language post is asynchronous, so the test waits for exactly one body before reading
        // its language field.
        await(() -> server.posted("/app/language").size() == 1);
        assertEquals("rTW", server.posted("/app/language").get(0).get("language").getAsString());
        assertEquals("rTW", SharedPrefUtils.getString(app, "Lan"));
        assertTrue(main.isFinishing());
        MainActivity_xsm restarted = next(main, MainActivity_xsm.class);
        assertEquals("中文(繁)", text(page(restarted, MyFragment_xsm.class).getView().findViewById(R.id.text_language)));
    }

    @Test
    public void dayNightSwitches() throws Exception {
        // Runs night (item 1) first, then day (item 0); each choice recreates the activity, so
        // `main` is swapped for last() before the next tap.
        for (int night = 1; night >= 0; night--) {
            tap(R.id.model);
            choose(night);
            assertEquals(night == 1, PreferenceHelper.getInstance().getBoolean("isNight", false));
            assertTrue(main != last());
            main = (MainActivity_xsm) last();
            // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, dropping the other
            // mode flags.
            assertEquals(night == 1 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO,
                    main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            // The row title names the mode the next tap switches to, so night shows the first
            // label and day the second.
            assertEquals(night == 1 ? "日间模式" : "夜间模式", text(page(main, MyFragment_xsm.class).getView().findViewById(R.id.model_title)));
        }
    }

    @Test
    public void settingsOpenAndKeepTheirChoices() throws Exception {
        tap(R.id.re_ydsz);
        SettingActivity_xsm settings = next(main, SettingActivity_xsm.class);
        // Toggles the switch and taps btn_at_new, then finishes settings so the reopened activity
        // must read the switch state back from storage.
        click(settings.findViewById(R.id.noneCoverCompat));
        click(settings.findViewById(R.id.btn_at_new));
        settings.finish();
        tap(R.id.re_ydsz);
        assertTrue(((SwitchCompat) next(main, SettingActivity_xsm.class).findViewById(R.id.noneCoverCompat)).isChecked());
        assertTrue(PreferenceHelper.getInstance().getBoolean("isByUpdateSort", false));
    }

    @Test
    public void feedbackFormSendsItsTextToTheServer() throws Exception {
        tap(R.id.re_wtfk);
        // The feedback screen is reached by intent, so the activity is built from the intent taken
        // off the application shadow.
        FeedbackActivity form = open(FeedbackActivity.class, shadowOf(app).getNextStartedActivity());
        // The form is read by position: the first child of the content root's first child is the
        // text field, the second is the send button.
        ViewGroup root = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText("字太小了");
        click(root.getChildAt(1));
        // The form finishing marks the end of the send; only then is the posted content read.
        await(form::isFinishing);
        assertEquals("字太小了", server.posted("/feedback").get(0).get("content").getAsString());
    }

    @Test
    public void shareSendsTheShareAddress() throws Exception {
        main = main();
        // Lets main-looper tasks scheduled up to three seconds ahead run, then waits for
        // AppConfig.shareUrl to be set, since a share tapped before that has no address to send.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        await(() -> AppConfig.shareUrl != null);
        tap(R.id.share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text uses the server's actual port with language=zh.
        assertEquals("http://localhost:" + server.getPort() + "/static/share.html?language=zh",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
