/*
 * Stores and reads special instructions in the Instructions table through Room. The insert and the
 * delete-all run inside a transaction on __db, using the two statement helpers built in the
 * constructor. getAllInstructions reads without a transaction and turns each cursor row into a
 * SpecialInstruction, newest timestamp first. The non-suspend deleteAllInstructions() is a
 * fire-and-forget wrapper that launches the suspend version on the IO dispatcher. Both helpers
 * share the RoomDatabase passed in, so the DAO returned by
 * SpecialInstructionDB_Impl.instructionDao() works only on that database.
 */
package com.library.zomato.ordering.nitro.cart.instruction;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.library.zomato.ordering.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Each suspend method runs its Callable through CoroutinesRoom.execute against __db.
 */
public final class InstructionDaoImpl implements InstructionDao {
  /**
   * Database that every Callable below uses for transactions and queries; the two statement
   * helpers are bound to it as well.
   */
  public final RoomDatabase __db;

  public final InstructionInsertionAdapter __insertionAdapterOfSpecialInstruction;

  public final InstructionDeleteAllStatement __preparedStmtOfDeleteAllInstructions;

  /**
   * Both helpers are built against the same database, and
   * SpecialInstructionDB_Impl.instructionDao() creates at most one of these DAOs per database
   * instance.
   */
  public InstructionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpecialInstruction = new InstructionInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAllInstructions = new InstructionDeleteAllStatement(__db);
  }

  /**
   * GlobalScope ties the launched delete to no lifecycle, so callers can neither await it nor
   * cancel it.
   */
  public final void deleteAllInstructions() {
    // Returns without suspending; the delete runs in a launched coroutine, and
    // exceptions go to CoroutineErrorLogger.
    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO().plus(new CoroutineErrorLogger(CoroutineExceptionHandler.Key)), CoroutineStart.DEFAULT, (scope, cont) -> deleteAllInstructions(cont));
  }

  @Override
  public final Object insertInstruction(final SpecialInstruction instruction,
      Continuation<? super Unit> p1) {
    // The true flag tells CoroutinesRoom that the Callable is transactional, so it runs on Room's
    // transaction executor rather than the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction() sits in finally so it runs even when the insert throws; setTransactionSuccessful() is skipped in that case.
        __db.beginTransaction();
        try {
          // Inserting a message that already exists therefore updates its timestamp, which moves
          // it up in the newest-first order of getAllInstructions.
          __insertionAdapterOfSpecialInstruction.insert(instruction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public final Object deleteAllInstructions(Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is handed back through release(_stmt) in finally, after endTransaction(), whether or not the
        // delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInstructions.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; the affected-row count returned here is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllInstructions.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public final Object getAllInstructions(Continuation<? super List<SpecialInstruction>> p0) {
    // Newest first: rows with timestamps 300, 100 and 200 come back as 300, 200, 100.
    final String _sql = "select * from Instructions order by timestamp desc";
    // The query takes zero bind arguments; the pooled query object is handed back in the finally
    // below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks a plain read, so no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SpecialInstruction>>() {
      @Override
      public List<SpecialInstruction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessage = UiUtils.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTimestamp = UiUtils.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized to the row count so the list does not grow while it fills; an empty table yields
          // an empty list, never null.
          final List<SpecialInstruction> _result = new ArrayList<SpecialInstruction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpecialInstruction _item;
            final String _tmpMessage;
            // The schema declares message NOT NULL, so stored rows give non-null strings; the null
            // check still guards the read.
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final long _tmpTimestamp;
            // timestamp is read as a long with no null check, matching its NOT NULL column.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new SpecialInstruction(_tmpMessage,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, and both are returned even when
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }
}
