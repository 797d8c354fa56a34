/*
 * Provider that builds the VernacStringsDb Room database from the application context, using the
 * shared room-builder helper and the database name VernacStringsDb.
 */
package com.application.zomato.di

import android.content.Context
import com.application.zomato.language.data.VernacStringsDb
import com.library.zomato.ordering.utils.MediaAndRoomInit
import javax.inject.Provider

class VernacStringsDbFactory(
    val module: DatabaseModule,
    val context: Provider<Context>,
) : Provider<VernacStringsDb> {
    /**
     * Each call builds a new database instance; nothing is cached here.
     */
    override fun get(): VernacStringsDb {
        return provideVernacStringsDb(module, context.get())
    }

    companion object {
        fun provideVernacStringsDb(module: DatabaseModule, context: Context): VernacStringsDb {
            val applicationContext = context.applicationContext
            val builder = MediaAndRoomInit.createRoomBuilder(
                applicationContext,
                VernacStringsDb::class.java,
                "VernacStringsDb"
            )
            // When a schema change has no migration, Room drops and rebuilds the tables instead of
            // failing.
            builder.fallbackToDestructiveMigration()

            // The callback clears the vernacular refresh preferences whenever Room creates this
            // database.
            builder.addCallback(VernacDbCallback())

            return builder.build()
        }
    }
}
