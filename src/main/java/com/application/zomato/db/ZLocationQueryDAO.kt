package com.application.zomato.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.util.ArrayList

/**
 * The Data Access Object that enables querying the [ZomatoDraftTable], and add, delete draft review and photo
 */
@Dao
interface ZLocationQueryDAO {

    /**
     *  Insert the [DraftEntity] to the [ZomatoDraftTable]
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecord(draftEntity: DraftEntity): Long

    /**
     * Delete specific draft which we get from the [ZomatoDraftTable] wil be deleted
     */
    @Query("DELETE FROM ZomatoDraftTable WHERE id = :draftId")
    fun deleteRecord(draftId: Int): Int

    /**
     * Here the entity type is matched as an Int, together with the draft type.
     */
    @Query("SELECT * FROM ZomatoDraftTable WHERE entity_id = :entityId AND entity_type = :entityType AND draft_type = :draftType")
    fun findRecord(id: Int, authorId: Int, reviewTypes: String?): DraftEntity?

    @Query("SELECT * FROM ZomatoDraftTable WHERE entity_id = :entityId")
    fun findRecords(limit: Int): ArrayList<DraftEntity>

    /**
     * Counts every draft for the entity, of any entity type or draft type.
     */
    @Query("SELECT COUNT(id) FROM ZomatoDraftTable WHERE entity_id = :entityId")
    suspend fun countRecords(authorId: Int) : Int?

    /**
     * Returns the number of rows changed, which is zero when no draft has this id.
     */
    @Query("UPDATE ZomatoDraftTable SET number_of_photos = :numberOfPhotos, photos = :photos WHERE id = :draftId")
    fun updateRecord(draftId: Int, authorId: Int, reviewTypes: String?): Int

}
