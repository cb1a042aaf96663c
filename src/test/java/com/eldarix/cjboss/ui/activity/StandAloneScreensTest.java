/*
 * Opens the report, web, settings and book-source screens through Robolectric, each from a plain
 * caller activity. Each test checks the screen's effects: what the server records as posted, what
 * the screen shows, what PreferenceHelper stores, the cache directory, the EventBus events, and
 * what the screen returns as its result.
 */
package com.eldarix.cjboss.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.BookSource;
import com.eldarix.cjboss.bean.support.RefreshCollectionListEvent;
import com.eldarix.cjboss.ui.ScreenTest;
import com.eldarix.cjboss.utils.PreferenceHelper;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that stand alone, each opened as its caller opens it, against the server stand-in. */
public class StandAloneScreensTest extends ScreenTest {

    /** The screen the caller opens (a plain activity stands for the reader or the "my" page). */
    private final Activity caller = open(Activity.class, null);

    // ---- report (the reader's "report an error")

    private ReportActivity_xsm openReport() throws Exception {
        // Book m01, chapter "3"; the four report types must load before any is picked.
        ReportActivity_xsm.start(caller, "m01", "3");
        final ReportActivity_xsm activity = next(caller, ReportActivity_xsm.class);
        await(() -> ((RadioGroup) activity.findViewById(R.id.rg_report)).getChildCount() == 4);
        return activity;
    }

    @Test
    public void reportSentWithTypeTextAndDevice() throws Exception {
        final ReportActivity_xsm activity = openReport();
        // The second type (index 1) is posted as type "2".
        click(((RadioGroup) activity.findViewById(R.id.rg_report)).getChildAt(1));
        ((EditText) activity.findViewById(R.id.ed_add)).setText("少了一段");
        click(activity.findViewById(R.id.txt_toreport));
        await(activity::isFinishing);
        JsonObject report = server.posted("/report").get(0);
        assertEquals("m01/3/2/少了一段", report.get("book_id").getAsString() + "/" + report.get("chapter_id").getAsString()
                + "/" + report.get("type").getAsString() + "/" + report.get("extra").getAsString());
        // A device id must be sent, not an empty string.
        assertFalse(report.get("imei").getAsString().isEmpty());
        assertEquals("举报提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportWithoutTypeRefused() throws Exception {
        ReportActivity_xsm activity = openReport();
        // Submitting with no type picked is refused: the screen stays and nothing is posted.
        click(activity.findViewById(R.id.txt_toreport));
        assertEquals("请选择对应项提交，感谢！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(server.posted("/report").isEmpty());
    }

    // ---- web page (the discovery banner)

    @Test
    public void webPageLoadedAndItsTitleShown() throws Exception {
        Intent intent = new Intent(caller, WebActivity_xsm.class);
        // The page URL uses the server's port, so the page comes from the test's server.
        intent.putExtra("typeurl", "http://localhost:" + server.getPort() + "/static/share.html");
        WebActivity_xsm activity = open(WebActivity_xsm.class, intent);
        WebView web = activity.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(intent.getStringExtra("typeurl"), url);
        // Robolectric's WebView runs no page: hand its title to the screen's client as a WebView would.
        String page;
        try (InputStream in = new URL(url).openStream()) {
            // "\A" as the delimiter makes the whole stream one token.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // 7 is the length of "<title>", so the cut starts just after that tag.
        String title = page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        assertEquals("一起来读书", text(activity.findViewById(R.id.txt_title)));
    }

    // ---- settings (the "my" page's reading settings)

    public static class ShelfRefreshes {
        int count;

        @Subscribe
        public void onRefresh(RefreshCollectionListEvent event) {
            count++;
        }
    }

    @Test
    public void settingsStoredAndShelfRefreshed() {
        SettingActivity_xsm.start(caller);
        SettingActivity_xsm activity = next(caller, SettingActivity_xsm.class);
        ShelfRefreshes refreshes = new ShelfRefreshes();
        // Registered only for the two sort clicks and unregistered in finally, so it never
        // outlives the test.
        EventBus.getDefault().register(refreshes);
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        try {
            click(activity.findViewById(R.id.btn_at_new));
            // Each sort button stores the flag and posts exactly one refresh.
            assertTrue(prefs.getBoolean("isByUpdateSort") && refreshes.count == 1);
            click(activity.findViewById(R.id.btn_at_read));
            assertTrue(!prefs.getBoolean("isByUpdateSort") && refreshes.count == 2);
        } finally {
            EventBus.getDefault().unregister(refreshes);
        }
        click(activity.findViewById(R.id.btn_move));
        // The two flip buttons store 0 and 1; -1 as the default shows a value was written.
        assertEquals(0, prefs.getInt("flipStyle", -1));
        click(activity.findViewById(R.id.learn_book));
        assertEquals(1, prefs.getInt("flipStyle", -1));
        click(activity.findViewById(R.id.noneCoverCompat));
        assertTrue(prefs.getBoolean("noneCover"));
        click(activity.findViewById(R.id.feedBack));
        // The feedback screen is started through the application, so it is looked up on app, not
        // on the activity.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cacheSizeShownAndCleared() throws Exception {
        // A 4096-byte file under the cache directory, so the size shown before clearing is not
        // zero.
        File cached = new File(app.getCacheDir(), "pages/p1");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity_xsm.start(caller);
        SettingActivity_xsm activity = next(caller, SettingActivity_xsm.class);
        TextView size = activity.findViewById(R.id.tvCacheSize);
        String before = size.getText().toString();
        click(activity.findViewById(R.id.cleanCache));
        assertFalse(cached.exists());
        // Clearing empties the whole cache directory, subfolder included.
        assertEquals(0, app.getCacheDir().list().length);
        assertTrue(!before.equals(size.getText().toString()) && size.getText().toString().startsWith("0"));
    }

    // ---- book sources (the reader's "change source")

    @Test
    public void sourcePickedAndReturned() throws Exception {
        BookSourceActivity_xsm.start(caller, "m01", 1);
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        // The request code given to start is passed through unchanged.
        assertEquals(1, asked.requestCode);
        final BookSourceActivity_xsm activity = open(BookSourceActivity_xsm.class, asked.intent);
        final RecyclerView list = list(activity, R.id.recyclerview);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Picking the second row finishes the screen with RESULT_OK and the mirror source.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BookSource source = (BookSource) shadowOf(activity).getResultIntent().getSerializableExtra("source");
        assertEquals("m01~mirror", source._id);
    }
}
