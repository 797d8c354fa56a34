package com.library.zomato.ordering.nitro.cart.instruction;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.e;
import androidx.room.u;
import androidx.sqlite.db.f;

import com.library.zomato.ordering.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.n;

import kotlinx.coroutines.c0;
import kotlinx.coroutines.c1;
import kotlinx.coroutines.h;
import kotlinx.coroutines.q0;

/**
 * Each suspend method runs its Callable through e.c or e.b against __db.
 */
public final class InstructionDaoImpl implements InstructionDao {
  public final RoomDatabase __db;

  public final InstructionInsertionAdapter __insertionAdapterOfSpecialInstruction;

  public final InstructionDeleteAllStatement __preparedStmtOfDeleteAllInstructions;

  public InstructionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpecialInstruction = new InstructionInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAllInstructions = new InstructionDeleteAllStatement(__db);
  }

  @Override
  public final void deleteAllInstructions() {
    // Returns without suspending; the delete runs in InstructionDao$deleteAllInstructions$2, and
    // exceptions go to InstructionExceptionHandler.
    h.b(c1.a, q0.b_3.plus(new InstructionExceptionHandler(c0.a.a)), null, new InstructionDao$deleteAllInstructions$2(this, null), 2);
  }

  @Override
  public final Object insertInstruction(final SpecialInstructionEntity instruction,
      kotlin.coroutines.c<? super n> p1) {
    return e.c(__db, new Callable<n>() {
      @Override
      public n call() throws Exception {
        // f() sits in finally so it runs even when the insert throws; q() is skipped in that case.
        __db.c();
        try {
          // The adapter's INSERT OR REPLACE means re-inserting an existing message overwrites its
          // timestamp instead of adding a row.
          __insertionAdapterOfSpecialInstruction.e(instruction);
          __db.q();
          return n.a;
        } finally {
          __db.f();
        }
      }
    }, p1);
  }

  @Override
  public final Object clearAllInstructions(kotlin.coroutines.c<? super n> p0) {
    return e.c(__db, new Callable<n>() {
      @Override
      public n call() throws Exception {
        // The statement is handed back through c(_stmt) in finally, after f(), whether or not the
        // delete succeeds.
        final f _stmt = __preparedStmtOfDeleteAllInstructions.a();
        __db.c();
        try {
          _stmt.E();
          __db.q();
          return n.a;
        } finally {
          __db.f();
          __preparedStmtOfDeleteAllInstructions.c(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public final Object getAllInstructions(kotlin.coroutines.c<? super List<SpecialInstructionEntity>> p0) {
    // Newest first; an empty table yields an empty list, never null.
    final String _sql = "select * from Instructions order by timestamp desc";
    final u _statement = u.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return e.b(__db, _cancellationSignal, new Callable<List<SpecialInstructionEntity>>() {
      @Override
      public List<SpecialInstructionEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.a.b(__db, _statement);
        try {
          final int _cursorIndexOfMessage = UiUtils.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTimestamp = UiUtils.getColumnIndexOrThrow(_cursor, "timestamp");
          // Presized to the row count so the list does not grow while rows are read.
          final List<SpecialInstructionEntity> _result = new ArrayList<SpecialInstructionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpecialInstructionEntity _item;
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new SpecialInstructionEntity(_tmpMessage,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when a row fails to read.
          _cursor.close();
          _statement.e();
        }
      }
    }, p0);
  }
}
