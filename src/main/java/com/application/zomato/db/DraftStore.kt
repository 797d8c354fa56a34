/*
 * Room DAO for cached home data; its one query deletes every CachedHomeData row.
 */
package com.application.zomato.db

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Dao
interface DraftStore {
    @Query("DELETE FROM CachedHomeData")
    suspend fun deleteAll()

    /**
     * Switches to the IO dispatcher before running deleteAll.
     */
    suspend fun clearDb() {
        withContext(Dispatchers.IO) {
            deleteAll()
        }
    }

    suspend fun findDraft(id: Long): HomeDataEntity?

    suspend fun delete(entry: HomeDataEntity?): Void?

    fun clear()
}
