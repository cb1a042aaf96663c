/*
 * Holds one locally stored writing record, saved through CoolWriteRecord_Table via the DBFlow
 * BaseModel it extends, with equality based on the server bookid when both sides have one.
 */
package com.eldarix.cjboss.bean;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.eldarix.cjboss.bean.cool.CoolReadDetailData;

import java.io.Serializable;

public class CoolWriteRecord extends BaseModel implements Serializable {

    public String bookid;
    public String author;
    public String cover;
    public String name;
    public String desc;
    public int like_count;//点赞数
    public boolean isEnd;
    /**
     * Local autoincrement row key; it stays 0 until an insert writes the generated key back
     * through CoolWriteRecord_Table.
     */
    public long id;
    public String release_time;
    public int release_status;
    public String cate;
    public int count;
    public String decline_reason;
    public String decline_time;
    public String tags;
    public CoolReadDetailData content;
    public String reject_reason;
    public String characters;
    public String contents;
    public int type;
    public int read_count;
    public int commend_count;
    
    /**
     * Starts as empty text rather than null, so a fresh record saves an empty string in this
     * column.
     */
    public String recentWriteTime = "";

    @Override
    public boolean equals(Object o) {
        if (o instanceof CoolWriteRecord) {
            CoolWriteRecord other = (CoolWriteRecord) o;

            String thisId = this.bookid;
            String thatId = other.bookid;

            // Both bookids must be non-empty for the bookid comparison; for example, bookid "a"
            // against "" falls through to the id comparison.
            if (!TextUtils.isEmpty(thisId) && !TextUtils.isEmpty(thatId)) {
                return thisId.equals(thatId);
            } else {
                // 没有 bookid 时按本地 id 比较
                return this.id == other.id;
            }
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Hashes what equals compares: the bookid when it is non-empty, else the local id.
        String key = !TextUtils.isEmpty(bookid) ? bookid : "_" + id;
        return key.hashCode();
    }
}
