/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, with the members the app's table classes and managers call.
 */
package com.raizlabs.android.dbflow.sql.language;

/** SELECT ... FROM a table. */
public class From<T> extends Where<T> {

    From(Select select, Class<T> table) {
        super(select, table);
    }

    public Where<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            group.and(condition);
        }
        return this;
    }
}
