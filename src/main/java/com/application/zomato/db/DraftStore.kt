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
     * Deletes every CachedHomeData row, running the delete on the IO dispatcher.
     */
    suspend fun clearDb() {
        withContext(Dispatchers.IO) {
            deleteAll()
        }
    }
}
