/*
 * Declares Room access to the Z_STORIES table: lookups by storyId, inserts that replace, and
 * column updates. It also has helpers that merge incoming story data with any saved progress
 * before writing it.
 */
package com.library.zomato.ordering.zStories.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData

@Dao
interface ZStoriesDAO {

    @Query("SELECT * FROM Z_STORIES WHERE storyId = :storyId")
    suspend fun getStory(storyId: String) : ZStoriesEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStory(data: ZStoriesEntity)

    @Query("UPDATE Z_STORIES SET currentStoryIndex = :index WHERE storyId = :storyId")
    suspend fun updateCurrentStoryIndex(index: Int, storyId: String)

    /**
     * The row is kept and only isWatched is set to 1, so a later getStory still returns it.
     */
    @Query("UPDATE Z_STORIES SET isWatched = 1 WHERE storyId = :storyId")
    suspend fun deleteStory(storyId: String)

    // Stores the story while keeping the saved index and watched state of an existing entry
    suspend fun addZStory(story: ZStoriesCollectionData) {
        // Stories without an id are skipped, since storyId is the primary key.
        if (story.id.isNullOrEmpty()) return
        val currentZStoryEntity: ZStoriesEntity? = getStory(story.id)
        val zStoriesEntity = ZStoriesEntity(
            storyId = story.id,
            story = story,
            currentStoryIndex = currentZStoryEntity?.currentStoryIndex ?: 0,
            isWatched = currentZStoryEntity?.isWatched ?: false
        )
        // With REPLACE, an existing row for this id is overwritten, so the carried-over index and
        // watched flag are the values that remain.
        insertStory(zStoriesEntity)
    }

    suspend fun addZStories(list: List<ZStoriesCollectionData>) {
        // Each story does its own lookup and then its own write, in list order; when two items
        // share an id, the row ends with the last item's story data.
        list.forEach {
            addZStory(it)
        }
    }

}
