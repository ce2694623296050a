/*
 * Stores smart account records in one SQLite table through Room and reads them back by owner
 * address, smart account address or passkey credential id. Writes go through a single insertion
 * adapter that binds sixteen entity fields, in column order, to an INSERT OR REPLACE statement
 * inside a transaction. Deletion reuses one shared compiled statement that is acquired and
 * released on every call. Each read binds its arguments to a pooled query, runs it on the calling
 * thread, uses only the first row, returns null when nothing matches, and releases the cursor and
 * query in a finally block.
 */
package com.zendetor.erc4337.infrastructure.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zendetor.erc4337.infrastructure.db.table.SmartAccountInfoTable;

import java.util.Collections;
import java.util.List;

/**
 * Holds no row state of its own; every call works directly against the database passed to the
 * constructor, so one instance can serve all callers of the interface.
 */
public final class SmartAccountInfoDao_Impl implements SmartAccountInfoDao {
  /**
   * Database that every statement runs against and that owns the transactions opened by the write
   * methods.
   */
  private final RoomDatabase __db;

  /**
   * Shared insert statement used by both add methods; it turns one entity into one row of the
   * table.
   */
  private final EntityInsertionAdapter<SmartAccountInfoTable> __insertionAdapterOfSmartAccountInfoTable;

  /**
   * Shared compiled delete statement; each acquire must be paired with a release, or later calls
   * cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAAAddress;

  /**
   * Only builds the two reusable statements; no SQL runs until a DAO method is called.
   */
  public SmartAccountInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below fills the sixteen placeholders, and createQuery supplies the SQL that
    // they belong to.
    this.__insertionAdapterOfSmartAccountInfoTable = new EntityInsertionAdapter<SmartAccountInfoTable>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement,
          SmartAccountInfoTable entity) {
        // Bind positions must follow the column list in createQuery exactly: chainId is 1,
        // createdAt is 2, and so on up to passkeyCredentialId at 16. Shifting one position would
        // silently store values in the wrong columns.
        statement.bindLong(1, entity.getChainId());
        statement.bindLong(2, entity.getCreatedAt());
        // Each nullable string is bound as SQL NULL instead of passing a Java null to bindString,
        // so absent addresses are stored as NULL.
        if (entity.getEntryPointAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEntryPointAddress());
        }
        if (entity.getEoaAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEoaAddress());
        }
        if (entity.getFactoryAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFactoryAddress());
        }
        if (entity.getFallBackHandlerAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFallBackHandlerAddress());
        }
        if (entity.getImplementationAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImplementationAddress());
        }
        // The int index widens to a long here, because the statement has only integer bindings of
        // long width.
        statement.bindLong(8, entity.getIndex());
        // The boolean is stored as an integer, 1 for deployed and 0 for not deployed; the readers
        // turn any non-zero value back into true.
        final int _tmp = entity.isDeployed() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getOwner() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOwner());
        }
        if (entity.getSmartAccountAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSmartAccountAddress());
        }
        // Timestamps are bound as plain longs with no conversion, so they are stored exactly as
        // the entity holds them.
        statement.bindLong(12, entity.getUpdatedAt());
        if (entity.getVersion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVersion());
        }
        if (entity.getName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getName());
        }
        if (entity.getPasskeyPublicKey() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPasskeyPublicKey());
        }
        if (entity.getPasskeyCredentialId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPasskeyCredentialId());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a row that collides with a unique or primary key constraint is deleted
        // and the new row is inserted in its place, so adding an existing key overwrites it
        // instead of failing. The column name index is quoted because it is an SQL keyword.
        return "INSERT OR REPLACE INTO `smart_account_info_new` (`chainId`,`createdAt`,`entryPointAddress`,`eoaAddress`,`factoryAddress`,`fallBackHandlerAddress`,`implementationAddress`,`index`,`isDeployed`,`owner`,`smartAccountAddress`,`updatedAt`,`version`,`name`,`passkeyPublicKey`,`passkeyCredentialId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete statement shared across calls; only its single address argument changes between uses.
    this.__preparedStmtOfDeleteByAAAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This match is exact and case-sensitive, unlike the readers that apply upper(). A stored
        // "0xAbC" is not deleted by a call with "0xabc", even though getSmartAccountByAAAddress
        // would find that row.
        final String _query = "DELETE FROM smart_account_info_new where smartAccountAddress =?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces a single row inside its own transaction.
   */
  @Override
  public void addSmartAccountInfo(final SmartAccountInfoTable wallet) {
    // Room throws here if the calling thread is inside a coroutine-based transaction, which keeps
    // blocking and suspending transactions from mixing on one connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSmartAccountInfoTable.insert(wallet);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in the finally block runs without that mark and the change is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so one failing row rolls back every row in the
   * batch. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void addSmartAccountInfos(final List<SmartAccountInfoTable> wallet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSmartAccountInfoTable.insert(wallet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose smartAccountAddress equals the argument. The row count is not reported
   * to the caller.
   */
  @Override
  public void deleteByAAAddress(final String aaAddress) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding, so the argument is bound to the instance that will
    // actually execute.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAAAddress.acquire();
    int _argIndex = 1;
    // A null address binds NULL, and "= NULL" is never true in SQL, so a null argument deletes no
    // rows.
    if (aaAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aaAddress);
    }
    // The outer finally hands the statement back to the shared slot even when the transaction
    // throws; otherwise the slot would stay taken.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, but that count is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByAAAddress.release(_stmt);
    }
  }

  /**
   * Looks up an account address by owner address alone, on any chain, name or version. With
   * several matching rows and no ORDER BY, which row comes back first is not fixed.
   */
  @Override
  public String getSmartAddress(final String eoaAddress) {
    // upper() on both sides makes the comparison case-insensitive: the argument "0xabc" matches a
    // stored "0xABC". SQLite upper() folds ASCII letters only.
    final String _sql = "SELECT smartAccountAddress FROM smart_account_info_new WHERE upper(eoaAddress) = upper(?) ";
    // The query object comes from a shared pool sized for one argument, and it must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eoaAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eoaAddress);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null is returned in two cases: no row matched, or the matching row has a NULL
      // smartAccountAddress. The caller cannot tell these apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool, and both steps run even if
      // reading the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the owner lookup to one chain, name and version, returning only the account address of
   * the first match.
   */
  @Override
  public String getSmartAddressNew(final String eoaAddress, final String apiName, final long chainId,
      final String version) {
    // Only eoaAddress is compared case-insensitively; name and version must match exactly. A null
    // apiName or version binds NULL and can never match.
    final String _sql = "SELECT smartAccountAddress FROM smart_account_info_new WHERE upper(eoaAddress) = upper(?) and chainId=? and name=? and version=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (eoaAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eoaAddress);
    }
    // Argument positions follow the placeholder order in the SQL; apiName is bound at position 3,
    // where the SQL compares it against the name column.
    _argIndex = 2;
    _statement.bindLong(_argIndex, chainId);
    _argIndex = 3;
    if (apiName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiName);
    }
    _argIndex = 4;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    __db.assertNotSuspendingTransaction();
    // No arguments are bound after this point, so the query runs with the four values set above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as getSmartAddressNew, but returns the whole first matching row as an entity, or
   * null when nothing matches.
   */
  @Override
  public SmartAccountInfoTable getSmartAccount(final String eoaAddress, final String apiName,
      final long chainId, final String version) {
    // With SELECT *, columns are located by name below, so the column order of the table does not
    // matter to the mapping.
    final String _sql = "SELECT * FROM smart_account_info_new WHERE upper(eoaAddress) = upper(?) and chainId=? and name=? and version=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (eoaAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eoaAddress);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, chainId);
    _argIndex = 3;
    if (apiName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiName);
    }
    _argIndex = 4;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once per query. If the table lacks any expected
      // column, getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfEntryPointAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "entryPointAddress");
      final int _cursorIndexOfEoaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "eoaAddress");
      final int _cursorIndexOfFactoryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryAddress");
      final int _cursorIndexOfFallBackHandlerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fallBackHandlerAddress");
      final int _cursorIndexOfImplementationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "implementationAddress");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsDeployed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeployed");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfSmartAccountAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "smartAccountAddress");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPasskeyPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "passkeyPublicKey");
      final int _cursorIndexOfPasskeyCredentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "passkeyCredentialId");
      final SmartAccountInfoTable _result;
      // Only the first row is mapped; further matches are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpChainId;
        _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpEntryPointAddress;
        if (_cursor.isNull(_cursorIndexOfEntryPointAddress)) {
          _tmpEntryPointAddress = null;
        } else {
          _tmpEntryPointAddress = _cursor.getString(_cursorIndexOfEntryPointAddress);
        }
        final String _tmpEoaAddress;
        if (_cursor.isNull(_cursorIndexOfEoaAddress)) {
          _tmpEoaAddress = null;
        } else {
          _tmpEoaAddress = _cursor.getString(_cursorIndexOfEoaAddress);
        }
        final String _tmpFactoryAddress;
        if (_cursor.isNull(_cursorIndexOfFactoryAddress)) {
          _tmpFactoryAddress = null;
        } else {
          _tmpFactoryAddress = _cursor.getString(_cursorIndexOfFactoryAddress);
        }
        final String _tmpFallBackHandlerAddress;
        if (_cursor.isNull(_cursorIndexOfFallBackHandlerAddress)) {
          _tmpFallBackHandlerAddress = null;
        } else {
          _tmpFallBackHandlerAddress = _cursor.getString(_cursorIndexOfFallBackHandlerAddress);
        }
        final String _tmpImplementationAddress;
        if (_cursor.isNull(_cursorIndexOfImplementationAddress)) {
          _tmpImplementationAddress = null;
        } else {
          _tmpImplementationAddress = _cursor.getString(_cursorIndexOfImplementationAddress);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final boolean _tmpIsDeployed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeployed);
        // Any non-zero stored value becomes true: 1 gives true and 0 gives false.
        _tmpIsDeployed = _tmp != 0;
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final String _tmpSmartAccountAddress;
        if (_cursor.isNull(_cursorIndexOfSmartAccountAddress)) {
          _tmpSmartAccountAddress = null;
        } else {
          _tmpSmartAccountAddress = _cursor.getString(_cursorIndexOfSmartAccountAddress);
        }
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPasskeyPublicKey;
        if (_cursor.isNull(_cursorIndexOfPasskeyPublicKey)) {
          _tmpPasskeyPublicKey = null;
        } else {
          _tmpPasskeyPublicKey = _cursor.getString(_cursorIndexOfPasskeyPublicKey);
        }
        final String _tmpPasskeyCredentialId;
        if (_cursor.isNull(_cursorIndexOfPasskeyCredentialId)) {
          _tmpPasskeyCredentialId = null;
        } else {
          _tmpPasskeyCredentialId = _cursor.getString(_cursorIndexOfPasskeyCredentialId);
        }
        // Constructor arguments are passed in the same order as the insert columns, so an entity
        // read back has the same field values it was stored with.
        _result = new SmartAccountInfoTable(_tmpChainId,_tmpCreatedAt,_tmpEntryPointAddress,_tmpEoaAddress,_tmpFactoryAddress,_tmpFallBackHandlerAddress,_tmpImplementationAddress,_tmpIndex,_tmpIsDeployed,_tmpOwner,_tmpSmartAccountAddress,_tmpUpdatedAt,_tmpVersion,_tmpName,_tmpPasskeyPublicKey,_tmpPasskeyCredentialId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getSmartAccount, but also requires passkeyCredentialId to equal rawId.
   */
  @Override
  public SmartAccountInfoTable getSmartAccountWithRawId(final String eoaAddress, final String apiName,
      final long chainId, final String version, final String rawId) {
    // The credential id is compared exactly and case-sensitively here, while
    // getSmartAddressNewPasskey compares it with upper(). The same rawId in a different letter
    // case can therefore match there and fail here.
    final String _sql = "SELECT * FROM smart_account_info_new WHERE upper(eoaAddress) = upper(?) and chainId=? and name=? and version=? and passkeyCredentialId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (eoaAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eoaAddress);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, chainId);
    _argIndex = 3;
    if (apiName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiName);
    }
    _argIndex = 4;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    // rawId is the fifth argument, matching the acquire count of 5. A null rawId binds NULL, so
    // rows without a credential id are never returned.
    _argIndex = 5;
    if (rawId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup and row mapping are the same as in getSmartAccount, so a change to one
      // must be repeated in the others.
      final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfEntryPointAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "entryPointAddress");
      final int _cursorIndexOfEoaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "eoaAddress");
      final int _cursorIndexOfFactoryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryAddress");
      final int _cursorIndexOfFallBackHandlerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fallBackHandlerAddress");
      final int _cursorIndexOfImplementationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "implementationAddress");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsDeployed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeployed");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfSmartAccountAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "smartAccountAddress");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPasskeyPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "passkeyPublicKey");
      final int _cursorIndexOfPasskeyCredentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "passkeyCredentialId");
      final SmartAccountInfoTable _result;
      // Reaching the else branch means no row passed all five filters, and the method returns
      // null.
      if (_cursor.moveToFirst()) {
        final long _tmpChainId;
        _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpEntryPointAddress;
        if (_cursor.isNull(_cursorIndexOfEntryPointAddress)) {
          _tmpEntryPointAddress = null;
        } else {
          _tmpEntryPointAddress = _cursor.getString(_cursorIndexOfEntryPointAddress);
        }
        final String _tmpEoaAddress;
        if (_cursor.isNull(_cursorIndexOfEoaAddress)) {
          _tmpEoaAddress = null;
        } else {
          _tmpEoaAddress = _cursor.getString(_cursorIndexOfEoaAddress);
        }
        final String _tmpFactoryAddress;
        if (_cursor.isNull(_cursorIndexOfFactoryAddress)) {
          _tmpFactoryAddress = null;
        } else {
          _tmpFactoryAddress = _cursor.getString(_cursorIndexOfFactoryAddress);
        }
        final String _tmpFallBackHandlerAddress;
        if (_cursor.isNull(_cursorIndexOfFallBackHandlerAddress)) {
          _tmpFallBackHandlerAddress = null;
        } else {
          _tmpFallBackHandlerAddress = _cursor.getString(_cursorIndexOfFallBackHandlerAddress);
        }
        final String _tmpImplementationAddress;
        if (_cursor.isNull(_cursorIndexOfImplementationAddress)) {
          _tmpImplementationAddress = null;
        } else {
          _tmpImplementationAddress = _cursor.getString(_cursorIndexOfImplementationAddress);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final boolean _tmpIsDeployed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeployed);
        _tmpIsDeployed = _tmp != 0;
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final String _tmpSmartAccountAddress;
        if (_cursor.isNull(_cursorIndexOfSmartAccountAddress)) {
          _tmpSmartAccountAddress = null;
        } else {
          _tmpSmartAccountAddress = _cursor.getString(_cursorIndexOfSmartAccountAddress);
        }
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPasskeyPublicKey;
        if (_cursor.isNull(_cursorIndexOfPasskeyPublicKey)) {
          _tmpPasskeyPublicKey = null;
        } else {
          _tmpPasskeyPublicKey = _cursor.getString(_cursorIndexOfPasskeyPublicKey);
        }
        final String _tmpPasskeyCredentialId;
        if (_cursor.isNull(_cursorIndexOfPasskeyCredentialId)) {
          _tmpPasskeyCredentialId = null;
        } else {
          _tmpPasskeyCredentialId = _cursor.getString(_cursorIndexOfPasskeyCredentialId);
        }
        _result = new SmartAccountInfoTable(_tmpChainId,_tmpCreatedAt,_tmpEntryPointAddress,_tmpEoaAddress,_tmpFactoryAddress,_tmpFallBackHandlerAddress,_tmpImplementationAddress,_tmpIndex,_tmpIsDeployed,_tmpOwner,_tmpSmartAccountAddress,_tmpUpdatedAt,_tmpVersion,_tmpName,_tmpPasskeyPublicKey,_tmpPasskeyCredentialId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a full row by its smart account address, limited to one chain, name and version.
   */
  @Override
  public SmartAccountInfoTable getSmartAccountByAAAddress(final String aaAddress, final String apiName,
      final long chainId, final String version) {
    // The smart account address match is case-insensitive: "0xABC" finds a row stored as "0xabc".
    // Name and version are still compared exactly.
    final String _sql = "SELECT * FROM smart_account_info_new WHERE upper(smartAccountAddress) = upper(?) and chainId=? and name=? and version=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (aaAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aaAddress);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, chainId);
    _argIndex = 3;
    if (apiName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiName);
    }
    _argIndex = 4;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread, like every read in this class.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfEntryPointAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "entryPointAddress");
      final int _cursorIndexOfEoaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "eoaAddress");
      final int _cursorIndexOfFactoryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "factoryAddress");
      final int _cursorIndexOfFallBackHandlerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fallBackHandlerAddress");
      final int _cursorIndexOfImplementationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "implementationAddress");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsDeployed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeployed");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfSmartAccountAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "smartAccountAddress");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPasskeyPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "passkeyPublicKey");
      final int _cursorIndexOfPasskeyCredentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "passkeyCredentialId");
      final SmartAccountInfoTable _result;
      // Only the first matching row is turned into an entity; any other rows are skipped.
      if (_cursor.moveToFirst()) {
        final long _tmpChainId;
        _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpEntryPointAddress;
        if (_cursor.isNull(_cursorIndexOfEntryPointAddress)) {
          _tmpEntryPointAddress = null;
        } else {
          _tmpEntryPointAddress = _cursor.getString(_cursorIndexOfEntryPointAddress);
        }
        final String _tmpEoaAddress;
        if (_cursor.isNull(_cursorIndexOfEoaAddress)) {
          _tmpEoaAddress = null;
        } else {
          _tmpEoaAddress = _cursor.getString(_cursorIndexOfEoaAddress);
        }
        final String _tmpFactoryAddress;
        if (_cursor.isNull(_cursorIndexOfFactoryAddress)) {
          _tmpFactoryAddress = null;
        } else {
          _tmpFactoryAddress = _cursor.getString(_cursorIndexOfFactoryAddress);
        }
        final String _tmpFallBackHandlerAddress;
        if (_cursor.isNull(_cursorIndexOfFallBackHandlerAddress)) {
          _tmpFallBackHandlerAddress = null;
        } else {
          _tmpFallBackHandlerAddress = _cursor.getString(_cursorIndexOfFallBackHandlerAddress);
        }
        final String _tmpImplementationAddress;
        if (_cursor.isNull(_cursorIndexOfImplementationAddress)) {
          _tmpImplementationAddress = null;
        } else {
          _tmpImplementationAddress = _cursor.getString(_cursorIndexOfImplementationAddress);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final boolean _tmpIsDeployed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeployed);
        _tmpIsDeployed = _tmp != 0;
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final String _tmpSmartAccountAddress;
        if (_cursor.isNull(_cursorIndexOfSmartAccountAddress)) {
          _tmpSmartAccountAddress = null;
        } else {
          _tmpSmartAccountAddress = _cursor.getString(_cursorIndexOfSmartAccountAddress);
        }
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPasskeyPublicKey;
        if (_cursor.isNull(_cursorIndexOfPasskeyPublicKey)) {
          _tmpPasskeyPublicKey = null;
        } else {
          _tmpPasskeyPublicKey = _cursor.getString(_cursorIndexOfPasskeyPublicKey);
        }
        final String _tmpPasskeyCredentialId;
        if (_cursor.isNull(_cursorIndexOfPasskeyCredentialId)) {
          _tmpPasskeyCredentialId = null;
        } else {
          _tmpPasskeyCredentialId = _cursor.getString(_cursorIndexOfPasskeyCredentialId);
        }
        // Builds the entity from the values read above, in constructor order.
        _result = new SmartAccountInfoTable(_tmpChainId,_tmpCreatedAt,_tmpEntryPointAddress,_tmpEoaAddress,_tmpFactoryAddress,_tmpFallBackHandlerAddress,_tmpImplementationAddress,_tmpIndex,_tmpIsDeployed,_tmpOwner,_tmpSmartAccountAddress,_tmpUpdatedAt,_tmpVersion,_tmpName,_tmpPasskeyPublicKey,_tmpPasskeyCredentialId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the account address whose passkey credential id matches rawId on the given chain, name
   * and version. The owner address plays no part in this lookup.
   */
  @Override
  public String getSmartAddressNewPasskey(final String rawId, final String apiName,
      final long chainId, final String version) {
    // The credential id is matched case-insensitively with upper(); the other three filters must
    // match exactly.
    final String _sql = "SELECT smartAccountAddress FROM smart_account_info_new WHERE upper(passkeyCredentialId) = upper(?) and chainId=? and name=? and version=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // A null rawId binds NULL, so the lookup returns null instead of throwing.
    int _argIndex = 1;
    if (rawId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rawId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, chainId);
    _argIndex = 3;
    if (apiName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apiName);
    }
    _argIndex = 4;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null again covers both no matching row and a NULL address in the matching row.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a long, int, boolean or String, which need
   * no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
