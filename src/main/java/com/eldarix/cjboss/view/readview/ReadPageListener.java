package com.eldarix.cjboss.view.readview;

import java.util.Vector;

/**
 * What a page view tells the reader screen. Chapter numbers are 1-based.
 */
public interface ReadPageListener {

    /** A tap in the middle of the page: show or hide the menus. */
    void onMenuRequested();

    /** Another chapter is now on screen (also on the first display). */
    void onChapterChanged(int chapter);

    /**
     * A page is on screen (also on the first display): its 0-based index in the chapter and its
     * lines, the last line of a paragraph ending in "@".
     */
    void onPageTurned(int chapter, int page, Vector<String> textQueue);

    /** The user turns a page by touch: the menus should go away. */
    void onFlip();

    /** The chapter's text is not cached; the view shows it when showPage(chapter) is called. */
    void onChapterNeeded(int chapter);

    /** A turn past the last page of the last chapter. */
    void onReadFinished();
}
