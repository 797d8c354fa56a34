/*
 * Room data-access interface that streams the whole string table as a Flow and bulk-inserts rows.
 */
package com.application.zomato.language.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

@Dao
interface VernacStringsDao {

    @Query("SELECT * FROM VernacStringsEntity")
    fun getAllStrings(): Flow<List<VernacStringsEntity>>

    /**
     * A row with the same resName and lang pair replaces the stored row instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vernacStringsEntity: ArrayList<VernacStringsEntity>)
}
