/*
 * Stores book data on disk and in the ACache store, through one shared instance. Tables of
 * contents are JSON files under the app's files directory, and chapters are JSON files in the
 * book's directory. The saved book lists are one list object kept in ACache. All file access goes
 * through the private write, read and readBytes helpers, which log I/O errors and swallow them.
 * When no chapter JSON exists, a downloaded local text can still stand in for chapter 1.
 */
package com.eldarix.cjboss.manager;

import android.content.Context;

import com.eldarix.cjboss.bean.BookLists;
import com.eldarix.cjboss.bean.BookMixAToc;
import com.eldarix.cjboss.bean.ChapterRead;
import com.eldarix.cjboss.utils.AppContext;
import com.eldarix.cjboss.utils.BookFileUtils;
import com.eldarix.cjboss.utils.ACache;
import com.eldarix.cjboss.utils.ErrorLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The books' tables of contents and chapters kept on disk, and the book lists the user saved. A
 * chapter is a JSON file in the book's directory; a book read from a local .txt has one chapter,
 * the file's text.
 */
public class CacheManager {
    private static CacheManager manager;

    public static CacheManager getInstance() {
        // The instance is created on the first call and reused after that; the method is not
        // synchronized.
        return manager == null ? (manager = new CacheManager()) : manager;
    }

    private File getTocFile(Context context, String bookId) {
        // For example, book "abc" maps to files/toc/abc under the app's private files directory.
        return new File(context.getFilesDir(), "toc" + File.separator + bookId);
    }

    public void removeTocList(Context context, String bookId) {
        // The result of delete is ignored, so removing a book with no saved table of contents does
        // nothing.
        getTocFile(context, bookId).delete();
    }

    public void saveTocList(Context context, String bookId,
                            List<BookMixAToc.mixToc.Chapters> list) {
        write(getTocFile(context, bookId), new Gson().toJson(list));
    }

    /** The table of contents kept for the book, or null. */
    public List<BookMixAToc.mixToc.Chapters> getTocList(Context context, String bookId) {
        String json = read(getTocFile(context, bookId));
        // The result is null both when the file is missing and when reading failed, because read
        // returns null in both cases.
        return json == null ? null : new Gson().<List<BookMixAToc.mixToc.Chapters>>fromJson(json,
                new TypeToken<List<BookMixAToc.mixToc.Chapters>>() {
                }.getType());
    }

    /** The saved book lists in the order saved, or null before any was saved. */
    @SuppressWarnings("unchecked")
    public List<BookLists.BookListsBean> getCollectionList() {
        // Reads the list stored under "collectionBookLists" and casts it without a check.
        return (List<BookLists.BookListsBean>) ACache.get(AppContext.getAppContext())
                .getAsObject("collectionBookLists");
    }

    /** Saves a book list, once. */
    public void addCollection(BookLists.BookListsBean bean) {
        List<BookLists.BookListsBean> list = getCollectionList();
        // The first save starts from an empty list.
        list = list == null ? new ArrayList<BookLists.BookListsBean>() : list;
        for (BookLists.BookListsBean item : list) {
            // Duplicates are matched by _id, and a duplicate returns before anything is written.
            if (item._id.equals(bean._id)) {
                return;
            }
        }
        list.add(bean);
        // A new ArrayList is stored, whatever list type the cache returned.
        ACache.get(AppContext.getAppContext()).put("collectionBookLists",
                new ArrayList<>(list));
    }

    public void removeCollection(String id) {
        List<BookLists.BookListsBean> list = getCollectionList();
        if (list == null) {
            return;
        }
        // Every entry with the id is removed, and the list is written back even when nothing
        // matched.
        for (Iterator<BookLists.BookListsBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next()._id.equals(id)) {
                it.remove();
            }
        }
        ACache.get(AppContext.getAppContext()).put("collectionBookLists",
                new ArrayList<>(list));
    }

    private File chapterFile(String bookId, int chapter) {
        // Chapter n is stored as "n.json" in the book's directory; chapter 3 of a book, for
        // example, is 3.json.
        return new File(BookFileUtils.getBookDir(bookId), chapter + ".json");
    }

    public boolean hasChapterFile(String bookId, int chapter) {
        return chapterFile(bookId, chapter).exists();
    }

    public void saveChapterFile(String bookId, int chapter, ChapterRead.Chapter data) {
        write(chapterFile(bookId, chapter), new Gson().toJson(data));
    }

    /** A chapter (1-based) kept for the book, or null when it is not on disk. */
    public ChapterRead.Chapter getChapterFile(String bookId, int chapter) {
        String json = read(chapterFile(bookId, chapter));
        if (json != null) {
            return new Gson().fromJson(json, ChapterRead.Chapter.class);
        }
        File book = BookFileUtils.getBookFile(bookId);
        // The local-text fallback applies only to chapter 1, so chapter 2 of a book that exists
        // only as a .txt returns null.
        if (chapter == 1 && book.exists()) {
            try {
                ChapterRead.Chapter local = new ChapterRead.Chapter();
                // The whole file is read into memory and becomes the chapter body, with no title
                // set.
                local.body = decode(readBytes(book));
                return local;
            } catch (IOException e) {
                ErrorLogger.error(e.toString());
            }
        }
        return null;
    }

    /** A local text as UTF-8, or as GBK when it is not valid UTF-8. */
    private static String decode(byte[] bytes) {
        try {
            // REPORT makes malformed UTF-8 throw rather than be replaced, which is what sends
            // invalid input to the GBK branch.
            return Charset.forName("UTF-8").newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return new String(bytes, Charset.forName("GBK"));
        }
    }

    private static void write(File file, String text) {
        // Missing parent directories are created first. A failed write is logged, and the caller
        // is not told.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            ErrorLogger.error(e.toString());
        }
    }

    private static String read(File file) {
        try {
            // A missing file gives null without logging; a read error is logged and also gives
            // null.
            return file.exists() ? new String(readBytes(file), "UTF-8") : null;
        } catch (IOException e) {
            ErrorLogger.error(e.toString());
            return null;
        }
    }

    private static byte[] readBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KiB chunks until read returns -1, then returns all the bytes collected.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
