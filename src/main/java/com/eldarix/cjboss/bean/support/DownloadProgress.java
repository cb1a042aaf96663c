/*
 * The constructor sets all three fields; bookId lets a listener tell one book's progress from
 * another's.
 */
package com.eldarix.cjboss.bean.support;

/**
 * Posted on EventBus while a book's chapters download; message is the text to show.
 */
public class DownloadProgress {
    public String bookId;
    public String message;
    /** The chapter was already in the cache. */
    public boolean isAlreadyDownload;

    public DownloadProgress(String bookId, String message, boolean isAlreadyDownload) {
        this.bookId = bookId;
        this.message = message;
        this.isAlreadyDownload = isAlreadyDownload;
    }
}
