/*
 * Keeps one cached expiry record per course in the user_course_expire table. The constructor
 * prepares two adapters: an insert adapter that replaces clashing rows, and a delete adapter
 * matching on course_id. The insert and delete methods run these adapters inside a transaction on
 * a CoroutinesRoom callable and return Unit. The two reads bind their argument on the calling
 * thread and run the query in a callable. Each UserCourseIsExpireBean is built through
 * __entityFromCursor using its setters.
 */
package com.baijiayun.sihaigongkao.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for user_course_expire, in the form Room 2.4 writes: every call runs off the main
 * thread through CoroutinesRoom, and writes run in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCourseExpireDao_Impl implements UserCourseExpireDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserCourseIsExpireBean> __insertionAdapterOfUserCourseIsExpireBean;

  private final EntityDeletionOrUpdateAdapter<UserCourseIsExpireBean> __deletionAdapterOfUserCourseIsExpireBean;

  public UserCourseExpireDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCourseIsExpireBean = new EntityInsertionAdapter<UserCourseIsExpireBean>(__db) {
      @Override
      public String createQuery() {
        // A record that clashes with a stored row on a unique key replaces that row rather than
        // failing.
        return "INSERT OR REPLACE INTO `user_course_expire` (`course_id`,`course_name`,`is_expire`,`expire_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCourseIsExpireBean value) {
        // Positions follow the column list in the INSERT text: 1 course_id, 2 course_name, 3
        // is_expire, 4 expire_name.
        if (value.getCourse_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourse_id());
        }
        if (value.getCourse_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourse_name());
        }
        // is_expire is a primitive int, so unlike the three string columns it is always bound as a
        // number and never as NULL.
        stmt.bindLong(3, value.getIs_expire());
        if (value.getExpire_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpire_name());
        }
      }
    };
    this.__deletionAdapterOfUserCourseIsExpireBean = new EntityDeletionOrUpdateAdapter<UserCourseIsExpireBean>(__db) {
      @Override
      public String createQuery() {
        // Deletes by course_id alone; the other fields of the passed bean are ignored.
        return "DELETE FROM `user_course_expire` WHERE `course_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCourseIsExpireBean value) {
        if (value.getCourse_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourse_id());
        }
      }
    };
  }

  @Override
  public Object insertCourseExpire(final UserCourseIsExpireBean bean, final Continuation<? super Unit> continuation) {
    // true runs the callable on Room's transaction dispatcher. setTransactionSuccessful is reached
    // only if insert returns, so an exception makes endTransaction roll back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserCourseIsExpireBean.insert(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllCourseExpire(final List<UserCourseIsExpireBean> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All beans of the list are inserted in the same transaction, so a failure rolls back
          // the whole batch. An empty list commits nothing.
          __insertionAdapterOfUserCourseIsExpireBean.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCourseExpire(final UserCourseIsExpireBean bean, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A bean whose course_id matches no row deletes nothing and raises no error.
          __deletionAdapterOfUserCourseIsExpireBean.handle(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllData(final Continuation<? super List<UserCourseIsExpireBean>> continuation) {
    final String _sql = "SELECT * FROM user_course_expire";
    // Taken from Room's statement pool and released in the finally block after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserCourseIsExpireBean>>() {
      @Override
      public List<UserCourseIsExpireBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Rows are appended in cursor order. An empty table gives an empty list.
          final List<UserCourseIsExpireBean> _result = new ArrayList<UserCourseIsExpireBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCourseExpire(final String courseId, final Continuation<? super UserCourseIsExpireBean> continuation) {
    // The = comparison is exact and case-sensitive. A null courseId binds NULL, which = never
    // matches, so the result is null.
    final String _sql = "SELECT * FROM user_course_expire WHERE course_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserCourseIsExpireBean>() {
      @Override
      public UserCourseIsExpireBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UserCourseIsExpireBean _result;
          // At most one bean is returned, taken from the first row. No row gives null.
          if(_cursor.moveToFirst()) {
            _result = __entityFromCursor(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private UserCourseIsExpireBean __entityFromCursor(Cursor _cursor) {
    // Column indices are looked up on every call, so getAllData repeats the lookup for each row it
    // maps.
    final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
    final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
    final int _cursorIndexOfIsExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expire");
    final int _cursorIndexOfExpireName = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_name");
    // The bean starts empty and is filled through setters. A NULL string column is set to null
    // explicitly.
    final UserCourseIsExpireBean _item = new UserCourseIsExpireBean();
    if (_cursor.isNull(_cursorIndexOfCourseId)) {
      _item.setCourse_id(null);
    } else {
      _item.setCourse_id(_cursor.getString(_cursorIndexOfCourseId));
    }
    if (_cursor.isNull(_cursorIndexOfCourseName)) {
      _item.setCourse_name(null);
    } else {
      _item.setCourse_name(_cursor.getString(_cursorIndexOfCourseName));
    }
    // getInt is read without a NULL check, matching the non-null bind in the insert adapter.
    _item.setIs_expire(_cursor.getInt(_cursorIndexOfIsExpire));
    if (_cursor.isNull(_cursorIndexOfExpireName)) {
      _item.setExpire_name(null);
    } else {
      _item.setExpire_name(_cursor.getString(_cursorIndexOfExpireName));
    }
    return _item;
  }

  // Returns an empty list: nothing has to be registered on the database builder for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
