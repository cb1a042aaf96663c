/*
 * Exercises the shelf singleton under Robolectric: its two sort orders and pinning, removal with
 * its refresh event, and a one-time import of the older cache file format. Each test builds books
 * with book() and compares orders through ids(), so every assertion reads as a sequence of ids.
 */
package com.eldarix.cjboss.manager;

import com.eldarix.cjboss.base.ApiPaths;
import com.eldarix.cjboss.bean.Recommend;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.bean.support.RefreshCollectionListEvent;
import com.eldarix.cjboss.utils.BookFileUtils;
import com.eldarix.cjboss.utils.ACache;
import com.eldarix.cjboss.utils.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollectionsManagerTest {

    /**
     * The title is derived from the id; only the update and reading times matter to the ordering
     * checks.
     */
    private static RecommendBooks book(String id, String updated, String read) {
        RecommendBooks book = new RecommendBooks();
        book._id = id;
        book.title = "书" + id;
        book.updated = updated;
        book.recentReadingTime = read;
        return book;
    }

    private static List<String> ids(List<RecommendBooks> books) {
        List<String> ids = new ArrayList<>();
        for (RecommendBooks book : books) ids.add(book._id);
        return ids;
    }

    @Test
    public void shelfSortsByReadingTimeOrUpdateTimeWithPinnedBooksFirst() {
        CollectionsManager shelf = CollectionsManager.getInstance();
        shelf.add(book("a", "2026-01-03 00:00:00", "2026-02-01 00:00:00"));
        shelf.add(book("b", "2026-01-01 00:00:00", "2026-02-03 00:00:00"));
        shelf.add(book("c", "2026-01-02 00:00:00", "2026-02-02 00:00:00"));
        assertEquals(Arrays.asList("b", "c", "a"), ids(shelf.getCollectionListBySort()));

        // The same shelf sorts differently once this preference is set, so the sort key is read on
        // each call.
        PreferenceHelper.getInstance().putBoolean("isByUpdateSort", true);
        assertEquals(Arrays.asList("a", "c", "b"), ids(shelf.getCollectionListBySort()));

        shelf.top("b", true);
        assertTrue(shelf.isTop("b"));
        assertEquals(Arrays.asList("b", "a", "c"), ids(shelf.getCollectionListBySort()));
    }

    public static class Refreshes {
        int count;

        @Subscribe
        public void onEvent(RefreshCollectionListEvent event) {
            count++;
        }
    }

    @Test
    public void removedBookIsGoneAndTheShelfIsToldToRefresh() {
        Refreshes subscriber = new Refreshes();
        CollectionsManager shelf = CollectionsManager.getInstance();
        shelf.add(book("a", "1", "1"));
        // Registered after add, so only the removal's event is counted.
        EventBus.getDefault().register(subscriber);
        try {
            shelf.remove("a");
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertFalse(shelf.isCollected("a"));
        // Removing the only book leaves no list at all: null, not an empty one.
        assertNull(shelf.getCollectionList());
        assertEquals(1, subscriber.count);
    }

    @Test
    public void legacyCollectionFileMovesIntoTheTableOnce() {
        ArrayList<Recommend.RecommendBooks> legacy = new ArrayList<>();
        Recommend.RecommendBooks old = new Recommend.RecommendBooks();
        old._id = "old";
        old.title = "旧书";
        old.isTop = true;
        legacy.add(old);
        File dir = new File(ApiPaths.collectionPath);
        // The old-format list goes into the cache under the collection path before the shelf is
        // first read in this test; its isTop flag must survive the import.
        ACache.get(dir).put("collection", legacy);

        CollectionsManager shelf = CollectionsManager.getInstance();
        assertEquals(Arrays.asList("old"), ids(shelf.getCollectionList()));
        assertTrue(shelf.isTop("old"));

        // Once imported, removing the book must not bring it back from the file.
        shelf.remove("old");
        assertNull("the file is not read again", shelf.getCollectionList());
        // Deletes the cache directory so no later test finds the old file.
        BookFileUtils.deleteFile(dir);
    }
}
