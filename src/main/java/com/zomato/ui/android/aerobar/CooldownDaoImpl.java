/*
 * Room-backed store for aero bar cooldown records, with suspend-style methods that take a Kotlin
 * Continuation. saveCoolDownEntity writes one entity through CooldownInsertAdapter inside a
 * transaction, and loadCoolDownEntities reads every row of table_aerobar_cooldown into
 * AeroBarCoolDownEntity objects. Both hand a Callable to CoroutinesRoom.execute, which runs it as
 * a coroutine and resumes the continuation with its result.
 */
package com.zomato.ui.android.aerobar;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CooldownDaoImpl implements AeroBarCoolDownRepository {
  public final RoomDatabase database;
  /**
   * Created once with the DAO and reused for every save.
   */
  public final CooldownInsertAdapter insertAdapter;

  public CooldownDaoImpl(@NonNull RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new CooldownInsertAdapter(database);
  }

  @Override
  public final Object saveCoolDownEntity(
      final AeroBarCoolDownEntity entity, Continuation<? super Unit> continuation) {
    // The true flag tells Room this work runs in a transaction, matching the explicit begin and
    // end below.
    return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful runs only after insert returns; if insert throws,
        // endTransaction in finally leaves the write uncommitted and the exception reaches the
        // continuation.
        CooldownDaoImpl.this.database.beginTransaction();
        try {
          CooldownDaoImpl.this.insertAdapter.insert(entity);
          CooldownDaoImpl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          CooldownDaoImpl.this.database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public final Object loadCoolDownEntities(Continuation<? super List<AeroBarCoolDownEntity>> continuation) {
    // The query has zero bind arguments; release in the finally block hands the acquired statement
    // back to Room.
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM table_aerobar_cooldown", 0);
    CancellationSignal cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal,
        new Callable<List<AeroBarCoolDownEntity>>() {
          @Override
          public List<AeroBarCoolDownEntity> call() throws Exception {
            Cursor cursor = androidx.room.util.DBUtil.query(CooldownDaoImpl.this.database, statement, false, null);
            try {
              // Column indexes are resolved by name once, before iterating; a missing column
              // throws rather than reading the wrong field.
              int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "aerobar_id");
              int impTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imp_timestamp");
              int tapTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tap_timestamp");
              int impCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imp_count");
              int tapCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tap_count");
              int sessionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "session_id");
              // Rows map in cursor order; only aerobar_id and session_id are null-checked and
              // become null strings, while the timestamps and counts are read directly.
              List<AeroBarCoolDownEntity> result = new ArrayList<>(cursor.getCount());
              while (cursor.moveToNext()) {
                AeroBarCoolDownEntity entity =
                    new AeroBarCoolDownEntity(
                        cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                        cursor.getLong(impTimestampIndex),
                        cursor.getLong(tapTimestampIndex),
                        cursor.getInt(impCountIndex),
                        cursor.getInt(tapCountIndex),
                        cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex));
                result.add(entity);
              }
              return result;
            } finally {
              // The cursor is closed and the statement released even if mapping a row throws.
              cursor.close();
              statement.release();
            }
          }
        }, continuation);
  }
}
