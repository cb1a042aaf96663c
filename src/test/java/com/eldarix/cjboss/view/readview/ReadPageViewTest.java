package com.eldarix.cjboss.view.readview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import com.eldarix.cjboss.bean.BookMixAToc;
import com.eldarix.cjboss.bean.ChapterRead;
import com.eldarix.cjboss.bean.EventMsg;
import com.eldarix.cjboss.bean.support.BookMark;
import com.eldarix.cjboss.manager.CacheManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.utils.BookFileUtils;
import com.eldarix.cjboss.utils.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadPageViewTest {

    /** Records what the view tells the reader. */
    static class Calls implements ReadPageListener {
        List<String> log = new ArrayList<>();
        Vector<String> lines;
        int page;

        public void onMenuRequested() { log.add("menu"); }
        public void onChapterChanged(int chapter) { log.add("chapter " + chapter); }
        public void onPageTurned(int chapter, int page, Vector<String> textQueue) {
            log.add("page " + chapter + "/" + page);
            lines = textQueue;
            this.page = page;
        }
        public void onFlip() { log.add("hide"); }
        public void onChapterNeeded(int chapter) { log.add("need " + chapter); }
        public void onReadFinished() { log.add("end"); }
    }

    private final List<BookMixAToc.mixToc.Chapters> toc = new ArrayList<>();
    private final Calls calls = new Calls();
    private String text;

    @Before
    public void setUp() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            for (int j = 0; j < 10 + (i * 37) % 90; j++) sb.append((char) ('一' + (i * 7 + j) % 500));
            sb.append(i == 5 ? "\n\n" : "\n");
        }
        text = sb.append("完").toString();
        for (int i = 1; i <= 3; i++) {
            BookMixAToc.mixToc.Chapters c = new BookMixAToc.mixToc.Chapters();
            c.title = "第" + i + "章";
            toc.add(c);
        }
        CacheManager.getInstance().saveChapterFile("b1", 1, chapter("第1章", text));
        CacheManager.getInstance().saveChapterFile("b1", 3, chapter("第3章", "尾声"));
    }

    static ChapterRead.Chapter chapter(String title, String body) {
        ChapterRead.Chapter chapter = new ChapterRead.Chapter();
        chapter.title = title;
        chapter.body = body;
        return chapter;
    }

    private ReadPageView view(boolean curl, int w, int h) {
        ReadPageView view = curl ? new CurlPageView(Robolectric.setupActivity(Activity.class),
                "b1", toc, calls, false) : new FlipPageView(Robolectric.setupActivity(Activity.class),
                "b1", toc, calls, true);
        view.loadPages(0);
        view.layout(0, 0, w, h);
        return view;
    }

    /** Pages of chapter 1 from its start: {start, end} of each, checking the lines given. */
    private List<int[]> pages(ReadPageView view) {
        view.setPosition(new int[]{1, 0, 0});
        List<int[]> pages = new ArrayList<>();
        StringBuilder shown = new StringBuilder();
        while (true) {
            int[] pos = view.getReadPos();
            pages.add(pos);
            for (String line : calls.lines) shown.append(line.replace("@", "\n"));
            assertEquals(shown.length(), pos[2]);
            if (pos[2] == text.length()) break;
            view.flipForward();
        }
        assertEquals(text, shown.toString());
        return pages;
    }

    @Test
    public void chapterTextSplitsIntoPagesByFontAndSize() {
        ReadPageView view = view(false, 480, 800);
        List<int[]> small = pages(view);
        for (int i = 0; i < small.size(); i++) {
            assertEquals(i == 0 ? 0 : small.get(i - 1)[2], small.get(i)[1]);
            assertTrue(small.get(i)[2] > small.get(i)[1]);
        }
        assertTrue(small.size() > 2);
        view.setFontSize(60);
        assertEquals(60, SettingManager.getInstance().getReadFontSize());
        List<int[]> big = pages(view);
        assertTrue(big.size() > small.size());
        view.layout(0, 0, 480, 400);
        assertTrue(pages(view).size() > big.size());
    }

    @Test
    public void turnsReachTheListenerAcrossChapters() {
        ReadPageView view = view(true, 480, 800);
        assertEquals("[chapter 1, page 1/0]", calls.log.toString());
        view.setPosition(new int[]{1, text.length() - 1, 0});
        calls.log.clear();
        view.flipForward();
        assertEquals("[need 2]", calls.log.toString());
        CacheManager.getInstance().saveChapterFile("b1", 2, chapter("第2章", "短"));
        view.showPage(2);
        view.flipForward();
        view.flipForward();
        view.flipBackward();
        view.flipBackward();
        assertEquals("[need 2, chapter 2, page 2/0, chapter 3, page 3/0, end, chapter 2, page 2/0,"
                + " chapter 1, page 1/" + calls.page + "]", calls.log.toString());
        assertTrue(calls.page > 0);
        assertEquals(text.length(), view.getReadPos()[2]);

        calls.log.clear();
        long t = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 240, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 460, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 460, 400, 0));
        assertEquals("[menu, hide, chapter 2, page 2/0]", calls.log.toString());
    }

    @Test
    public void positionFontThemeAndBookmarksAreKept() {
        ReadPageView view = view(false, 480, 800);
        view.flipForward();
        view.flipForward();
        int[] pos = view.getReadPos();
        view.setFontSize(30);
        ReadPageView again = view(true, 480, 800);
        assertTrue(again.getReadPos()[1] <= pos[1] && pos[1] < again.getReadPos()[2]);
        assertEquals(30, SettingManager.getInstance().getReadFontSize());

        again.setTheme(2);
        PreferenceHelper.getInstance().putBoolean("isNight", true);
        again.setTheme(4);
        assertEquals(4, SettingManager.getInstance().getReadTheme());
        PreferenceHelper.getInstance().putBoolean("isNight", false);
        assertEquals(2, SettingManager.getInstance().getReadTheme());

        BookMark mark = new BookMark();
        mark.chapter = pos[0];
        mark.startPos = pos[1];
        mark.desc = again.getHeadLine();
        assertTrue(SettingManager.getInstance().addBookMark("b1", mark));
        assertFalse(SettingManager.getInstance().addBookMark("b1", mark));
        assertEquals(mark.desc, SettingManager.getInstance().getBookMarks("b1").get(0).desc);
        SettingManager.getInstance().clearBookMarks("b1");
        assertTrue(SettingManager.getInstance().getBookMarks("b1").isEmpty());
    }

    @Test
    public void localTextIsReadAsOneChapterAndSpokenLineIsHighlighted() throws Exception {
        File file = BookFileUtils.getBookFile("local");
        FileOutputStream out = new FileOutputStream(file);
        out.write("　　第一行\n第二行".getBytes("GBK"));
        out.close();
        List<BookMixAToc.mixToc.Chapters> one = toc.subList(0, 1);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = screen.get();
        ReadPageView view = new FlipPageView(activity, "local", one, calls, false);
        activity.setContentView(view);
        view.loadPages(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第一行", view.getHeadLine());
        assertEquals("[　　第一行@, 第二行]", calls.lines.toString());

        Bitmap plain = draw(view);
        EventBus.getDefault().post(new EventMsg("DrawLine", 0));
        assertFalse(plain.sameAs(draw(view)));
        EventBus.getDefault().post(new EventMsg("DrawLine", -1));
        assertTrue(plain.sameAs(draw(view)));

        view.flipForward();
        assertTrue(calls.log.contains("end"));
        screen.destroy();
    }

    private static Bitmap draw(ReadPageView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
