/*
 * Defines the SQLite schema behind AppDatabase through Room and hands out its DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate in the configured SupportSQLiteOpenHelper. On
 * open, the delegate creates or drops the eight tables, runs the registered callbacks and wires up
 * the invalidation tracker; after a migration it checks each table against the expected column
 * layout and fails fast on any difference. clearAllTables empties every table in one transaction
 * and then compacts the file. The three DAO getters each build their DAO lazily, once per database
 * instance, and pass this object to it.
 */
package com.renlenor.mybuilder.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renlenor.mybuilder.data.database.room.dao.RecentContactDao;
import com.renlenor.mybuilder.data.database.room.dao.RecentContactDao_Impl;
import com.renlenor.mybuilder.data.database.room.dao.ReminderDao;
import com.renlenor.mybuilder.data.database.room.dao.ReminderDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until first requested. It is volatile so that the unlocked read at the top of
  // learnDao sees a fully built instance, even if another thread created it.
  private volatile LearnDao _learnDao;

  // Cached ReminderDao, lazily filled by reminderDao under the same volatile and lock rules as
  // _learnDao.
  private volatile ReminderDao _reminderDao;

  // Cached RecentContactDao, lazily filled by contactDao under the same volatile and lock rules as
  // _learnDao.
  private volatile RecentContactDao _recentContactDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 6. RoomOpenHelper uses that version, plus the two
    // strings passed at the end of this expression, to decide on open whether to create, migrate
    // or only validate the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement uses IF NOT EXISTS, so a table that is already there does not make
        // creation fail. Column types and NOT NULL flags here must stay in step with the TableInfo
        // expectations in validateMigration, or the check after a later migration will throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_user_state` (`uuid` TEXT NOT NULL, `path_uuid` TEXT NOT NULL, `progress` REAL NOT NULL, `starting_date` TEXT, `completion_date` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_user_state` (`uuid` TEXT NOT NULL, `course_uuid` TEXT NOT NULL, `completed` INTEGER NOT NULL, `progress` REAL NOT NULL, `starting_date` TEXT, `completion_date` TEXT, `interacted_media` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_user_state` (`uuid` TEXT NOT NULL, `lesson_uuid` TEXT NOT NULL, `completed` INTEGER NOT NULL, `progress` REAL NOT NULL, `starting_date` TEXT, `completion_date` TEXT, PRIMARY KEY(`uuid`))");
        // The only composite key: uuid, quiz_uuid and quiz_question_id together identify a row.
        // This order matches the primary key positions 1, 2 and 3 given in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_answer_user_state` (`uuid` TEXT NOT NULL, `quiz_uuid` TEXT NOT NULL, `quiz_question_id` TEXT NOT NULL, `user_selected` INTEGER NOT NULL, `user_selected_answer` TEXT NOT NULL, PRIMARY KEY(`uuid`, `quiz_uuid`, `quiz_question_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `award_user_state` (`uuid` TEXT NOT NULL, `parent_uuid` TEXT NOT NULL, `parent_class` TEXT NOT NULL, `earned` INTEGER NOT NULL, `earned_date` TEXT, PRIMARY KEY(`uuid`))");
        // Unlike the other tables, reminder has an INTEGER AUTOINCREMENT key, so SQLite assigns
        // ids on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `time` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER, `recurring` TEXT NOT NULL, `enable` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `path_user_state` (`uuid` TEXT NOT NULL, `progress` REAL NOT NULL, `starting_date` TEXT, `completion_date` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_query` (`query` TEXT NOT NULL, PRIMARY KEY(`query`))");
        // room_master_table is created with the user tables, so it exists whenever they do.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row however often this runs. The
        // stored string is the same as the first string passed to RoomOpenHelper, which reads the
        // row back on open to detect a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"edf2ea51519f70352d15f7924ec0b5dd\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same eight tables that createAllTables makes but leaves room_master_table.
        // RoomOpenHelper calls this before recreating the tables when a destructive migration is
        // allowed.
        _db.execSQL("DROP TABLE IF EXISTS `course_user_state`");
        _db.execSQL("DROP TABLE IF EXISTS `lesson_user_state`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_user_state`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz_answer_user_state`");
        _db.execSQL("DROP TABLE IF EXISTS `award_user_state`");
        _db.execSQL("DROP TABLE IF EXISTS `reminder`");
        _db.execSQL("DROP TABLE IF EXISTS `path_user_state`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_query`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. Otherwise each callback runs in
        // list order, after the tables already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker and callbacks run, so anything they call
        // through this database finds it open.
        mDatabase = _db;
        // Sets up invalidation tracking on this connection, so observers of the tables named in
        // createInvalidationTracker learn about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block below builds the expected TableInfo for one table, reads the live schema with
        // TableInfo.read and compares the two. The first mismatch throws, so later tables go
        // unchecked. The last Column argument is the column's position in the primary key, and 0
        // means the column is not part of it. The map capacity equals the column count, here 5.
        final HashMap<String, TableInfo.Column> _columnsCourseUserState = new HashMap<String, TableInfo.Column>(5);
        _columnsCourseUserState.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsCourseUserState.put("path_uuid", new TableInfo.Column("path_uuid", "TEXT", true, 0));
        _columnsCourseUserState.put("progress", new TableInfo.Column("progress", "REAL", true, 0));
        _columnsCourseUserState.put("starting_date", new TableInfo.Column("starting_date", "TEXT", false, 0));
        _columnsCourseUserState.put("completion_date", new TableInfo.Column("completion_date", "TEXT", false, 0));
        // The empty sets mean equals passes only if the live table also has no foreign keys and no
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseUserState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseUserState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseUserState = new TableInfo("course_user_state", _columnsCourseUserState, _foreignKeysCourseUserState, _indicesCourseUserState);
        final TableInfo _existingCourseUserState = TableInfo.read(_db, "course_user_state");
        if (! _infoCourseUserState.equals(_existingCourseUserState)) {
          // The message gives both layouts, so a failed migration shows which columns or flags
          // differ.
          throw new IllegalStateException("Migration didn't properly handle course_user_state(com.renlenor.mybuilder.features.learn.models.CourseUserState).\n"
                  + " Expected:\n" + _infoCourseUserState + "\n"
                  + " Found:\n" + _existingCourseUserState);
        }
        // The check for lesson_user_state is the same as for course_user_state, with seven
        // columns, including the nullable interacted_media.
        final HashMap<String, TableInfo.Column> _columnsLessonUserState = new HashMap<String, TableInfo.Column>(7);
        _columnsLessonUserState.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsLessonUserState.put("course_uuid", new TableInfo.Column("course_uuid", "TEXT", true, 0));
        _columnsLessonUserState.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0));
        _columnsLessonUserState.put("progress", new TableInfo.Column("progress", "REAL", true, 0));
        _columnsLessonUserState.put("starting_date", new TableInfo.Column("starting_date", "TEXT", false, 0));
        _columnsLessonUserState.put("completion_date", new TableInfo.Column("completion_date", "TEXT", false, 0));
        _columnsLessonUserState.put("interacted_media", new TableInfo.Column("interacted_media", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonUserState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonUserState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonUserState = new TableInfo("lesson_user_state", _columnsLessonUserState, _foreignKeysLessonUserState, _indicesLessonUserState);
        final TableInfo _existingLessonUserState = TableInfo.read(_db, "lesson_user_state");
        if (! _infoLessonUserState.equals(_existingLessonUserState)) {
          throw new IllegalStateException("Migration didn't properly handle lesson_user_state(com.renlenor.mybuilder.features.learn.models.LessonUserState).\n"
                  + " Expected:\n" + _infoLessonUserState + "\n"
                  + " Found:\n" + _existingLessonUserState);
        }
        final HashMap<String, TableInfo.Column> _columnsQuizUserState = new HashMap<String, TableInfo.Column>(6);
        _columnsQuizUserState.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsQuizUserState.put("lesson_uuid", new TableInfo.Column("lesson_uuid", "TEXT", true, 0));
        _columnsQuizUserState.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0));
        _columnsQuizUserState.put("progress", new TableInfo.Column("progress", "REAL", true, 0));
        _columnsQuizUserState.put("starting_date", new TableInfo.Column("starting_date", "TEXT", false, 0));
        _columnsQuizUserState.put("completion_date", new TableInfo.Column("completion_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizUserState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizUserState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizUserState = new TableInfo("quiz_user_state", _columnsQuizUserState, _foreignKeysQuizUserState, _indicesQuizUserState);
        final TableInfo _existingQuizUserState = TableInfo.read(_db, "quiz_user_state");
        if (! _infoQuizUserState.equals(_existingQuizUserState)) {
          throw new IllegalStateException("Migration didn't properly handle quiz_user_state(com.renlenor.mybuilder.features.learn.models.QuizUserState).\n"
                  + " Expected:\n" + _infoQuizUserState + "\n"
                  + " Found:\n" + _existingQuizUserState);
        }
        // The check for quiz_answer_user_state declares three key columns, unlike the other
        // tables.
        final HashMap<String, TableInfo.Column> _columnsQuizAnswerUserState = new HashMap<String, TableInfo.Column>(5);
        _columnsQuizAnswerUserState.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        // Positions 2 and 3 give the key order uuid, quiz_uuid, quiz_question_id. A live table
        // whose key lists these columns in another order would not pass equals.
        _columnsQuizAnswerUserState.put("quiz_uuid", new TableInfo.Column("quiz_uuid", "TEXT", true, 2));
        _columnsQuizAnswerUserState.put("quiz_question_id", new TableInfo.Column("quiz_question_id", "TEXT", true, 3));
        _columnsQuizAnswerUserState.put("user_selected", new TableInfo.Column("user_selected", "INTEGER", true, 0));
        _columnsQuizAnswerUserState.put("user_selected_answer", new TableInfo.Column("user_selected_answer", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizAnswerUserState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizAnswerUserState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizAnswerUserState = new TableInfo("quiz_answer_user_state", _columnsQuizAnswerUserState, _foreignKeysQuizAnswerUserState, _indicesQuizAnswerUserState);
        final TableInfo _existingQuizAnswerUserState = TableInfo.read(_db, "quiz_answer_user_state");
        if (! _infoQuizAnswerUserState.equals(_existingQuizAnswerUserState)) {
          throw new IllegalStateException("Migration didn't properly handle quiz_answer_user_state(com.renlenor.mybuilder.features.learn.models.QuizAnswerUserState).\n"
                  + " Expected:\n" + _infoQuizAnswerUserState + "\n"
                  + " Found:\n" + _existingQuizAnswerUserState);
        }
        final HashMap<String, TableInfo.Column> _columnsAwardUserState = new HashMap<String, TableInfo.Column>(5);
        _columnsAwardUserState.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsAwardUserState.put("parent_uuid", new TableInfo.Column("parent_uuid", "TEXT", true, 0));
        _columnsAwardUserState.put("parent_class", new TableInfo.Column("parent_class", "TEXT", true, 0));
        _columnsAwardUserState.put("earned", new TableInfo.Column("earned", "INTEGER", true, 0));
        _columnsAwardUserState.put("earned_date", new TableInfo.Column("earned_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAwardUserState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAwardUserState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAwardUserState = new TableInfo("award_user_state", _columnsAwardUserState, _foreignKeysAwardUserState, _indicesAwardUserState);
        final TableInfo _existingAwardUserState = TableInfo.read(_db, "award_user_state");
        if (! _infoAwardUserState.equals(_existingAwardUserState)) {
          throw new IllegalStateException("Migration didn't properly handle award_user_state(com.renlenor.mybuilder.features.learn.models.AwardUserState).\n"
                  + " Expected:\n" + _infoAwardUserState + "\n"
                  + " Found:\n" + _existingAwardUserState);
        }
        // The check for reminder includes end_date, which is the only nullable column; all other
        // columns must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(7);
        // id is expected as INTEGER at key position 1, matching the AUTOINCREMENT column created
        // above.
        _columnsReminder.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReminder.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsReminder.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsReminder.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0));
        _columnsReminder.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0));
        _columnsReminder.put("recurring", new TableInfo.Column("recurring", "TEXT", true, 0));
        _columnsReminder.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(_db, "reminder");
        if (! _infoReminder.equals(_existingReminder)) {
          throw new IllegalStateException("Migration didn't properly handle reminder(com.renlenor.mybuilder.data.database.room.model.Reminder).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder);
        }
        final HashMap<String, TableInfo.Column> _columnsPathUserState = new HashMap<String, TableInfo.Column>(4);
        _columnsPathUserState.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsPathUserState.put("progress", new TableInfo.Column("progress", "REAL", true, 0));
        _columnsPathUserState.put("starting_date", new TableInfo.Column("starting_date", "TEXT", false, 0));
        _columnsPathUserState.put("completion_date", new TableInfo.Column("completion_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPathUserState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPathUserState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPathUserState = new TableInfo("path_user_state", _columnsPathUserState, _foreignKeysPathUserState, _indicesPathUserState);
        final TableInfo _existingPathUserState = TableInfo.read(_db, "path_user_state");
        if (! _infoPathUserState.equals(_existingPathUserState)) {
          throw new IllegalStateException("Migration didn't properly handle path_user_state(com.renlenor.mybuilder.features.learn.models.PathUserState).\n"
                  + " Expected:\n" + _infoPathUserState + "\n"
                  + " Found:\n" + _existingPathUserState);
        }
        // contact_query has a single TEXT column that is also its whole key, so a given query
        // string can be stored only once.
        final HashMap<String, TableInfo.Column> _columnsContactQuery = new HashMap<String, TableInfo.Column>(1);
        _columnsContactQuery.put("query", new TableInfo.Column("query", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactQuery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactQuery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactQuery = new TableInfo("contact_query", _columnsContactQuery, _foreignKeysContactQuery, _indicesContactQuery);
        final TableInfo _existingContactQuery = TableInfo.read(_db, "contact_query");
        if (! _infoContactQuery.equals(_existingContactQuery)) {
          throw new IllegalStateException("Migration didn't properly handle contact_query(com.renlenor.mybuilder.data.database.room.model.RecentContactQuery).\n"
                  + " Expected:\n" + _infoContactQuery + "\n"
                  + " Found:\n" + _existingContactQuery);
        }
      }
    }, "edf2ea51519f70352d15f7924ec0b5dd", "a6845a7299f7bea50f8a8f7da4b5c605");
    // Gives the helper the database name from the configuration and the callback built above. With
    // the SupportSQLite API a null name opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory from the configuration decides which SQLite implementation serves the helper;
    // this class only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists every table, so that a write to any of them can notify observers. A table left out
    // here would change without sending a notice.
    return new InvalidationTracker(this, "course_user_state","lesson_user_state","quiz_user_state","quiz_answer_user_state","award_user_state","reminder","path_user_state","contact_query");
  }

  @Override
  public void clearAllTables() {
    // The deletes, checkpoint and VACUUM block, so a call from the main thread fails before any
    // work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the eight deletes all-or-nothing. setTransactionSuccessful runs only
      // if every delete returned, and otherwise endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `course_user_state`");
      _db.execSQL("DELETE FROM `lesson_user_state`");
      _db.execSQL("DELETE FROM `quiz_user_state`");
      _db.execSQL("DELETE FROM `quiz_answer_user_state`");
      _db.execSQL("DELETE FROM `award_user_state`");
      _db.execSQL("DELETE FROM `reminder`");
      _db.execSQL("DELETE FROM `path_user_state`");
      _db.execSQL("DELETE FROM `contact_query`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws, so the transaction is always closed before
      // the cleanup below.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint, so the deletions reach the main database file.
      // The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when a caller's outer transaction is
      // still open on this connection, for example when clearAllTables was called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LearnDao learnDao() {
    // Double-checked locking: the common path returns the cached DAO without a lock. The
    // synchronized block then checks again, so two racing threads still create only one
    // LearnDao_Impl.
    if (_learnDao != null) {
      return _learnDao;
    } else {
      synchronized(this) {
        if(_learnDao == null) {
          _learnDao = new LearnDao_Impl(this);
        }
        return _learnDao;
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    // Same lazy, single-instance creation as learnDao, with the lock also on this database.
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  @Override
  public RecentContactDao contactDao() {
    // Same pattern again. The method is named contactDao but returns a RecentContactDao backed by
    // the contact_query table.
    if (_recentContactDao != null) {
      return _recentContactDao;
    } else {
      synchronized(this) {
        if(_recentContactDao == null) {
          _recentContactDao = new RecentContactDao_Impl(this);
        }
        return _recentContactDao;
      }
    }
  }
}
