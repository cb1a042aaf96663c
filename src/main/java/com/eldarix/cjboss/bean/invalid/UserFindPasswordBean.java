/*
 * Adds no members to BaseBean and exists only as a distinct type.
 */
package com.eldarix.cjboss.bean.invalid;

public class UserFindPasswordBean extends BaseBean {

}
