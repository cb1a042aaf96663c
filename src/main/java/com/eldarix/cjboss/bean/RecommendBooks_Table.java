/*
 * Maps RecommendBooks fields to and from the RecommendBooks SQLite table for DBFlow. The static
 * Property constants name each of the fifteen persisted columns, and ALL_COLUMN_PROPERTIES lists
 * them in the same order as the CREATE and INSERT queries. Saving fills either ContentValues or a
 * compiled INSERT statement from a model, loading copies cursor columns back into a model, and
 * existence checks query by the _id primary key. Column order in the query strings, the bind
 * indices and the property array must stay in step when a column is added.
 */
package com.eldarix.cjboss.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Column properties, statement bindings and queries for the {@link RecommendBooks} table.
 */
public final class RecommendBooks_Table extends ModelAdapter<RecommendBooks> {

    /**
     * Primary Key
     */
    public static final Property<String> _id = new Property<String>(RecommendBooks.class, "_id");

    public static final Property<String> author = new Property<String>(RecommendBooks.class, "author");

    public static final Property<String> cover = new Property<String>(RecommendBooks.class, "cover");

    public static final Property<String> shortIntro = new Property<String>(RecommendBooks.class, "shortIntro");

    public static final Property<String> title = new Property<String>(RecommendBooks.class, "title");

    public static final Property<Boolean> hasCp = new Property<Boolean>(RecommendBooks.class, "hasCp");

    public static final Property<String> topTime = new Property<String>(RecommendBooks.class, "topTime");

    public static final Property<Boolean> isFromSD = new Property<Boolean>(RecommendBooks.class, "isFromSD");

    public static final Property<String> path = new Property<String>(RecommendBooks.class, "path");

    public static final Property<Integer> latelyFollower = new Property<Integer>(RecommendBooks.class, "latelyFollower");

    public static final Property<Double> retentionRatio = new Property<Double>(RecommendBooks.class, "retentionRatio");

    public static final Property<String> updated = new Property<String>(RecommendBooks.class, "updated");

    public static final Property<Integer> chaptersCount = new Property<Integer>(RecommendBooks.class, "chaptersCount");

    public static final Property<String> lastChapter = new Property<String>(RecommendBooks.class, "lastChapter");

    public static final Property<String> recentReadingTime = new Property<String>(RecommendBooks.class, "recentReadingTime");

    /**
     * Order matches the column list in getCompiledStatementQuery and the bind positions in
     * bindToInsertStatement; isSeleted, showCheckBox and readChapter have no property here.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, author, cover, shortIntro, title, hasCp, topTime, isFromSD, path, latelyFollower, retentionRatio, updated, chaptersCount, lastChapter, recentReadingTime};

  public RecommendBooks_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RecommendBooks> getModelClass() {
    return RecommendBooks.class;
  }

  @Override
  public final RecommendBooks newInstance() {
    return new RecommendBooks();
  }

  @Override
  public final Property getProperty(final String name) {
    // The name is passed through QueryBuilder.quoteIfNeeded before matching, so every case label is
    // the backtick-quoted column name. Unknown names throw instead of returning null.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`author`": {
        return author;
      }
      case "`cover`": {
        return cover;
      }
      case "`shortIntro`": {
        return shortIntro;
      }
      case "`title`": {
        return title;
      }
      case "`hasCp`": {
        return hasCp;
      }
      case "`topTime`": {
        return topTime;
      }
      case "`isFromSD`": {
        return isFromSD;
      }
      case "`path`": {
        return path;
      }
      case "`latelyFollower`": {
        return latelyFollower;
      }
      case "`retentionRatio`": {
        return retentionRatio;
      }
      case "`updated`": {
        return updated;
      }
      case "`chaptersCount`": {
        return chaptersCount;
      }
      case "`lastChapter`": {
        return lastChapter;
      }
      case "`recentReadingTime`": {
        return recentReadingTime;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Keys carry the same backticks as the column names in the queries. Each null check passes the
   * value unchanged, so a null field becomes a null entry.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, RecommendBooks model) {
    values.put("`_id`", model._id != null ? model._id : null);
    values.put("`author`", model.author != null ? model.author : null);
    values.put("`cover`", model.cover != null ? model.cover : null);
    values.put("`shortIntro`", model.shortIntro != null ? model.shortIntro : null);
    values.put("`title`", model.title != null ? model.title : null);
    // SQLite has no boolean type, so hasCp and isFromSD are stored as 1 or 0 in INTEGER columns.
    values.put("`hasCp`", model.hasCp ? 1 :0);
    values.put("`topTime`", model.topTime != null ? model.topTime : null);
    values.put("`isFromSD`", model.isFromSD ? 1 :0);
    values.put("`path`", model.path != null ? model.path : null);
    values.put("`latelyFollower`", model.latelyFollower);
    values.put("`retentionRatio`", model.retentionRatio);
    values.put("`updated`", model.updated != null ? model.updated : null);
    values.put("`chaptersCount`", model.chaptersCount);
    values.put("`lastChapter`", model.lastChapter != null ? model.lastChapter : null);
    values.put("`recentReadingTime`", model.recentReadingTime != null ? model.recentReadingTime : null);
  }

  /**
   * Positions are 1-based and shifted by start, so with start 0 _id binds to 1 and
   * recentReadingTime to 15, matching the fifteen placeholders of the INSERT query.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RecommendBooks model, int start) {
    statement.bindStringOrNull(1 + start, model._id);
    statement.bindStringOrNull(2 + start, model.author);
    statement.bindStringOrNull(3 + start, model.cover);
    statement.bindStringOrNull(4 + start, model.shortIntro);
    statement.bindStringOrNull(5 + start, model.title);
    // Booleans bind as 1L or 0L, the same encoding bindToInsertValues uses.
    statement.bindLong(6 + start, model.hasCp ? 1L : 0L);
    statement.bindStringOrNull(7 + start, model.topTime);
    statement.bindLong(8 + start, model.isFromSD ? 1L : 0L);
    statement.bindStringOrNull(9 + start, model.path);
    statement.bindLong(10 + start, model.latelyFollower);
    statement.bindDouble(11 + start, model.retentionRatio);
    statement.bindStringOrNull(12 + start, model.updated);
    statement.bindLong(13 + start, model.chaptersCount);
    statement.bindStringOrNull(14 + start, model.lastChapter);
    statement.bindStringOrNull(15 + start, model.recentReadingTime);
  }

  /**
   * Columns are looked up by name, so cursor column order does not matter. Fields with no column
   * here (isSeleted, showCheckBox, readChapter) keep whatever value the model already had.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, RecommendBooks model) {
    model._id = cursor.getStringOrDefault("_id");
    model.author = cursor.getStringOrDefault("author");
    model.cover = cursor.getStringOrDefault("cover");
    model.shortIntro = cursor.getStringOrDefault("shortIntro");
    model.title = cursor.getStringOrDefault("title");
    // getColumnIndex gives -1 when the column is absent from the cursor; a missing or NULL hasCp
    // reads as false instead of throwing.
    int index_hasCp = cursor.getColumnIndex("hasCp");
      if(index_hasCp != -1 && !cursor.isNull(index_hasCp)) {
          model.hasCp=cursor.getBoolean(index_hasCp);
      } else {
          model.hasCp=false;
      }
      model.topTime = cursor.getStringOrDefault("topTime");
      // Same missing-or-NULL-means-false rule as hasCp.
      int index_isFromSD = cursor.getColumnIndex("isFromSD");
      if(index_isFromSD != -1 && !cursor.isNull(index_isFromSD)) {
          model.isFromSD=cursor.getBoolean(index_isFromSD);
      } else {
          model.isFromSD=false;
      }
      model.path = cursor.getStringOrDefault("path");
      model.latelyFollower = cursor.getIntOrDefault("latelyFollower");
      model.retentionRatio = cursor.getDoubleOrDefault("retentionRatio");
      model.updated = cursor.getStringOrDefault("updated");
      model.chaptersCount = cursor.getIntOrDefault("chaptersCount");
      model.lastChapter = cursor.getStringOrDefault("lastChapter");
      model.recentReadingTime = cursor.getStringOrDefault("recentReadingTime");
  }

  /**
   * Counts rows that match the model's _id and reports whether any were found, using the given
   * wrapper rather than opening a new connection.
   */
  @Override
  public final boolean exists(RecommendBooks model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(RecommendBooks.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the WHERE clause for a single row from _id alone, the only primary key column; exists
   * relies on it.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(RecommendBooks model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model._id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RecommendBooks`(`_id`,`author`,`cover`,`shortIntro`,`title`,`hasCp`,`topTime`,`isFromSD`,`path`,`latelyFollower`,`retentionRatio`,`updated`,`chaptersCount`,`lastChapter`,`recentReadingTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless. _id is the primary key, so inserting a
    // second row with the same _id conflicts, which fits RecommendBooks.equals comparing _id only.
    return "CREATE TABLE IF NOT EXISTS `RecommendBooks`(`_id` TEXT, `author` TEXT, `cover` TEXT, `shortIntro` TEXT, `title` TEXT, `hasCp` INTEGER, `topTime` TEXT, `isFromSD` INTEGER, `path` TEXT, `latelyFollower` INTEGER, `retentionRatio` REAL, `updated` TEXT, `chaptersCount` INTEGER, `lastChapter` TEXT, `recentReadingTime` TEXT, PRIMARY KEY(`_id`))";
  }

  @Override
  public final String getTableName() {
    return "`RecommendBooks`";
  }
}
