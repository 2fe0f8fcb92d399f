/*
 * Implements TranslateClassifyDao with prepared SQLite statements run through a RoomDatabase. The
 * constructor builds three statement adapters once, all binding columns in the same order (_id,
 * name, curTime, flag). Each write method runs through DBUtil.performBlocking in a writable
 * transaction and hands the connection to an adapter or to a hand-bound DELETE. Reads map rows
 * back into TranslateClassifyVO objects by column name, keeping SQL NULL as null for _id and name.
 * The flag query is wrapped in invalidation-tracked LiveData, so observers receive a requeried
 * list after writes to the table.
 */
package com.mg.base.data.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import com.mg.base.vo.TranslateClassifyVO;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateClassifyDaoImpl implements TranslateClassifyDao {
  // Every statement in this class runs on a connection obtained from this database, and its
  // invalidation tracker drives the LiveData read.
  private final RoomDatabase __db;

  // Used by insertClassifies: INSERT OR REPLACE, so an incoming row whose _id already exists
  // overwrites that row instead of failing.
  private final EntityInsertAdapter<TranslateClassifyVO> __insertionAdapterOfTranslateClassifyVO;

  // Used by insertClassify: INSERT OR ABORT, so an _id that already exists makes the insert throw
  // a constraint error rather than overwrite.
  private final EntityInsertAdapter<TranslateClassifyVO> __insertionAdapterOfTranslateClassifyVO_1;

  // Used by updateClassify; binds the entity's own _id both as the new value and as the WHERE key,
  // so the key itself never changes.
  private final EntityDeleteOrUpdateAdapter<TranslateClassifyVO> __updateAdapterOfTranslateClassifyVO;

  public TranslateClassifyDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateClassifyVO = new EntityInsertAdapter<TranslateClassifyVO>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TranslateClassifyVO` (`_id`,`name`,`curTime`,`flag`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement stmt,
          final TranslateClassifyVO value) {
        // Nullable fields are bound as SQL NULL rather than skipped, so all four positions are
        // filled and line up with the column list in the query.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, value.getName());
        }
        // curTime and flag are primitives and go in with bindLong with no null check; the int flag
        // widens to long without loss.
        stmt.bindLong(3, value.getCurTime());
        stmt.bindLong(4, value.getFlag());
      }
    };
    this.__insertionAdapterOfTranslateClassifyVO_1 = new EntityInsertAdapter<TranslateClassifyVO>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `TranslateClassifyVO` (`_id`,`name`,`curTime`,`flag`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement stmt,
          final TranslateClassifyVO value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, value.getName());
        }
        stmt.bindLong(3, value.getCurTime());
        stmt.bindLong(4, value.getFlag());
      }
    };
    this.__updateAdapterOfTranslateClassifyVO = new EntityDeleteOrUpdateAdapter<TranslateClassifyVO>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `TranslateClassifyVO` SET `_id` = ?,`name` = ?,`curTime` = ?,`flag` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement stmt,
          final TranslateClassifyVO value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, value.getName());
        }
        stmt.bindLong(3, value.getCurTime());
        stmt.bindLong(4, value.getFlag());
        // Parameter 5 is the WHERE key; if _id is null the condition becomes `_id = NULL`, which
        // matches no row in SQL, so the update changes nothing.
        if (value.get_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.get_id());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertClassifies(final List<TranslateClassifyVO> classifies) {
    // Runs writable (not read-only) and inside a transaction, so a list of, say, three entities is
    // written as one unit and an exception part way rolls back the earlier rows.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertionAdapterOfTranslateClassifyVO.insert(_connection, classifies);
      return null;
    });
  }

  @Override
  public void deleteAllClassifies() {
    final String _sql = "DELETE FROM TranslateClassifyVO";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE; the statement is closed in finally so a failing step
        // does not leave it open.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<TranslateClassifyVO>> getClassifiesByFlag(final int flag) {
    final String _sql = "SELECT * FROM TranslateClassifyVO WHERE flag = ? ORDER BY _id DESC";
    // The table list tells the invalidation tracker which writes should rerun this query; false
    // means the query itself runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"TranslateClassifyVO"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // flag is captured by the lambda and rebound each time the LiveData recomputes, so every
        // refresh uses the same filter.
        _stmt.bindLong(_argIndex, flag);
        // Columns are looked up by name because SELECT * promises no fixed order; a missing column
        // throws here instead of filling the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCurTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curTime");
        final int _columnIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flag");
        final List<TranslateClassifyVO> _result = new ArrayList<TranslateClassifyVO>();
        while (_stmt.step()) {
          final TranslateClassifyVO _item;
          _item = new TranslateClassifyVO();
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfId);
          }
          _item.set_id(_tmp);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final long _tmpCurTime;
          _tmpCurTime = _stmt.getLong(_columnIndexOfCurTime);
          _item.setCurTime(_tmpCurTime);
          final int _tmpFlag;
          // The column is read as a 64-bit value and narrowed to int, so a stored 4294967297 would
          // read back as 1.
          _tmpFlag = (int) (_stmt.getLong(_columnIndexOfFlag));
          _item.setFlag(_tmpFlag);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TranslateClassifyVO> getAllClassifies() {
    final String _sql = "SELECT * FROM TranslateClassifyVO";
    // Read-only and without a transaction, this blocks the calling thread and returns a snapshot;
    // an empty table gives an empty list, never null.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCurTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curTime");
        final int _columnIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flag");
        final List<TranslateClassifyVO> _result = new ArrayList<TranslateClassifyVO>();
        while (_stmt.step()) {
          final TranslateClassifyVO _item;
          _item = new TranslateClassifyVO();
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfId);
          }
          _item.set_id(_tmp);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final long _tmpCurTime;
          _tmpCurTime = _stmt.getLong(_columnIndexOfCurTime);
          _item.setCurTime(_tmpCurTime);
          final int _tmpFlag;
          _tmpFlag = (int) (_stmt.getLong(_columnIndexOfFlag));
          _item.setFlag(_tmpFlag);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public long insertClassify(final TranslateClassifyVO classify) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the rowid SQLite assigned to the new row, which callers can store back into the
      // entity's _id.
      return __insertionAdapterOfTranslateClassifyVO_1.insertAndReturnId(_connection, classify);
    });
  }

  @Override
  public void updateClassify(final TranslateClassifyVO classify) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the entity and steps the UPDATE once; how many rows changed is not passed
      // back to the caller.
      __updateAdapterOfTranslateClassifyVO.handle(_connection, classify);
      return null;
    });
  }

  @Override
  public void deleteClassify(final long id, final int flag) {
    // Both id and flag must match, so a row with the right _id but a different flag is left in
    // place.
    final String _sql = "DELETE FROM TranslateClassifyVO WHERE _id = ? and flag =? ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, flag);
        // Deleting a pair that does not exist is not an error; the step simply affects no rows.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }
}
