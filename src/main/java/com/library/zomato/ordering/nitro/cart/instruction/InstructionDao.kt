/*
 * Room DAO for the special_instruction table. It lists all rows newest first by timestamp, deletes
 * all rows, and inserts one row. clearAll wraps the suspend delete in runBlocking, so it blocks
 * its calling thread until the delete finishes.
 */
package com.library.zomato.ordering.nitro.cart.instruction

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.runBlocking

@Dao
interface InstructionDao {
    @Query("SELECT * FROM special_instruction ORDER BY timestamp DESC")
    suspend fun getAllInstructions(): List<SpecialInstruction>

    @Query("DELETE FROM special_instruction")
    suspend fun deleteAllInstructions()

    @Insert
    suspend fun insertInstruction(instruction: SpecialInstruction)

    fun clearAll() {
        runBlocking {
            deleteAllInstructions()
        }
    }
}
