/*
 * The outer class only namespaces li, the book item held in MaleHotBean's list.
 */
package com.eldarix.cjboss.bean;

import java.io.Serializable;

/**
 * Items of MaleHotBean.
 */
public class Data_mh {

    /**
     * One recommended book.
     */
    public static class li implements Serializable {
        /**
         * All fields are text; any left unset are null.
         */
        public String _id;
        public String title;
        public String author;
        public String cover;
        public String shortIntro;
        public String majorCate;
    }
}
