/*
 * Drives the reader and the screens reached from it through Robolectric, opening each one as its
 * caller does. Each test then checks what shows on screen, what the managers store and what the
 * server records as posted. The reader's visible page is read back from
 * VoiceSynthesizer.textQueue, which read() replaces before each book opens, so page() and shows()
 * can compare it with chapter bodies fetched from the same api. Tests share static state: that
 * queue, VoiceSynthesizer.speedIndex, the singleton managers, and the inherited opened list, whose
 * first entry is the reader that reopen() closes.
 */
package com.eldarix.cjboss.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseRVFragment;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.bean.support.BookMark;
import com.eldarix.cjboss.manager.CacheManager;
import com.eldarix.cjboss.manager.CollectionsManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.manager.ThemeManager;
import com.eldarix.cjboss.ui.ScreenTest;
import com.eldarix.cjboss.ui.fragment.GirlBookDiscussionFragment_xsm;
import com.eldarix.cjboss.utils.BookFileUtils;
import com.eldarix.cjboss.utils.VoiceSynthesizer;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading screens, opened as their callers open them, against the server stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadScreensTest extends ScreenTest {

    /** Stands for the shelf, which opens the reader. */
    private final Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs after every test: the base class closes the screens first, and only then is the main
     * looper drained, so work posted while closing is delivered too.
     */
    @After
    @Override
    public void closeScreens() throws Exception {
        super.closeScreens();
        // What the speech and download threads posted for the main thread is delivered now: left
        // queued, EventBus would wait for it in the next test and deliver nothing more.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        // Static, and raised to 12 by the read-aloud test, so it is put back here or the raised
        // value would carry into later tests.
        VoiceSynthesizer.speedIndex = 5;
    }

    /** Opens a book in the reader as the shelf does, and waits for its page. */
    private ReadActivity_xsm read(String id, String title) throws Exception {
        RecommendBooks book = new RecommendBooks();
        book._id = id;
        book.title = title;
        // Three chapters are relied on elsewhere: reading aloud must reach chapter 3, and
        // table-of-contents item 2 must exist.
        book.chaptersCount = 3;
        // Started from shelf, so the intent is recorded on shelf and next(shelf, ...) builds the
        // reader from it.
        ReadActivity_xsm.start(shelf, book);
        // Replaced after the start call but before the reader is built, so the queue can only fill
        // with lines of this reader's first page.
        VoiceSynthesizer.textQueue = new Vector<>();
        final ReadActivity_xsm r = next(shelf, ReadActivity_xsm.class);
        // Both are needed: chapterLoaded is a private flag read by reflection, and an empty queue
        // would make page() compare nothing.
        await(() -> (Boolean) field(r, "chapterLoaded") && !VoiceSynthesizer.textQueue.isEmpty());
        return r;
    }

    /** Leaves the reader (the first screen opened) and opens m01 again. */
    private ReadActivity_xsm reopen() throws Exception {
        // Assumes the reader was the first screen opened in the test; closing it before reading
        // again makes the new reader restore stored progress and settings.
        opened.remove(0).close();
        return read("m01", "青云剑录");
    }

    /** The page on screen: the lines the page view hands to the reader, "@" ending a paragraph. */
    private static String page() {
        // Example: queued lines "ab@" and "cd" give "ab\ncd", text comparable with a chapter body.
        return String.join("", VoiceSynthesizer.textQueue).replace('@', '\n');
    }

    /** A chapter's text of m01, as the server has it. */
    private String body(int chapter) {
        // Fetched synchronously through toBlocking().first(); chapter 2, for example, asks for
        // "chapter/m01/2".
        return api.getChapterRead("chapter/m01/" + chapter).toBlocking().first().chapter.body;
    }

    /** Waits for the first page of a chapter of m01. */
    private void shows(int chapter) throws Exception {
        final String body = body(chapter);
        // The body is fetched once, outside the condition, which then holds once the shown page is
        // a prefix of that body, i.e. the chapter's first page is on screen.
        await(() -> body.startsWith(page()));
    }

    /** Taps the page at a fraction of its width: the right third turns forward, the middle asks for the menus. */
    private static void tap(ReadActivity_xsm r, float x) {
        // The page view is the first child of flReadWidget.
        View v = ((ViewGroup) r.findViewById(R.id.flReadWidget)).getChildAt(0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same point, x being the width times the fraction: 0.9 on a
            // 1000-pixel-wide view gives 900, in the right third.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v.getWidth() * x, 100, 0));
        }
        // Runs what the tap posted, so the caller's checks see its effect.
        ShadowLooper.idleMainLooper();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField searches only the object's own class, so a field declared on a
        // superclass, such as limit on BaseRVFragment, has to be looked up on that class.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void detailShowsTheBookShelvesItAndOpensTheReaderAndTheAuthorsBooks() throws Exception {
        // The detail is complete only when hot reviews, book lists, the title and the cover have
        // all loaded.
        final BookDetailActivity_xsm a = open(BookDetailActivity_xsm.class, new Intent().putExtra("bookId", "m01"));
        await(() -> ((LinearLayout) a.findViewById(R.id.llHotReviews)).getChildCount() > 0
                && ((LinearLayout) a.findViewById(R.id.llBookLists)).getChildCount() > 0
                && "青云剑录".equals(text(a.findViewById(R.id.tvBookTitle)))
                && ((ImageView) a.findViewById(R.id.ivBookCover)).getDrawable() != null);
        assertEquals("东方玄幻 | 3120字 | 连载中", text(a.findViewById(R.id.tvBookInfo)));
        // The shelf button toggles: the first click shelves the book and changes its label, the
        // second removes it.
        click(a.findViewById(R.id.btnShelf));
        assertTrue(CollectionsManager.getInstance().isCollected("m01"));
        assertEquals("移出书架", text(a.findViewById(R.id.btnShelf)));
        // Exactly one status post, from the shelving click.
        await(() -> server.posted("/app/book-status").size() == 1);
        click(a.findViewById(R.id.btnShelf));
        assertFalse(CollectionsManager.getInstance().isCollected("m01"));
        click(a.findViewById(R.id.btnRead));
        // The read button does not open the reader here; its intent is inspected instead.
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadActivity_xsm.class.getName(), read.getComponent().getClassName());
        assertEquals(3, ((RecommendBooks) read.getSerializableExtra("recommendBooksBean")).chaptersCount);
        click(a.findViewById(R.id.tvAuthor));

        // The author tap opens the search by author, whose toolbar shows the author.
        SearchByAuthorActivity_xsm s = next(a, SearchByAuthorActivity_xsm.class);
        assertEquals("林墨舟", ((Toolbar) s.findViewById(R.id.common_toolbar)).getTitle().toString());
        final RecyclerArrayAdapter<?> books = (RecyclerArrayAdapter<?>) list(s, R.id.recyclerview).getAdapter();
        await(() -> books.getItemCount() == 2);
        // onItemClick is called directly; the started detail must carry the second book's id.
        s.onItemClick(1);
        assertEquals(((SearchDetail.SearchBooks) books.getItem(1))._id,
                shadowOf(s).getNextStartedActivity().getStringExtra("bookId"));
    }

    @Test
    public void readAloudGoesPageAfterPageTheSleepTimerStopsItBackOffersTheShelfAndLeavingStopsIt()
            throws Exception {
        // Book m02 is used, so this test's progress never mixes with the m01 tests.
        final ReadActivity_xsm r = read("m02", "长河");
        VoiceSynthesizer.speedIndex = 12;
        click(r.findViewById(R.id.tvBookReadReading));
        // Advances the main looper 2.1 seconds, so work the reading button posted with a delay up
        // to that has run.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(VoiceSynthesizer.isSpeaking);
        // Each page spoken turns the page and the next one is spoken, here into chapter 3.
        await(() -> SettingManager.getInstance().getReadProgress("m02")[0] == 3);
        // Still speaking after the chapter change, so speech continues across chapters.
        assertTrue(VoiceSynthesizer.isSpeaking);

        // The 15 minutes' timer is set; its task, run as the timer would at the end, stops the speech.
        click(r.findViewById(R.id.time_fiveteen));
        assertNotNull(field(r, "sleepTimer"));
        ((Runnable) field(r, "sleepTimerTask")).run();
        // Delivers what the timer task posted for the main thread before the stop is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(VoiceSynthesizer.isSpeaking);
        // Reading is started again to show that the timer's stop does not keep it from restarting.
        click(r.findViewById(R.id.tvBookReadReading));
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(VoiceSynthesizer.isSpeaking);

        // Stopped from the panel, the engine is kept: Back offers the shelf.
        click(r.findViewById(R.id.btn_exit_speak));
        assertFalse(VoiceSynthesizer.isSpeaking);
        // A true return means Back was consumed: the dialog is shown instead of the reader
        // closing.
        assertTrue(r.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        // Leaving while speaking stops the engine.
        click(r.findViewById(R.id.tvBookReadReading));
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(VoiceSynthesizer.isSpeaking);
        // Leaving is played as pause, stop, destroy; removing it from opened keeps closeScreens
        // from closing it again.
        opened.remove(0).pause().stop().destroy();
        assertFalse(VoiceSynthesizer.isSpeaking);
    }

    @Test
    public void communityListsTheGirlsPostsAndTheNextPageAddsTheRest() throws Exception {
        ReadActivity_xsm r = read("m01", "青云剑录");
        // The middle tap shows the menus, which hold the community button.
        tap(r, 0.5f);
        click(r.findViewById(R.id.tvBookReadCommunity));
        CommunityActivity_xsm c = next(r, CommunityActivity_xsm.class);
        assertEquals("社区", text(c.findViewById(R.id.txt_title)));
        GirlBookDiscussionFragment_xsm posts = page(c, GirlBookDiscussionFragment_xsm.class);
        RecyclerView list = list(posts.getView(), R.id.community_discussions);
        // Four posts in all, the number the paging check below must reach again.
        await(() -> list.getAdapter().getItemCount() == 4);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("宅斗文里最喜欢的女主是谁", text(row.findViewById(R.id.tvTitle)));
        assertEquals("75 评论 · 60 赞", text(row.findViewById(R.id.tvInfo)));

        // Pages of two: a refresh brings the first two, and showing the last row loads the next page.
        Field limit = BaseRVFragment.class.getDeclaredField("limit");
        limit.setAccessible(true);
        limit.setInt(posts, 2);
        final List<Integer> pages = new ArrayList<>();
        // Records the size of each insertion: two inserts of two rows mean two pages were loaded.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int from, int count) {
                pages.add(count);
            }
        });
        posts.onRefresh();
        await(() -> pages.size() == 2);
        assertEquals(Arrays.asList(2, 2), pages);
        // A total of 4 after the refresh shows it replaced the earlier rows instead of appending
        // to them.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aTextOpenedFromAnotherAppIsReadUnderItsOwnName() throws Exception {
        // A temporary file with two paragraphs, written as UTF-8.
        File txt = File.createTempFile("novel", ".txt");
        try (FileOutputStream out = new FileOutputStream(txt)) {
            out.write("第一段文字。\n第二段文字。".getBytes("UTF-8"));
        }
        // For example "novel123.txt" gives "novel123", expected as both id and title.
        String name = txt.getName().replace(".txt", "");
        // Opened with ACTION_VIEW and a file Uri, as another app would open it.
        ReadActivity_xsm r = open(ReadActivity_xsm.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(txt)));
        assertFalse(r.isFinishing());
        assertEquals(name, field(r, "bookId"));
        assertEquals(name, field(r, "bookTitle"));
        // The first queued line must begin with the file's first paragraph.
        await(() -> !VoiceSynthesizer.textQueue.isEmpty()
                && VoiceSynthesizer.textQueue.get(0).startsWith("第一段"));
    }

    @Test
    public void pagesChaptersTocAndSeekShowTheirTextTheLastPageEndsTheBookAndThePlaceComesBack()
            throws Exception {
        ReadActivity_xsm r = read("m01", "青云剑录");
        shows(1);
        String first = page();
        // After a forward tap, the first page followed by the second must still be a prefix of
        // chapter 1, so pages follow on with nothing skipped.
        tap(r, 0.9f);
        assertTrue(body(1).startsWith(first + page()));
        click(r.findViewById(R.id.txt_next_chapter));
        shows(2);
        click(r.findViewById(R.id.txt_front_chapter));
        shows(1);
        click(r.findViewById(R.id.tvBookReadToc));
        ((ListPopupWindow) field(r, "chapterPopup")).performItemClick(2);
        shows(3);

        // Past the last page: the end screen, with other books to read.
        Intent end;
        // Taps forward until the reader starts a screen; the check before each tap allows five
        // taps at most (i from 0 to 4).
        for (int i = 0; (end = shadowOf(r).getNextStartedActivity()) == null; i++) {
            assertTrue(i < 5);
            tap(r, 0.9f);
        }
        // The end screen is built from the intent the reader recorded.
        EndActivity_xsm e = open(EndActivity_xsm.class, end);
        final LinearLayout rows = e.findViewById(R.id.llEndRead);
        await(() -> rows.getChildCount() > 0 && ((ImageView) e.findViewById(R.id.ivEndAd)).getDrawable() != null);
        assertTrue(e.findViewById(R.id.ivEndAd).isShown());
        assertEquals("《青云剑录》全书完", text(e.findViewById(R.id.tvEndTitle)));
        // None of the suggested books is the one just finished.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertNotEquals("青云剑录", text(rows.getChildAt(i).findViewById(R.id.tvTitle)));
        }
        click(rows.getChildAt(0));
        assertTrue(shadowOf(e).getNextStartedActivity().hasExtra("bookId"));

        // The seek bar, dropped on chapter 2, shows its title and then its text.
        tap(r, 0.5f);
        SeekBar seek = r.findViewById(R.id.read_progressbar);
        seek.setProgress(2);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly, as
        // when a finger lets go.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals("第二章 剑灵初醒", text(r.findViewById(R.id.read_lastchapter)));
        shows(2);
        tap(r, 0.9f);
        // The page after one forward tap into chapter 2 is expected back once the reader is
        // reopened.
        String there = page();
        reopen();
        assertEquals(there, page());
    }

    @Test
    public void fontSizeThemeBrightnessAndNightModeApplyAndStay() throws Exception {
        ReadActivity_xsm r = read("m01", "青云剑录");
        // The first line at the original size, the reference for the smaller font.
        String line = VoiceSynthesizer.textQueue.get(0);
        click(r.findViewById(R.id.tvFontsizeMinus));
        // The font seek bar's value after the change, expected to survive reopening.
        int step = ((SeekBar) r.findViewById(R.id.seekbarFontSize)).getProgress();
        // Smaller letters: more of them on a line.
        assertTrue(VoiceSynthesizer.textQueue.get(0).length() > line.length());
        line = VoiceSynthesizer.textQueue.get(0);
        ((GridView) r.findViewById(R.id.gvTheme)).performItemClick(null, 2, 2);
        click(r.findViewById(R.id.ivBrightnessPlus));
        // The first pass checks the changes as made, the second after a reopening; each pass ends
        // by reopening, so r is a fresh reader for the night part.
        for (int i = 0; i < 2; i++) {
            assertEquals(ThemeManager.getThemeColor(2), background(r));
            assertEquals(0.52f, r.getWindow().getAttributes().screenBrightness, 0.001f);
            assertEquals(step, ((SeekBar) r.findViewById(R.id.seekbarFontSize)).getProgress());
            assertEquals(line, VoiceSynthesizer.textQueue.get(0));
            r = reopen();
        }

        // Night: the screen is made again in the night theme, which a reopening keeps; day gives theme 2 back.
        click(r.findViewById(R.id.tvBookReadMode));
        // The night mode click makes the screen again, so the new one is taken from last() and r
        // is stale.
        assertEquals(ThemeManager.getThemeColor(ThemeManager.NIGHT), background(last()));
        r = reopen();
        assertEquals(ThemeManager.getThemeColor(ThemeManager.NIGHT), background(r));
        // Beyond the color, the configuration itself carries the night flag.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                r.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        click(r.findViewById(R.id.tvBookReadMode));
        // Leaving night mode gives back the chosen theme 2, not a default.
        assertEquals(ThemeManager.getThemeColor(2), background(last()));
    }

    private static int background(Activity reader) {
        // The root's background must be a plain ColorDrawable, or the cast fails.
        return ((ColorDrawable) reader.findViewById(R.id.rlBookReadRoot).getBackground()).getColor();
    }

    @Test
    public void aBookmarkIsAddedListedJumpedToAndCleared() throws Exception {
        ReadActivity_xsm r = read("m01", "青云剑录");
        // The mark is taken on the second page of chapter 1, so jumping to it differs from opening
        // the chapter.
        tap(r, 0.9f);
        String marked = page();
        click(r.findViewById(R.id.tvAddMark));
        // Moving to chapter 2 first makes the jump back observable.
        click(r.findViewById(R.id.txt_next_chapter));
        shows(2);
        tap(r, 0.5f);
        click(r.findViewById(R.id.tvBookMark));
        assertTrue(r.findViewById(R.id.rlReadMark).isShown());
        ListView marks = r.findViewById(R.id.lvMark);
        assertEquals(1, marks.getAdapter().getCount());
        assertEquals("第一章 后山断剑", ((BookMark) marks.getAdapter().getItem(0)).title);
        // Jumping to the mark must show the marked page again.
        marks.performItemClick(null, 0, 0);
        assertEquals(marked, page());
        click(r.findViewById(R.id.tvClear));
        assertEquals(0, marks.getAdapter().getCount());
        // Clearing empties both the list and the marks stored for m01.
        assertTrue(SettingManager.getInstance().getBookMarks("m01").isEmpty());
    }

    @Test
    public void chaptersDownloadedForOfflineAreReadWithTheServerStopped() throws Exception {
        ReadActivity_xsm r = read("m01", "青云剑录");
        // The chapters the reader fetched itself are dropped: only the download brings them back.
        await(() -> CacheManager.getInstance().hasChapterFile("m01", 2)
                && CacheManager.getInstance().hasChapterFile("m01", 3));
        // The wait above lets the reader's own fetches of chapters 2 and 3 finish before the
        // book's directory is deleted.
        BookFileUtils.deleteFile(new File(BookFileUtils.getBookDir("m01")));
        click(r.findViewById(R.id.tvBookReadDownload));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        final TextView progress = r.findViewById(R.id.tvDownloadProgress);
        await(() -> "缓存完成".equals(text(progress)));
        // The body is fetched while the server still runs; after the stop only the downloaded
        // files can supply chapter 3.
        String third = body(3);
        server.stop();
        r = reopen();
        click(r.findViewById(R.id.tvBookReadToc));
        ((ListPopupWindow) field(r, "chapterPopup")).performItemClick(2);
        // With the server stopped, the reopened reader's chapter 3 page comes from the download.
        assertTrue(third.startsWith(page()));
    }

    @Test
    public void changeSourceReturnsASourceAndReportAnErrorSendsIt() throws Exception {
        ReadActivity_xsm r = read("m01", "青云剑录");
        click(r.findViewById(R.id.tvBookReadSource));
        // The reader starts the source screen for a result; the recorded intent opens it.
        ShadowActivity.IntentForResult asked = shadowOf(r).getNextStartedActivityForResult();
        BookSourceActivity_xsm s = open(BookSourceActivity_xsm.class, asked.intent);
        final RecyclerArrayAdapter<?> sources = (RecyclerArrayAdapter<?>) list(s, R.id.recyclerview).getAdapter();
        await(() -> sources.getItemCount() == 2);
        s.onItemClick(1);
        // Hands the result back as Android would, which switches the reader to the mirror id.
        shadowOf(r).receiveResult(asked.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("m01~mirror", field(r, "bookId"));

        click(r.findViewById(R.id.img_report_error));
        ReportActivity_xsm report = next(r, ReportActivity_xsm.class);
        final RadioGroup types = report.findViewById(R.id.rg_report);
        await(() -> types.getChildCount() > 0);
        click(types.getChildAt(0));
        click(report.findViewById(R.id.txt_toreport));
        await(() -> server.posted("/report").size() == 1);
        JsonObject sent = server.posted("/report").get(0);
        // The report names m01 and chapter 1, not the reader's changed bookId.
        assertEquals("m01/1", sent.get("book_id").getAsString() + "/" + sent.get("chapter_id").getAsString());
    }
}
