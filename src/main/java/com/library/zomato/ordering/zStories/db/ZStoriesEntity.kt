/*
 * Defines a Z_STORIES row: the story keyed by storyId, plus the viewer's position in it and
 * whether it was watched.
 */
package com.library.zomato.ordering.zStories.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData

/**
 * Column names are the property names, which the DAO's SQL relies on; the SerializedName keys
 * affect only Gson.
 */
@Entity(tableName = "Z_STORIES")
data class ZStoriesEntity(
    @PrimaryKey
    var storyId: String,
    @SerializedName("story")
    var story: ZStoriesCollectionData,
    @SerializedName("current_story_index")
    var currentStoryIndex: Int,
    @SerializedName("is_watched")
    var isWatched: Boolean,
)
