/*
 * Implements TranslateResultDao over Room's SQLite statement API for the nine-column
 * TranslateResultVO table. The constructor prepares three adapters that bind columns in one fixed
 * order (_id, fromCountry, fromContent, toContent, toCountry, isCollect, flag, curTime, classId).
 * Write methods run these adapters, or hand-bound DELETE statements, in blocking writable
 * transactions via DBUtil. Both reads are LiveData created through the database's invalidation
 * tracker, so a committed write to TranslateResultVO, including the deletes here, makes observers
 * receive a freshly queried list. The row-to-object mapping is written out in both readers and has
 * to match the column list.
 */
package com.mg.base.data.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import com.mg.base.vo.TranslateResultVO;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateResultDaoImpl implements TranslateResultDao {
  // Every statement runs on a connection from this database, and its invalidation tracker drives
  // both LiveData reads.
  private final RoomDatabase __db;

  // Bulk path for insertResults: INSERT OR REPLACE, so an incoming row with an existing _id
  // overwrites that row in full.
  private final EntityInsertAdapter<TranslateResultVO> __insertionAdapterOfTranslateResultVO;

  // Single path for insertResult: INSERT OR ABORT, so a duplicate _id throws a constraint error
  // instead of overwriting.
  private final EntityInsertAdapter<TranslateResultVO> __insertionAdapterOfTranslateResultVO_1;

  // Update path for updateResult; it writes all nine columns and uses _id as the key.
  private final EntityDeleteOrUpdateAdapter<TranslateResultVO> __updateAdapterOfTranslateResultVO;

  public TranslateResultDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateResultVO = new EntityInsertAdapter<TranslateResultVO>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TranslateResultVO` (`_id`,`fromCountry`,`fromContent`,`toContent`,`toCountry`,`isCollect`,`flag`,`curTime`,`classId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement stmt,
          final TranslateResultVO value) {
        // Only _id and the four text fields are checked for null; they are bound as SQL NULL so
        // each of the nine positions is filled.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getFromCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, value.getFromCountry());
        }
        if (value.getFromContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, value.getFromContent());
        }
        if (value.getToContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, value.getToContent());
        }
        if (value.getToCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindText(5, value.getToCountry());
        }
        // isCollect, flag, curTime and classId are primitives bound with bindLong; the int values
        // widen to long without loss.
        stmt.bindLong(6, value.getIsCollect());
        stmt.bindLong(7, value.getFlag());
        stmt.bindLong(8, value.getCurTime());
        stmt.bindLong(9, value.getClassId());
      }
    };
    // Same binding as the bulk adapter; only the conflict clause in the query differs.
    this.__insertionAdapterOfTranslateResultVO_1 = new EntityInsertAdapter<TranslateResultVO>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `TranslateResultVO` (`_id`,`fromCountry`,`fromContent`,`toContent`,`toCountry`,`isCollect`,`flag`,`curTime`,`classId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement stmt,
          final TranslateResultVO value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getFromCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, value.getFromCountry());
        }
        if (value.getFromContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, value.getFromContent());
        }
        if (value.getToContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, value.getToContent());
        }
        if (value.getToCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindText(5, value.getToCountry());
        }
        stmt.bindLong(6, value.getIsCollect());
        stmt.bindLong(7, value.getFlag());
        stmt.bindLong(8, value.getCurTime());
        stmt.bindLong(9, value.getClassId());
      }
    };
    this.__updateAdapterOfTranslateResultVO = new EntityDeleteOrUpdateAdapter<TranslateResultVO>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list includes _id itself, set to the same value used in WHERE, so an update
        // never moves a row to a new key.
        return "UPDATE OR ABORT `TranslateResultVO` SET `_id` = ?,`fromCountry` = ?,`fromContent` = ?,`toContent` = ?,`toCountry` = ?,`isCollect` = ?,`flag` = ?,`curTime` = ?,`classId` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement stmt,
          final TranslateResultVO value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getFromCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, value.getFromCountry());
        }
        if (value.getFromContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, value.getFromContent());
        }
        if (value.getToContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, value.getToContent());
        }
        if (value.getToCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindText(5, value.getToCountry());
        }
        stmt.bindLong(6, value.getIsCollect());
        stmt.bindLong(7, value.getFlag());
        stmt.bindLong(8, value.getCurTime());
        stmt.bindLong(9, value.getClassId());
        // Parameter 10 is the WHERE key; a null _id makes the condition `_id = NULL`, which
        // matches nothing, so updating an unsaved entity changes no row.
        if (value.get_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.get_id());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertResults(final List<TranslateResultVO> results) {
    // The whole list is written in one writable transaction, so an exception part way through
    // rolls back the rows already written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertionAdapterOfTranslateResultVO.insert(_connection, results);
      return null;
    });
  }

  @Override
  public void deleteAllResults() {
    final String _sql = "DELETE FROM TranslateResultVO";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE; finally closes the statement even if the step throws.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<TranslateResultVO>> getAllResultsLive() {
    final String _sql = "SELECT * FROM TranslateResultVO";
    // Only writes to TranslateResultVO rerun this query, and false runs the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"TranslateResultVO"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are resolved by name once per run, before stepping rows, because SELECT * does
        // not promise column order; a renamed column throws here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
        final int _columnIndexOfFromCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromCountry");
        final int _columnIndexOfFromContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromContent");
        final int _columnIndexOfToContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toContent");
        final int _columnIndexOfToCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toCountry");
        final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
        final int _columnIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flag");
        final int _columnIndexOfCurTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curTime");
        final int _columnIndexOfClassId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "classId");
        final List<TranslateResultVO> _result = new ArrayList<TranslateResultVO>();
        // Each step yields one row; with no rows the loop never runs and an empty list is emitted,
        // not null.
        while (_stmt.step()) {
          final TranslateResultVO _item;
          _item = new TranslateResultVO();
          // _id is read into a boxed Long so an SQL NULL stays null instead of turning into 0.
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfId);
          }
          _item.set_id(_tmp);
          final String _tmpFromCountry;
          if (_stmt.isNull(_columnIndexOfFromCountry)) {
            _tmpFromCountry = null;
          } else {
            _tmpFromCountry = _stmt.getText(_columnIndexOfFromCountry);
          }
          _item.setFromCountry(_tmpFromCountry);
          final String _tmpFromContent;
          if (_stmt.isNull(_columnIndexOfFromContent)) {
            _tmpFromContent = null;
          } else {
            _tmpFromContent = _stmt.getText(_columnIndexOfFromContent);
          }
          _item.setFromContent(_tmpFromContent);
          final String _tmpToContent;
          if (_stmt.isNull(_columnIndexOfToContent)) {
            _tmpToContent = null;
          } else {
            _tmpToContent = _stmt.getText(_columnIndexOfToContent);
          }
          _item.setToContent(_tmpToContent);
          final String _tmpToCountry;
          if (_stmt.isNull(_columnIndexOfToCountry)) {
            _tmpToCountry = null;
          } else {
            _tmpToCountry = _stmt.getText(_columnIndexOfToCountry);
          }
          _item.setToCountry(_tmpToCountry);
          final int _tmpIsCollect;
          // isCollect and flag come back as 64-bit integers narrowed to int, so a stored
          // 4294967297 would read back as 1.
          _tmpIsCollect = (int) (_stmt.getLong(_columnIndexOfIsCollect));
          _item.setIsCollect(_tmpIsCollect);
          final int _tmpFlag;
          _tmpFlag = (int) (_stmt.getLong(_columnIndexOfFlag));
          _item.setFlag(_tmpFlag);
          final long _tmpCurTime;
          // curTime and classId are read with getLong and no null check, so an SQL NULL in either
          // column would come back as 0.
          _tmpCurTime = _stmt.getLong(_columnIndexOfCurTime);
          _item.setCurTime(_tmpCurTime);
          final long _tmpClassId;
          _tmpClassId = _stmt.getLong(_columnIndexOfClassId);
          _item.setClassId(_tmpClassId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateResult(final TranslateResultVO result) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds and steps the UPDATE for this one entity; how many rows changed is not
      // returned.
      __updateAdapterOfTranslateResultVO.handle(_connection, result);
      return null;
    });
  }

  @Override
  public void insertResult(final TranslateResultVO result) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Uses the ABORT adapter and returns nothing, so the rowid SQLite assigns is not handed back
      // and an entity with a null _id keeps it.
      __insertionAdapterOfTranslateResultVO_1.insert(_connection, result);
      return null;
    });
  }

  @Override
  public LiveData<List<TranslateResultVO>> getResultsByClassAndFlag(final int flag,
      final long classId) {
    // The placeholders are bound in SQL order, classId first and flag second, even though the
    // method takes flag first.
    final String _sql = "SELECT * FROM TranslateResultVO  WHERE classId = ?  and flag=?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"TranslateResultVO"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, classId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, flag);
        // This column lookup and the row mapping below repeat getAllResultsLive; a change to the
        // entity's columns must be made in both.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
        final int _columnIndexOfFromCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromCountry");
        final int _columnIndexOfFromContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromContent");
        final int _columnIndexOfToContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toContent");
        final int _columnIndexOfToCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toCountry");
        final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCollect");
        final int _columnIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flag");
        final int _columnIndexOfCurTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curTime");
        final int _columnIndexOfClassId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "classId");
        final List<TranslateResultVO> _result = new ArrayList<TranslateResultVO>();
        while (_stmt.step()) {
          final TranslateResultVO _item;
          _item = new TranslateResultVO();
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfId);
          }
          _item.set_id(_tmp);
          final String _tmpFromCountry;
          if (_stmt.isNull(_columnIndexOfFromCountry)) {
            _tmpFromCountry = null;
          } else {
            _tmpFromCountry = _stmt.getText(_columnIndexOfFromCountry);
          }
          _item.setFromCountry(_tmpFromCountry);
          final String _tmpFromContent;
          if (_stmt.isNull(_columnIndexOfFromContent)) {
            _tmpFromContent = null;
          } else {
            _tmpFromContent = _stmt.getText(_columnIndexOfFromContent);
          }
          _item.setFromContent(_tmpFromContent);
          final String _tmpToContent;
          if (_stmt.isNull(_columnIndexOfToContent)) {
            _tmpToContent = null;
          } else {
            _tmpToContent = _stmt.getText(_columnIndexOfToContent);
          }
          _item.setToContent(_tmpToContent);
          final String _tmpToCountry;
          if (_stmt.isNull(_columnIndexOfToCountry)) {
            _tmpToCountry = null;
          } else {
            _tmpToCountry = _stmt.getText(_columnIndexOfToCountry);
          }
          _item.setToCountry(_tmpToCountry);
          final int _tmpIsCollect;
          _tmpIsCollect = (int) (_stmt.getLong(_columnIndexOfIsCollect));
          _item.setIsCollect(_tmpIsCollect);
          final int _tmpFlag;
          _tmpFlag = (int) (_stmt.getLong(_columnIndexOfFlag));
          _item.setFlag(_tmpFlag);
          final long _tmpCurTime;
          _tmpCurTime = _stmt.getLong(_columnIndexOfCurTime);
          _item.setCurTime(_tmpCurTime);
          final long _tmpClassId;
          _tmpClassId = _stmt.getLong(_columnIndexOfClassId);
          _item.setClassId(_tmpClassId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteResultById(final long id) {
    // Removes rows whose _id matches; an unknown id affects no rows and raises no error.
    final String _sql = "DELETE FROM TranslateResultVO WHERE _id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteResultsByClass(final long classId) {
    // Removes every result with this classId whatever its flag, in one statement and one
    // transaction, after which both LiveData readers requery.
    final String _sql = "DELETE FROM TranslateResultVO WHERE classId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, classId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }
}
