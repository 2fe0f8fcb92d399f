/*
 * Room implementation of TranslateDatabase. The open delegate creates both entity tables plus
 * Room's master table on a fresh database, checks on open that the existing tables match the
 * expected column layout, and hooks each connection into the invalidation tracker so observed
 * queries refresh after writes. The tracker, clear and type-converter hooks all name the same two
 * tables or DAOs, so adding an entity means updating each of them. DAO instances are created
 * lazily, once per database object.
 */
package com.mg.base.data;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.mg.base.data.dao.TranslateClassifyDao;
import com.mg.base.data.dao.TranslateClassifyDaoImpl;
import com.mg.base.data.dao.TranslateResultDao;
import com.mg.base.data.dao.TranslateResultDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TranslateDatabase_Impl extends TranslateDatabase {
  /**
   * Volatile so the unsynchronized first check in resultDao() sees a fully published instance.
   */
  private volatile TranslateResultDao _translateResultDao;

  private volatile TranslateClassifyDao _translateClassifyDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version and must equal the @Database version. The second is
    // the identity hash that createAllTables writes into room_master_table, and the third is the
    // legacy hash. These strings must stay in step with the table definitions.
    final RoomOpenDelegate _openCallback = new RoomOpenDelegate(2, "9eea6fc070d4d3602d205f566839be94", "f52e5a668aaed5a7a1380318543b0707") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Column types and NOT NULL flags here must match what onValidateSchema expects, or the
        // check on open fails; isCollect, flag, curTime and classId are NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TranslateResultVO` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `fromCountry` TEXT, `fromContent` TEXT, `toContent` TEXT, `toCountry` TEXT, `isCollect` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `curTime` INTEGER NOT NULL, `classId` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TranslateClassifyVO` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `curTime` INTEGER NOT NULL, `flag` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Using the fixed row id 42 with INSERT OR REPLACE keeps a single master row; its hash
        // equals the one given to the delegate.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9eea6fc070d4d3602d205f566839be94')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the entity tables; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TranslateResultVO`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TranslateClassifyVO`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open, so change tracking exists before any LiveData query from the DAOs
        // observes these tables.
        TranslateDatabase_Impl.this.internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears FTS synchronization triggers before migrations such as MIGRATION_1_2 alter
        // tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // Each Column is (name, type, notNull, primary-key position, default value, origin). _id
        // is position 1 with notNull false, since its CREATE statement has no NOT NULL. isCollect
        // expects INTEGER with notNull true, which a version-1 file only has after MIGRATION_1_2
        // adds it as NOT NULL DEFAULT 0.
        final Map<String, TableInfo.Column> _columnsTranslateResultVO = new HashMap<String, TableInfo.Column>(9);
        _columnsTranslateResultVO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsTranslateResultVO.put("fromCountry", new TableInfo.Column("fromCountry", "TEXT", false, 0, null, 1));
        _columnsTranslateResultVO.put("fromContent", new TableInfo.Column("fromContent", "TEXT", false, 0, null, 1));
        _columnsTranslateResultVO.put("toContent", new TableInfo.Column("toContent", "TEXT", false, 0, null, 1));
        _columnsTranslateResultVO.put("toCountry", new TableInfo.Column("toCountry", "TEXT", false, 0, null, 1));
        _columnsTranslateResultVO.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, 1));
        _columnsTranslateResultVO.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
        _columnsTranslateResultVO.put("curTime", new TableInfo.Column("curTime", "INTEGER", true, 0, null, 1));
        _columnsTranslateResultVO.put("classId", new TableInfo.Column("classId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateResultVO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslateResultVO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslateResultVO = new TableInfo("TranslateResultVO", _columnsTranslateResultVO, _foreignKeysTranslateResultVO, _indicesTranslateResultVO);
        final TableInfo _existingTranslateResultVO = TableInfo.read(connection, "TranslateResultVO");
        // Returns on the first mismatching table, so a TranslateResultVO mismatch hides any
        // TranslateClassifyVO problem; the message lists the expected and found layouts.
        if (!_infoTranslateResultVO.equals(_existingTranslateResultVO)) {
          return new RoomOpenDelegate.ValidationResult(false, "TranslateResultVO(com.mg.base.vo.TranslateResultVO).\n"
                  + " Expected:\n" + _infoTranslateResultVO + "\n"
                  + " Found:\n" + _existingTranslateResultVO);
        }
        final Map<String, TableInfo.Column> _columnsTranslateClassifyVO = new HashMap<String, TableInfo.Column>(4);
        _columnsTranslateClassifyVO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsTranslateClassifyVO.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTranslateClassifyVO.put("curTime", new TableInfo.Column("curTime", "INTEGER", true, 0, null, 1));
        _columnsTranslateClassifyVO.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateClassifyVO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslateClassifyVO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslateClassifyVO = new TableInfo("TranslateClassifyVO", _columnsTranslateClassifyVO, _foreignKeysTranslateClassifyVO, _indicesTranslateClassifyVO);
        final TableInfo _existingTranslateClassifyVO = TableInfo.read(connection, "TranslateClassifyVO");
        if (!_infoTranslateClassifyVO.equals(_existingTranslateClassifyVO)) {
          return new RoomOpenDelegate.ValidationResult(false, "TranslateClassifyVO(com.mg.base.vo.TranslateClassifyVO).\n"
                  + " Expected:\n" + _infoTranslateClassifyVO + "\n"
                  + " Found:\n" + _existingTranslateClassifyVO);
        }
        // Both tables matched, so the open proceeds.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openCallback;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for these two table names; there are no views or FTS shadow
    // tables.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "TranslateResultVO","TranslateClassifyVO");
  }

  @Override
  public void clearAllTables() {
    // false tells Room that no table has foreign keys, matching the empty foreign-key sets in
    // onValidateSchema.
    super.performClear(false,"TranslateResultVO","TranslateClassifyVO");
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty because this database has no auto-migrations, so upgrades rely on migrations added to
    // the builder.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to the converters its implementation asks for.
    _typeConvertersMap.put(TranslateResultDao.class, TranslateResultDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TranslateClassifyDao.class, TranslateClassifyDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public TranslateResultDao resultDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null test inside the lock stops two threads from each building one.
    if (_translateResultDao != null) {
      return _translateResultDao;
    } else {
      synchronized(this) {
        if(_translateResultDao == null) {
          _translateResultDao = new TranslateResultDaoImpl(this);
        }
        return _translateResultDao;
      }
    }
  }

  @Override
  public TranslateClassifyDao classifyDao() {
    // Same lazy single-instance pattern as resultDao().
    if (_translateClassifyDao != null) {
      return _translateClassifyDao;
    } else {
      synchronized(this) {
        if(_translateClassifyDao == null) {
          _translateClassifyDao = new TranslateClassifyDaoImpl(this);
        }
        return _translateClassifyDao;
      }
    }
  }
}
