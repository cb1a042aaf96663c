/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, with the members the app's table classes and managers call.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

/** A typed column of a table. */
public class Property<T> implements IProperty {
    private final String column;

    public Property(Class<?> table, String column) {
        this.column = column;
    }

    @Override
    public String getCursorKey() {
        return column;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(column, value);
    }
}
