/*
 * The constructor keeps the given list reference as is, with no copy, so later changes to that
 * list show here.
 */
package com.eldarix.cjboss.bean.support;

import com.eldarix.cjboss.bean.BookMixAToc;

import java.util.List;

/**
 * Chapters start..end (1-based, inclusive) of a book to download for offline reading.
 */
public class DownloadQueue {
    public String bookId;
    public List<BookMixAToc.mixToc.Chapters> list;
    /**
     * Being 1-based, chapter n sits at list.get(n - 1); start 1 and end 3 cover indexes 0 to 2.
     */
    public int start;
    public int end;

    public DownloadQueue(String bookId, List<BookMixAToc.mixToc.Chapters> list, int start,
                         int end) {
        this.bookId = bookId;
        this.list = list;
        this.start = start;
        this.end = end;
    }
}
