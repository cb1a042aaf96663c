/*
 * Wraps a list of top-level RecommendBooks and keeps a deprecated nested RecommendBooks whose
 * equality and hash depend only on _id.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;
import java.util.List;

public class Recommend extends Base {

    /**
     * Holds the top-level com.eldarix.cjboss.bean.RecommendBooks, not the deprecated nested class
     * below.
     */
    public List<com.eldarix.cjboss.bean.RecommendBooks> books;

    @Deprecated
    public static class RecommendBooks implements Serializable {

        public String _id;
        public String title;
        public String author;
        public String cover;
        public String shortIntro;
        public String lastChapter;
        public double retentionRatio;
        public int latelyFollower;
        public int chaptersCount;
        public boolean hasCp;
        public boolean isTop = false;
        public boolean isSeleted = false;


        public boolean showCheckBox = false;//控制CheckBox显示
        public boolean isFromSD = false;
        public String path="";  //sd卡文件路径

        public String updated = "";
        public String recentReadingTime = "";   //记录当前书籍最后一次阅读时间

        /**
         * Two books with the same _id are equal even if their selection, path or reading-time
         * fields differ, so list lookups treat them as one book.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof RecommendBooks) {
                RecommendBooks recommendBooks = (RecommendBooks) o;
                return _id.equals(recommendBooks._id);
            } else {
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same _id that equals compares, which keeps the two consistent in
            // hash-based collections.
            return _id.hashCode();
        }
    }
}
