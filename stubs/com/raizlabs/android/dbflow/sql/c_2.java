/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.sql;

/** QueryBuilder. */
public class c_2 {

    /** quoteIfNeeded: a column or table name in backticks. */
    public static String f(String name) {
        if (name != null && !name.startsWith("`")) {
            return "`" + name + "`";
        }
        return name;
    }
}
