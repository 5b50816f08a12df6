/*
 * Implements the app's Room database over two tables, scratch_path and user_course_expire.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, opens and validates those
 * tables, then hands it to the configured SQLite helper factory. createInvalidationTracker names
 * the same two tables so observers hear about writes to them. Each DAO getter builds its DAO at
 * most once per database object and shares it across threads. The table definitions in
 * createAllTables and onValidateSchema must agree column for column, or a freshly created database
 * fails validation.
 */
package com.baijiayun.sihaigongkao.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Lazily filled caches for the DAO getters; volatile so a thread that reads a non-null value
  // also sees the fully built DAO.
  private volatile ScratchPathDao _scratchPathDao;

  private volatile UserCourseExpireDao _userCourseExpireDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // This is schema version 2. The hash strings are checked against the row in room_master_table
    // on open. A changed table with an unchanged version or hash makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // paperId and quesId form a composite key, so there is at most one row per question per
        // paper, and only path may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scratch_path` (`paperId` TEXT NOT NULL, `quesId` TEXT NOT NULL, `path` TEXT, PRIMARY KEY(`paperId`, `quesId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_course_expire` (`course_id` TEXT NOT NULL, `course_name` TEXT, `is_expire` INTEGER NOT NULL, `expire_name` TEXT, PRIMARY KEY(`course_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so recreating the tables
        // overwrites the stored hash rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32bb6ad986a70756cc04b0907c0a3536')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to a destructive migration; the callbacks are told after the
        // drop, and the tables are then recreated by createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `scratch_path`");
        _db.execSQL("DROP TABLE IF EXISTS `user_course_expire`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored and the invalidation tracker initialised before user
        // callbacks run, so that a callback which queries or observes finds a working tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers before migrations run; this schema creates no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Each Column gives name, type affinity, not-null flag and primary-key position. Here
        // paperId is key position 1, quesId is position 2, and path has 0, meaning it is outside
        // the key.
        final HashMap<String, TableInfo.Column> _columnsScratchPath = new HashMap<String, TableInfo.Column>(3);
        _columnsScratchPath.put("paperId", new TableInfo.Column("paperId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScratchPath.put("quesId", new TableInfo.Column("quesId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScratchPath.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScratchPath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScratchPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScratchPath = new TableInfo("scratch_path", _columnsScratchPath, _foreignKeysScratchPath, _indicesScratchPath);
        // TableInfo.read describes the live table's columns, keys and indices, and equals compares
        // that description with the expected one. The first table that differs ends validation
        // with both descriptions in the message.
        final TableInfo _existingScratchPath = TableInfo.read(_db, "scratch_path");
        if (!_infoScratchPath.equals(_existingScratchPath)) {
          return new RoomOpenHelper.ValidationResult(false, "scratch_path(com.baijiayun.sihaigongkao.db.ScratchPathData).\n"
                  + " Expected:\n" + _infoScratchPath + "\n"
                  + " Found:\n" + _existingScratchPath);
        }
        final HashMap<String, TableInfo.Column> _columnsUserCourseExpire = new HashMap<String, TableInfo.Column>(4);
        _columnsUserCourseExpire.put("course_id", new TableInfo.Column("course_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCourseExpire.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCourseExpire.put("is_expire", new TableInfo.Column("is_expire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCourseExpire.put("expire_name", new TableInfo.Column("expire_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCourseExpire = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCourseExpire = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCourseExpire = new TableInfo("user_course_expire", _columnsUserCourseExpire, _foreignKeysUserCourseExpire, _indicesUserCourseExpire);
        final TableInfo _existingUserCourseExpire = TableInfo.read(_db, "user_course_expire");
        if (!_infoUserCourseExpire.equals(_existingUserCourseExpire)) {
          return new RoomOpenHelper.ValidationResult(false, "user_course_expire(com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean).\n"
                  + " Expected:\n" + _infoUserCourseExpire + "\n"
                  + " Found:\n" + _existingUserCourseExpire);
        }
        // Reached only when both tables match; a false result above makes RoomOpenHelper refuse to
        // open the database with that message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32bb6ad986a70756cc04b0907c0a3536", "573e2d736cd08bc3f3aea9cfb5b866be");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The maps are empty because there are no FTS shadow tables or views; only the two listed
    // tables notify observers of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scratch_path","user_course_expire");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so on failure neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `scratch_path`");
      _db.execSQL("DELETE FROM `user_course_expire`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file before VACUUM shrinks it.
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so the database
    // can match them against converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ScratchPathDao.class, ScratchPathDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserCourseExpireDao.class, UserCourseExpireDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations exist, so this method and the next return empty
    // collections; Arrays.asList gives a fixed-size list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public ScratchPathDao getScratchPathDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second check
    // under the lock stops two threads from each building a DAO.
    if (_scratchPathDao != null) {
      return _scratchPathDao;
    } else {
      synchronized(this) {
        if(_scratchPathDao == null) {
          _scratchPathDao = new ScratchPathDao_Impl(this);
        }
        return _scratchPathDao;
      }
    }
  }

  @Override
  public UserCourseExpireDao getUserCourseExpireDao() {
    // Same pattern as getScratchPathDao, locking on the same database object.
    if (_userCourseExpireDao != null) {
      return _userCourseExpireDao;
    } else {
      synchronized(this) {
        if(_userCourseExpireDao == null) {
          _userCourseExpireDao = new UserCourseExpireDao_Impl(this);
        }
        return _userCourseExpireDao;
      }
    }
  }
}
