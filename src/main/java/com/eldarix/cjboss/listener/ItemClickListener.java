/*
 * Callback for a tapped list row, with its view, position and item.
 */
package com.eldarix.cjboss.listener;

import android.view.View;

/**
 * A tap on a list row, with the row's item.
 */
public interface ItemClickListener<T> {

    void onItemClick(View view, int position, T data);
}
