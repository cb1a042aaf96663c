/*
 * Not Serializable itself, so Java serialization of subclasses drops this type field.
 */
package com.eldarix.cjboss.bean.cool;

public class CoolReadBase {

    public int type;

}
