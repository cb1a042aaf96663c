package com.eldarix.cjboss.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.c_2;
import com.raizlabs.android.dbflow.sql.language.a.a_2;
import com.raizlabs.android.dbflow.sql.language.a.c;
import com.raizlabs.android.dbflow.sql.language.u;
import com.raizlabs.android.dbflow.sql.language.w;
import com.raizlabs.android.dbflow.sql.language.x;
import com.raizlabs.android.dbflow.structure.b.i;
import com.raizlabs.android.dbflow.structure.b.j;
import com.raizlabs.android.dbflow.structure.g;

/**
 * Table adapter for CoolWriteRecord, keyed by an AUTOINCREMENT id. Only sixteen of the model's
 * fields are columns; content, release_time, reject_reason and the other unlisted fields are not
 * stored.
 */
public final class CoolWriteRecord_Table extends g<CoolWriteRecord> {
  public static final c<Long> id = new c<>(CoolWriteRecord.class, "id");

  public static final c<String> bookid = new c<>(CoolWriteRecord.class, "bookid");

  public static final c<String> author = new c<>(CoolWriteRecord.class, "author");

  public static final c<String> cover = new c<>(CoolWriteRecord.class, "cover");

  public static final c<String> name = new c<>(CoolWriteRecord.class, "name");

  public static final c<Integer> count = new c<>(CoolWriteRecord.class, "count");

  public static final c<String> tags = new c<>(CoolWriteRecord.class, "tags");

  public static final c<String> cate = new c<>(CoolWriteRecord.class, "cate");

  public static final c<String> desc = new c<>(CoolWriteRecord.class, "desc");

  public static final c<Boolean> isEnd = new c<>(CoolWriteRecord.class, "isEnd");

  public static final c<Integer> read_count = new c<>(CoolWriteRecord.class, "read_count");

  public static final c<Integer> like_count = new c<>(CoolWriteRecord.class, "like_count");

  public static final c<Integer> commend_count = new c<>(CoolWriteRecord.class, "commend_count");

  public static final c<String> characters = new c<>(CoolWriteRecord.class, "characters");

  public static final c<String> contents = new c<>(CoolWriteRecord.class, "contents");

  public static final c<String> recentWriteTime = new c<>(CoolWriteRecord.class, "recentWriteTime");

  /**
   * id comes first here and in getCompiledStatementQuery, but is left out of
   * getInsertStatementQuery.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,bookid,author,cover,name,count,tags,cate,desc,isEnd,read_count,like_count,commend_count,characters,contents,recentWriteTime};

  public CoolWriteRecord_Table(com.raizlabs.android.dbflow.config.c databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CoolWriteRecord> getModelClass() {
    return CoolWriteRecord.class;
  }

  @Override
  public final c getProperty(String columnName) {
    columnName = c_2.f(columnName);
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
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void updateAutoIncrement(CoolWriteRecord model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(CoolWriteRecord model) {
    // An id of 0 means the model has not been inserted yet; exists relies on this.
    return model.id;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CoolWriteRecord model) {
    // id is left out so the database assigns it on insert.
    values.put("`bookid`", model.bookid != null ? model.bookid : null);
    values.put("`author`", model.author != null ? model.author : null);
    values.put("`cover`", model.cover != null ? model.cover : null);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`count`", model.count);
    values.put("`tags`", model.tags != null ? model.tags : null);
    values.put("`cate`", model.cate != null ? model.cate : null);
    values.put("`desc`", model.desc != null ? model.desc : null);
    values.put("`isEnd`", model.isEnd ? 1 : 0);
    values.put("`read_count`", model.read_count);
    values.put("`like_count`", model.like_count);
    values.put("`commend_count`", model.commend_count);
    values.put("`characters`", model.characters != null ? model.characters : null);
    values.put("`contents`", model.contents != null ? model.contents : null);
    values.put("`recentWriteTime`", model.recentWriteTime != null ? model.recentWriteTime : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, CoolWriteRecord model) {
    // Full row values: id first, then every insert column.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.b.g statement,
      CoolWriteRecord model, int start) {
    // With start 1 from bindToStatement, bookid lands on ?2 and recentWriteTime on ?16, after id
    // on ?1. With start 0 the same calls fill the fifteen placeholders of getInsertStatementQuery.
    statement.b(start + 1, model.bookid);
    statement.b(start + 2, model.author);
    statement.b(start + 3, model.cover);
    statement.b(start + 4, model.name);
    statement.a(start + 5, model.count);
    statement.b(start + 6, model.tags);
    statement.b(start + 7, model.cate);
    statement.b(start + 8, model.desc);
    statement.a(start + 9, model.isEnd ? 1L : 0L);
    statement.a(start + 10, model.read_count);
    statement.a(start + 11, model.like_count);
    statement.a(start + 12, model.commend_count);
    statement.b(start + 13, model.characters);
    statement.b(start + 14, model.contents);
    statement.b(start + 15, model.recentWriteTime);
  }

  @Override
  public final void bindToStatement(com.raizlabs.android.dbflow.structure.b.g statement,
      CoolWriteRecord model) {
    // id takes ?1, which is why the remaining columns are bound with an offset of 1.
    statement.a(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(j cursor, CoolWriteRecord model) {
    model.id = cursor.e("id");
    model.bookid = cursor.a("bookid");
    model.author = cursor.a("author");
    model.cover = cursor.a("cover");
    model.name = cursor.a("name");
    model.count = cursor.b("count");
    model.tags = cursor.a("tags");
    model.cate = cursor.a("cate");
    model.desc = cursor.a("desc");
    {
      // A missing or NULL isEnd column loads as false rather than failing.
      final int index = cursor.getColumnIndex("isEnd");
      if (index != -1 && !cursor.isNull(index)) {
        model.isEnd = cursor.h(index);
      } else {
        model.isEnd = false;
      }
    }
    model.read_count = cursor.b("read_count");
    model.like_count = cursor.b("like_count");
    model.commend_count = cursor.b("commend_count");
    model.characters = cursor.a("characters");
    model.contents = cursor.a("contents");
    model.recentWriteTime = cursor.a("recentWriteTime");
  }

  @Override
  public final boolean exists(CoolWriteRecord model, i wrapper) {
    // An id of 0 or less counts as new without querying, so the first save inserts and gets an id.
    return model.id > 0 && x.b().a(CoolWriteRecord.class).a(new w[]{getPrimaryConditionClause(model)}).e(wrapper);
  }

  @Override
  public final u getPrimaryConditionClause(CoolWriteRecord model) {
    u clause = u.i();
    // Rows match on id alone; bookid is not a key in this table and may repeat.
    clause.b(id.b(model.id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // desc and count are backtick-quoted like every name. AUTOINCREMENT means ids are never
    // reused.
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
    // Sixteen placeholders including id, in the order used by bindToStatement.
    return "INSERT INTO `CoolWriteRecord`(`id`,`bookid`,`author`,`cover`,`name`,`count`,`tags`,`cate`,`desc`,`isEnd`,`read_count`,`like_count`,`commend_count`,`characters`,`contents`,`recentWriteTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Fifteen placeholders without id, so the database generates the key.
    return "INSERT INTO `CoolWriteRecord`(`bookid`,`author`,`cover`,`name`,`count`,`tags`,`cate`,`desc`,`isEnd`,`read_count`,`like_count`,`commend_count`,`characters`,`contents`,`recentWriteTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
