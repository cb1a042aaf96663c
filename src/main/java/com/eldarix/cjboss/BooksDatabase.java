/*
 * Lists the app's single DBFlow database: its name, its schema version, and the three table
 * adapters it holds.
 */
package com.eldarix.cjboss;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.eldarix.cjboss.bean.CoolReaderRecord_Table;
import com.eldarix.cjboss.bean.CoolWriteRecord_Table;
import com.eldarix.cjboss.bean.RecommendBooks_Table;

/**
 * The app's database: the shelf and the read and written pieces.
 */
public class BooksDatabase extends DatabaseDefinition {
    public static final String NAME = "BooksDatabase";
    public static final int VERSION = 1;

    /**
     * Registers one adapter per model. FlowManager.init in ReaderApplication receives this object,
     * so a model left out here has no table in this database.
     */
    public BooksDatabase() {
        addModelAdapter(new RecommendBooks_Table(this));
        addModelAdapter(new CoolReaderRecord_Table(this));
        addModelAdapter(new CoolWriteRecord_Table(this));
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }
}
