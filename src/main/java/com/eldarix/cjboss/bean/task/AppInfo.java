/*
 * Holder for an app to download; setName writes title, so the name is read back from title.
 */
package com.eldarix.cjboss.bean.task;

/**
 * An app to download: where from, where to, and what it is.
 */
public class AppInfo {

    /**
     * id and vc default to 0; only three fields have setters, and the rest are set directly.
     */
    public int id;
    public int vc;
    public String title;
    public String packageName;
    public String url;
    public String path;
    public String icon;
    public String content;

    public void setName(String name) {
        this.title = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
