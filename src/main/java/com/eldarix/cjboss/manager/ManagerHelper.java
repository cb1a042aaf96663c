package com.eldarix.cjboss.manager;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.bean.RecommendBooks_Table;
import com.eldarix.cjboss.utils.DateUtils;

public class ManagerHelper {

    public void top(String bookId, boolean isTop) {
        RecommendBooks books = SQLite
                .select().from(RecommendBooks.class).where(RecommendBooks_Table._id.eq(bookId)).querySingle();
        if (books == null) return;

        // Pinning stamps the current time, so the most recently pinned book sorts first. Unpinning
        // stores an empty string, which isTop and the comparators treat as unpinned.
        if (isTop) {
            books.topTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        } else {
            books.topTime = "";
        }
        books.save();
        EventManager.refreshCollectionList();
    }

    public void setLastChapterAndLatelyUpdate(String bookId, String lastChapter,
                                              String latelyUpdate, int chapterCount) {
        RecommendBooks books = SQLite
                .select().from(RecommendBooks.class)
                .where(RecommendBooks_Table._id.eq(bookId)).querySingle();

        // An unknown bookId is ignored.
        if (books == null) return;
        books.lastChapter = lastChapter;
        books.updated = latelyUpdate;
        books.chaptersCount = chapterCount;
        // Unlike top, no refresh event is posted after saving.
        books.save();
    }
}
