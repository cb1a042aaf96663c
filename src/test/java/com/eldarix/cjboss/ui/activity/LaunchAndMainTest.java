/*
 * Covers the launch and main screen end to end: the first-launch choice and its skip on later
 * launches, default choices, the main screen's tabs and header, shelf sorting, opening a book,
 * shelf sync, leaving with back, the update offer and the rating prompt. Books go on the shelf
 * through shelve() before main() opens the main screen, and shelf() reads back the order shown;
 * the server's recorded posts confirm uploads.
 */
package com.eldarix.cjboss.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.eldarix.cjboss.AppConfig;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.StartApp;
import com.eldarix.cjboss.bean.AdEvent;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.manager.CollectionsManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.ui.ScreenTest;
import com.eldarix.cjboss.ui.fragment.BookShelfFragment_xsm;
import com.eldarix.cjboss.ui.fragment.FindBookFragment_xsm;
import com.eldarix.cjboss.ui.fragment.FindFragment_xsm;
import com.eldarix.cjboss.ui.fragment.MyFragment_xsm;
import com.eldarix.cjboss.utils.SharedPrefUtils;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch and the main screen, as the launcher opens them, against the server stand-in. */
public class LaunchAndMainTest extends ScreenTest {

    /** The shelf page's books, in their shown order. */
    private static List<String> shelf(MainActivity_xsm main) {
        // Reads the shelf page's adapter, which holds the books in the order shown, rather than
        // the laid-out rows.
        RecyclerArrayAdapter<?> books = (RecyclerArrayAdapter<?>) ((RecyclerView) page(main, BookShelfFragment_xsm.class)
                .getView().findViewById(R.id.recyclerview)).getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < books.getItemCount(); i++) ids.add(((RecommendBooks) books.getItem(i))._id);
        return ids;
    }

    @Test
    public void firstLaunchChoiceFillsTheShelfAndLaterLaunchesSkipIt() throws Exception {
        SplashActivity_xsm splash = launch();
        // re_top shown marks the first-launch choice panel; the later launch below finds it gone.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.re_top).getVisibility());
        click(splash.findViewById(R.id.img_female));
        click(splash.findViewById(R.id.txt_jian));
        click(splash.findViewById(R.id.to_main_v));
        // The choice fills the shelf asynchronously; then one second of main-looper time lets the
        // splash start the main screen.
        await(() -> CollectionsManager.getInstance().getCollectionList() != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        MainActivity_xsm main = next(splash, MainActivity_xsm.class);
        List<String> ids = shelf(main);
        // Sorted in place before comparing, since only which books arrive is checked, not their
        // order.
        ids.sort(null);
        assertEquals(Arrays.asList("f01", "f02", "f03"), ids);
        // After picking txt_jian the language is "zh"; with no pick it is "rTW", as the next test
        // shows.
        assertEquals("zh", AppConfig.language);
        // Exactly one device post reaches the server.
        await(() -> server.posted("/app/device").size() == 1);

        // An interstitial shown meanwhile (posted as AdManager posts it: the stand-in loads none) is not cancelled.
        AdEvent shown = new AdEvent();
        shown.showSuccess = true;
        // A sticky post is still delivered to the later splash when it registers after the post.
        EventBus.getDefault().postSticky(shown);
        SplashActivity_xsm later = launch();
        assertEquals(View.GONE, later.findViewById(R.id.re_top).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The later splash passes EXTRA_SHOW_AD to the main screen it starts.
        assertTrue(next(later, MainActivity_xsm.class).getIntent().getBooleanExtra("EXTRA_SHOW_AD", false));
        // Removed so the sticky event does not reach screens in later tests.
        EventBus.getDefault().removeStickyEvent(shown);
        // adShown is private, hence reflection.
        Field adShown = SplashActivity_xsm.class.getDeclaredField("adShown");
        adShown.setAccessible(true);
        assertTrue(adShown.getBoolean(later));
    }

    @Test
    public void confirmingWithoutChoiceTakesTheDefaults() throws Exception {
        SplashActivity_xsm splash = launch();
        click(splash.findViewById(R.id.to_main_v));
        assertEquals("male", SettingManager.getInstance().getUserChooseSex());
        assertEquals("rTW", AppConfig.language);
    }

    /**
     * Adds a book straight to the shelf with "序章" as its last chapter, so the sync test can see
     * the server replace it.
     */
    private static void shelve(String id, String title, String readAt) {
        RecommendBooks book = new RecommendBooks();
        book._id = id;
        book.title = title;
        book.lastChapter = "序章";
        book.recentReadingTime = readAt;
        CollectionsManager.getInstance().add(book);
    }

    /** The toolbar's 搜索 entry is shown. */
    private static boolean searchShown(MainActivity_xsm main) {
        return ((Toolbar) main.findViewById(R.id.common_toolbar)).getMenu().findItem(R.id.action_search).isVisible();
    }

    @Test
    public void tabsSwitchPagesAndTheHeaderFollows() throws Exception {
        // Saved before main() so the store tab is named for the female choice, "女生书城".
        SettingManager.getInstance().saveUserChooseSex("female");
        MainActivity_xsm main = main();
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.viewpager);
        Class<?>[] pages = {BookShelfFragment_xsm.class, FindBookFragment_xsm.class, MyFragment_xsm.class, FindFragment_xsm.class};
        String[] names = {"书架", "女生书城", "我的", "发现"};
        // Each tab's custom text and the pager page at the same index must match.
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], text(tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_text)));
            assertTrue(pages[i].isInstance(((FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
        }
        // Tabs 1 to 3 swap the header between the search field and a title, and tabs 2 and 3 hide
        // the toolbar's search entry; tab 0 brings back the shelf title, img_page and that entry.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_search).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.txt_title).getVisibility());
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.txt_search).getVisibility());
        assertEquals("我的", text(main.findViewById(R.id.txt_title)));
        assertFalse(searchShown(main));
        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        assertEquals("发现", text(main.findViewById(R.id.txt_title)));
        assertFalse(searchShown(main));
        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        assertEquals("小说阅读", text(main.findViewById(R.id.txt_title)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_page).getVisibility());
        assertTrue(searchShown(main));
    }

    @Test
    public void sortDialogResortsTheShelfAndABookOpensInTheReader() throws Exception {
        // m01 read at "2" and m04 at "1" show as m01, m04 under the default order; re_sort_time
        // reverses them and re_sort_read restores the first order.
        shelve("m01", "青云剑录", "2");
        shelve("m04", "山河少年行", "1");
        MainActivity_xsm main = main();
        assertEquals(Arrays.asList("m01", "m04"), shelf(main));
        click(main.findViewById(R.id.img_page));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.re_sort_time));
        assertEquals(Arrays.asList("m04", "m01"), shelf(main));
        click(main.findViewById(R.id.img_page));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.re_sort_read));
        assertEquals(Arrays.asList("m01", "m04"), shelf(main));

        RecyclerView list = page(main, BookShelfFragment_xsm.class).getView().findViewById(R.id.recyclerview);
        // Row 1 is m04 after the last sort, so the reader opens with its title.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        ReadActivity_xsm reader = next(main, ReadActivity_xsm.class);
        assertEquals("山河少年行", text(reader.findViewById(R.id.tvBookReadTocTitle)));
    }

    @Test
    public void shelfSyncWritesTheServersLastChapters() throws Exception {
        shelve("m01", "青云剑录", "1");
        MainActivity_xsm main = main();
        // The sync overwrote "序章" with the server's last chapter, both in the stored shelf and in
        // the row's tvInfo text.
        assertEquals("第三章 夜半来客", CollectionsManager.getInstance().getCollectionList().get(0).lastChapter);
        RecyclerView list = page(main, BookShelfFragment_xsm.class).getView().findViewById(R.id.recyclerview);
        assertTrue(text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvInfo)).contains("第三章 夜半来客"));
    }

    @Test
    public void doubleBackUploadsTheShelfAndOpensTheExitScreen() throws Exception {
        shelve("m01", "青云剑录", "1");
        MainActivity_xsm main = main();
        // The first press is consumed and only warns; the second, dispatched with the same event,
        // finishes the screen and starts the exit screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.dispatchKeyEvent(back));
        ShadowLooper.idleMainLooper();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        next(main, ExitActivity_xsm.class);
        // Leaving uploads the shelf: one post to "/app/book-status".
        await(() -> server.posted("/app/book-status").size() == 1);
    }

    @Test
    public void updateOfferedOnlyWhenTheServersVersionIsNewer() throws Exception {
        MainActivity_xsm main = main();
        // main() has already waited for the update check, so its dialog is the latest AlertDialog,
        // carrying the server's release note.
        assertEquals("修复了若干问题，阅读更流畅。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // 立即更新: the APK comes down behind the progress dialog and goes to the package installer.
        StartApp.hostDownloads(app);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        Intent install = null;
        // The download finishes off the main thread, so each round advances the main looper 100 ms
        // and sleeps 50 ms of real time, for at most 100 rounds; if no intent comes, install stays
        // null and the next line fails.
        for (int i = 0; i < 100 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installed file must equal, byte for byte, the APK under the server's static folder,
        // read relative to the working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/static/app.apk")),
                Files.readAllBytes(Paths.get(install.getData().getPath())));
        // The progress dialog is dismissed once the install starts.
        assertFalse(progress.isShowing());
        // Cleared so that the null check below sees only alert dialogs shown after this point.
        ShadowAlertDialog.reset();

        // With the installed versionCode raised to 2, the manual check from the 我的 page ends in a
        // SweetAlertDialog and no AlertDialog offers an update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        click(page(main, MyFragment_xsm.class).getView().findViewById(R.id.re_jcgx));
        await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ratingPromptOnTheFifthLaunchThreeDaysAfterTheFirst() {
        Dialog rating = null;
        for (int launch = 1; launch <= 5; launch++) {
            open(MainActivity_xsm.class, null);
            ShadowLooper.idleMainLooper();
            rating = null;
            // The last shown dialog that holds txt_toGoogle counts as the rating prompt.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.txt_toGoogle) != null) rating = d;
            assertEquals(launch == 5, rating != null);
            // The first launch's day goes three days back: three days pass (-1 would mean no day yet).
            if (launch == 1) {
                // A stored day of 10 becomes 7; one of 2 would become -1, so -2 is written
                // instead.
                int day = SharedPrefUtils.getInt(app, "SEVENDAY") - 3;
                SharedPrefUtils.putInt(app, "SEVENDAY", day == -1 ? -2 : day);
            }
        }
        // Both buttons lie wholly inside the window that the prompt is given.
        for (int button : new int[]{R.id.txt_toGoogle, R.id.txt_next}) {
            View v = rating.findViewById(button);
            Rect shown = new Rect();
            // getGlobalVisibleRect is true when any part is visible; equal heights mean no part is
            // cut off vertically.
            assertTrue(v.getGlobalVisibleRect(shown));
            assertEquals(v.getHeight(), shown.height());
        }
    }
}
