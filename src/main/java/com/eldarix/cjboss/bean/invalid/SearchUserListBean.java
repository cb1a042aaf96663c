/*
 * Reuses SearchProfessionalListBean unchanged under a separate type name.
 */
package com.eldarix.cjboss.bean.invalid;

public class SearchUserListBean extends SearchProfessionalListBean {
}
