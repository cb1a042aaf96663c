/*
 * Plain record of book id, type and chapter; unset numbers read as 0.
 */
package com.eldarix.cjboss.bean;

import java.io.Serializable;

/**
 * A shelved book's reading position, sent to the server.
 */
public class BookStatus implements Serializable {
    public int type;
    public int chapter;
    public String id;
}
