/*
 * Database-backed record: extending BaseModel gives it the library's save, update and delete
 * calls.
 */
package com.eldarix.cjboss.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A read piece in the "my" page's list, stored by CoolReaderRecord_Table keyed by bookid.
 */
public class CoolReaderRecord extends BaseModel implements Serializable {
    public String bookid;
    public String author;
    public String cover;
    public String name;
    public String title;
    public String desc;
    public int has_liked;
    public int like_count;
    public int comment_count;
    /**
     * index and isEnd default to 0 and false when unset; recentReadingTime is kept as text, not a
     * number.
     */
    public int index;
    public boolean isEnd;
    public String recentReadingTime;
}
