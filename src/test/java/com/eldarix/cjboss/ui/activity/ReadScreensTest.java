package com.eldarix.cjboss.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.manager.CollectionsManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.ui.presenter.ServerTest;
import com.eldarix.cjboss.utils.VoiceSynthesizer;
import com.eldarix.cjboss.view.recyclerview.EasyRecyclerView;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5's reading screens, opened as their callers open them, against the server stand-in. */
public class ReadScreensTest extends ServerTest {

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void detailShelvesAndOpensTheBookAuthorSearchAndEndPageOpenDetails() throws Exception {
        final BookDetailActivity_xsm a = Robolectric.buildActivity(BookDetailActivity_xsm.class,
                new Intent().putExtra("bookId", "m01")).setup().get();
        await(() -> ((LinearLayout) a.findViewById(R.id.llHotReviews)).getChildCount() > 0
                && ((LinearLayout) a.findViewById(R.id.llBookLists)).getChildCount() > 0
                && "青云剑录".equals(text(a.findViewById(R.id.tvBookTitle))));
        assertEquals("东方玄幻 | 3120字 | 连载中", text(a.findViewById(R.id.tvBookInfo)));
        click(a.findViewById(R.id.btnShelf));
        assertTrue(CollectionsManager.getInstance().isCollected("m01"));
        assertEquals("移出书架", text(a.findViewById(R.id.btnShelf)));
        await(() -> server.posted("/app/book-status").size() == 1);
        click(a.findViewById(R.id.btnShelf));
        assertFalse(CollectionsManager.getInstance().isCollected("m01"));
        click(a.findViewById(R.id.btnRead));
        assertEquals(3, ((RecommendBooks) shadowOf(a).getNextStartedActivity()
                .getSerializableExtra("recommendBooksBean")).chaptersCount);
        click(a.findViewById(R.id.tvAuthor));

        SearchByAuthorActivity_xsm s = Robolectric.buildActivity(SearchByAuthorActivity_xsm.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        final RecyclerArrayAdapter<?> books = (RecyclerArrayAdapter<?>) ((EasyRecyclerView)
                s.findViewById(R.id.recyclerview)).getRecyclerView().getAdapter();
        await(() -> books.getCount() == 2);
        s.onItemClick(1);
        assertEquals(((SearchDetail.SearchBooks) books.getItem(1))._id,
                shadowOf(s).getNextStartedActivity().getStringExtra("bookId"));

        // The end page offers other books than the one just finished.
        EndActivity_xsm.start(a, "m01", "青云剑录");
        EndActivity_xsm e = Robolectric.buildActivity(EndActivity_xsm.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        final LinearLayout rows = e.findViewById(R.id.llEndRead);
        await(() -> rows.getChildCount() > 0);
        assertEquals("《青云剑录》全书完", text(e.findViewById(R.id.tvEndTitle)));
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertNotEquals("青云剑录", text(rows.getChildAt(i).findViewById(R.id.tvTitle)));
        }
        click(rows.getChildAt(0));
        assertTrue(shadowOf(e).getNextStartedActivity().hasExtra("bookId"));
    }

    @Test
    public void readAloudGoesPageAfterPageThenBackOffersTheShelfAndLeavingStopsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecommendBooks book = new RecommendBooks();
        book._id = "m02";
        book.title = "长河";
        book.chaptersCount = 3;
        ActivityController<ReadActivity_xsm> controller = Robolectric.buildActivity(
                ReadActivity_xsm.class, new Intent().putExtra("recommendBooksBean", book)).setup();
        final ReadActivity_xsm r = controller.get();
        await(() -> (Boolean) field(r, "chapterLoaded") && VoiceSynthesizer.textQueue.size() > 0);
        VoiceSynthesizer.speedIndex = 12;
        click(r.findViewById(R.id.tvBookReadReading));
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(VoiceSynthesizer.isSpeaking);
        // Each page spoken turns the page and the next one is spoken, here into chapter 3.
        await(() -> SettingManager.getInstance().getReadProgress("m02")[0] == 3);
        assertTrue(VoiceSynthesizer.isSpeaking);

        // Stopped from the panel, the engine is kept: Back offers the shelf.
        click(r.findViewById(R.id.btn_exit_speak));
        assertFalse(VoiceSynthesizer.isSpeaking);
        assertTrue(r.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        // Leaving while speaking stops the engine.
        click(r.findViewById(R.id.tvBookReadReading));
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(VoiceSynthesizer.isSpeaking);
        controller.pause().stop().destroy();
        assertFalse(VoiceSynthesizer.isSpeaking);
    }

    @Test
    public void aTextOpenedFromAnotherAppIsReadUnderItsOwnName() throws Exception {
        File txt = File.createTempFile("novel", ".txt");
        try (FileOutputStream out = new FileOutputStream(txt)) {
            out.write("第一段文字。\n第二段文字。".getBytes("UTF-8"));
        }
        String name = txt.getName().replace(".txt", "");
        ReadActivity_xsm r = Robolectric.buildActivity(ReadActivity_xsm.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(txt))).setup().get();
        assertFalse(r.isFinishing());
        assertEquals(name, field(r, "bookId"));
        assertEquals(name, field(r, "bookTitle"));
        await(() -> !VoiceSynthesizer.textQueue.isEmpty()
                && VoiceSynthesizer.textQueue.get(0).startsWith("第一段"));
    }
}
