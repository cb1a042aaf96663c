package com.eldarix.cjboss.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.c_2;
import com.raizlabs.android.dbflow.sql.language.a.a_2;
import com.raizlabs.android.dbflow.sql.language.a.c;
import com.raizlabs.android.dbflow.sql.language.t;
import com.raizlabs.android.dbflow.sql.language.u;
import com.raizlabs.android.dbflow.sql.language.w;
import com.raizlabs.android.dbflow.sql.language.x;
import com.raizlabs.android.dbflow.structure.b.i;
import com.raizlabs.android.dbflow.structure.b.j;
import com.raizlabs.android.dbflow.structure.g;

/**
 * Column properties, statement bindings and queries for the {@link RecommendBooks} table.
 */
public final class RecommendBooks_Table extends g<RecommendBooks> {

    /**
     * Primary Key
     */
    public static final c<String> _id = new c<String>(RecommendBooks.class, "_id");

    public static final c<String> author = new c<String>(RecommendBooks.class, "author");

    public static final c<String> cover = new c<String>(RecommendBooks.class, "cover");

    public static final c<String> shortIntro = new c<String>(RecommendBooks.class, "shortIntro");

    public static final c<String> title = new c<String>(RecommendBooks.class, "title");

    public static final c<Boolean> hasCp = new c<Boolean>(RecommendBooks.class, "hasCp");

    public static final c<String> topTime = new c<String>(RecommendBooks.class, "topTime");

    public static final c<Boolean> isFromSD = new c<Boolean>(RecommendBooks.class, "isFromSD");

    public static final c<String> path = new c<String>(RecommendBooks.class, "path");

    public static final c<Integer> latelyFollower = new c<Integer>(RecommendBooks.class, "latelyFollower");

    public static final c<Double> retentionRatio = new c<Double>(RecommendBooks.class, "retentionRatio");

    public static final c<String> updated = new c<String>(RecommendBooks.class, "updated");

    public static final c<Integer> chaptersCount = new c<Integer>(RecommendBooks.class, "chaptersCount");

    public static final c<String> lastChapter = new c<String>(RecommendBooks.class, "lastChapter");

    public static final c<String> recentReadingTime = new c<String>(RecommendBooks.class, "recentReadingTime");

    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{_id, author, cover, shortIntro, title, hasCp, topTime, isFromSD, path, latelyFollower, retentionRatio, updated, chaptersCount, lastChapter, recentReadingTime};

  public RecommendBooks_Table(com.raizlabs.android.dbflow.config.c databaseDefinition) {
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
  public final c getProperty(final String name) {
    // The name is passed through c_2.f before matching, so every case label is the backtick-quoted
    // column name. Unknown names throw instead of returning null.
    final String columnName = c_2.f(name);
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
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RecommendBooks model) {
    values.put("`_id`", model._id != null ? model._id : null);
    values.put("`author`", model.author != null ? model.author : null);
    values.put("`cover`", model.cover != null ? model.cover : null);
    values.put("`shortIntro`", model.shortIntro != null ? model.shortIntro : null);
    values.put("`title`", model.title != null ? model.title : null);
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

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.b.g statement, RecommendBooks model, int start) {
    statement.b(1 + start, model._id);
    statement.b(2 + start, model.author);
    statement.b(3 + start, model.cover);
    statement.b(4 + start, model.shortIntro);
    statement.b(5 + start, model.title);
    statement.a(6 + start, model.hasCp ? 1L : 0L);
    statement.b(7 + start, model.topTime);
    statement.a(8 + start, model.isFromSD ? 1L : 0L);
    statement.b(9 + start, model.path);
    statement.a(10 + start, model.latelyFollower);
    statement.a(11 + start, model.retentionRatio);
    statement.b(12 + start, model.updated);
    statement.a(13 + start, model.chaptersCount);
    statement.b(14 + start, model.lastChapter);
    statement.b(15 + start, model.recentReadingTime);
  }

  @Override
  public final void loadFromCursor(j cursor, RecommendBooks model) {
    model._id = cursor.a("_id");
    model.author = cursor.a("author");
    model.cover = cursor.a("cover");
    model.shortIntro = cursor.a("shortIntro");
    model.title = cursor.a("title");
    // A missing or NULL hasCp column reads as false rather than failing.
    int index_hasCp = cursor.getColumnIndex("hasCp");
      if(index_hasCp != -1 && !cursor.isNull(index_hasCp)) {
          model.hasCp=cursor.h(index_hasCp);
      } else {
          model.hasCp=false;
      }
      model.topTime = cursor.a("topTime");
      // isFromSD gets the same fallback to false as hasCp.
      int index_isFromSD = cursor.getColumnIndex("isFromSD");
      if(index_isFromSD != -1 && !cursor.isNull(index_isFromSD)) {
          model.isFromSD=cursor.h(index_isFromSD);
      } else {
          model.isFromSD=false;
      }
      model.path = cursor.a("path");
      model.latelyFollower = cursor.b("latelyFollower");
      model.retentionRatio = cursor.c("retentionRatio");
      model.updated = cursor.a("updated");
      model.chaptersCount = cursor.b("chaptersCount");
      model.lastChapter = cursor.a("lastChapter");
      model.recentReadingTime = cursor.a("recentReadingTime");
  }

  @Override
  public final boolean exists(RecommendBooks model, i wrapper) {
    return x.b().a(RecommendBooks.class).a(new w[]{getPrimaryConditionClause(model)}).e(wrapper);
  }

  @Override
  public final u getPrimaryConditionClause(RecommendBooks model) {
    u clause = u.i();
    clause.b((t<String>) ((c) _id).b((Object) model._id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RecommendBooks`(`_id`,`author`,`cover`,`shortIntro`,`title`,`hasCp`,`topTime`,`isFromSD`,`path`,`latelyFollower`,`retentionRatio`,`updated`,`chaptersCount`,`lastChapter`,`recentReadingTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `RecommendBooks`(`_id` TEXT, `author` TEXT, `cover` TEXT, `shortIntro` TEXT, `title` TEXT, `hasCp` INTEGER, `topTime` TEXT, `isFromSD` INTEGER, `path` TEXT, `latelyFollower` INTEGER, `retentionRatio` REAL, `updated` TEXT, `chaptersCount` INTEGER, `lastChapter` TEXT, `recentReadingTime` TEXT, PRIMARY KEY(`_id`))";
  }

  @Override
  public final String getTableName() {
    return "`RecommendBooks`";
  }
}
