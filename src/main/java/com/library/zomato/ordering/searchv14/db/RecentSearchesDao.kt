/*
 * Room DAO that keeps a capped list of recent searches for each city and user. addSuggestion is
 * the entry point: it looks up rows with the same title, then either inserts a new row or
 * refreshes the newest match's timestamp, deeplink and tracking fields. Once the list passes ten
 * rows it trims it, and all of these steps run in one transaction.
 */
package com.library.zomato.ordering.searchv14.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomWarnings
import androidx.room.Transaction
import com.zomato.commons.helpers.getOrNull

@Dao
interface RecentSearchesDao {

    /**
     * Returns the update's changed-row count, or the delete count when trimming runs; a fresh
     * insert without trimming returns 0.
     */
    @Transaction
    suspend fun addSuggestion(title: String, deeplink: String, cityId: Int, userId: Int, prefixIconCode:String, trackingTableName:String, trackingPayload:String): Int {
        val prevIds = getRecentSearchesByTitle(title, cityId, userId)
        val currentTimestamp = System.currentTimeMillis()
        var rowsAffected = 0
        if (prevIds.isEmpty()) {
            insert(RecentSearches(title, deeplink, cityId, userId, currentTimestamp, prefixIconCode, trackingTableName, trackingPayload))
        } else {
            // Matches come back newest first, so index 0 is the most recent duplicate; a null id
            // skips the update.
            getOrNull(0, prevIds)?.id?.let { id ->
                rowsAffected = updateTimestamp(currentTimestamp, id, deeplink, trackingTableName, trackingPayload)
            }
        }
        // Refreshing an existing title never grows the count. Example: with ten rows stored, a new
        // title makes the count 11, which triggers deleteOldest.
        if (countSuggestions(cityId, userId) > 10) {
            rowsAffected = deleteOldest(cityId, userId)
        }
        return rowsAffected
    }

    @Query("SELECT * FROM RECENTSEARCHES where TITLE = :title AND CITYID = :cityId AND USERID = :userId ORDER BY TIMESTAMP DESC")
    suspend fun getRecentSearchesByTitle(title: String, cityId: Int, userId: Int): List<RecentSearches>

    @Insert
    suspend fun insert(recentSearch: RecentSearches)

    @Query("SELECT ID FROM RECENTSEARCHES where CITYID = :cityId ORDER BY TIMESTAMP DESC")
    suspend fun getIdByCity(cityId: Int): Int

    @Query("SELECT Count(*) FROM RECENTSEARCHES where CITYID = :cityId AND USERID = :userId")
    fun countSuggestions(cityId: Int, userId: Int): Int

    @SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
    @Query("UPDATE RECENTSEARCHES SET TIMESTAMP = :timestamp, DEEPLINK = :deeplink, TRACKING_TABLE_NAME= :trackingTableName, TRACKING_PAYLOAD= :trackingPayload WHERE ID = :id ")
    suspend fun updateTimestamp(timestamp: Long, id: Int, deeplink: String, trackingTableName:String, trackingPayload:String): Int

    @Query("DELETE from RECENTSEARCHES where ID IN (SELECT ID FROM RECENTSEARCHES WHERE CITYID = :cityId AND USERID = :userId ORDER BY TIMESTAMP DESC LIMIT 10)")
    suspend fun deleteSuggestion(cityId: Int, userId: Int): List<RecentSearches>

    /**
     * The nested subquery picks the ten newest ids for the given city and user. The statement
     * deletes every row whose id is not among them and returns the number of deleted rows.
     */
    @Query("DELETE FROM RECENTSEARCHES WHERE ID NOT IN (SELECT ID FROM (SELECT ID FROM RECENTSEARCHES WHERE CITYID = :cityId AND USERID = :userId ORDER BY TIMESTAMP DESC LIMIT 10))")
    suspend fun deleteOldest(cityId: Int, userId: Int):Int
}
