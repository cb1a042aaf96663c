/*
 * Callback for a tap on a child view inside a list row. It passes the tapped view and the row's
 * position.
 */
package com.eldarix.cjboss;

import android.view.View;

/**
 * A tap on a view inside a list row.
 */
public interface OnItemClickListener {

    void onItemViewClick(View view, int position);
}
