/*
 * Maps CoolWriteRecord objects to the CoolWriteRecord SQLite table for DBFlow, using an
 * autoincrementing long id as the key. The insert path (getInsertStatementQuery with
 * bindToInsertStatement, or bindToInsertValues) leaves id out so that SQLite generates it, and
 * updateAutoIncrement copies that key back into the model. The full-row path
 * (getCompiledStatementQuery with bindToStatement, or bindToContentValues) writes id explicitly.
 * loadFromCursor reads the sixteen columns back by name, and exists and getPrimaryConditionClause
 * find a row by id. Fields of CoolWriteRecord with no column here, such as content, release_time
 * or reject_reason, are neither written nor read.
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

public final class CoolWriteRecord_Table extends ModelAdapter<CoolWriteRecord> {
  /**
   * Primary key column and the only one that getPrimaryConditionClause matches on.
   */
  public static final Property<Long> id = new Property<>(CoolWriteRecord.class, "id");

  public static final Property<String> bookid = new Property<>(CoolWriteRecord.class, "bookid");

  public static final Property<String> author = new Property<>(CoolWriteRecord.class, "author");

  public static final Property<String> cover = new Property<>(CoolWriteRecord.class, "cover");

  public static final Property<String> name = new Property<>(CoolWriteRecord.class, "name");

  public static final Property<Integer> count = new Property<>(CoolWriteRecord.class, "count");

  public static final Property<String> tags = new Property<>(CoolWriteRecord.class, "tags");

  public static final Property<String> cate = new Property<>(CoolWriteRecord.class, "cate");

  public static final Property<String> desc = new Property<>(CoolWriteRecord.class, "desc");

  public static final Property<Boolean> isEnd = new Property<>(CoolWriteRecord.class, "isEnd");

  public static final Property<Integer> read_count = new Property<>(CoolWriteRecord.class, "read_count");

  public static final Property<Integer> like_count = new Property<>(CoolWriteRecord.class, "like_count");

  public static final Property<Integer> commend_count = new Property<>(CoolWriteRecord.class, "commend_count");

  public static final Property<String> characters = new Property<>(CoolWriteRecord.class, "characters");

  public static final Property<String> contents = new Property<>(CoolWriteRecord.class, "contents");

  public static final Property<String> recentWriteTime = new Property<>(CoolWriteRecord.class, "recentWriteTime");

  /**
   * Listed in the same order as the columns of getCreationQuery and getCompiledStatementQuery, id
   * first. getAllColumnProperties returns this shared array itself.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,bookid,author,cover,name,count,tags,cate,desc,isEnd,read_count,like_count,commend_count,characters,contents,recentWriteTime};

  public CoolWriteRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CoolWriteRecord> getModelClass() {
    return CoolWriteRecord.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both count and `count` match. The lookup is case-sensitive, and unknown
    // names throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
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
      case "`count`": {
        return count;
      }
      case "`tags`": {
        return tags;
      }
      case "`cate`": {
        return cate;
      }
      case "`desc`": {
        return desc;
      }
      case "`isEnd`": {
        return isEnd;
      }
      case "`read_count`": {
        return read_count;
      }
      case "`like_count`": {
        return like_count;
      }
      case "`commend_count`": {
        return commend_count;
      }
      case "`characters`": {
        return characters;
      }
      case "`contents`": {
        return contents;
      }
      case "`recentWriteTime`": {
        return recentWriteTime;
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
  public final void updateAutoIncrement(CoolWriteRecord model, Number id) {
    // Receives the key SQLite generated on insert; longValue keeps the full 64-bit rowid, so a
    // Number holding 42 sets id to 42L.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(CoolWriteRecord model) {
    // Returns 0 for an unsaved record, which exists treats as not stored.
    return model.id;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CoolWriteRecord model) {
    // Omits id so that an insert built from these values lets SQLite assign the key;
    // bindToContentValues adds id for the full-row form.
    values.put("`bookid`", model.bookid != null ? model.bookid : null);
    values.put("`author`", model.author != null ? model.author : null);
    values.put("`cover`", model.cover != null ? model.cover : null);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`count`", model.count);
    values.put("`tags`", model.tags != null ? model.tags : null);
    values.put("`cate`", model.cate != null ? model.cate : null);
    values.put("`desc`", model.desc != null ? model.desc : null);
    // The boolean is stored as 1 or 0 in the INTEGER column.
    values.put("`isEnd`", model.isEnd ? 1 : 0);
    values.put("`read_count`", model.read_count);
    values.put("`like_count`", model.like_count);
    values.put("`commend_count`", model.commend_count);
    values.put("`characters`", model.characters != null ? model.characters : null);
    values.put("`contents`", model.contents != null ? model.contents : null);
    // A new record's default empty recentWriteTime is stored as "", not as NULL.
    values.put("`recentWriteTime`", model.recentWriteTime != null ? model.recentWriteTime : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, CoolWriteRecord model) {
    // Putting id before delegating makes these values a full row; an unsaved record's id 0 is
    // written as it stands.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      CoolWriteRecord model, int start) {
    // Fifteen binds at start+1 to start+15 in the column order of getInsertStatementQuery; with
    // start 0 they fill its ?1 to ?15 exactly.
    statement.bindStringOrNull(start + 1, model.bookid);
    statement.bindStringOrNull(start + 2, model.author);
    statement.bindStringOrNull(start + 3, model.cover);
    statement.bindStringOrNull(start + 4, model.name);
    statement.bindLong(start + 5, model.count);
    statement.bindStringOrNull(start + 6, model.tags);
    statement.bindStringOrNull(start + 7, model.cate);
    statement.bindStringOrNull(start + 8, model.desc);
    statement.bindLong(start + 9, model.isEnd ? 1L : 0L);
    statement.bindLong(start + 10, model.read_count);
    statement.bindLong(start + 11, model.like_count);
    statement.bindLong(start + 12, model.commend_count);
    statement.bindStringOrNull(start + 13, model.characters);
    statement.bindStringOrNull(start + 14, model.contents);
    statement.bindStringOrNull(start + 15, model.recentWriteTime);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      CoolWriteRecord model) {
    // id takes ?1 and the rest shift by one: passing start 1 puts bookid at ?2 and recentWriteTime
    // at ?16, matching the sixteen placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CoolWriteRecord model) {
    // Columns are read by name, so the column order of the cursor does not matter.
    model.id = cursor.getLongOrDefault("id");
    model.bookid = cursor.getStringOrDefault("bookid");
    model.author = cursor.getStringOrDefault("author");
    model.cover = cursor.getStringOrDefault("cover");
    model.name = cursor.getStringOrDefault("name");
    model.count = cursor.getIntOrDefault("count");
    model.tags = cursor.getStringOrDefault("tags");
    model.cate = cursor.getStringOrDefault("cate");
    model.desc = cursor.getStringOrDefault("desc");
    {
      // This local index exists only inside the block; a missing column (-1) or an SQL NULL leaves
      // isEnd false.
      final int index = cursor.getColumnIndex("isEnd");
      if (index != -1 && !cursor.isNull(index)) {
        model.isEnd = cursor.getBoolean(index);
      } else {
        model.isEnd = false;
      }
    }
    model.read_count = cursor.getIntOrDefault("read_count");
    model.like_count = cursor.getIntOrDefault("like_count");
    model.commend_count = cursor.getIntOrDefault("commend_count");
    model.characters = cursor.getStringOrDefault("characters");
    model.contents = cursor.getStringOrDefault("contents");
    model.recentWriteTime = cursor.getStringOrDefault("recentWriteTime");
  }

  @Override
  public final boolean exists(CoolWriteRecord model, DatabaseWrapper wrapper) {
    // The id > 0 check short-circuits, so an unsaved record with id 0 is reported absent without
    // running the COUNT query.
    return model.id > 0 && SQLite.selectCountOf().from(CoolWriteRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CoolWriteRecord model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Identifies id as the autoincrement column, matching INTEGER PRIMARY KEY AUTOINCREMENT in
    // getCreationQuery.
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // With AUTOINCREMENT, SQLite hands out ever-increasing ids and does not reuse ids of deleted
    // rows. The desc column name is an SQL keyword, hence the backticks.
    return "CREATE TABLE IF NOT EXISTS `CoolWriteRecord`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookid` TEXT, `author` TEXT, `cover` TEXT, `name` TEXT, `count` INTEGER, `tags` TEXT, `cate` TEXT, `desc` TEXT, `isEnd` INTEGER, `read_count` INTEGER, `like_count` INTEGER, `commend_count` INTEGER, `characters` TEXT, `contents` TEXT, `recentWriteTime` TEXT)";
  }

  @Override
  public final String getTableName() {
    return "`CoolWriteRecord`";
  }

  @Override
  public final CoolWriteRecord newInstance() {
    return new CoolWriteRecord();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CoolWriteRecord`(`id`,`bookid`,`author`,`cover`,`name`,`count`,`tags`,`cate`,`desc`,`isEnd`,`read_count`,`like_count`,`commend_count`,`characters`,`contents`,`recentWriteTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Lacks id, unlike getCompiledStatementQuery, so rows inserted through it receive a generated
    // id.
    return "INSERT INTO `CoolWriteRecord`(`bookid`,`author`,`cover`,`name`,`count`,`tags`,`cate`,`desc`,`isEnd`,`read_count`,`like_count`,`commend_count`,`characters`,`contents`,`recentWriteTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
