/*
 * Persisted book record that also carries list-editing UI state. Identity rests solely on _id:
 * equals and hashCode both use it, so _id must be set before either is called or a hash-based
 * collection holds the object.
 */
package com.eldarix.cjboss.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class RecommendBooks extends BaseModel implements Serializable {
    public String _id;
    public String author;
    public String cover;
    public String shortIntro;
    public String title;
    public boolean hasCp;
    public String topTime = "";
    /**
     * Not among the RecommendBooks_Table columns, so it is never stored or loaded and lives only
     * in memory, like showCheckBox and readChapter.
     */
    public boolean isSeleted = false;//单个选择
    public boolean showCheckBox = false;//编辑时可以选择
    public boolean isFromSD = false;
    public String path = "";
    public int latelyFollower;
    public double retentionRatio;
    public String updated = "";
    public int chaptersCount;
    public String lastChapter;
    public int readChapter;
    public String recentReadingTime = "";

    /**
     * Any other RecommendBooks with the same _id is equal, whatever its other fields;
     * non-RecommendBooks arguments fall back to BaseModel equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RecommendBooks){
            return this._id.equals(((RecommendBooks) o)._id);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return this._id.hashCode();
    }
}
