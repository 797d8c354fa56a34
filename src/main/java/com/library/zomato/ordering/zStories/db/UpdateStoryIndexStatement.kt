/*
 * Supplies a reusable Room update that writes a story's currentStoryIndex. It binds the new index
 * first and the storyId second.
 */
package com.library.zomato.ordering.zStories.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateStoryIndexStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "UPDATE Z_STORIES SET currentStoryIndex = ? WHERE storyId = ?"
    }
}
