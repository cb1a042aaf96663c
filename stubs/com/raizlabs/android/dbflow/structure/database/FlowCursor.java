/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, with the members the app's table classes and managers call.
 */
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/** Column reads that fall back to a default when the column is missing or NULL. */
public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int column(String name) {
        int index = getColumnIndex(name);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String name) {
        int index = column(name);
        return index == -1 ? null : getString(index);
    }

    public int getIntOrDefault(String name) {
        int index = column(name);
        return index == -1 ? 0 : getInt(index);
    }

    public double getDoubleOrDefault(String name) {
        int index = column(name);
        return index == -1 ? 0 : getDouble(index);
    }

    public long getLongOrDefault(String name) {
        int index = column(name);
        return index == -1 ? 0 : getLong(index);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
