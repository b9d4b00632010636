/*
 * Sets up the SQLite database behind RecorderDatabase with two tables, Settings and Record, and
 * hands out one shared DAO of each kind. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema, and the platform helper calls that delegate when
 * the file is opened, created or migrated. onOpen stores the open handle in mDatabase and starts
 * the invalidation tracker, which watches the two tables named in createInvalidationTracker. The
 * DAO getters create their instances lazily on this database object and reuse them afterwards.
 */
package pl.weldevo.recorder.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import pl.weldevo.recorder.settings.RecordDao;
import pl.weldevo.recorder.settings.RecordDaoImpl;
import pl.weldevo.recorder.settings2.SettingsDao;
import pl.weldevo.recorder.settings2.SettingsDaoImpl;

@SuppressWarnings("unchecked")
public final class RecorderDatabase_Impl extends RecorderDatabase {
  /**
   * Cached DAO instance. It is volatile so that a thread reading it outside the lock in recordDao
   * sees a fully constructed object.
   */
  private volatile RecordDao _recordDao;

  private volatile SettingsDao _settingsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 5 is the schema version. The first string after the delegate is the same value that
    // createAllTables writes into room_master_table, and the helper compares the two when an
    // existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS leaves existing tables untouched. Settings is keyed by id and Record by
        // name, so two records with the same name collide on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`id` INTEGER NOT NULL, `defaultName` TEXT NOT NULL, `outputFormat` INTEGER NOT NULL, `audioEncoder` INTEGER NOT NULL, `defaultFolder` TEXT NOT NULL, `sortingModeAsc` INTEGER NOT NULL, `sortingBy` INTEGER NOT NULL, `audioSamplingRate` INTEGER NOT NULL, `encodingBitRate` INTEGER NOT NULL, `currentRecordName` TEXT NOT NULL, `noiseSuppression` INTEGER NOT NULL, `muteIncomingCalls` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Record` (`name` TEXT NOT NULL, `size` INTEGER NOT NULL, `sizeString` TEXT NOT NULL, `duration` INTEGER NOT NULL, `length` TEXT NOT NULL, `date` TEXT NOT NULL, `shortDate` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row for this id, so creating the tables again overwrites the
        // stored hash instead of failing.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65e75610b68c6dd36b7e41c7ea2d9b81')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped, and room_master_table stays. Each registered
        // callback is then told, in list order, that the migration destroyed data.
        _db.execSQL("DROP TABLE IF EXISTS `Settings`");
        _db.execSQL("DROP TABLE IF EXISTS `Record`");
        if (RecorderDatabase_Impl.this.mCallbacks != null) {
          int size = RecorderDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            RecorderDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Each registered callback receives the new database handle in list order. With no
        // callbacks registered, this does nothing.
        if (RecorderDatabase_Impl.this.mCallbacks != null) {
          int size = RecorderDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            RecorderDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker is set up before any user callback runs, so
        // callbacks already see an initialised database object.
        RecorderDatabase_Impl.this.mDatabase = _db;
        RecorderDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (RecorderDatabase_Impl.this.mCallbacks != null) {
          int size = RecorderDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            RecorderDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of Settings and compares it with what is on disk. In each
        // Column, true marks NOT NULL, and the 1 passed for id makes it the first primary-key
        // column, while 0 means the column is not in the key. Any mismatch fails validation with
        // both descriptions in the message.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(12);
        _columnsSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSettings.put("defaultName", new TableInfo.Column("defaultName", "TEXT", true, 0, null, 1));
        _columnsSettings.put("outputFormat", new TableInfo.Column("outputFormat", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("audioEncoder", new TableInfo.Column("audioEncoder", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("defaultFolder", new TableInfo.Column("defaultFolder", "TEXT", true, 0, null, 1));
        _columnsSettings.put("sortingModeAsc", new TableInfo.Column("sortingModeAsc", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("sortingBy", new TableInfo.Column("sortingBy", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("audioSamplingRate", new TableInfo.Column("audioSamplingRate", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("encodingBitRate", new TableInfo.Column("encodingBitRate", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("currentRecordName", new TableInfo.Column("currentRecordName", "TEXT", true, 0, null, 1));
        _columnsSettings.put("noiseSuppression", new TableInfo.Column("noiseSuppression", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("muteIncomingCalls", new TableInfo.Column("muteIncomingCalls", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("Settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "Settings");
        if (! _infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "Settings(pl.weldevo.recorder.settings.Settings).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // Runs only if Settings matched. The same check is made for Record, whose only key column
        // is name.
        final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsRecord.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsRecord.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsRecord.put("sizeString", new TableInfo.Column("sizeString", "TEXT", true, 0, null, 1));
        _columnsRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsRecord.put("length", new TableInfo.Column("length", "TEXT", true, 0, null, 1));
        _columnsRecord.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsRecord.put("shortDate", new TableInfo.Column("shortDate", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord = new TableInfo("Record", _columnsRecord, _foreignKeysRecord, _indicesRecord);
        final TableInfo _existingRecord = TableInfo.read(_db, "Record");
        if (! _infoRecord.equals(_existingRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "Record(pl.weldevo.recorder.record.Record).\n"
                  + " Expected:\n" + _infoRecord + "\n"
                  + " Found:\n" + _existingRecord);
        }
        // Both tables match their expected shape, so opening continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "65e75610b68c6dd36b7e41c7ea2d9b81", "2265fc4da60cae3c771031920eb4fbd3");
    // The callback wrapping the delegate is handed to the configured factory. Creation, migration
    // and validation therefore happen when that helper actually opens the database, not here.
    final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    builder.name(config.name);
    builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = builder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty. The tracker watches only the
    // Settings and Record tables, by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Settings","Record");
  }

  @Override
  public void clearAllTables() {
    // Fails at once on the main thread, because the deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. Either both tables are emptied, or, if a statement
      // throws, the transaction ends without being marked successful.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Settings`");
      _db.execSQL("DELETE FROM `Record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Being in finally, these steps run even when a delete threw. A FULL checkpoint copies the
      // write-ahead log into the main file. The cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. It is therefore skipped when an enclosing
      // transaction is still open, for example when this method is called from inside another
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecordDao recordDao() {
    // This uses double-checked locking. The fast path reads the volatile field without a lock, and
    // the synchronized block checks again so that two racing threads still create only one
    // RecordDaoImpl.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }

  @Override
  public SettingsDao settingsDao() {
    // Same lazy pattern as recordDao, guarded by the same monitor (this), so both getters
    // serialise against each other only on first creation.
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDaoImpl(this);
        }
        return _settingsDao;
      }
    }
  }
}
