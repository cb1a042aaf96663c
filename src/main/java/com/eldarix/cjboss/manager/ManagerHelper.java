/*
 * Looks up a collected book by id and updates either its pin time or its latest-chapter fields,
 * then saves the row; an id not in the table is ignored.
 */
package com.eldarix.cjboss.manager;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.bean.RecommendBooks_Table;
import com.eldarix.cjboss.utils.DateUtils;

public class ManagerHelper {

    public void top(String bookId, boolean isTop) {
        RecommendBooks book = SQLite
                .select().from(RecommendBooks.class).where(RecommendBooks_Table._id.eq(bookId)).querySingle();
        if (book == null) return;

        // Pinning stamps the current time so newer pins sort first; unpinning stores "", which
        // isTop and the comparators read as unpinned.
        if (isTop) {
            book.topTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        } else {
            book.topTime = "";
        }
        book.save();
        EventManager.refreshCollectionList();
    }

    public void setLastChapterAndLatelyUpdate(String bookId, String lastChapter,
                                              String latelyUpdate, int chapterCount) {
        RecommendBooks book = SQLite
                .select().from(RecommendBooks.class)
                .where(RecommendBooks_Table._id.eq(bookId)).querySingle();

        if (book == null) return;
        book.lastChapter = lastChapter;
        book.updated = latelyUpdate;
        book.chaptersCount = chapterCount;
        // Unlike top, no refresh event is posted after this save.
        book.save();
    }
}
