package com.library.zomato.jumbo2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.library.zomato.jumbo2.structure.CacheStoreObject
import com.library.zomato.jumbo2.structure.JumboEventPayload
import com.library.zomato.jumbo2.structure.JumboTracker
import org.json.JSONObject

/**
 * The on-device queue of events waiting to be sent: table "cache" (id, cache_data,
 * device_id_present). Writes go through [executor] so they run in order off the caller's thread.
 */
class JumboDatabase(context: Context?) : SQLiteOpenHelper(context, "jumbo_cache.db", null, 1) {

    @JvmField
    val executor = JumboTracker("JCache thread")

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS cache (id TEXT PRIMARY KEY, cache_data TEXT, device_id_present INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS cache")
        onCreate(db)
    }

    /** Up to [BATCH_SIZE] stored events, oldest rowid first; rows that no longer parse are skipped. */
    val pendingItems: MutableList<CacheStoreObject>
        get() {
            val items = ArrayList<CacheStoreObject>()
            readableDatabase.rawQuery(
                "SELECT id, cache_data, device_id_present FROM cache ORDER BY rowid LIMIT ?",
                arrayOf(BATCH_SIZE.toString())
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getString(0)
                    val payload = try {
                        JumboEventPayload(JSONObject(cursor.getString(1)), cursor.getInt(2) == 1)
                    } catch (e: Exception) {
                        JumboLogger.logError(e)
                        null
                    }
                    items.add(CacheStoreObject(id, payload))
                }
            }
            return items
        }

    companion object {
        @JvmField
        var instance: JumboDatabase? = null

        const val BATCH_SIZE = 50
    }
}
