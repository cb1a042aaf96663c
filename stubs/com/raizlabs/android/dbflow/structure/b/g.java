/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.structure.b;

/** DatabaseStatement: a compiled statement's bindings. */
public interface g {
    /** bindStringOrNull */
    void b(int index, String value);

    /** bindLong */
    void a(int index, long value);

    /** bindDouble */
    void a(int index, double value);
}
