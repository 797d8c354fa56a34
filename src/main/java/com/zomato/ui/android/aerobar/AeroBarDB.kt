/*
 * Room database exposing the aerobar cool-down DAO, with a shared, volatile instance slot kept in
 * its companion.
 */
package com.zomato.ui.android.aerobar

import androidx.room.RoomDatabase

abstract class AeroBarDB : RoomDatabase() {
    abstract fun getAeroBarDao(): AeroBarCoolDownRepository

    companion object {
        @JvmField
        @Volatile
        var instance: AeroBarDB? = null
    }
}
