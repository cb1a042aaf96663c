/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.a.a_2;

/** SQLite: where queries start. */
public class x {

    /** select */
    public static Select a(a_2... properties) {
        return new Select(false);
    }

    /** selectCountOf */
    public static Select b(a_2... properties) {
        return new Select(true);
    }
}
