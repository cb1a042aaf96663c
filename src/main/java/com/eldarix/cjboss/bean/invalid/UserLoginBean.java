/*
 * Fieldless class with no methods; it holds nothing.
 */
package com.eldarix.cjboss.bean.invalid;

public class UserLoginBean {
}
