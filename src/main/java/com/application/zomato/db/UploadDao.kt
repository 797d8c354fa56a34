/*
 * Room DAO for UploadEntity rows. insert replaces a conflicting row and returns its row id,
 * getUploads filters by type, and delete and update match rows by primary key.
 */
package com.application.zomato.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.util.ArrayList

@Dao
interface UploadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: UploadEntity): Long

    @Query("SELECT * FROM UploadEntity WHERE type = :type")
    fun getUploads(type : Int): ArrayList<UploadEntity>


    @Delete
    fun delete(entity: UploadEntity)

    @Update
    fun update(entity : UploadEntity)

}
