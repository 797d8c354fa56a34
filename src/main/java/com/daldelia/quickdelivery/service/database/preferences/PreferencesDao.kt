/*
 * Gives Room access to the preferences table, where insertItem replaces a row only when its stored
 * hash differs from the new one.
 */
package com.daldelia.quickdelivery.service.database.preferences

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface PreferencesDao {
    @Query("DELETE FROM preferences WHERE key = :key")
    suspend fun deleteItem(key: String)

    @Query("SELECT * FROM preferences WHERE key = :key")
    suspend fun getItem(key: String?): PreferencesItem?

    @Query("SELECT * FROM preferences")
    fun observeItems(): Flow<PreferencesItem?>

    @Transaction
    suspend fun insertItem(item: PreferencesItem) {
        val previousItem = getItem(item.key)
        // Skip the write when the stored value is unchanged
        if (previousItem == null || previousItem.hashValue != item.hashValue) {
            // Deleting first lets the IGNORE insert below succeed, because an existing row with
            // the same key would otherwise block it.
            deleteItem(item.key)
            insertRow(item)
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRow(item: PreferencesItem)
}
