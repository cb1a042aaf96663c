/*
 * Read-only holder: data wraps a list of ads, each exposed only through getters, so code outside
 * can read ads but never change them.
 */
package com.eldarix.cjboss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The ad shown between chapters and on the discovery banner.
 */
public class ChapterMiddleAd implements Serializable {

    private DataBean data;

    /**
     * Returns null when no data was set; check it before calling getList, which can also return
     * null.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<Ad> list;

        public List<Ad> getList() {
            return list;
        }
    }

    /**
     * One ad: type 2 opens url in the browser, 1 does nothing, any other opens it in the app.
     */
    public static class Ad implements Serializable {

        private int type;
        private String img;
        private String url;

        public int getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
