/*
 * Write-mostly holder: setters fill in the report's book, chapter, type, device and extra text,
 * and only type can be read back.
 */
package com.eldarix.cjboss.bean;

import java.io.Serializable;

/**
 * 举报内容，作为请求体发给服务器
 */
public class ReportBean implements Serializable {

    /**
     * All fields are text, so any id or type is passed as a string; unset ones stay null.
     */
    private String book_id;
    private String chapter_id;
    private String type;
    private String imei;
    private String extra;

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
