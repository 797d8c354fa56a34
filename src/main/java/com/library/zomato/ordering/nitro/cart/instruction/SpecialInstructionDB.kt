/*
 * Room database holding only the special_instruction table, handed out as one process-wide
 * instance by getInstance. A volatile INSTANCE with double-checked locking makes sure the builder
 * runs at most once, even when threads race. fallbackToDestructiveMigration lets Room drop and
 * rebuild the table when the schema version changes, which loses any saved instructions.
 */
package com.library.zomato.ordering.nitro.cart.instruction

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = arrayOf(SpecialInstruction::class), version = 1)
abstract class SpecialInstructionDB: RoomDatabase() {
    abstract fun instructionDao(): InstructionDao

    companion object {
        @Volatile
        private var INSTANCE: SpecialInstructionDB? = null
        private var DB_NAME = "special_instruction"

        fun getInstance(context: Context): SpecialInstructionDB {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context,
                    SpecialInstructionDB::class.java, DB_NAME
                ).fallbackToDestructiveMigration().build()
                    .also { INSTANCE = it }
            }
        }
    }
}
