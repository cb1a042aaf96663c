package com.eldarix.cjboss.manager;

import android.content.Context;

import com.eldarix.cjboss.bean.BookLists;
import com.eldarix.cjboss.utils.AppContext;
import com.eldarix.cjboss.utils.CacheManager2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The books' tables of contents and chapters kept on disk.
 */
public class CacheManager {
    private static CacheManager manager;

    public static CacheManager getInstance() {
        return manager == null ? (manager = new CacheManager()) : manager;
    }

    private File getTocFile(Context context, String bookId) {
        return new File(context.getFilesDir(), "toc" + File.separator + bookId);
    }

    public void removeTocList(Context context, String bookId) {
        getTocFile(context, bookId).delete();
    }

    // ---- the book lists the user collected (MyBookListActivity_xsm), oldest first

    private static final String COLLECTION_KEY = "collectionBookLists";

    public List<BookLists.BookListsBean> getCollectionList() {
        @SuppressWarnings("unchecked")
        List<BookLists.BookListsBean> list = (List<BookLists.BookListsBean>)
                CacheManager2.get(AppContext.getContext()).getAsObject(COLLECTION_KEY);
        return list == null ? new ArrayList<BookLists.BookListsBean>() : list;
    }

    /** Collects a book list; one already collected stays where it is. */
    public void addCollection(BookLists.BookListsBean bean) {
        List<BookLists.BookListsBean> list = getCollectionList();
        for (BookLists.BookListsBean item : list) {
            if (item._id.equals(bean._id)) {
                return;
            }
        }
        list.add(bean);
        CacheManager2.get(AppContext.getContext()).put(COLLECTION_KEY, new ArrayList<>(list));
    }

    public void removeCollection(String id) {
        List<BookLists.BookListsBean> list = getCollectionList();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i)._id.equals(id)) {
                list.remove(i);
            }
        }
        CacheManager2.get(AppContext.getContext()).put(COLLECTION_KEY, new ArrayList<>(list));
    }
}
