/*
 * Stores one scratch drawing per paper and question in the scratch_path table, converting the
 * point lists to a string column and back through ScratchPathConverters. Writes go through three
 * helpers built once in the constructor: an insert adapter that replaces clashing rows, a delete
 * adapter matching on paperId and quesId, and a shared statement that drops every row of one
 * paper. Each write method opens a transaction inside a CoroutinesRoom callable and returns Unit.
 * The two reads bind their arguments on the calling thread, run the query in a callable, and map
 * rows through __entityFromCursor.
 */
package com.baijiayun.sihaigongkao.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.baijiayun.sihaigongkao.view.scratch.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for scratch_path, in the form Room 2.4 writes: every call runs off the main thread
 * through CoroutinesRoom, and writes run in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScratchPathDao_Impl implements ScratchPathDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScratchPathData> __insertionAdapterOfScratchPathData;

  // One converter instance serves both directions: pathPoints2Str when binding an insert, and
  // str2PathPoints when reading a row.
  private final ScratchPathConverters __scratchPathConverters = new ScratchPathConverters();

  private final EntityDeletionOrUpdateAdapter<ScratchPathData> __deletionAdapterOfScratchPathData;

  // Compiled once and reused. Each use must acquire the statement and release it afterwards, so
  // another caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePath;

  public ScratchPathDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScratchPathData = new EntityInsertionAdapter<ScratchPathData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a row which clashes with a stored row on a unique key
        // overwrites the stored row instead of failing.
        return "INSERT OR REPLACE INTO `scratch_path` (`paperId`,`quesId`,`path`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScratchPathData value) {
        if (value.getPaperId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaperId());
        }
        if (value.getQuesId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuesId());
        }
        final String _tmp = __scratchPathConverters.pathPoints2Str(value.getPath());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfScratchPathData = new EntityDeletionOrUpdateAdapter<ScratchPathData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on paperId and quesId only, so the path held in the passed object plays
        // no part in which row is deleted.
        return "DELETE FROM `scratch_path` WHERE `paperId` = ? AND `quesId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScratchPathData value) {
        if (value.getPaperId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaperId());
        }
        if (value.getQuesId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuesId());
        }
      }
    };
    this.__preparedStmtOfDeletePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scratch_path WHERE paperId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertPath(final ScratchPathData path, final Continuation<? super Unit> continuation) {
    // true runs the callable on Room's transaction dispatcher. setTransactionSuccessful is reached
    // only if insert does not throw, and endTransaction in finally then either commits or rolls
    // back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfScratchPathData.insert(path);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllPath(final List<ScratchPathData> path, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction. An exception part way through rolls back
          // the rows already inserted in this call, and an empty list commits nothing.
          __insertionAdapterOfScratchPathData.insert(path);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePath(final ScratchPathData path, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the delete statement for this one entity. Finding no matching row is not
          // an error.
          __deletionAdapterOfScratchPathData.handle(path);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePath(final String paperId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the transaction begins. The statement is released in the
        // finally block after endTransaction, whether the delete succeeded or threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePath.acquire();
        int _argIndex = 1;
        if (paperId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, paperId);
        }
        __db.beginTransaction();
        try {
          // Removes every row of this paper, whatever its quesId. A null paperId binds NULL, which
          // = never matches, so nothing is deleted.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePath.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllData(final Continuation<? super List<ScratchPathData>> continuation) {
    final String _sql = "SELECT * FROM scratch_path";
    // The query object is taken from Room's pool with zero arguments. It goes back to the pool in
    // the finally block once the rows have been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read on Room's query dispatcher, without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ScratchPathData>>() {
      @Override
      public List<ScratchPathData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
          final int _cursorIndexOfQuesId = CursorUtil.getColumnIndexOrThrow(_cursor, "quesId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          // Column indices are resolved once before the loop and reused for every row. An empty
          // table yields an empty list, not null.
          final List<ScratchPathData> _result = new ArrayList<ScratchPathData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor, _cursorIndexOfPaperId, _cursorIndexOfQuesId, _cursorIndexOfPath));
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
  public Object getPath(final String paperId, final String quesId, final Continuation<? super ScratchPathData> continuation) {
    // LIKE is used rather than =, so matching ignores ASCII case, and % or _ inside an id act as
    // wildcards.
    final String _sql = "SELECT * FROM scratch_path WHERE paperId Like((?)) AND quesId Like((?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (paperId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paperId);
    }
    _argIndex = 2;
    if (quesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, quesId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ScratchPathData>() {
      @Override
      public ScratchPathData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
          final int _cursorIndexOfQuesId = CursorUtil.getColumnIndexOrThrow(_cursor, "quesId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final ScratchPathData _result;
          // Only the first matching row is mapped. With no match, the continuation receives null.
          if(_cursor.moveToFirst()) {
            _result = __entityFromCursor(_cursor, _cursorIndexOfPaperId, _cursorIndexOfQuesId, _cursorIndexOfPath);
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

  private ScratchPathData __entityFromCursor(Cursor _cursor, int _cursorIndexOfPaperId, int _cursorIndexOfQuesId, int _cursorIndexOfPath) {
    final String _tmpPaperId;
    if (_cursor.isNull(_cursorIndexOfPaperId)) {
      _tmpPaperId = null;
    } else {
      _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
    }
    final String _tmpQuesId;
    if (_cursor.isNull(_cursorIndexOfQuesId)) {
      _tmpQuesId = null;
    } else {
      _tmpQuesId = _cursor.getString(_cursorIndexOfQuesId);
    }
    final LinkedList<List<Point>> _tmpPath;
    final String _tmp;
    if (_cursor.isNull(_cursorIndexOfPath)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfPath);
    }
    // The converter runs even when the column is NULL, with null passed through, so what path
    // becomes for an empty column is decided by str2PathPoints.
    _tmpPath = __scratchPathConverters.str2PathPoints(_tmp);
    return new ScratchPathData(_tmpPaperId, _tmpQuesId, _tmpPath);
  }

  // Empty: this DAO needs no converter objects supplied when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
