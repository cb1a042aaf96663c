package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;

/**
 * One chapter's text as the server returns it.
 */
public class ChapterRead extends Base {

    public Chapter chapter;

    public static class Chapter implements Serializable {
        public String title;
        /** The text; paragraphs are separated by line breaks. */
        public String body;

        public Chapter() {
        }

        public Chapter(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
