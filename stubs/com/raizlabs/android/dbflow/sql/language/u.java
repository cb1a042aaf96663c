/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: a small working
 * copy on android.database.sqlite, under the names the app's generated table classes call.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/** OperatorGroup: conditions joined with AND. */
public class u implements w {
    private final List<w> conditions = new ArrayList<>();

    /** clause */
    public static u i() {
        return new u();
    }

    /** and */
    public u b(w condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        for (int n = 0; n < conditions.size(); n++) {
            query.append(n == 0 ? "(" : " AND ");
            conditions.get(n).appendConditionToQuery(query, args);
        }
        query.append(conditions.isEmpty() ? "1" : ")");
    }
}
