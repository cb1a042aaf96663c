/*
 * Bookmark record; desc starts empty rather than null, so it can be shown without a null check.
 */
package com.eldarix.cjboss.bean.support;

import java.io.Serializable;

/**
 * A bookmark: the 1-based chapter and the page's first and end char offsets in the chapter text.
 */
public class BookMark implements Serializable {
    public int chapter;
    public String title;
    public int startPos;
    public int endPos;
    /** The page's first line. */
    public String desc = "";
}
