/*
 * Holder for one chapter's text: a title and a body, wrapped in chapter.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;

/**
 * 章节内容
 */
public class ChapterRead extends Base {

    /**
     * Null until set, so body is reached only through a checked chapter.
     */
    public Chapter chapter;

    /**
     * body holds the paragraphs, one a line.
     */
    public static class Chapter implements Serializable {
        public String title;
        public String body;
    }
}
