package com.eldarix.cjboss.bean.task;

/** An app to download: where from, where to, and its download id. */
public class AppInfo {

    public String name;
    public String packageName;
    public String title;
    public String icon;
    public String content;
    public String url;
    public String path;
    public int id;
    public int vc;

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
