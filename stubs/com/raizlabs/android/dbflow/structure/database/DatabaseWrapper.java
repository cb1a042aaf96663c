/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.b.i;

/** The open database, under the name the managers' transactions use. */
public class DatabaseWrapper implements i {
    private final SQLiteDatabase db;

    public DatabaseWrapper(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public Cursor rawQuery(String query, String[] args) {
        return db.rawQuery(query, args);
    }

    @Override
    public long insert(String table, ContentValues values) {
        return db.insertOrThrow(table, null, values);
    }

    @Override
    public int update(String table, ContentValues values, String where, String[] args) {
        return db.update(table, values, where, args);
    }

    @Override
    public int delete(String table, String where, String[] args) {
        return db.delete(table, where, args);
    }
}
