/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** SELECT ... FROM a table. */
public class From<T> extends Where<T> {

    From(Select select, Class<T> table) {
        super(select, table);
    }

    /** where */
    public Where<T> a(w... conditions) {
        for (w condition : conditions) {
            group.b(condition);
        }
        return this;
    }

    /** queryList: never null. */
    public List<T> d() {
        return queryList();
    }
}
