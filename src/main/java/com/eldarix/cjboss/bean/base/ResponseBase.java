/*
 * Generic serializable envelope pairing an int code and message with a payload of type T.
 */
package com.eldarix.cjboss.bean.base;

import java.io.Serializable;

public class ResponseBase<T> implements Serializable {


    public int code;
    public String msg;
    public T data;


}
