/*
 * Fixed once built: one constructor sets only the key, the other the key and an index.
 */
package com.eldarix.cjboss.bean;

/** An EventBus message: a key, and an index for the keys that carry one (e.g. "DrawLine"). */
public class EventMsg {

    private String msg;
    private int index;

    /**
     * Without an index, getIndex returns 0.
     */
    public EventMsg(String msg) {
        this.msg = msg;
    }

    public EventMsg(String msg, int index) {
        this.msg = msg;
        this.index = index;
    }

    public String getMsg() {
        return msg;
    }

    public int getIndex() {
        return index;
    }
}
