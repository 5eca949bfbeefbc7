/*
 * RecentContactDao over the `contact_query` table that AppDatabase_Impl creates, in Room's
 * generated style.
 */
package com.renlenor.mybuilder.data.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlenor.mybuilder.data.database.room.model.RecentContactQuery;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RecentContactDao_Impl implements RecentContactDao {
  private final RoomDatabase __db;

  /**
   * Writes one `query` column per entity. OR IGNORE means a row that breaks a table constraint is
   * skipped instead of failing the call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecentContactQuery;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecentContactQuery;

  private final SharedSQLiteStatement __preparedStmtOfClearSearches;

  public RecentContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentContactQuery = new EntityInsertionAdapter<RecentContactQuery>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `contact_query`(`query`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentContactQuery value) {
        // A null query is bound as SQL NULL, not as a string.
        if (value.getQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuery());
        }
      }
    };
    // Matches rows by the `query` text. Since `= NULL` is never true in SQL, an entity with a null
    // query deletes nothing and counts 0.
    this.__deletionAdapterOfRecentContactQuery = new EntityDeletionOrUpdateAdapter<RecentContactQuery>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `contact_query` WHERE `query` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentContactQuery value) {
        if (value.getQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuery());
        }
      }
    };
    // One statement is compiled once and reused by every clearSearches call through acquire and
    // release.
    this.__preparedStmtOfClearSearches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM contact_query";
      }
    };
  }

  @Override
  public long insertItem(RecentContactQuery item) {
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfRecentContactQuery.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(List<? extends RecentContactQuery> items) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure partway through rolls back every row
      // of it.
      __insertionAdapterOfRecentContactQuery.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItem(RecentContactQuery item) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfRecentContactQuery.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItems(List<? extends RecentContactQuery> items) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows each entity removed, giving the total across the list.
      _total += __deletionAdapterOfRecentContactQuery.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecentContactQuery> getAllSearches() {
    // Rows come back sorted by their query text in ascending order.
    final String _sql = "SELECT * FROM contact_query ORDER BY query ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuery = _cursor.getColumnIndexOrThrow("query");
      // The list is sized by the row count; an empty table gives an empty list, not null.
      final List<RecentContactQuery> _result = new ArrayList<RecentContactQuery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new RecentContactQuery(_cursor.getString(_cursorIndexOfQuery)));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearSearches() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSearches.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back for reuse only after the transaction has ended.
      __preparedStmtOfClearSearches.release(_stmt);
    }
  }
}
