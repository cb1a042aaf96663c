/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.structure.b;

import android.database.Cursor;
import android.database.CursorWrapper;

/** FlowCursor: column reads that fall back to a default when the column is missing or NULL. */
public class j extends CursorWrapper {

    public j(Cursor cursor) {
        super(cursor);
    }

    private int column(String name) {
        int index = getColumnIndex(name);
        return index != -1 && !isNull(index) ? index : -1;
    }

    /** getStringOrDefault */
    public String a(String name) {
        int index = column(name);
        return index == -1 ? null : getString(index);
    }

    /** getIntOrDefault */
    public int b(String name) {
        int index = column(name);
        return index == -1 ? 0 : getInt(index);
    }

    /** getDoubleOrDefault */
    public double c(String name) {
        int index = column(name);
        return index == -1 ? 0 : getDouble(index);
    }

    /** getLongOrDefault */
    public long e(String name) {
        int index = column(name);
        return index == -1 ? 0 : getLong(index);
    }

    /** getBoolean */
    public boolean h(int index) {
        return getInt(index) == 1;
    }
}
