/*
 * Checks HomePresenter against the test book server: share config, shelf sync updating
 * CollectionsManager, a first launch filling the shelf for the chosen gender, the network error,
 * and what start() hands to the view. The presenter and its Calls recorder are fields joined in
 * the instance initializer, so every test gets a fresh presenter already attached. Shelf tests put
 * books into CollectionsManager before syncing, since sync works from what is on the shelf.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.bean.ChapterMiddleAd;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.bean.ShareConfig;
import com.eldarix.cjboss.bean.WRConfig;
import com.eldarix.cjboss.manager.CollectionsManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.ui.contract.HomeContract;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomePresenterTest extends ServerTest {

    private final Calls calls = new Calls();
    private final HomePresenter presenter = new HomePresenter(api);

    {
        presenter.attachView(calls.as(HomeContract.MainView.class));
    }

    @Test
    public void shareConfigReachesTheScreen() throws Exception {
        presenter.loadShareConfig();
        await(() -> calls.has("saveShareConfig"));
        ShareConfig config = calls.arg("saveShareConfig");
        assertEquals("一起来读书", config.main_title);
        assertTrue(config.url.startsWith("http://localhost:"));
    }

    @Test
    public void shelfSyncWritesTheLastChapters() throws Exception {
        RecommendBooks book = new RecommendBooks();
        book._id = "m01";
        book.lastChapter = "第一章 后山断剑";
        // The shelf entry starts with chapter one as its last chapter; the sync must replace that
        // with the server's third chapter and a count of 3.
        CollectionsManager.getInstance().add(book);

        presenter.syncBookShelf();
        await(() -> calls.has("onBookListUpdated"));
        RecommendBooks stored = CollectionsManager.getInstance().getCollectionList().get(0);
        assertEquals("第三章 夜半来客", stored.lastChapter);
        assertEquals(3, stored.chaptersCount);
    }

    @Test
    public void firstLaunchPutsTheChosenGendersBooksOnTheShelf() throws Exception {
        // The saved gender decides which books the first launch puts on the shelf: f01 to f03 for
        // female.
        SettingManager.getInstance().saveUserChooseSex("female");
        presenter.refreshBooks(true, new ArrayList<RecommendBooks>(), true);
        // Waits until the collection list exists, which the first-launch fill brings about.
        await(() -> CollectionsManager.getInstance().getCollectionList() != null);
        List<String> ids = new ArrayList<>();
        for (RecommendBooks b : CollectionsManager.getInstance().getCollectionListBySort()) ids.add(b._id);
        // Sorting makes the check independent of shelf order.
        ids.sort(null);
        assertEquals(Arrays.asList("f01", "f02", "f03"), ids);
    }

    @Test
    public void stoppedServerEndsInTheNetworkError() throws Exception {
        RecommendBooks book = new RecommendBooks();
        book._id = "m01";
        CollectionsManager.getInstance().add(book);
        // A book is shelved first so the sync has something to request; with the server stopped it
        // must end in onNetworkError.
        server.stop();
        presenter.syncBookShelf();
        await(() -> calls.has("onNetworkError"));
    }

    @Test
    public void startHandsOverTheReadWriteSwitchesAndTheChapterAd() throws Exception {
        presenter.start();
        await(() -> calls.has("saveWRConfig") && calls.has("setChapterMiddleAd"));
        assertEquals("1", calls.<WRConfig>arg("saveWRConfig").read);
        assertTrue(calls.<ChapterMiddleAd>arg("setChapterMiddleAd").getData().getList().size() > 0);
    }
}
