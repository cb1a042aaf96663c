/*
 * Extends BaseBean with one public string data field and no accessors.
 */
package com.eldarix.cjboss.bean.invalid;

public class VerificationCodeBean extends BaseBean {

    public String data;

}
