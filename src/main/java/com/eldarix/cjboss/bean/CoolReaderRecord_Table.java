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
 * Table adapter for CoolReaderRecord, keyed by bookid. The column list, insert values, statement
 * positions, cursor reads and both SQL strings must all keep the same twelve columns in the same
 * order.
 */
public final class CoolReaderRecord_Table extends g<CoolReaderRecord> {
  public static final c<String> bookid = new c<>(CoolReaderRecord.class, "bookid");

  public static final c<String> author = new c<>(CoolReaderRecord.class, "author");

  public static final c<String> cover = new c<>(CoolReaderRecord.class, "cover");

  public static final c<String> name = new c<>(CoolReaderRecord.class, "name");

  public static final c<String> title = new c<>(CoolReaderRecord.class, "title");

  public static final c<String> desc = new c<>(CoolReaderRecord.class, "desc");

  public static final c<Integer> has_liked = new c<>(CoolReaderRecord.class, "has_liked");

  public static final c<Integer> like_count = new c<>(CoolReaderRecord.class, "like_count");

  public static final c<Integer> comment_count = new c<>(CoolReaderRecord.class, "comment_count");

  public static final c<Integer> index = new c<>(CoolReaderRecord.class, "index");

  public static final c<Boolean> isEnd = new c<>(CoolReaderRecord.class, "isEnd");

  public static final c<String> recentReadingTime = new c<>(CoolReaderRecord.class, "recentReadingTime");

  /**
   * This order matches the columns in getCreationQuery and getCompiledStatementQuery. A new field
   * must be added here and in every bind and load method.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{bookid,author,cover,name,title,desc,has_liked,like_count,comment_count,index,isEnd,recentReadingTime};

  public CoolReaderRecord_Table(com.raizlabs.android.dbflow.config.c databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CoolReaderRecord> getModelClass() {
    return CoolReaderRecord.class;
  }

  @Override
  public final c getProperty(String columnName) {
    columnName = c_2.f(columnName);
    // Cases use backtick-quoted names, so only names in that form match. Any other name, including
    // one from another table, reaches the default and throws.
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
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CoolReaderRecord model) {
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
    // The INTEGER column stores true as 1 and false as 0.
    values.put("`isEnd`", model.isEnd ? 1 : 0);
    values.put("`recentReadingTime`", model.recentReadingTime != null ? model.recentReadingTime : null);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.b.g statement, CoolReaderRecord model,
      int start) {
    // Positions are 1-based and shifted by start, following the column order of
    // getCompiledStatementQuery. With start 0, bookid binds to ?1 and recentReadingTime to ?12.
    statement.b(start + 1, model.bookid);
    statement.b(start + 2, model.author);
    statement.b(start + 3, model.cover);
    statement.b(start + 4, model.name);
    statement.b(start + 5, model.title);
    statement.b(start + 6, model.desc);
    statement.a(start + 7, model.has_liked);
    statement.a(start + 8, model.like_count);
    statement.a(start + 9, model.comment_count);
    statement.a(start + 10, model.index);
    // isEnd is bound as 1L or 0L to match the INTEGER column.
    statement.a(start + 11, model.isEnd ? 1L : 0L);
    statement.b(start + 12, model.recentReadingTime);
  }

  @Override
  public final void loadFromCursor(j cursor, CoolReaderRecord model) {
    model.bookid = cursor.a("bookid");
    model.author = cursor.a("author");
    model.cover = cursor.a("cover");
    model.name = cursor.a("name");
    model.title = cursor.a("title");
    model.desc = cursor.a("desc");
    model.has_liked = cursor.b("has_liked");
    model.like_count = cursor.b("like_count");
    model.comment_count = cursor.b("comment_count");
    model.index = cursor.b("index");
    {
      // A missing or NULL isEnd column loads as false rather than failing. This local index hides
      // the static index property only inside this block.
      final int index = cursor.getColumnIndex("isEnd");
      if (index != -1 && !cursor.isNull(index)) {
        model.isEnd = cursor.h(index);
      } else {
        model.isEnd = false;
      }
    }
    model.recentReadingTime = cursor.a("recentReadingTime");
  }

  @Override
  public final boolean exists(CoolReaderRecord model, i wrapper) {
    // A row exists when a select on the bookid key clause finds it. No other column is compared.
    return x.b().a(CoolReaderRecord.class).a(new w[]{getPrimaryConditionClause(model)}).e(wrapper);
  }

  @Override
  public final u getPrimaryConditionClause(CoolReaderRecord model) {
    u clause = u.i();
    // bookid is the only key column, so two models with the same bookid address the same row.
    clause.b(bookid.b(model.bookid));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every start. desc and index are SQL keywords, which is why
    // every name is backtick-quoted.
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
    // Twelve placeholders, filled by bindToInsertStatement in the same column order.
    return "INSERT INTO `CoolReaderRecord`(`bookid`,`author`,`cover`,`name`,`title`,`desc`,`has_liked`,`like_count`,`comment_count`,`index`,`isEnd`,`recentReadingTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
