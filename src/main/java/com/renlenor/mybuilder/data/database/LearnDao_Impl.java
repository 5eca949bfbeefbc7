/*
 * Stores and reads a learner's progress records (quiz, quiz answer, lesson, course, path and award
 * states) in six SQLite tables through Room. Writes go through prebuilt insert, update and delete
 * statements, and each write runs inside its own transaction on the shared database handle. Reads
 * turn cursor rows back into model objects, either once on the calling thread or as LiveData that
 * registers a table observer and re-queries when that table changes. Booleans are stored as 0 or
 * 1, progress as a floating-point value, and the lesson's interacted_media list as a single string
 * produced by the shared converter.
 */
package com.renlenor.mybuilder.data.database;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlenor.mybuilder.features.learn.models.AwardUserState;
import com.renlenor.mybuilder.features.learn.models.Converters;
import com.renlenor.mybuilder.features.learn.models.CourseUserState;
import com.renlenor.mybuilder.features.learn.models.LessonUserState;
import com.renlenor.mybuilder.features.learn.models.PathUserState;
import com.renlenor.mybuilder.features.learn.models.QuizAnswerUserState;
import com.renlenor.mybuilder.features.learn.models.QuizUserState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room data-access class for the learning-progress tables. The adapter and statement fields below
 * are built once in the constructor and reused by every call. The unchecked suppression covers the
 * raw adapter field types: calls such as insert(states) pass typed objects to adapters whose
 * element type the compiler cannot check.
 */
@SuppressWarnings("unchecked")
public final class LearnDao_Impl implements LearnDao {
  /**
   * Database every method works against: writes begin and end transactions on it, reads query
   * through it, and all adapters and shared statements are created against this same instance, so
   * a transaction begun here also covers their statements.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapters, one for each of the six tables. Each holds an INSERT OR REPLACE statement
   * and a bind routine that copies an entity's getters into the statement's placeholders in column
   * order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQuizUserState;

  private final EntityInsertionAdapter __insertionAdapterOfQuizAnswerUserState;

  private final EntityInsertionAdapter __insertionAdapterOfLessonUserState;

  private final EntityInsertionAdapter __insertionAdapterOfCourseUserState;

  private final EntityInsertionAdapter __insertionAdapterOfPathUserState;

  private final EntityInsertionAdapter __insertionAdapterOfAwardUserState;

  /**
   * Update adapters, one for each of the six tables. Each runs UPDATE OR IGNORE keyed on the
   * entity's identifying columns. The SET list rewrites every column, including the key, with the
   * entity's current values.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQuizUserState;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQuizAnswerUserState;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLessonUserState;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCourseUserState;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPathUserState;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAwardUserState;

  /**
   * Reusable delete statement with two placeholders: the question id first, then the quiz uuid.
   * deleteAnswers binds them in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAnswers;

  /**
   * Parameterless statements that empty one whole table each, one per table. Like the statement
   * above, each is handed out by acquire and returned by release.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeCourses;

  private final SharedSQLiteStatement __preparedStmtOfNukeLessons;

  private final SharedSQLiteStatement __preparedStmtOfNukeQuizAnswers;

  private final SharedSQLiteStatement __preparedStmtOfNukeQuiz;

  private final SharedSQLiteStatement __preparedStmtOfNukeAwards;

  private final SharedSQLiteStatement __preparedStmtOfNukePaths;

  /**
   * Single converter instance shared by the lesson insert and update binds and by every lesson
   * read. Writing and reading use the same object, so the text stored in interacted_media is the
   * text the read side parses back into a list.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds every adapter and shared statement against the given database. No SQL runs here:
   * createQuery only supplies the statement text, and compiling and executing happen later, when
   * the DAO methods use these objects. A maintainer adding a column must change both the query
   * text and the matching bind positions.
   */
  public LearnDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert for quiz_user_state with six columns. If a row conflicts with a unique or primary key
    // constraint, SQLite's REPLACE resolution deletes the old row and inserts this one. Inserting
    // a quiz state that already exists therefore overwrites it instead of failing.
    this.__insertionAdapterOfQuizUserState = new EntityInsertionAdapter<QuizUserState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `quiz_user_state`(`uuid`,`lesson_uuid`,`completed`,`progress`,`starting_date`,`completion_date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizUserState value) {
        // Placeholder numbers start at 1 and follow the column list in createQuery: uuid is 1 and
        // lesson_uuid is 2. A null string field is written as SQL NULL, because bindString does
        // not take null.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getLesson_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLesson_uuid());
        }
        // SQLite has no boolean type, so completed is stored as an integer. true becomes 1 and
        // false becomes 0, and the read side turns any non-zero value back into true.
        final int _tmp;
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The float progress is widened to double for binding. For example, 0.75f is stored as
        // 0.75, and getFloat narrows it back when the row is read.
        stmt.bindDouble(4, value.getProgress());
        if (value.getStarting_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStarting_date());
        }
        if (value.getCompletion_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompletion_date());
        }
      }
    };
    // Insert for quiz_answer_user_state with five columns. Besides its own uuid, a row holds the
    // quiz uuid and question id it belongs to, which the reads and deleteAnswers later filter on.
    this.__insertionAdapterOfQuizAnswerUserState = new EntityInsertionAdapter<QuizAnswerUserState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `quiz_answer_user_state`(`uuid`,`quiz_uuid`,`quiz_question_id`,`user_selected`,`user_selected_answer`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizAnswerUserState value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getQuiz_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuiz_uuid());
        }
        if (value.getQuiz_question_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuiz_question_id());
        }
        // user_selected is stored as 1 or 0. For example, a selected answer binds 1 at placeholder
        // 4.
        final int _tmp;
        _tmp = value.getUser_selected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getUser_selected_answer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_selected_answer());
        }
      }
    };
    // Insert for lesson_user_state with seven columns. It is the only table here with a
    // list-valued field, interacted_media, which is bound as text produced by the converter.
    this.__insertionAdapterOfLessonUserState = new EntityInsertionAdapter<LessonUserState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lesson_user_state`(`uuid`,`course_uuid`,`completed`,`progress`,`starting_date`,`completion_date`,`interacted_media`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonUserState value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCourse_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourse_uuid());
        }
        final int _tmp;
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindDouble(4, value.getProgress());
        if (value.getStarting_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStarting_date());
        }
        if (value.getCompletion_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompletion_date());
        }
        // The media list is turned into one string by the converter. If the converter returns
        // null, placeholder 7 is bound as NULL rather than handed to bindString.
        final String _tmp_1;
        _tmp_1 = __converters.fromArrayList(value.getInteracted_media());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    // Insert for course_user_state. Unlike quiz and lesson states it has no completed flag, so
    // progress sits at placeholder 3 and the later positions shift down by one.
    this.__insertionAdapterOfCourseUserState = new EntityInsertionAdapter<CourseUserState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `course_user_state`(`uuid`,`path_uuid`,`progress`,`starting_date`,`completion_date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseUserState value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getPath_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath_uuid());
        }
        stmt.bindDouble(3, value.getProgress());
        if (value.getStarting_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStarting_date());
        }
        if (value.getCompletion_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompletion_date());
        }
      }
    };
    // Insert for path_user_state with four columns. It has no parent uuid, so progress is at
    // placeholder 2.
    this.__insertionAdapterOfPathUserState = new EntityInsertionAdapter<PathUserState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `path_user_state`(`uuid`,`progress`,`starting_date`,`completion_date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PathUserState value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindDouble(2, value.getProgress());
        if (value.getStarting_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStarting_date());
        }
        if (value.getCompletion_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompletion_date());
        }
      }
    };
    // Insert for award_user_state. parent_uuid and parent_class are both plain strings recording
    // what the award is attached to; this class filters on neither of them.
    this.__insertionAdapterOfAwardUserState = new EntityInsertionAdapter<AwardUserState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `award_user_state`(`uuid`,`parent_uuid`,`parent_class`,`earned`,`earned_date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AwardUserState value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getParent_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParent_uuid());
        }
        if (value.getParent_class() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParent_class());
        }
        // earned is stored as 1 or 0 in the same way as the other boolean columns, and read back
        // as true for any non-zero value.
        final int _tmp;
        _tmp = value.getEarned() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getEarned_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEarned_date());
        }
      }
    };
    // Update for quiz_user_state. It has seven placeholders: six for the SET list and a seventh
    // for the WHERE key. OR IGNORE means that if the new values would violate a constraint, the
    // row is skipped without an error. If no row has this uuid, nothing changes.
    this.__updateAdapterOfQuizUserState = new EntityDeletionOrUpdateAdapter<QuizUserState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `quiz_user_state` SET `uuid` = ?,`lesson_uuid` = ?,`completed` = ?,`progress` = ?,`starting_date` = ?,`completion_date` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizUserState value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getLesson_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLesson_uuid());
        }
        final int _tmp;
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindDouble(4, value.getProgress());
        if (value.getStarting_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStarting_date());
        }
        if (value.getCompletion_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompletion_date());
        }
        // The WHERE key is the same uuid already bound at placeholder 1, so the SET clause
        // rewrites the key to its own value. A null uuid binds NULL here, and `uuid = NULL` is
        // never true in SQL, so no row is updated.
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
      }
    };
    // Update for quiz_answer_user_state, which matches a row on three columns at once: uuid,
    // quiz_uuid and quiz_question_id. Its eight placeholders are five SET values followed by those
    // three keys.
    this.__updateAdapterOfQuizAnswerUserState = new EntityDeletionOrUpdateAdapter<QuizAnswerUserState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `quiz_answer_user_state` SET `uuid` = ?,`quiz_uuid` = ?,`quiz_question_id` = ?,`user_selected` = ?,`user_selected_answer` = ? WHERE `uuid` = ? AND `quiz_uuid` = ? AND `quiz_question_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizAnswerUserState value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getQuiz_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuiz_uuid());
        }
        if (value.getQuiz_question_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuiz_question_id());
        }
        final int _tmp;
        _tmp = value.getUser_selected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getUser_selected_answer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_selected_answer());
        }
        // Placeholders 6 to 8 repeat the values bound at 1 to 3, in the same order as the WHERE
        // clause. Reordering either the query or these binds would match the wrong columns.
        if (value.getUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUuid());
        }
        if (value.getQuiz_uuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuiz_uuid());
        }
        if (value.getQuiz_question_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuiz_question_id());
        }
      }
    };
    // Update for lesson_user_state with eight placeholders: seven SET values and the uuid key at
    // 8.
    this.__updateAdapterOfLessonUserState = new EntityDeletionOrUpdateAdapter<LessonUserState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `lesson_user_state` SET `uuid` = ?,`course_uuid` = ?,`completed` = ?,`progress` = ?,`starting_date` = ?,`completion_date` = ?,`interacted_media` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonUserState value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCourse_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourse_uuid());
        }
        final int _tmp;
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindDouble(4, value.getProgress());
        if (value.getStarting_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStarting_date());
        }
        if (value.getCompletion_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompletion_date());
        }
        // The same converter as the insert path encodes interacted_media, so an updated row stores
        // the list in the same text form that inserts and reads use.
        final String _tmp_1;
        _tmp_1 = __converters.fromArrayList(value.getInteracted_media());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUuid());
        }
      }
    };
    // Update for course_user_state: five SET values and the uuid key at placeholder 6. It has no
    // completed column.
    this.__updateAdapterOfCourseUserState = new EntityDeletionOrUpdateAdapter<CourseUserState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `course_user_state` SET `uuid` = ?,`path_uuid` = ?,`progress` = ?,`starting_date` = ?,`completion_date` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseUserState value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getPath_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath_uuid());
        }
        stmt.bindDouble(3, value.getProgress());
        if (value.getStarting_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStarting_date());
        }
        if (value.getCompletion_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompletion_date());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUuid());
        }
      }
    };
    // Update for path_user_state: four SET values and the uuid key at placeholder 5.
    this.__updateAdapterOfPathUserState = new EntityDeletionOrUpdateAdapter<PathUserState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `path_user_state` SET `uuid` = ?,`progress` = ?,`starting_date` = ?,`completion_date` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PathUserState value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindDouble(2, value.getProgress());
        if (value.getStarting_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStarting_date());
        }
        if (value.getCompletion_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompletion_date());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
      }
    };
    // Update for award_user_state: five SET values and the uuid key at placeholder 6. A null uuid
    // matches no row.
    this.__updateAdapterOfAwardUserState = new EntityDeletionOrUpdateAdapter<AwardUserState>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `award_user_state` SET `uuid` = ?,`parent_uuid` = ?,`parent_class` = ?,`earned` = ?,`earned_date` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AwardUserState value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getParent_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParent_uuid());
        }
        if (value.getParent_class() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParent_class());
        }
        final int _tmp;
        _tmp = value.getEarned() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getEarned_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEarned_date());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUuid());
        }
      }
    };
    // The WHERE order is quiz_question_id, then quiz_uuid. Callers bind in that order, so a
    // maintainer who swaps the conditions must also swap the binds in deleteAnswers.
    this.__preparedStmtOfDeleteAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM quiz_answer_user_state WHERE quiz_question_id = ? and quiz_uuid = ?";
        return _query;
      }
    };
    // Deletes every row of course_user_state. The nuke statements that follow do the same for the
    // lesson, quiz answer, quiz, award and path tables.
    this.__preparedStmtOfNukeCourses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM course_user_state";
        return _query;
      }
    };
    this.__preparedStmtOfNukeLessons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lesson_user_state";
        return _query;
      }
    };
    this.__preparedStmtOfNukeQuizAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM quiz_answer_user_state";
        return _query;
      }
    };
    this.__preparedStmtOfNukeQuiz = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM quiz_user_state";
        return _query;
      }
    };
    this.__preparedStmtOfNukeAwards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM award_user_state";
        return _query;
      }
    };
    this.__preparedStmtOfNukePaths = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM path_user_state";
        return _query;
      }
    };
  }

  /**
   * Writes one quiz state in its own transaction and returns the row id SQLite assigned. The id is
   * captured before setTransactionSuccessful, and the finally block ends the transaction,
   * committing if it was marked successful and rolling back if the insert threw.
   */
  @Override
  public long insert(QuizUserState state) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfQuizUserState.insertAndReturnId(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a whole list in one transaction. If any row fails, the exception skips
   * setTransactionSuccessful, so endTransaction rolls back every row in the batch. An empty list
   * writes nothing and the transaction commits with no changes.
   */
  @Override
  public void insertQuizzes(List<QuizUserState> states) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizUserState.insert(states);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single quiz answer insert, returning the new row id. On a key conflict, the REPLACE resolution
   * in the adapter's statement overwrites the older row.
   */
  @Override
  public long insert(QuizAnswerUserState state) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfQuizAnswerUserState.insertAndReturnId(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch insert of quiz answers, all or nothing, within one transaction.
   */
  @Override
  public void insertQuizAnswers(List<QuizAnswerUserState> states) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizAnswerUserState.insert(states);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single lesson insert. interacted_media is encoded by the converter during binding, inside the
   * same transaction.
   */
  @Override
  public long insert(LessonUserState state) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLessonUserState.insertAndReturnId(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch lesson insert. Every row in the list is bound and inserted before the single commit.
   */
  @Override
  public void insertLessons(List<LessonUserState> states) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonUserState.insert(states);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single course insert, returning the assigned row id.
   */
  @Override
  public long insert(CourseUserState state) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCourseUserState.insertAndReturnId(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch course insert, rolled back as a whole if any row fails.
   */
  @Override
  public void insertCourses(List<CourseUserState> states) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseUserState.insert(states);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single path insert, returning the assigned row id.
   */
  @Override
  public long insert(PathUserState state) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPathUserState.insertAndReturnId(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch path insert within one transaction.
   */
  @Override
  public void insertPaths(List<PathUserState> states) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPathUserState.insert(states);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single award insert, returning the assigned row id.
   */
  @Override
  public long insert(AwardUserState state) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAwardUserState.insertAndReturnId(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch award insert within one transaction.
   */
  @Override
  public void insertAwards(List<AwardUserState> states) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAwardUserState.insert(states);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the quiz_user_state row whose uuid matches the given state. handle returns a count of
   * affected rows, which is dropped here, so a missing row or an ignored constraint conflict
   * passes silently.
   */
  @Override
  public void update(QuizUserState state) {
    __db.beginTransaction();
    try {
      __updateAdapterOfQuizUserState.handle(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the answer row that matches all three of uuid, quiz_uuid and quiz_question_id. A state
   * differing from the stored row in any of those three changes nothing.
   */
  @Override
  public void update(QuizAnswerUserState state) {
    __db.beginTransaction();
    try {
      __updateAdapterOfQuizAnswerUserState.handle(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the lesson row with this uuid, rewriting every column including the encoded media
   * list.
   */
  @Override
  public void update(LessonUserState state) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLessonUserState.handle(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the course row with this uuid. No row with that uuid means no change and no error.
   */
  @Override
  public void update(CourseUserState state) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCourseUserState.handle(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the path row with this uuid.
   */
  @Override
  public void update(PathUserState state) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPathUserState.handle(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the award row with this uuid.
   */
  @Override
  public void update(AwardUserState state) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAwardUserState.handle(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delegates to the interface's default upsert, passing this object so that it can call back into
   * the insert, update and get methods here. Those methods begin their own transactions, which
   * nest inside the one opened here on the same database. If any nested step fails, the whole
   * upsert is rolled back.
   */
  @Override
  public void upsert(QuizUserState state) {
    __db.beginTransaction();
    try {
      LearnDao.DefaultImpls.upsert(this, state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional wrapper around the default upsert, for quiz answers.
   */
  @Override
  public void upsert(QuizAnswerUserState state) {
    __db.beginTransaction();
    try {
      LearnDao.DefaultImpls.upsert(this, state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional wrapper, for lesson states.
   */
  @Override
  public void upsert(LessonUserState state) {
    __db.beginTransaction();
    try {
      LearnDao.DefaultImpls.upsert(this, state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional wrapper, for course states.
   */
  @Override
  public void upsert(CourseUserState state) {
    __db.beginTransaction();
    try {
      LearnDao.DefaultImpls.upsert(this, state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional wrapper, for path states.
   */
  @Override
  public void upsert(PathUserState state) {
    __db.beginTransaction();
    try {
      LearnDao.DefaultImpls.upsert(this, state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional wrapper, for award states.
   */
  @Override
  public void upsert(AwardUserState state) {
    __db.beginTransaction();
    try {
      LearnDao.DefaultImpls.upsert(this, state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every answer row for one question of one quiz. For example, the arguments "q1" and
   * "quizA" delete only the rows where quiz_question_id = 'q1' and quiz_uuid = 'quizA'. If either
   * argument is null, it is bound as NULL, which equals nothing in SQL, so no rows are deleted.
   */
  @Override
  public void deleteAnswers(String quizQuestionUuid, String quizUuid) {
    // The shared statement is acquired before the transaction starts and released only after it
    // ends. Release returns the compiled statement to the holder so the next call can reuse it
    // instead of compiling again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnswers.acquire();
    __db.beginTransaction();
    try {
      // Placeholder 1 receives the first argument, which the query compares with quiz_question_id.
      int _argIndex = 1;
      if (quizQuestionUuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, quizQuestionUuid);
      }
      // Placeholder 2 receives the second argument, which the query compares with quiz_uuid.
      _argIndex = 2;
      if (quizUuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, quizUuid);
      }
      // executeUpdateDelete returns the number of rows removed. It is not used, so deleting zero
      // rows is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, and both happen in finally so
      // that an exception during the delete still rolls back and frees the statement.
      __db.endTransaction();
      __preparedStmtOfDeleteAnswers.release(_stmt);
    }
  }

  /**
   * Empties course_user_state inside a transaction. It has no arguments, so nothing is bound
   * before execution.
   */
  @Override
  public void nukeCourses() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeCourses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeCourses.release(_stmt);
    }
  }

  /**
   * Empties lesson_user_state. Other tables are untouched, so quiz states whose lesson_uuid
   * pointed at removed lessons stay in place.
   */
  @Override
  public void nukeLessons() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeLessons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeLessons.release(_stmt);
    }
  }

  /**
   * Empties quiz_answer_user_state in one transaction.
   */
  @Override
  public void nukeQuizAnswers() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeQuizAnswers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeQuizAnswers.release(_stmt);
    }
  }

  /**
   * Empties quiz_user_state. Answer rows in quiz_answer_user_state are kept, because only the quiz
   * table is named in the statement.
   */
  @Override
  public void nukeQuiz() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeQuiz.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeQuiz.release(_stmt);
    }
  }

  /**
   * Empties award_user_state in one transaction.
   */
  @Override
  public void nukeAwards() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeAwards.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeAwards.release(_stmt);
    }
  }

  /**
   * Empties path_user_state. Course rows keep their path_uuid values.
   */
  @Override
  public void nukePaths() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukePaths.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukePaths.release(_stmt);
    }
  }

  /**
   * Looks up one quiz state by uuid and returns null when no row matches. The second argument to
   * acquire is the number of placeholders in the SQL, here 1. The query object comes from a pool
   * and must be released after use.
   */
  @Override
  public QuizUserState getQuiz(String uuid) {
    final String _sql = "SELECT * FROM quiz_user_state where uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // This read runs outside any transaction and on the caller's thread, and returns a cursor over
    // the matching rows.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name rather than assumed from the SELECT * order,
      // so the table's physical column order does not matter. getColumnIndexOrThrow throws if the
      // table lacks a column the model needs.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfLessonUuid = _cursor.getColumnIndexOrThrow("lesson_uuid");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      final QuizUserState _result;
      // With LIMIT 1 there is at most one row. moveToFirst returns false on an empty result, which
      // yields null. A null uuid argument also ends here, because `uuid = NULL` matches nothing.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpLesson_uuid;
        _tmpLesson_uuid = _cursor.getString(_cursorIndexOfLessonUuid);
        final boolean _tmpCompleted;
        final int _tmp;
        // The stored integer becomes a boolean: 0 gives false and any other value gives true, so a
        // stored 1 reads back as completed.
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpStarting_date;
        _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        _result = new QuizUserState(_tmpUuid,_tmpLesson_uuid,_tmpCompleted,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned in finally, so a failed column lookup
      // or row read does not leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every quiz state as a plain list. An empty table gives an empty list, never null.
   */
  @Override
  public List<QuizUserState> getAllQuizzes() {
    final String _sql = "SELECT * FROM quiz_user_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfLessonUuid = _cursor.getColumnIndexOrThrow("lesson_uuid");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      // Sizing the list to the cursor's row count avoids regrowing it inside the loop. For
      // example, 12 rows allocate room for exactly 12 items.
      final List<QuizUserState> _result = new ArrayList<QuizUserState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizUserState _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpLesson_uuid;
        _tmpLesson_uuid = _cursor.getString(_cursorIndexOfLessonUuid);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpStarting_date;
        _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        _item = new QuizUserState(_tmpUuid,_tmpLesson_uuid,_tmpCompleted,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable variant of getQuizzesList. The lesson uuid is bound once here, and the returned
   * LiveData re-runs the same query whenever quiz_user_state changes while it has active
   * observers.
   */
  @Override
  public LiveData<List<QuizUserState>> getQuizzes(String lessonUuid) {
    final String _sql = "SELECT * FROM quiz_user_state where lesson_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lessonUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonUuid);
    }
    // ComputableLiveData runs compute on the database's query executor, so the query stays off the
    // main thread, and it posts each result to the LiveData.
    return new ComputableLiveData<List<QuizUserState>>(__db.getQueryExecutor()) {
      // The observer is kept in a field of this LiveData's computer so that it is created only
      // once and stays strongly reachable for as long as the computer is.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<QuizUserState> compute() {
        // The observer is registered lazily on the first compute instead of at construction, so a
        // LiveData that is never observed never registers with the tracker.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("quiz_user_state") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to quiz_user_state, including rows for other lessons, marks the data
              // stale. Room then re-runs compute and delivers a fresh list.
              invalidate();
            }
          };
          // The tracker holds this observer only weakly, so registering it does not keep the
          // LiveData alive. The observer field above is what keeps it reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recompute reuses the same bound query object; only the cursor is new. That is why
        // the query is not released in the finally below.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfLessonUuid = _cursor.getColumnIndexOrThrow("lesson_uuid");
          final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
          final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
          final List<QuizUserState> _result = new ArrayList<QuizUserState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuizUserState _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpLesson_uuid;
            _tmpLesson_uuid = _cursor.getString(_cursorIndexOfLessonUuid);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp != 0;
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final String _tmpStarting_date;
            _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
            final String _tmpCompletion_date;
            _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
            _item = new QuizUserState(_tmpUuid,_tmpLesson_uuid,_tmpCompleted,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object stays owned by this LiveData for
          // later recomputes.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this computer is garbage-collected, since every
      // recompute before then needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Synchronous form of getQuizzes: it runs the same filter once on the calling thread and
   * releases the query immediately. A null lesson uuid yields an empty list.
   */
  @Override
  public List<QuizUserState> getQuizzesList(String lessonUuid) {
    final String _sql = "SELECT * FROM quiz_user_state where lesson_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lessonUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonUuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfLessonUuid = _cursor.getColumnIndexOrThrow("lesson_uuid");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      final List<QuizUserState> _result = new ArrayList<QuizUserState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizUserState _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpLesson_uuid;
        _tmpLesson_uuid = _cursor.getString(_cursorIndexOfLessonUuid);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpStarting_date;
        _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        _item = new QuizUserState(_tmpUuid,_tmpLesson_uuid,_tmpCompleted,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters answers by question id alone. Rows from different quizzes that share a question id are
   * all returned together; getQuizAnswers narrows the result by quiz as well.
   */
  @Override
  public List<QuizAnswerUserState> getQuizzesAnswersList(String quizQuestionId) {
    final String _sql = "SELECT * FROM quiz_answer_user_state where quiz_question_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (quizQuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, quizQuestionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfQuizUuid = _cursor.getColumnIndexOrThrow("quiz_uuid");
      final int _cursorIndexOfQuizQuestionId = _cursor.getColumnIndexOrThrow("quiz_question_id");
      final int _cursorIndexOfUserSelected = _cursor.getColumnIndexOrThrow("user_selected");
      final int _cursorIndexOfUserSelectedAnswer = _cursor.getColumnIndexOrThrow("user_selected_answer");
      final List<QuizAnswerUserState> _result = new ArrayList<QuizAnswerUserState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizAnswerUserState _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpQuiz_uuid;
        _tmpQuiz_uuid = _cursor.getString(_cursorIndexOfQuizUuid);
        final String _tmpQuiz_question_id;
        _tmpQuiz_question_id = _cursor.getString(_cursorIndexOfQuizQuestionId);
        final boolean _tmpUser_selected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserSelected);
        _tmpUser_selected = _tmp != 0;
        final String _tmpUser_selected_answer;
        _tmpUser_selected_answer = _cursor.getString(_cursorIndexOfUserSelectedAnswer);
        _item = new QuizAnswerUserState(_tmpUuid,_tmpQuiz_uuid,_tmpQuiz_question_id,_tmpUser_selected,_tmpUser_selected_answer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the answers for one question within one quiz. The second argument is matched against
   * quiz_uuid. For example, ("q1", "quizA") returns only rows with quiz_question_id 'q1' and
   * quiz_uuid 'quizA'.
   */
  @Override
  public List<QuizAnswerUserState> getQuizAnswers(String quizQuestionUuid, String surveyUuid) {
    final String _sql = "SELECT * FROM quiz_answer_user_state where quiz_question_id = ? and quiz_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (quizQuestionUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, quizQuestionUuid);
    }
    // Placeholder 2 carries the quiz filter. Its position must match the second `?` in the WHERE
    // clause.
    _argIndex = 2;
    if (surveyUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyUuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfQuizUuid = _cursor.getColumnIndexOrThrow("quiz_uuid");
      final int _cursorIndexOfQuizQuestionId = _cursor.getColumnIndexOrThrow("quiz_question_id");
      final int _cursorIndexOfUserSelected = _cursor.getColumnIndexOrThrow("user_selected");
      final int _cursorIndexOfUserSelectedAnswer = _cursor.getColumnIndexOrThrow("user_selected_answer");
      final List<QuizAnswerUserState> _result = new ArrayList<QuizAnswerUserState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizAnswerUserState _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpQuiz_uuid;
        _tmpQuiz_uuid = _cursor.getString(_cursorIndexOfQuizUuid);
        final String _tmpQuiz_question_id;
        _tmpQuiz_question_id = _cursor.getString(_cursorIndexOfQuizQuestionId);
        final boolean _tmpUser_selected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserSelected);
        _tmpUser_selected = _tmp != 0;
        final String _tmpUser_selected_answer;
        _tmpUser_selected_answer = _cursor.getString(_cursorIndexOfUserSelectedAnswer);
        _item = new QuizAnswerUserState(_tmpUuid,_tmpQuiz_uuid,_tmpQuiz_question_id,_tmpUser_selected,_tmpUser_selected_answer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stored answer row across all quizzes, with no filter and no bound arguments.
   */
  @Override
  public List<QuizAnswerUserState> getQuizzesAnswers() {
    final String _sql = "SELECT * FROM quiz_answer_user_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfQuizUuid = _cursor.getColumnIndexOrThrow("quiz_uuid");
      final int _cursorIndexOfQuizQuestionId = _cursor.getColumnIndexOrThrow("quiz_question_id");
      final int _cursorIndexOfUserSelected = _cursor.getColumnIndexOrThrow("user_selected");
      final int _cursorIndexOfUserSelectedAnswer = _cursor.getColumnIndexOrThrow("user_selected_answer");
      final List<QuizAnswerUserState> _result = new ArrayList<QuizAnswerUserState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizAnswerUserState _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpQuiz_uuid;
        _tmpQuiz_uuid = _cursor.getString(_cursorIndexOfQuizUuid);
        final String _tmpQuiz_question_id;
        _tmpQuiz_question_id = _cursor.getString(_cursorIndexOfQuizQuestionId);
        final boolean _tmpUser_selected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserSelected);
        _tmpUser_selected = _tmp != 0;
        final String _tmpUser_selected_answer;
        _tmpUser_selected_answer = _cursor.getString(_cursorIndexOfUserSelectedAnswer);
        _item = new QuizAnswerUserState(_tmpUuid,_tmpQuiz_uuid,_tmpQuiz_question_id,_tmpUser_selected,_tmpUser_selected_answer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one lesson state by uuid, or returns null when none matches. Unlike the other tables,
   * one column needs decoding through the converter.
   */
  @Override
  public LessonUserState getLesson(String uuid) {
    final String _sql = "SELECT * FROM lesson_user_state where uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfCourseUuid = _cursor.getColumnIndexOrThrow("course_uuid");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      final int _cursorIndexOfInteractedMedia = _cursor.getColumnIndexOrThrow("interacted_media");
      final LessonUserState _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpCourse_uuid;
        _tmpCourse_uuid = _cursor.getString(_cursorIndexOfCourseUuid);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpStarting_date;
        _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        // interacted_media is stored as text. The converter turns it back into the list, the
        // reverse of fromArrayList on the write side.
        final ArrayList<String> _tmpInteracted_media;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfInteractedMedia);
        _tmpInteracted_media = __converters.fromString(_tmp_1);
        _result = new LessonUserState(_tmpUuid,_tmpCourse_uuid,_tmpCompleted,_tmpProgress,_tmpStarting_date,_tmpCompletion_date,_tmpInteracted_media);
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
   * Observable single lesson. It emits null while no row with this uuid exists, and emits the row
   * again after any write to lesson_user_state, not only writes to this lesson.
   */
  @Override
  public LiveData<LessonUserState> getSingleLesson(String uuid) {
    final String _sql = "SELECT * FROM lesson_user_state where uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return new ComputableLiveData<LessonUserState>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected LessonUserState compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("lesson_user_state") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfCourseUuid = _cursor.getColumnIndexOrThrow("course_uuid");
          final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
          final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
          final int _cursorIndexOfInteractedMedia = _cursor.getColumnIndexOrThrow("interacted_media");
          // The LiveData value is null when the row is missing, so observers must handle a null
          // emission as well as a filled one.
          final LessonUserState _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpCourse_uuid;
            _tmpCourse_uuid = _cursor.getString(_cursorIndexOfCourseUuid);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp != 0;
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final String _tmpStarting_date;
            _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
            final String _tmpCompletion_date;
            _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
            final ArrayList<String> _tmpInteracted_media;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfInteractedMedia);
            _tmpInteracted_media = __converters.fromString(_tmp_1);
            _result = new LessonUserState(_tmpUuid,_tmpCourse_uuid,_tmpCompleted,_tmpProgress,_tmpStarting_date,_tmpCompletion_date,_tmpInteracted_media);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Observable list of the lesson states for one course, re-queried on any change to
   * lesson_user_state.
   */
  @Override
  public LiveData<List<LessonUserState>> getLessons(String courseUuid) {
    final String _sql = "SELECT * FROM lesson_user_state where course_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseUuid);
    }
    return new ComputableLiveData<List<LessonUserState>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LessonUserState> compute() {
        if (_observer == null) {
          // The tracker reports changes at table granularity. An insert for a different course
          // also triggers a requery, which may produce an equal list.
          _observer = new InvalidationTracker.Observer("lesson_user_state") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfCourseUuid = _cursor.getColumnIndexOrThrow("course_uuid");
          final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
          final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
          final int _cursorIndexOfInteractedMedia = _cursor.getColumnIndexOrThrow("interacted_media");
          final List<LessonUserState> _result = new ArrayList<LessonUserState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LessonUserState _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpCourse_uuid;
            _tmpCourse_uuid = _cursor.getString(_cursorIndexOfCourseUuid);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp != 0;
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final String _tmpStarting_date;
            _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
            final String _tmpCompletion_date;
            _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
            final ArrayList<String> _tmpInteracted_media;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfInteractedMedia);
            _tmpInteracted_media = __converters.fromString(_tmp_1);
            _item = new LessonUserState(_tmpUuid,_tmpCourse_uuid,_tmpCompleted,_tmpProgress,_tmpStarting_date,_tmpCompletion_date,_tmpInteracted_media);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * One-time list of the lesson states for a course, built on the calling thread. The query is
   * released as soon as the cursor is read.
   */
  @Override
  public List<LessonUserState> getLessonsList(String courseUuid) {
    final String _sql = "SELECT * FROM lesson_user_state where course_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseUuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfCourseUuid = _cursor.getColumnIndexOrThrow("course_uuid");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      final int _cursorIndexOfInteractedMedia = _cursor.getColumnIndexOrThrow("interacted_media");
      final List<LessonUserState> _result = new ArrayList<LessonUserState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LessonUserState _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpCourse_uuid;
        _tmpCourse_uuid = _cursor.getString(_cursorIndexOfCourseUuid);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpStarting_date;
        _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        final ArrayList<String> _tmpInteracted_media;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfInteractedMedia);
        _tmpInteracted_media = __converters.fromString(_tmp_1);
        _item = new LessonUserState(_tmpUuid,_tmpCourse_uuid,_tmpCompleted,_tmpProgress,_tmpStarting_date,_tmpCompletion_date,_tmpInteracted_media);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All lesson states across all courses, each with its media list decoded by the converter.
   */
  @Override
  public List<LessonUserState> getAllLessons() {
    final String _sql = "SELECT * FROM lesson_user_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfCourseUuid = _cursor.getColumnIndexOrThrow("course_uuid");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      final int _cursorIndexOfInteractedMedia = _cursor.getColumnIndexOrThrow("interacted_media");
      final List<LessonUserState> _result = new ArrayList<LessonUserState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LessonUserState _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpCourse_uuid;
        _tmpCourse_uuid = _cursor.getString(_cursorIndexOfCourseUuid);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpStarting_date;
        _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        final ArrayList<String> _tmpInteracted_media;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfInteractedMedia);
        _tmpInteracted_media = __converters.fromString(_tmp_1);
        _item = new LessonUserState(_tmpUuid,_tmpCourse_uuid,_tmpCompleted,_tmpProgress,_tmpStarting_date,_tmpCompletion_date,_tmpInteracted_media);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one course state by uuid, or returns null. Course rows have no completed column, so
   * only progress and the two dates are read besides the keys.
   */
  @Override
  public CourseUserState getCourse(String uuid) {
    final String _sql = "SELECT * FROM course_user_state where uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfPathUuid = _cursor.getColumnIndexOrThrow("path_uuid");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      final CourseUserState _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpPath_uuid;
        _tmpPath_uuid = _cursor.getString(_cursorIndexOfPathUuid);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpStarting_date;
        _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        _result = new CourseUserState(_tmpUuid,_tmpPath_uuid,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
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
   * All course states as a plain list, empty when the table is empty.
   */
  @Override
  public List<CourseUserState> getAllCourses() {
    final String _sql = "SELECT * FROM course_user_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfPathUuid = _cursor.getColumnIndexOrThrow("path_uuid");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      final List<CourseUserState> _result = new ArrayList<CourseUserState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseUserState _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpPath_uuid;
        _tmpPath_uuid = _cursor.getString(_cursorIndexOfPathUuid);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpStarting_date;
        _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        _item = new CourseUserState(_tmpUuid,_tmpPath_uuid,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of every course state, with no filter. The overload that takes a path uuid
   * narrows the result to one path.
   */
  @Override
  public LiveData<List<CourseUserState>> getCourses() {
    final String _sql = "SELECT * FROM course_user_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CourseUserState>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CourseUserState> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("course_user_state") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfPathUuid = _cursor.getColumnIndexOrThrow("path_uuid");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
          final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
          final List<CourseUserState> _result = new ArrayList<CourseUserState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseUserState _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpPath_uuid;
            _tmpPath_uuid = _cursor.getString(_cursorIndexOfPathUuid);
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final String _tmpStarting_date;
            _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
            final String _tmpCompletion_date;
            _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
            _item = new CourseUserState(_tmpUuid,_tmpPath_uuid,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Observable list of the course states under one path, re-queried on any change to
   * course_user_state. A null path uuid matches nothing, so the LiveData emits empty lists.
   */
  @Override
  public LiveData<List<CourseUserState>> getCourses(String pathUuid) {
    final String _sql = "SELECT * FROM course_user_state where path_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pathUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pathUuid);
    }
    return new ComputableLiveData<List<CourseUserState>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CourseUserState> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("course_user_state") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfPathUuid = _cursor.getColumnIndexOrThrow("path_uuid");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
          final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
          final List<CourseUserState> _result = new ArrayList<CourseUserState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseUserState _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpPath_uuid;
            _tmpPath_uuid = _cursor.getString(_cursorIndexOfPathUuid);
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final String _tmpStarting_date;
            _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
            final String _tmpCompletion_date;
            _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
            _item = new CourseUserState(_tmpUuid,_tmpPath_uuid,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Synchronous form of getCourses(pathUuid): one read on the calling thread, with the query
   * released immediately.
   */
  @Override
  public List<CourseUserState> getCoursesList(String pathUuid) {
    final String _sql = "SELECT * FROM course_user_state where path_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pathUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pathUuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfPathUuid = _cursor.getColumnIndexOrThrow("path_uuid");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      final List<CourseUserState> _result = new ArrayList<CourseUserState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseUserState _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpPath_uuid;
        _tmpPath_uuid = _cursor.getString(_cursorIndexOfPathUuid);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpStarting_date;
        _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        _item = new CourseUserState(_tmpUuid,_tmpPath_uuid,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one path state by uuid, or returns null. Path rows have four columns and no parent
   * uuid.
   */
  @Override
  public PathUserState getPath(String uuid) {
    final String _sql = "SELECT * FROM path_user_state where uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      final PathUserState _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpStarting_date;
        _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        _result = new PathUserState(_tmpUuid,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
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
   * Observable list of every path state, refreshed after any write to path_user_state, including
   * the full delete done by nukePaths.
   */
  @Override
  public LiveData<List<PathUserState>> getPaths() {
    final String _sql = "SELECT * FROM path_user_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PathUserState>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PathUserState> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("path_user_state") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
          final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
          final List<PathUserState> _result = new ArrayList<PathUserState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PathUserState _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final String _tmpStarting_date;
            _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
            final String _tmpCompletion_date;
            _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
            _item = new PathUserState(_tmpUuid,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * All path states as a plain list read once on the calling thread.
   */
  @Override
  public List<PathUserState> getAllPaths() {
    final String _sql = "SELECT * FROM path_user_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfStartingDate = _cursor.getColumnIndexOrThrow("starting_date");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      final List<PathUserState> _result = new ArrayList<PathUserState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PathUserState _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpStarting_date;
        _tmpStarting_date = _cursor.getString(_cursorIndexOfStartingDate);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        _item = new PathUserState(_tmpUuid,_tmpProgress,_tmpStarting_date,_tmpCompletion_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All award states as a plain list. Rows are not filtered by parent_uuid or parent_class, so
   * awards for every parent come back together.
   */
  @Override
  public List<AwardUserState> getAwardsList() {
    final String _sql = "SELECT * FROM award_user_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfParentUuid = _cursor.getColumnIndexOrThrow("parent_uuid");
      final int _cursorIndexOfParentClass = _cursor.getColumnIndexOrThrow("parent_class");
      final int _cursorIndexOfEarned = _cursor.getColumnIndexOrThrow("earned");
      final int _cursorIndexOfEarnedDate = _cursor.getColumnIndexOrThrow("earned_date");
      final List<AwardUserState> _result = new ArrayList<AwardUserState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AwardUserState _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpParent_uuid;
        _tmpParent_uuid = _cursor.getString(_cursorIndexOfParentUuid);
        final String _tmpParent_class;
        _tmpParent_class = _cursor.getString(_cursorIndexOfParentClass);
        final boolean _tmpEarned;
        final int _tmp;
        // earned is read back as true for any non-zero stored value, matching the 1 or 0 written
        // by the award adapters.
        _tmp = _cursor.getInt(_cursorIndexOfEarned);
        _tmpEarned = _tmp != 0;
        final String _tmpEarned_date;
        _tmpEarned_date = _cursor.getString(_cursorIndexOfEarnedDate);
        _item = new AwardUserState(_tmpUuid,_tmpParent_uuid,_tmpParent_class,_tmpEarned,_tmpEarned_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of every award state. It registers an observer on award_user_state on first
   * compute, and keeps its query until garbage collection, like the other LiveData reads.
   */
  @Override
  public LiveData<List<AwardUserState>> getAwards() {
    final String _sql = "SELECT * FROM award_user_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AwardUserState>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AwardUserState> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("award_user_state") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfParentUuid = _cursor.getColumnIndexOrThrow("parent_uuid");
          final int _cursorIndexOfParentClass = _cursor.getColumnIndexOrThrow("parent_class");
          final int _cursorIndexOfEarned = _cursor.getColumnIndexOrThrow("earned");
          final int _cursorIndexOfEarnedDate = _cursor.getColumnIndexOrThrow("earned_date");
          final List<AwardUserState> _result = new ArrayList<AwardUserState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AwardUserState _item;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpParent_uuid;
            _tmpParent_uuid = _cursor.getString(_cursorIndexOfParentUuid);
            final String _tmpParent_class;
            _tmpParent_class = _cursor.getString(_cursorIndexOfParentClass);
            final boolean _tmpEarned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEarned);
            _tmpEarned = _tmp != 0;
            final String _tmpEarned_date;
            _tmpEarned_date = _cursor.getString(_cursorIndexOfEarnedDate);
            _item = new AwardUserState(_tmpUuid,_tmpParent_uuid,_tmpParent_class,_tmpEarned,_tmpEarned_date);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
