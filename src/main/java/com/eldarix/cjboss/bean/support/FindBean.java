/*
 * The constructor sets both fields; iconRes is an int id for the icon.
 */
package com.eldarix.cjboss.bean.support;

/**
 * One entry of the discovery menu: its title and icon.
 */
public class FindBean {

    public String title;

    public int iconRes;

    public FindBean(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
