/*
 * Contract for the reader. The presenter loads a book's table of contents by book id and then
 * single chapters by link. The view gets each chapter together with its number, or an error for
 * that number. It can also be told that the book has no chapters, or that loading finished or was
 * cancelled.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.BookMixAToc;
import com.eldarix.cjboss.bean.ChapterRead;

import java.util.List;

/**
 * The reader: a book's table of contents and its chapters' text. Chapter numbers are 1-based.
 */
public interface ReadContract {

    interface ReadView {

        void onChaptersLoaded(List<BookMixAToc.mixToc.Chapters> list);

        void onChapterLoaded(ChapterRead.Chapter data, int chapter);

        /** A chapter, or with 0 the table of contents, could not be had. */
        void onChapterLoadError(int chapter);

        /** The server has no chapters for the book. */
        void onBookNotFound();

        void onLoadFinished();

        void onLoadCancelled();
    }

    interface Presenter<T> {

        void loadChapters(String bookId, String view);

        void loadChapter(String link, int chapter);
    }
}
