/*
 * Supplies a reusable Room update that sets a story's isWatched flag. It binds the flag value
 * first and the storyId second.
 */
package com.library.zomato.ordering.zStories.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateWatchedStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "UPDATE Z_STORIES SET isWatched = ? WHERE storyId = ?"
    }
}
