/*
 * Reusable Room statement deleting the draft row that matches ID, author ID and review types.
 */
package com.application.zomato.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteDraftStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM draft_table_v3 WHERE ID = ? AND AUTHOR_ID = ? AND REVIEW_TYPES = ?"
}
