/*
 * Room insertion adapter that writes one AeroBarCoolDownEntity into table_aerobar_cooldown with
 * INSERT OR REPLACE, so a row conflicting on a unique key is replaced rather than rejected.
 */
package com.zomato.ui.android.aerobar;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

public final class CooldownInsertAdapter extends androidx.room.EntityInsertionAdapter<AeroBarCoolDownEntity> {
  public CooldownInsertAdapter(@NonNull RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `table_aerobar_cooldown` (`aerobar_id`,`imp_timestamp`,`tap_timestamp`,`imp_count`,`tap_count`,`session_id`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AeroBarCoolDownEntity entity) {
    // Bind indexes are 1-based and follow the column order in createQuery; a null id or session id
    // binds SQL NULL, and the int counts are widened to long.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }

    statement.bindLong(2, entity.getImpressionTimeStamp());
    statement.bindLong(3, entity.getTapTimeStamp());
    statement.bindLong(4, entity.getImpressionCount());
    statement.bindLong(5, entity.getTapCount());
    if (entity.getSessionId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getSessionId());
    }
  }
}
