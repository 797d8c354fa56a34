/*
 * Abstract Room database exposing the active-order DAO, with a shared instance slot and name.
 */
package com.zomato.ui.android.overlay.data

import androidx.room.RoomDatabase

abstract class ActiveOrderDB : RoomDatabase() {
    abstract fun activeOrderDao(): ActiveOrderDao

    companion object {
        /**
         * Volatile makes a write to instance visible to other threads at once.
         */
        @Volatile
        @JvmField
        var instance: ActiveOrderDB? = null

        @JvmField
        var databaseName: String = "active_order"
    }
}
