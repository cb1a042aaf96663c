/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** SQLOperator: a condition that writes itself into a WHERE clause. */
public interface w {
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
