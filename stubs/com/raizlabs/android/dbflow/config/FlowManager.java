/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, with the members the app's table classes and managers call.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/** Holds the databases and the table adapter of each model class. */
public class FlowManager {
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    public static void init(Context context, DatabaseDefinition... definitions) {
        for (DatabaseDefinition definition : definitions) {
            definition.open(context.getApplicationContext());
            databases.put(definition.getClass(), definition);
        }
    }

    static void register(ModelAdapter<?> adapter) {
        adapters.put(adapter.getModelClass(), adapter);
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        // An unregistered class gives null here; DBFlow throws InvalidDBConfiguration.
        return databases.get(databaseClass);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            // DBFlow throws InvalidDBConfiguration rather than IllegalArgumentException.
            throw new IllegalArgumentException("No table registered for " + modelClass.getName());
        }
        return adapter;
    }
}
