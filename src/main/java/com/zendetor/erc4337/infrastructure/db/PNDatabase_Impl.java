/*
 * createOpenHelper wraps a RoomOpenHelper delegate in the SQLite helper from the builder's
 * configuration. The delegate creates the schema and identity row on a new file, validates the
 * table after migrations, and on every open stores the database and starts the invalidation
 * tracker before user callbacks run. The tracker watches the single table, so observers of it hear
 * about writes. The DAO is built lazily once per database instance and reused, and clearAllTables
 * empties the table but keeps its schema.
 */
package com.zendetor.erc4337.infrastructure.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zendetor.erc4337.infrastructure.db.dao.SmartAccountInfoDao;
import com.zendetor.erc4337.infrastructure.db.dao.SmartAccountInfoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The PNDatabase that Room.databaseBuilder instantiates (by the name PNDatabase_Impl), in the form
 * Room's processor gives: it creates the version-3 table that DBMIGRATIONScripts leaves behind
 * (smart_account_info_new, with the two nullable passkey columns), checks that table after
 * migrations, and hands out SmartAccountInfoDao_Impl.
 */
public final class PNDatabase_Impl extends PNDatabase {
  /** The version-3 table: MIGRATION_1_2's table plus MIGRATION_2_3's columns, in their order. */
  private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `smart_account_info_new` (`chainId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `entryPointAddress` TEXT NOT NULL, `eoaAddress` TEXT NOT NULL, `factoryAddress` TEXT NOT NULL, `fallBackHandlerAddress` TEXT NOT NULL, `implementationAddress` TEXT NOT NULL, `index` INTEGER NOT NULL, `isDeployed` INTEGER NOT NULL, `owner` TEXT NOT NULL, `smartAccountAddress` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `version` TEXT NOT NULL, `name` TEXT NOT NULL, `passkeyCredentialId` TEXT, `passkeyPublicKey` TEXT, PRIMARY KEY(`eoaAddress`, `smartAccountAddress`, `chainId`, `name`, `version`))";

  /** MD5 of CREATE_TABLE, kept in room_master_table to recognise the schema on open. */
  private static final String IDENTITY_HASH = "d82a28ee06a47bfd8cbed7b8eebf1f2d";

  /**
   * Volatile, so the unlocked read in smartAccountInfoDao() sees a DAO only after it is fully
   * constructed by another thread.
   */
  private volatile SmartAccountInfoDao _smartAccountInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Room compares PNDatabase.DATABASE_VERSION with the file's stored version; an older file runs
    // the builder's migrations, followed by onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(PNDatabase.DATABASE_VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file has no schema yet; the identity row written after the table lets
        // the next open recognise the schema without rechecking it column by column.
        db.execSQL(CREATE_TABLE);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called when Room falls back to a destructive migration; the table goes first, then each
        // registered callback hears of it.
        db.execSQL("DROP TABLE IF EXISTS `smart_account_info_new`");
        // Reading mCallbacks once into a local keeps the null check and the loop on the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file, so callbacks see the finished schema.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase has to be set before the tracker is initialised and before callbacks run,
        // since both use this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are dropped before any migration runs; this schema declares no
        // FTS tables, as the empty shadow-table map below shows.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /** After migrating (or on a file without Room's identity), the table must be the one above. */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The fourth Column argument is the column's position in the primary key, and 0 means it
        // is not part of the key. So eoaAddress is 1, smartAccountAddress 2, chainId 3, name 4 and
        // version 5, the same order as PRIMARY KEY in CREATE_TABLE.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(16);
        _columns.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("entryPointAddress", new TableInfo.Column("entryPointAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("eoaAddress", new TableInfo.Column("eoaAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("factoryAddress", new TableInfo.Column("factoryAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("fallBackHandlerAddress", new TableInfo.Column("fallBackHandlerAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("implementationAddress", new TableInfo.Column("implementationAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("isDeployed", new TableInfo.Column("isDeployed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("smartAccountAddress", new TableInfo.Column("smartAccountAddress", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("version", new TableInfo.Column("version", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("name", new TableInfo.Column("name", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the TEXT columns that CREATE_TABLE leaves without NOT NULL; a
        // migration that made them NOT NULL would fail validation.
        _columns.put("passkeyCredentialId", new TableInfo.Column("passkeyCredentialId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("passkeyPublicKey", new TableInfo.Column("passkeyPublicKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on the table.
        final TableInfo _info = new TableInfo("smart_account_info_new", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "smart_account_info_new");
        // On a mismatch, Room refuses to open the database and reports the expected and found
        // table descriptions built here.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "smart_account_info_new(com.zendetor.erc4337.infrastructure.db.table.SmartAccountInfoTable).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // config.name comes from the builder; Room uses a null name for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The last argument lists the only table whose writes notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "smart_account_info_new");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE instead of DROP keeps the table and its identity row, so the next open needs
      // neither creation nor validation.
      _db.execSQL("DELETE FROM `smart_account_info_new`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run even if the delete failed, and SQLite only allows VACUUM
      // outside a transaction, hence the inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks this list against the converters given to the builder, so the DAO's converter
    // needs come from the DAO class itself.
    _typeConvertersMap.put(SmartAccountInfoDao.class, SmartAccountInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs: every schema step comes from migrations passed to the builder.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public SmartAccountInfoDao smartAccountInfoDao() {
    // The first check is lock-free for the common case; the second, under the lock, stops two
    // threads that both saw null from each building a DAO.
    if (_smartAccountInfoDao != null) {
      return _smartAccountInfoDao;
    } else {
      synchronized (this) {
        if (_smartAccountInfoDao == null) {
          _smartAccountInfoDao = new SmartAccountInfoDao_Impl(this);
        }
        return _smartAccountInfoDao;
      }
    }
  }
}
