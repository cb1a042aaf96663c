/*
 * Extends BaseBean with a single public string data field and no accessors.
 */
package com.eldarix.cjboss.bean.invalid;

public class ConsultServiceOrderBean extends BaseBean {

    public String data; // 订单id

}
