package com.zomato.ui.android.aerobar;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

public final class CooldownInsertAdapter extends androidx.room.i {
  public CooldownInsertAdapter(@NonNull RoomDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    // The column order sets the bind indexes below: 1 id, 2 impression time, 3 tap time, 4
    // impression count, 5 tap count, 6 session id. On a key conflict, SQLite's OR REPLACE swaps
    // the old row for the new one.
    return "INSERT OR REPLACE INTO `table_aerobar_cooldown` (`aerobar_id`,`imp_timestamp`,`tap_timestamp`,`imp_count`,`tap_count`,`session_id`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void d(androidx.sqlite.db.f statement, Object o) {
    AeroBarCoolDownEntity entity = (AeroBarCoolDownEntity) o;
    // id and sessionId get a separate branch because they may be null; the other four fields are
    // bound directly.
    if (entity.id == null) {
      statement.w0(1);
    } else {
      statement.b0(1, entity.id);
    }

    statement.h0(2, entity.impressionTimeStamp);
    statement.h0(3, entity.tapTimeStamp);
    statement.h0(4, entity.impressionCount);
    statement.h0(5, entity.tapCount);
    if (entity.sessionId == null) {
      statement.w0(6);
    } else {
      statement.b0(6, entity.sessionId);
    }
  }
}
