package com.eldarix.cjboss.bean;

/**
 * A shelf book's state sent to the server: its id, the chapter last read and the kind of change.
 */
public class BookStatus {
    public String id;
    public int chapter;
    public int type;
}
