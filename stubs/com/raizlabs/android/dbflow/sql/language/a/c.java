/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.sql.language.a;

import com.raizlabs.android.dbflow.sql.language.t;

/** Property: a typed column of a table. */
public class c<T> implements a_2 {
    private final String column;

    public c(Class<?> table, String column) {
        this.column = column;
    }

    @Override
    public String getCursorKey() {
        return column;
    }

    /** eq */
    public t<T> b(T value) {
        return new t<>(column, value);
    }
}
