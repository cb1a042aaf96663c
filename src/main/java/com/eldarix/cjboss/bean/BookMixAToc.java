/*
 * Holder for a book's table of contents: the book id and its chapters in order, each a title and a
 * link.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * 目录
 */
public class BookMixAToc extends Base {

    /**
     * The field shares its type's lowercase name; in an expression the simple name means the
     * field, so write BookMixAToc.mixToc for the type.
     */
    public mixToc mixToc;

    public static class mixToc implements Serializable {

        public String _id;
        public String book;
        public List<Chapters> chapters;

        /**
         * link is the chapter's server path, as ApiClient.getChapterRead takes it.
         */
        public static class Chapters implements Serializable {
            public String title;
            public String link;

            /**
             * Explicit no-argument constructor, so a chapter can be made empty and filled field by
             * field.
             */
            public Chapters() {
            }
        }
    }
}
