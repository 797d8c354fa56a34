/*
 * Room database at schema version 1 that holds only VernacStringsEntity rows and exposes the
 * VernacStringsDao through an abstract getter that Room implements.
 */
package com.application.zomato.language.data

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [VernacStringsEntity::class], version = 1, exportSchema = false)
abstract class VernacStringsDb : RoomDatabase() {

    abstract fun getVernacStringsDao(): VernacStringsDao

    companion object
}
