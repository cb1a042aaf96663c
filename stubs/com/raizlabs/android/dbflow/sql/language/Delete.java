/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, with the members the app's table classes and managers call.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/** DELETE of whole tables. */
public class Delete {

    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            ModelAdapter<?> adapter = FlowManager.getModelAdapter(table);
            adapter.getDatabaseDefinition().getWritableDatabase().delete(adapter.getTableName(), null, null);
        }
    }
}
