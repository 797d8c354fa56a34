/*
 * Defines the Room row for a saved review draft in draft_table_v3. The DAO binds and reads its
 * seventeen columns by these names, and it writes the photo list and tag maps as Gson JSON text.
 */
package com.application.zomato.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.zomato.library.mediakit.model.SelectedPhoto
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * A draft is identified by the three key columns together, so one ID can exist for different
 * authors or review types, and inserting a matching triple overwrites that row.
 */
@Entity(primaryKeys = ["REVIEW_TYPES", "AUTHOR_ID", "ID"], tableName = "draft_table_v3")
data class DraftEntity(
    @ColumnInfo(name = "ID") val id: Long,
    @ColumnInfo(name = "REV_ID") val revId: Int,
    @ColumnInfo(name = "TIMESTAMP") val timestamp: Long,
    @ColumnInfo(name = "NAME") val name: String?,
    @ColumnInfo(name = "REVIEW_UUID") val reviewUUID: String?,
    @ColumnInfo(name = "TEXT") val text: String?,
    @ColumnInfo(name = "RATING") val rating: Float,
    @ColumnInfo(name = "LOCALITY") val locality: String?,
    @ColumnInfo(name = "COLOR") val color: String?,
    @ColumnInfo(name = "RESTAURANT_CITY_ID") val restaurantCityId: Int,
    @ColumnInfo(name = "SELECTED_PHOTO") val selectedPhoto: ArrayList<SelectedPhoto>?,
    @ColumnInfo(name = "REVIEW_USER_TAGS") val reviewUserTags: Map<Int, String>?,
    @ColumnInfo(name = "WITH_USER_TAGS") val withUserTags: Map<Int, String>?,
    @ColumnInfo(name = "RES_THUMB_URL") val resThumbUrl: String?,
    @ColumnInfo(name = "AUTHOR_ID") val authorId: Int,
    @ColumnInfo(name = "REVIEW_TAGS") val reviewTags: HashMap<String, ArrayList<ReviewTagItemData>>?,
    @ColumnInfo(name = "REVIEW_TYPES") val reviewTypes: String
)
