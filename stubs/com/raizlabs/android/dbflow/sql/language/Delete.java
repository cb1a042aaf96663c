/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.g;

/** DELETE of whole tables. */
public class Delete {

    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            g<?> adapter = FlowManager.getModelAdapter(table);
            adapter.getDatabaseDefinition().getWritableDatabase().delete(adapter.getTableName(), null, null);
        }
    }
}
