/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.g;

import java.util.HashMap;
import java.util.Map;

/** Holds the databases and the table adapter of each model class. */
public class FlowManager {
    private static final Map<Class<?>, c> databases = new HashMap<>();
    private static final Map<Class<?>, g<?>> adapters = new HashMap<>();

    public static void init(Context context, c... definitions) {
        for (c definition : definitions) {
            definition.open(context.getApplicationContext());
            databases.put(definition.getClass(), definition);
        }
    }

    static void register(g<?> adapter) {
        adapters.put(adapter.getModelClass(), adapter);
    }

    /** getDatabase */
    public static c c(Class<?> databaseClass) {
        return databases.get(databaseClass);
    }

    @SuppressWarnings("unchecked")
    public static <T> g<T> getModelAdapter(Class<T> modelClass) {
        g<T> adapter = (g<T>) adapters.get(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("No table registered for " + modelClass.getName());
        }
        return adapter;
    }
}
