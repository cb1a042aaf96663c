package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * A book's table of contents as the server returns it. Chapter n of the book is chapters[n - 1].
 */
public class BookMixAToc extends Base {

    public mixToc mixToc;

    public static class mixToc implements Serializable {
        public String _id;
        public String book;
        public String chaptersUpdated;
        public List<Chapters> chapters;

        public static class Chapters implements Serializable {
            public String title;
            /** Address of the chapter's text, handed back to the server to fetch it. */
            public String link;
        }
    }
}
