/*
 * Serializable base class whose one public flag is inherited by every subclass.
 */
package com.eldarix.cjboss.bean.base;

import java.io.Serializable;

public class Base implements Serializable {
    public boolean ok; //true表示成功
}
