/*
 * Reusable Room statement deleting every draft row whose AUTHOR_ID equals the bound value.
 */
package com.application.zomato.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteDraftsByAuthorStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM draft_table_v3 WHERE AUTHOR_ID = ?"
}
