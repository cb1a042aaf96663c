/*
 * The constructor takes minor, then type; type holds the chosen sort.
 */
package com.eldarix.cjboss.bean.support;

/**
 * Posted when a category page's sub-category or sort changes: (minor, sortType).
 */
public class SubEvent {
    public String minor;
    public String type;

    public SubEvent(String minor, String type) {
        this.minor = minor;
        this.type = type;
    }
}
