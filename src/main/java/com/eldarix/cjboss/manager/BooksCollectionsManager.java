/*
 * Keeps the user's collected books in the RecommendBooks table of a DBFlow database and answers
 * queries on it. On the first read it moves a list stored through ACache into the table, guarded
 * by a preference flag. Sorted reads put pinned books, those with a non-empty topTime, first with
 * the newest pin first, then the rest by newest update or newest reading time as a preference
 * selects. Pinning and chapter updates are delegated to ManagerHelper; remove, add and pinning
 * post a refresh event through EventManager, while batch removal, clearing, recent-read stamping
 * and chapter updates post none.
 */
package com.eldarix.cjboss.manager;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.eldarix.cjboss.BooksDatabase;
import com.eldarix.cjboss.base.ApiPaths;
import com.eldarix.cjboss.bean.Recommend;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.bean.RecommendBooks_Table;
import com.eldarix.cjboss.utils.AppContext;
import com.eldarix.cjboss.utils.BookFileUtils;
import com.eldarix.cjboss.utils.ACache;
import com.eldarix.cjboss.utils.DateUtils;
import com.eldarix.cjboss.utils.ErrorLogger;
import com.eldarix.cjboss.utils.PreferenceHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BooksCollectionsManager {
    private static BooksCollectionsManager singleton = null;
    private ManagerHelper managerHelper;

    private BooksCollectionsManager() {
        managerHelper = new ManagerHelper();
    }

    /**
     * Creates the instance lazily; the null check is repeated inside the lock because another
     * thread may have created it while this one waited.
     */
    public static BooksCollectionsManager getInstance() {
        if (singleton == null) {
            synchronized (BooksCollectionsManager.class) {
                if (singleton == null)
                    singleton = new BooksCollectionsManager();
            }
        }
        return singleton;
    }

    /*
    * 得到收藏列表(不排序)
    * */
    public List<RecommendBooks> getCollectionList() {
        // The flag is set before the attempt, so the migration runs at most once even if reading
        // the cache throws; any exception is swallowed and the method falls through to the
        // database query.
        if (!PreferenceHelper.getInstance().getBoolean("checkFileCollection", false)) {
            PreferenceHelper.getInstance().putBoolean("checkFileCollection", true);
            try {
                File file = new File(ApiPaths.collectionPath);
                ACache cacheManager = ACache.get(file);
                List<Recommend.RecommendBooks> list = (ArrayList<Recommend.RecommendBooks>) cacheManager
                        .getAsObject("collection");
                if (list != null && !list.isEmpty()) {
                    // One timestamp serves all migrated pinned books, so they tie on topTime; the
                    // fixed-width yyyy-MM-dd HH:mm:ss form makes string order match time order.
                    String time = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                    List<RecommendBooks> recommendBooksList = new ArrayList<>();
                    for (Recommend.RecommendBooks oldBook : list) {
                        RecommendBooks newBook = new RecommendBooks();
                        newBook._id = oldBook._id;
                        newBook.author = oldBook.author;
                        newBook.cover = oldBook.cover;
                        newBook.shortIntro = oldBook.shortIntro;
                        newBook.title = oldBook.title;
                        newBook.hasCp = oldBook.hasCp;
                        newBook.isFromSD = oldBook.isFromSD;
                        newBook.path = oldBook.path;
                        newBook.latelyFollower = oldBook.latelyFollower;
                        newBook.retentionRatio = oldBook.retentionRatio;
                        newBook.updated = oldBook.updated;
                        newBook.chaptersCount = oldBook.chaptersCount;
                        newBook.lastChapter = oldBook.lastChapter;
                        newBook.recentReadingTime = oldBook.recentReadingTime;
                        // The old boolean pin becomes a topTime stamp, because a non-empty topTime
                        // is what isTop and both comparators treat as pinned.
                        if (oldBook.isTop) {
                            newBook.topTime = time;
                        }
                        recommendBooksList.add(newBook);
                    }
                    // The migrated list is written to the table and returned as built, without
                    // reading it back.
                    putCollectionList(recommendBooksList);
                    return recommendBooksList;
                }
            } catch (Exception e) {

            }
        }
        List<RecommendBooks> list = SQLite.select().from(RecommendBooks.class).queryList();
        // An empty table yields null rather than an empty list, which getCollectionListBySort
        // checks for.
        return list.isEmpty() ? null : list;
    }

    /*
    * 以递增的方式存储数组
    * */
    public void putCollectionList(final List<RecommendBooks> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // All saves run in one transaction, and each save writes a new row or updates the existing
        // one.
        FlowManager.getDatabase(BooksDatabase.class).executeTransaction(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper wrapper) {
                for (RecommendBooks book : list) {
                    book.save();
                }
            }
        });
    }

    /*
    * 得到排序结果,根据最新时间排序
    * */
    public List<RecommendBooks> getCollectionListBySort() {
        List<RecommendBooks> list = getCollectionList();
        if (list == null) return null;
        // Sorting by reading time is the default when the preference was never set, as the main
        // screen's sort label shows.
        if (PreferenceHelper.getInstance().getBoolean("isByUpdateSort", false)) {
            Collections.sort(list, new LatelyUpdateTimeComparator());
        } else {
            Collections.sort(list, new RecentReadingTimeComparator());
        }
        return list;
    }

    /*
    * 根据书的Id删除一本书
    * */
    public void remove(String bookId) {
        RecommendBooks book = SQLite.select()
                .from(RecommendBooks.class)
                .where(RecommendBooks_Table._id.eq(bookId))
                .querySingle();
        if (book != null) {
            book.delete();
        }
        // The refresh event is posted even when no row matched bookId.
        EventManager.refreshCollectionList();
    }

    public boolean isCollected(String bookId) {
        RecommendBooks book = SQLite.select()
                .from(RecommendBooks.class)
                .where(RecommendBooks_Table._id.eq(bookId))
                .querySingle();
        return book != null;
    }

    public boolean isTop(String bookId) {
        RecommendBooks book = SQLite.select()
                .from(RecommendBooks.class)
                .where(RecommendBooks_Table._id.eq(bookId))
                .querySingle();
        if (book == null) return false;
        // An empty topTime means not pinned; ManagerHelper stores "" when unpinning.
        return !TextUtils.isEmpty(book.topTime);
    }

    /*
    * 删除很多本书,并且删除缓存
    * */
    public void removeSome(final List<RecommendBooks> removeList, boolean isDeleteCache) {
        // For each book the directory, table-of-contents cache and read progress are removed; an
        // IOException is logged and the loop goes on, so every row is still deleted below.
        if (isDeleteCache) {
            for (RecommendBooks book : removeList) {
                try {
                    String bookDir = BookFileUtils.getBookDir(book._id);
                    BookFileUtils.deleteFileOrDirectory(bookDir);
                    CacheManager.getInstance().removeTocList(AppContext.getAppContext(),
                            book._id);
                    SettingManager.getInstance().removeReadProgress(book._id);
                } catch (IOException e) {
                    ErrorLogger.error(e.toString());
                }
            }
        }

        // Unlike remove, no refresh event is posted here.
        FlowManager.getDatabase(BooksDatabase.class).executeTransaction(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper wrapper) {
                for (RecommendBooks book : removeList) {
                    book.delete();
                }
            }
        });
    }

    public boolean add(RecommendBooks book) {
        book.save();
        EventManager.refreshCollectionList();
        // The result is true in every case.
        return true;
    }

    public void top(String bookId, boolean isTop) {
        managerHelper.top(bookId, isTop);
    }

    public void setLastChapter(String bookId, String lastChapter, String latelyUpdate, int chapterCount) {
        managerHelper.setLastChapterAndLatelyUpdate(bookId, lastChapter, latelyUpdate, chapterCount);
    }

    public void setRecentRead(String bookId) {
        RecommendBooks book = SQLite.select()
                .from(RecommendBooks.class)
                .where(RecommendBooks_Table._id.eq(bookId))
                .querySingle();
        if (book == null) return;
        // This stamp is what RecentReadingTimeComparator orders by; no refresh event is posted.
        book.recentReadingTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        book.save();
    }

    public void clear() {
        // Deletes every row without posting an event.
        Delete.tables(RecommendBooks.class);
    }

    /**
     * Pinned before unpinned: if book1 is unpinned and book2 pinned, it returns 1 and book1 sorts
     * after book2. Two pinned books go newest pin first; two unpinned books go by descending
     * updated string.
     */
    static class LatelyUpdateTimeComparator implements Comparator<RecommendBooks> {
        @Override
        public int compare(RecommendBooks book1, RecommendBooks book2) {
            if (TextUtils.isEmpty(book1.topTime) && TextUtils.isEmpty(book2.topTime)) {
                return book2.updated.compareTo(book1.updated);
            }
            if (!TextUtils.isEmpty(book1.topTime) && !TextUtils.isEmpty(book2.topTime)) {
                return book2.topTime.compareTo(book1.topTime);
            }
            return TextUtils.isEmpty(book1.topTime) ? 1 : -1;
        }
    }

    /**
     * Same rule as LatelyUpdateTimeComparator, but unpinned books are ordered by descending
     * recentReadingTime.
     */
    static class RecentReadingTimeComparator implements Comparator<RecommendBooks> {
        @Override
        public int compare(RecommendBooks book1, RecommendBooks book2) {
            if (TextUtils.isEmpty(book1.topTime) && TextUtils.isEmpty(book2.topTime)) {
                return book2.recentReadingTime.compareTo(book1.recentReadingTime);
            }
            if (!TextUtils.isEmpty(book1.topTime) && !TextUtils.isEmpty(book2.topTime)) {
                return book2.topTime.compareTo(book1.topTime);
            }
            return TextUtils.isEmpty(book1.topTime) ? 1 : -1;
        }
    }
}
