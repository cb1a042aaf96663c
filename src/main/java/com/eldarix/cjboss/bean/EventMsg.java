package com.eldarix.cjboss.bean;

/**
 * A named event on EventBus, with an int argument for the names that need one.
 */
public class EventMsg {
    private final String msg;
    private final int index;

    public EventMsg(String msg) {
        this(msg, 0);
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
