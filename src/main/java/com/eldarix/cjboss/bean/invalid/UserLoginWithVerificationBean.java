/*
 * Reuses UserLoginBean unchanged under a separate type name.
 */
package com.eldarix.cjboss.bean.invalid;

public class UserLoginWithVerificationBean extends UserLoginBean {

}
