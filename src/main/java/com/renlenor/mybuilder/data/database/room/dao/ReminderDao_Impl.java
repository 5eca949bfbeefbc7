/*
 * ReminderDao over the `reminder` table that AppDatabase_Impl creates (columns start_date and
 * end_date; id AUTOINCREMENT, so an id of 0 inserts a new row), in Room's generated style.
 */
package com.renlenor.mybuilder.data.database.room.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlenor.mybuilder.data.database.room.Converters;
import com.renlenor.mybuilder.data.database.room.model.Reminder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ReminderDao_Impl implements ReminderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfReminder;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReminder;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfReminder;

  /**
   * Converts a Date to and from an epoch-millis Long, and the recurring list to and from one
   * string, for every bind and read.
   */
  private final Converters __converters = new Converters();

  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so SQLite picks the id. A Reminder with id 0
        // gets a new row, and insertAndReturnId returns that id. An id already in the table is
        // skipped by OR IGNORE, and -1 comes back.
        return "INSERT OR IGNORE INTO `reminder`(`id`,`title`,`time`,`start_date`,`end_date`,`recurring`,`enable`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        bindReminder(stmt, value);
      }
    };
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reminder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        // Only the id is bound, so the row with that id is removed whatever the other fields of
        // the passed Reminder hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // Takes eight parameters. bindReminder fills the seven SET values, and the eighth is the
        // id in WHERE, so the same id is written back. A Reminder whose id is not in the table
        // changes nothing.
        return "UPDATE OR REPLACE `reminder` SET `id` = ?,`title` = ?,`time` = ?,`start_date` = ?,`end_date` = ?,`recurring` = ?,`enable` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        bindReminder(stmt, value);
        stmt.bindLong(8, value.getId());
      }
    };
  }

  /**
   * Binds parameters 1 to 7 in the column order that both the INSERT and the UPDATE text list: id,
   * title, time, start_date, end_date, recurring, enable. Changing the column order of either
   * query means changing these indexes too.
   */
  private void bindReminder(SupportSQLiteStatement stmt, Reminder value) {
    stmt.bindLong(1, value.getId());
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    // Each date is stored as the Long the converter returns; a null from the converter becomes SQL
    // NULL.
    final Long _tmp = __converters.dateToTimestamp(value.getTime());
    if (_tmp == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, _tmp);
    }
    final Long _tmp_1 = __converters.dateToTimestamp(value.getStartDate());
    if (_tmp_1 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _tmp_1);
    }
    final Long _tmp_2 = __converters.dateToTimestamp(value.getEndDate());
    if (_tmp_2 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, _tmp_2);
    }
    stmt.bindString(6, __converters.intListListToString(value.getRecurring()));
    // enable is stored as the integer 1 or 0.
    stmt.bindLong(7, value.getEnable() ? 1 : 0);
  }

  @Override
  public long insertItem(Reminder item) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReminder.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(List<? extends Reminder> items) {
    __db.beginTransaction();
    try {
      // All items share one transaction, so one failing insert rolls back the others.
      __insertionAdapterOfReminder.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItem(Reminder item) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Gives the number of rows removed, or 0 when no row has that id.
      _total += __deletionAdapterOfReminder.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItems(List<? extends Reminder> items) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfReminder.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Reminder reminder) {
    __db.beginTransaction();
    try {
      // The count of changed rows that handle gives is dropped, so a caller who needs to know
      // whether the id existed must read the row back.
      __updateAdapterOfReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Reminder>> getAllReminders() {
    // Earliest time first, comparing the stored epoch milliseconds.
    final String _sql = "SELECT * FROM reminder ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on Room's query executor when the LiveData becomes active,
    // and again after each invalidate.
    return new ComputableLiveData<List<Reminder>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Reminder> compute() {
        // The observer is made and registered once, on the first compute; later recomputes reuse
        // it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("reminder") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The observer is registered weakly, so the tracker does not keep this LiveData alive.
          // Any change to the reminder table calls invalidate, which reruns compute and posts a
          // fresh list.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        return readReminders(__db.query(_statement));
      }

      // Every recompute reuses the statement, so it is released only when this object is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Reminder> getAllRemindersSync() {
    // Runs the same query as getAllReminders, but reads it once on the calling thread and releases
    // the statement right after.
    final String _sql = "SELECT * FROM reminder ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    try {
      return readReminders(__db.query(_statement));
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<Reminder> getReminder(int reminderId) {
    final String _sql = "SELECT * FROM reminder WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, reminderId);
    return new ComputableLiveData<Reminder>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Reminder compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("reminder") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final List<Reminder> _result = readReminders(__db.query(_statement));
        // id is the primary key, so at most one row matches; when no row matches, the result is
        // null.
        return _result.isEmpty() ? null : _result.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Reminder getReminderSync(int reminderId) {
    final String _sql = "SELECT * FROM reminder WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, reminderId);
    try {
      final List<Reminder> _result = readReminders(__db.query(_statement));
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _statement.release();
    }
  }

  /**
   * Takes ownership of the cursor it is given and closes it in finally, even when a column is
   * missing or a read throws.
   */
  private List<Reminder> readReminders(Cursor _cursor) {
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when the result has no such column,
      // so these names must match the table.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfRecurring = _cursor.getColumnIndexOrThrow("recurring");
      final int _cursorIndexOfEnable = _cursor.getColumnIndexOrThrow("enable");
      final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Date _tmpTime = __converters.timestampToDate(_cursor.getLong(_cursorIndexOfTime));
        final Date _tmpStartDate = __converters.timestampToDate(_cursor.getLong(_cursorIndexOfStartDate));
        // end_date is checked for NULL before reading, so a reminder with no end date reaches the
        // converter as a null Long.
        final Date _tmpEndDate = __converters.timestampToDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate));
        final List<Integer> _tmpRecurring = __converters.stringToDayOfWeekList(_cursor.getString(_cursorIndexOfRecurring));
        // Any non-zero integer reads as enabled.
        final boolean _tmpEnable = _cursor.getInt(_cursorIndexOfEnable) != 0;
        _result.add(new Reminder(_tmpId, _tmpTitle, _tmpTime, _tmpStartDate, _tmpEndDate, _tmpRecurring, _tmpEnable));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
