/*
 * Checks ChapterPresenter's table-of-contents and chapter-text loads against the test book server,
 * and what still arrives once the server is stopped; a second test checks DownloadBookService
 * filling the chapter cache while posting EventBus events. The test instance subscribes itself to
 * EventBus only for the download test, and the two subscriber methods append to a synchronized
 * list so posts can land while `await` reads it.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.bean.BookMixAToc;
import com.eldarix.cjboss.bean.ChapterRead;
import com.eldarix.cjboss.bean.support.DownloadMessage;
import com.eldarix.cjboss.bean.support.DownloadProgress;
import com.eldarix.cjboss.bean.support.DownloadQueue;
import com.eldarix.cjboss.manager.CacheManager;
import com.eldarix.cjboss.service.DownloadBookService;
import com.eldarix.cjboss.ui.contract.ReadContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChapterPresenterTest extends ServerTest {

    private final Calls calls = new Calls();
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());

    @Subscribe
    public void onProgress(DownloadProgress event) {
        // Progress is recorded as its message text, with " kept" appended when the chapter was
        // already stored, so one string comparison covers both cases.
        events.add(event.message + (event.isAlreadyDownload ? " kept" : ""));
    }

    @Subscribe
    public void onMessage(DownloadMessage event) {
        events.add(event);
    }

    @Test
    public void tocAndChapterTextComeFromTheServerAndTheTocIsKept() throws Exception {
        ChapterPresenter presenter = new ChapterPresenter(api);
        presenter.attachView(calls.as(ReadContract.ReadView.class));
        presenter.loadChapters("m01", "chapters");
        await(() -> calls.has("onChaptersLoaded"));
        List<BookMixAToc.mixToc.Chapters> toc = calls.arg("onChaptersLoaded");
        assertEquals("第二章 剑灵初醒", toc.get(1).title);
        presenter.loadChapter(toc.get(1).link, 2);
        await(() -> calls.has("onChapterLoaded"));
        assertEquals("第二章 剑灵初醒", calls.<ChapterRead.Chapter>arg("onChapterLoaded").title);
        // The second argument of onChapterLoaded must be the chapter number passed in, 2.
        assertEquals(2, (int) calls.<Integer>arg(calls.names.indexOf("onChapterLoaded"), 1));

        server.stop();
        presenter.loadChapters("m01", "chapters");
        presenter.loadChapters("m02", "chapters");
        presenter.loadChapter(toc.get(2).link, 3);
        // The online phase left two calls, and the three offline loads add one each, so five means
        // all have returned.
        await(() -> calls.names.size() == 5);
        // Without the server: m01's kept table of contents, then errors for m02's and for text.
        int kept = calls.names.lastIndexOf("onChaptersLoaded");
        // The last onChaptersLoaded must come from the offline phase and hold as many entries as
        // the online list, so m01's list was kept from its earlier load.
        assertTrue(kept >= 2);
        assertEquals(toc.size(), calls.<List<?>>arg(kept, 0).size());
        List<Object> errors = new ArrayList<>();
        // The remaining two offline calls are errors; their first arguments 0 and 3 are checked, 3
        // matching the chapter number passed to loadChapter.
        for (int i = 2; i < 5; i++) if (i != kept) errors.add(calls.arg(i, 0));
        assertTrue(errors.contains(0) && errors.contains(3));
    }

    @Test
    public void downloadFillsTheChapterCacheAndPostsProgress() throws Exception {
        List<BookMixAToc.mixToc.Chapters> toc = api.getBookMixAToc("m01", "chapters")
                .toBlocking().first().mixToc.chapters;
        // Storing chapter 2 beforehand makes the service report it as kept; the expected events
        // are one start message, three progress strings for chapters 1 to 3 in order, then a
        // completion message, five in all.
        CacheManager.getInstance().saveChapterFile("m01", 2, new ChapterRead.Chapter());
        EventBus.getDefault().register(this);
        DownloadBookService.enqueue(new DownloadQueue("m01", toc, 1, 50));
        await(() -> events.size() == 5);
        // Unregistering after the wait keeps later posts out of this instance's list.
        EventBus.getDefault().unregister(this);
        assertEquals("开始缓存", ((DownloadMessage) events.get(0)).message);
        assertEquals("[正在缓存：第一章 后山断剑(1/3), 正在缓存：第二章 剑灵初醒(2/3) kept,"
                + " 正在缓存：第三章 夜半来客(3/3)]", events.subList(1, 4).toString());
        assertTrue(((DownloadMessage) events.get(4)).isComplete);
        // Reading chapter 3 back from the cache shows the download wrote it.
        assertEquals("第三章 夜半来客", CacheManager.getInstance().getChapterFile("m01", 3).title);
    }
}
