/*
 * Base for screen tests: screens are opened through Robolectric with the intents the app itself
 * sends, and their controllers are kept in opened so each test's screens can be closed afterwards.
 * It builds on ServerTest, whose server and await the subclasses use. main() walks a later launch
 * from the splash to the main screen; next() follows a started intent into its screen; page(),
 * list(), click() and text() reach into what is shown.
 */
package com.eldarix.cjboss.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eldarix.cjboss.AppConfig;
import com.eldarix.cjboss.ui.activity.MainActivity_xsm;
import com.eldarix.cjboss.ui.activity.SplashActivity_xsm;
import com.eldarix.cjboss.ui.presenter.ServerTest;
import com.eldarix.cjboss.utils.SharedPrefUtils;
import com.eldarix.cjboss.view.recyclerview.EasyRecyclerView;
import com.eldarix.cjboss.volley.toolbox.VolleyClient;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Screens opened as the app opens them, against the server stand-in; all are closed after each test. */
public abstract class ScreenTest extends ServerTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in the order opened; last() reads the end and closeScreens() closes them all.
     */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    {
        // Runs at construction, before any @Before method, so every screen finds both permissions
        // already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Closes the screens (their EventBus subscribers go), cancels their pending Volley requests
     * (whose answers would reach the next test's screens) and resets the app's statics.
     */
    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> c : opened) c.close();
        // The predicate accepts every request in the queue.
        VolleyClient.getInstance().getRequestQueue().cancelAll(request -> true);
        MainActivity_xsm.chapterMiddleAd = null;
        AppConfig.language = "zh";
        AppConfig.shareUrl = null;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    protected SplashActivity_xsm launch() {
        return open(SplashActivity_xsm.class, null);
    }

    /** A later launch: the splash goes on to the main screen, whose shelf sync and update check are awaited. */
    protected MainActivity_xsm main() throws Exception {
        SharedPrefUtils.putBoolean(app, "IsChoose", false);
        SplashActivity_xsm splash = launch();
        // Advances the main looper one second so the splash's delayed start of the main screen has
        // run before next() looks for it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainActivity_xsm main = next(splash, MainActivity_xsm.class);
        // Both the shelf-sync toast and the stored "pre_vc" must appear, so the shelf sync and the
        // update check have both finished.
        await(() -> "书架已是最新".equals(ShadowToast.getTextOfLatestToast())
                && SharedPrefUtils.getString(app, "pre_vc") != null);
        return main;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start, resume and visible, as a launch would.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen opened last (after a recreate, its new instance). */
    protected Activity last() {
        return opened.get(opened.size() - 1).get();
    }

    /** Opens the screen that a started, checking that it is of that type. */
    protected <T extends Activity> T next(Activity a, Class<T> type) {
        // Robolectric hands each started intent out once, so two next() calls on one screen need
        // two starts.
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", got " + intent);
        }
        return open(type, intent);
    }

    /** The main screen's page of that type. */
    protected static <T extends Fragment> T page(Activity a, Class<T> type) {
        // Returns the first attached fragment of that type, in the manager's order.
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The list of that id (an EasyRecyclerView's inner one). */
    protected static RecyclerView list(View root, int id) {
        View v = root.findViewById(id);
        // A missing id gives null, since null fails instanceof and casts to null; any other view
        // that is not a RecyclerView throws ClassCastException.
        return v instanceof EasyRecyclerView ? ((EasyRecyclerView) v).getRecyclerView() : (RecyclerView) v;
    }

    protected static RecyclerView list(Activity a, int id) {
        return list(a.getWindow().getDecorView(), id);
    }

    protected static void click(View view) {
        view.performClick();
        // performClick runs the listener at once; idling then runs whatever it posted to the main
        // looper.
        ShadowLooper.idleMainLooper();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
