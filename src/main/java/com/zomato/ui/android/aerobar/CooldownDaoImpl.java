package com.zomato.ui.android.aerobar;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.library.zomato.ordering.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CooldownDaoImpl implements AeroBarCoolDownDao {
  public final RoomDatabase database;
  public final CooldownInsertAdapter insertAdapter;

  public CooldownDaoImpl(@NonNull RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new CooldownInsertAdapter(database);
  }

  @Override
  public final Object saveCoolDownEntity(
      final AeroBarCoolDownEntity entity, Continuation<? super Unit> continuation) {
    // The call in finally runs whether or not the insert throws. The call after the insert is
    // reached only when it succeeds.
    return androidx.room.e.c(this.database, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        CooldownDaoImpl.this.database.c();
        try {
          CooldownDaoImpl.this.insertAdapter.e(entity);
          CooldownDaoImpl.this.database.q();
          return Unit.INSTANCE;
        } finally {
          CooldownDaoImpl.this.database.f();
        }
      }
    }, continuation);
  }

  @Override
  public final Object loadCoolDownEntities(Continuation<? super List<AeroBarCoolDownEntity>> continuation) {
    // The query has no placeholders, so nothing is bound to the statement.
    final androidx.room.u statement = androidx.room.u.c(0, "SELECT * FROM table_aerobar_cooldown");
    // A new signal is made for every load, so each load is cancelled on its own.
    CancellationSignal cancellationSignal = new CancellationSignal();
    return androidx.room.e.b(this.database, cancellationSignal,
        new Callable<List<AeroBarCoolDownEntity>>() {
          @Override
          public List<AeroBarCoolDownEntity> call() throws Exception {
            Cursor cursor = androidx.room.util.a.b(CooldownDaoImpl.this.database, statement);
            try {
              // Columns are found by name, so the table's column order does not matter to this
              // mapping.
              int idIndex = UiUtils.getColumnIndexOrThrow(cursor, "aerobar_id");
              int impTimestampIndex = UiUtils.getColumnIndexOrThrow(cursor, "imp_timestamp");
              int tapTimestampIndex = UiUtils.getColumnIndexOrThrow(cursor, "tap_timestamp");
              int impCountIndex = UiUtils.getColumnIndexOrThrow(cursor, "imp_count");
              int tapCountIndex = UiUtils.getColumnIndexOrThrow(cursor, "tap_count");
              int sessionIdIndex = UiUtils.getColumnIndexOrThrow(cursor, "session_id");
              // Sized to the row count, because every row becomes exactly one entity.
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
              // Runs even if mapping a row throws, so the cursor is always closed after the call.
              cursor.close();
              statement.e();
            }
          }
        }, continuation);
  }
}
