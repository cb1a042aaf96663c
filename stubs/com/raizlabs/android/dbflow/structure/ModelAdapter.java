/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, with the members the app's table classes and managers call.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** One table, as a generated *_Table class describes it. */
public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract IProperty getProperty(String name);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getTableName();

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public void updateAutoIncrement(T model, Number id) {
    }

    public Number getAutoIncrementingId(T model) {
        // Null here; DBFlow's default throws InvalidDBConfiguration, as does
        // getAutoIncrementingColumnName's.
        return null;
    }

    public String getAutoIncrementingColumnName() {
        return null;
    }

    /** Updates the row by its primary key, or inserts it (taking the new autoincrement id). */
    public boolean save(T model) {
        DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
        ContentValues values = new ContentValues();
        if (exists(model, wrapper)) {
            bindToContentValues(values, model);
            StringBuilder where = new StringBuilder();
            List<String> args = new ArrayList<>();
            getPrimaryConditionClause(model).appendConditionToQuery(where, args);
            // No changed row gives false here, where DBFlow's save falls back to inserting the
            // model.
            return wrapper.update(getTableName(), values, where.toString(), args.toArray(new String[0])) > 0;
        }
        bindToInsertValues(values, model);
        long id = wrapper.insert(getTableName(), values);
        // DBFlow calls updateAutoIncrement after every successful insert, with no column-name
        // check.
        if (getAutoIncrementingColumnName() != null) {
            updateAutoIncrement(model, id);
        }
        return id != -1;
    }

    public boolean delete(T model) {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        getPrimaryConditionClause(model).appendConditionToQuery(where, args);
        return databaseDefinition.getWritableDatabase()
                .delete(getTableName(), where.toString(), args.toArray(new String[0])) > 0;
    }
}
