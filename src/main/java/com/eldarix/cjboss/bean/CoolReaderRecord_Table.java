/*
 * Maps CoolReaderRecord objects to rows of the CoolReaderRecord SQLite table for the DBFlow
 * library, keyed by bookid. The static Property fields name the twelve columns, and
 * ALL_COLUMN_PROPERTIES lists them in the same order as the CREATE and INSERT statements;
 * getProperty resolves a column name back to one of them. Writes go through bindToInsertValues or
 * bindToInsertStatement, reads go through loadFromCursor, and exists and getPrimaryConditionClause
 * locate a row by bookid. The bind methods, the creation query and the insert query share one
 * column order, so adding a field means editing all of them together.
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

public final class CoolReaderRecord_Table extends ModelAdapter<CoolReaderRecord> {
  /**
   * bookid is the table's primary key, so getPrimaryConditionClause and exists match rows on it
   * alone.
   */
  public static final Property<String> bookid = new Property<>(CoolReaderRecord.class, "bookid");

  public static final Property<String> author = new Property<>(CoolReaderRecord.class, "author");

  public static final Property<String> cover = new Property<>(CoolReaderRecord.class, "cover");

  public static final Property<String> name = new Property<>(CoolReaderRecord.class, "name");

  public static final Property<String> title = new Property<>(CoolReaderRecord.class, "title");

  public static final Property<String> desc = new Property<>(CoolReaderRecord.class, "desc");

  public static final Property<Integer> has_liked = new Property<>(CoolReaderRecord.class, "has_liked");

  public static final Property<Integer> like_count = new Property<>(CoolReaderRecord.class, "like_count");

  public static final Property<Integer> comment_count = new Property<>(CoolReaderRecord.class, "comment_count");

  /**
   * index and desc are SQL keywords, so every SQL string and ContentValues key in this class wraps
   * column names in backticks.
   */
  public static final Property<Integer> index = new Property<>(CoolReaderRecord.class, "index");

  public static final Property<Boolean> isEnd = new Property<>(CoolReaderRecord.class, "isEnd");

  public static final Property<String> recentReadingTime = new Property<>(CoolReaderRecord.class, "recentReadingTime");

  /**
   * getAllColumnProperties returns this same array rather than a copy, so a caller that changes an
   * element changes it for every later call.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{bookid,author,cover,name,title,desc,has_liked,like_count,comment_count,index,isEnd,recentReadingTime};

  public CoolReaderRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CoolReaderRecord> getModelClass() {
    return CoolReaderRecord.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when the name lacks them, so both bookid and `bookid` reach the
    // same case. The switch is case-sensitive, so Bookid, or a column of another table, falls
    // through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`bookid`": {
        return bookid;
      }
      case "`author`": {
        return author;
      }
      case "`cover`": {
        return cover;
      }
      case "`name`": {
        return name;
      }
      case "`title`": {
        return title;
      }
      case "`desc`": {
        return desc;
      }
      case "`has_liked`": {
        return has_liked;
      }
      case "`like_count`": {
        return like_count;
      }
      case "`comment_count`": {
        return comment_count;
      }
      case "`index`": {
        return index;
      }
      case "`isEnd`": {
        return isEnd;
      }
      case "`recentReadingTime`": {
        return recentReadingTime;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CoolReaderRecord model) {
    // Keys carry backticks to match the quoted identifiers, and a null String field is put as SQL
    // NULL rather than skipped.
    values.put("`bookid`", model.bookid != null ? model.bookid : null);
    values.put("`author`", model.author != null ? model.author : null);
    values.put("`cover`", model.cover != null ? model.cover : null);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`desc`", model.desc != null ? model.desc : null);
    values.put("`has_liked`", model.has_liked);
    values.put("`like_count`", model.like_count);
    values.put("`comment_count`", model.comment_count);
    values.put("`index`", model.index);
    // SQLite has no boolean type, so isEnd is stored as 1 or 0 in an INTEGER column and
    // loadFromCursor reads it back.
    values.put("`isEnd`", model.isEnd ? 1 : 0);
    values.put("`recentReadingTime`", model.recentReadingTime != null ? model.recentReadingTime : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CoolReaderRecord model,
      int start) {
    // Placeholders are offset by start: with start 0 the twelve binds fill ?1 to ?12 of
    // getCompiledStatementQuery in its column order, bookid first and recentReadingTime last.
    statement.bindStringOrNull(start + 1, model.bookid);
    statement.bindStringOrNull(start + 2, model.author);
    statement.bindStringOrNull(start + 3, model.cover);
    statement.bindStringOrNull(start + 4, model.name);
    statement.bindStringOrNull(start + 5, model.title);
    statement.bindStringOrNull(start + 6, model.desc);
    statement.bindLong(start + 7, model.has_liked);
    statement.bindLong(start + 8, model.like_count);
    statement.bindLong(start + 9, model.comment_count);
    statement.bindLong(start + 10, model.index);
    statement.bindLong(start + 11, model.isEnd ? 1L : 0L);
    statement.bindStringOrNull(start + 12, model.recentReadingTime);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CoolReaderRecord model) {
    // Columns are read by name, not by position, so the column order of the cursor does not
    // matter.
    model.bookid = cursor.getStringOrDefault("bookid");
    model.author = cursor.getStringOrDefault("author");
    model.cover = cursor.getStringOrDefault("cover");
    model.name = cursor.getStringOrDefault("name");
    model.title = cursor.getStringOrDefault("title");
    model.desc = cursor.getStringOrDefault("desc");
    model.has_liked = cursor.getIntOrDefault("has_liked");
    model.like_count = cursor.getIntOrDefault("like_count");
    model.comment_count = cursor.getIntOrDefault("comment_count");
    model.index = cursor.getIntOrDefault("index");
    {
      // The braces scope this local index, which shadows the static index Property only inside the
      // block. A missing column (-1) or an SQL NULL both leave isEnd false.
      final int index = cursor.getColumnIndex("isEnd");
      if (index != -1 && !cursor.isNull(index)) {
        model.isEnd = cursor.getBoolean(index);
      } else {
        model.isEnd = false;
      }
    }
    model.recentReadingTime = cursor.getStringOrDefault("recentReadingTime");
  }

  @Override
  public final boolean exists(CoolReaderRecord model, DatabaseWrapper wrapper) {
    // Runs a COUNT query filtered by the bookid clause and reports whether any row matched. Unlike
    // CoolWriteRecord_Table there is no pre-check on the key, so every call queries the database.
    return SQLite.selectCountOf().from(CoolReaderRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CoolReaderRecord model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(bookid.eq(model.bookid));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // There is no autoincrement column, so this adapter overrides neither updateAutoIncrement nor
    // getAutoIncrementingId, and a row is identified only by bookid. IF NOT EXISTS makes repeated
    // creation a no-op.
    return "CREATE TABLE IF NOT EXISTS `CoolReaderRecord`(`bookid` TEXT, `author` TEXT, `cover` TEXT, `name` TEXT, `title` TEXT, `desc` TEXT, `has_liked` INTEGER, `like_count` INTEGER, `comment_count` INTEGER, `index` INTEGER, `isEnd` INTEGER, `recentReadingTime` TEXT, PRIMARY KEY(`bookid`))";
  }

  @Override
  public final String getTableName() {
    return "`CoolReaderRecord`";
  }

  @Override
  public final CoolReaderRecord newInstance() {
    return new CoolReaderRecord();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CoolReaderRecord`(`bookid`,`author`,`cover`,`name`,`title`,`desc`,`has_liked`,`like_count`,`comment_count`,`index`,`isEnd`,`recentReadingTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
