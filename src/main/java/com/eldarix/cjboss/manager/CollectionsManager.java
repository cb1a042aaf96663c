/*
 * An eagerly created singleton that forwards each collection operation to BooksCollectionsManager
 * unchanged, adding only locking and exception swallowing for chapter updates, plus a static
 * helper that launches installation of an APK file.
 */
package com.eldarix.cjboss.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eldarix.cjboss.bean.RecommendBooks;

import java.io.File;
import java.util.List;


public class CollectionsManager {
    private static CollectionsManager singleton = new CollectionsManager();

    private CollectionsManager() {

    }

    public static CollectionsManager getInstance() {
        return singleton;
    }

    public List<RecommendBooks> getCollectionList() {
        return BooksCollectionsManager.getInstance().getCollectionList();
    }

    public void putCollectionList(List<RecommendBooks> list) {
        BooksCollectionsManager.getInstance().putCollectionList(list);
    }

    public List<RecommendBooks> getCollectionListBySort() {
        return BooksCollectionsManager.getInstance().getCollectionListBySort();
    }

    public void remove(String bookId) {
        BooksCollectionsManager.getInstance().remove(bookId);
    }

    public boolean isCollected(String bookId) {
        return BooksCollectionsManager.getInstance().isCollected(bookId);
    }

    public boolean isTop(String bookId) {
        return BooksCollectionsManager.getInstance().isTop(bookId);
    }

    public void removeSome(List<RecommendBooks> list, boolean isDeleteCache) {
        BooksCollectionsManager.getInstance().removeSome(list, isDeleteCache);
    }

    public boolean add(RecommendBooks book) {
        return BooksCollectionsManager.getInstance().add(book);
    }

    public void top(String bookId, boolean setTop) {
        BooksCollectionsManager.getInstance().top(bookId, setTop);
    }

    /**
     * Synchronized on this facade, so chapter updates made through it run one at a time; any
     * exception from the lookup or save is swallowed and the caller sees no error.
     */
    public synchronized void setLastChapterAndLatelyUpdate(String bookId, String lastChapter,
                                                           String latelyUpdate, int chapterCount) {
        try {
            BooksCollectionsManager.getInstance().setLastChapter(bookId, lastChapter,
                    latelyUpdate, chapterCount);
        } catch (Exception e) {

        }
    }

    public void setRecentReadingTime(String bookId) {
        BooksCollectionsManager.getInstance().setRecentRead(bookId);
    }

    public void clear() {
        BooksCollectionsManager.getInstance().clear();
    }

    /**
     * The view intent with the APK MIME type hands the file to the activity that handles that
     * type; FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
     */
    public static void installApp(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");

        context.startActivity(intent);
    }
}
