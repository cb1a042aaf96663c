/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.sql.language;

/** The same entry point as {@link x}, under the name the managers use. */
public class SQLite extends x {
}
