/*
 * Defines the Room database for saved carts and the migrations that carry the SAVEDCART table from
 * version 2 to version 12. buildDatabase registers every migration on a builder obtained from
 * MediaAndRoomInit. Room then applies them one after another, from the stored version to the
 * declared one. The step from 3 to 4 rebuilds the table to change its key, and every other step
 * adds a single column. Any upgrade path the list does not cover falls back to dropping and
 * recreating the schema, which loses stored carts.
 */
package com.library.zomato.ordering.db

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.library.zomato.ordering.utils.MediaAndRoomInit

abstract class SavedCartDB : RoomDatabase() {
    abstract fun savedCartDao(): SavedCartDao

    companion object {
        /**
         * Marked volatile so that a database assigned on one thread is visible to readers on other
         * threads.
         */
        @Volatile @JvmField var instance: SavedCartDB? = null

        /**
         * Adds the cart identifier column with a default, so rows written before version 3 get a
         * value instead of staying empty.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SAVEDCART ADD COLUMN cart_identifier VARCHAR DEFAULT O2_CART")
            }
        }
        // Rebuilds the table through a backup copy so that resId becomes the primary key
        val MIGRATION_3_4 = object : Migration(3, 4) {
            // The INSERT below names no target columns, so values are placed by position; the
            // SELECT list must keep exactly the column order of this CREATE statement, or data
            // lands in the wrong columns.
            override fun migrate(database: SupportSQLiteDatabase) {
                val TABLE_NAME = "SAVED_CART_TABLE_BACKUP"
                database.execSQL(
                    "CREATE TABLE " + TABLE_NAME + " (" + "`order` TEXT, " + "`userAddress` TEXT, " +
                    "`TimeStamp` INTEGER NOT NULL, " + "`orderType` TEXT, " +
                    "`isPickup` INTEGER NOT NULL, " + "`isDefaultTipTracked` INTEGER NOT NULL, " +
                    "`resId` INTEGER NOT NULL, " + "`resName` TEXT, " + "`resAddress` TEXT, " +
                    "`resThumbImage` TEXT, " + "`isAutoZCreditTracked` INTEGER NOT NULL, " +
                    "`porItemsAdded` INTEGER NOT NULL, " + "`shouldShowSavedCart` INTEGER NOT NULL, " +
                    "`goldState` TEXT, " + "`cart_identifier` TEXT, " + "PRIMARY KEY(`resId`))")
                // Rows are copied before the drop so that none are lost; old rows that share a
                // resId conflict with the new primary key and make this insert fail.
                database.execSQL(
                    "INSERT INTO " + TABLE_NAME + " " + "SELECT `order`, " + "`userAddress`, " +
                        "`TimeStamp`, " + "`orderType`, " + "`isPickup`, " + "`isDefaultTipTracked`, " +
                        "`resId`, " + "`resName`, " + "`resAddress`, " + "`resThumbImage`, " +
                        "`isAutoZCreditTracked`, " + "`porItemsAdded`, " + "`shouldShowSavedCart`, " +
                        "`goldState`, " + "`cart_identifier` " + "FROM SAVEDCART")
                database.execSQL("DROP TABLE SAVEDCART")
                // Renaming the copy back to SAVEDCART keeps the table name that every later
                // migration alters.
                database.execSQL("ALTER TABLE $TABLE_NAME RENAME TO SAVEDCART")
            }
        }
        /**
         * From here on, each step adds one text column; existing rows read it as null, so no data
         * copy is needed.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SAVEDCART ADD COLUMN aerobar_subtitle VARCHAR")
            }
        }
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SAVEDCART ADD COLUMN deeplink_postback_params VARCHAR DEFAULT null")
            }
        }
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SAVEDCART ADD COLUMN query_params VARCHAR DEFAULT null")
            }
        }
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SAVEDCART ADD COLUMN redirection_template VARCHAR DEFAULT null")
            }
        }
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SAVEDCART ADD COLUMN order_id VARCHAR DEFAULT null")
            }
        }
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SAVEDCART ADD COLUMN appCacheData VARCHAR DEFAULT null")
            }
        }
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SAVEDCART ADD COLUMN cart_total VARCHAR DEFAULT null")
            }
        }
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SAVEDCART ADD COLUMN session_id VARCHAR DEFAULT null")
            }
        }

        /**
         * For example, from a stored version of 5, Room runs MIGRATION_5_6 through MIGRATION_11_12
         * in order; from a version the list cannot reach, such as 1, it drops and recreates the
         * tables instead of throwing.
         */
        fun buildDatabase(context: Context): SavedCartDB {
            return MediaAndRoomInit.createRoomBuilder(context, SavedCartDB::class.java, "SavedCartDB")
                .addMigrations(
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                    MIGRATION_8_9,
                    MIGRATION_9_10,
                    MIGRATION_10_11,
                    MIGRATION_11_12
                )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
