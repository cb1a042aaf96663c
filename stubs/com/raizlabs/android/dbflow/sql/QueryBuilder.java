/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, with the members the app's table classes and managers call.
 */
package com.raizlabs.android.dbflow.sql;

/** Builds SQL text. */
public class QueryBuilder {

    /** A column or table name in backticks. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !name.startsWith("`")) {
            return "`" + name + "`";
        }
        return name;
    }
}
