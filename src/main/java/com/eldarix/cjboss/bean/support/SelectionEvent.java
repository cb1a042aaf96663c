/*
 * Both fields start null; set them before the event is used.
 */
package com.eldarix.cjboss.bean.support;

/**
 * A discussion list's new sort (updated, created or comment-count) and filter ("true" for picked
 * posts only, "" for all).
 */
public class SelectionEvent {
    public String sort;
    public String distillate;
}
