/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, with the members the app's table classes and managers call.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/** A database: its tables and its open connection. */
public abstract class DatabaseDefinition {
    private final List<ModelAdapter<?>> adapters = new ArrayList<>();
    private SQLiteOpenHelper helper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected void addModelAdapter(ModelAdapter<?> adapter) {
        adapters.add(adapter);
        FlowManager.register(adapter);
    }

    void open(Context context) {
        helper = new SQLiteOpenHelper(context, getDatabaseName() + ".db", null, getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (ModelAdapter<?> adapter : adapters) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Re-runs just the table creations; DBFlow's upgrade also runs the database's
                // migrations, which this stub never does.
                onCreate(db);
            }
        };
    }

    public DatabaseWrapper getWritableDatabase() {
        return new DatabaseWrapper(helper.getWritableDatabase());
    }

    /** Runs the transaction at once, inside one database transaction. */
    public void executeTransaction(ITransaction transaction) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            transaction.execute(new DatabaseWrapper(db));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
