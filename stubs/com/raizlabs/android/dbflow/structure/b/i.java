/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.structure.b;

import android.content.ContentValues;
import android.database.Cursor;

/** DatabaseWrapper: what queries and saves run on. */
public interface i {
    Cursor rawQuery(String query, String[] args);

    long insert(String table, ContentValues values);

    int update(String table, ContentValues values, String where, String[] args);

    int delete(String table, String where, String[] args);
}
