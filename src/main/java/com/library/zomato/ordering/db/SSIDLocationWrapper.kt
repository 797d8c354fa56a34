/*
 * Wraps a Room cache from SSID strings to locations behind blocking calls that run DAO work on the
 * IO dispatcher. Every call reaches the DAO through getLocationDao, which builds the shared
 * database once on first use. Adding an entry stamps lastUsedAt and then trims the table with
 * balanceLRU, and a lookup refreshes the stamp so LastUsedComparator sees recent use.
 */
package com.library.zomato.ordering.db

import android.content.Context
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.MediaAndRoomInit
import com.zomato.commons.logging.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object SSIDLocationWrapper {
    /**
     * Skips the lock when INSTANCE is already set and only falls back to create on first use.
     */
    fun getLocationDao() : SSIDLocationDao {
        val context = LocationController.getInstance().communicator.getContext()
        return SSIDLocationDatabase.INSTANCE?.locationDao() ?: create(context).locationDao()
    }

    private fun create(context: Context) : SSIDLocationDatabase {
        // INSTANCE is checked again inside the lock because another thread may have built the
        // database while this one waited.
        synchronized(SSIDLocationDatabase) {
            SSIDLocationDatabase.INSTANCE?.let { return it }
            // Uses the application context so the singleton never keeps the caller's context, and
            // allows main-thread queries.
            SSIDLocationDatabase.INSTANCE = MediaAndRoomInit.createRoomBuilder(context.applicationContext, SSIDLocationDatabase::class.java, "SSIDLOCATIONDB").allowMainThreadQueries().build()
            return SSIDLocationDatabase.INSTANCE!!
        }
    }

    private suspend fun balanceLRU() {
        try {
            // need to trim SSIDLocationDatabase to max of 10 entries.
            val list = getLocationDao().getAll()
            val locationDataList = list.sortedWith(LastUsedComparator())
            // Only the first 10 entries in LastUsedComparator order are written back; the rest are deleted.
            getLocationDao().insertAll(locationDataList.take(10))
            // With 12 rows, the last 2 in sorted order are deleted, and with 10 or fewer rows
            // drop(10) is empty so nothing is removed.
            getLocationDao().deleteAll(locationDataList.drop(10))
        }
        catch (e : Exception) {
            // Failures are reported and swallowed, so a failed trim never fails
            // addLocationBlocking.
            CrashReporter.logException(e)
        }
    }

    /**
     * Blocks the calling thread until the insert and trim finish, and overwrites any lastUsedAt
     * passed in.
     */
    fun addLocationBlocking(ssid : String, location : SSIDLocationEntity.LocationData) {
        runBlocking {
            withContext(Dispatchers.IO) {
                getLocationDao().insert(SSIDLocationEntity(
                        ssid = ssid,
                        location = location.copy(lastUsedAt = System.currentTimeMillis())
                ))

                // Trimming after the insert counts the new row toward the ten-row limit.
                balanceLRU()
            }
        }
    }

    /**
     * Returns null when no entry matches the ssid or the stored location is null.
     */
    fun getLocationBlocking(ssid : String) : SSIDLocationEntity.LocationData? {
        var locationData: SSIDLocationEntity.LocationData? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                val dao = getLocationDao()
                val entry = dao.findBySsid(ssid)

                if (entry != null) {
                    locationData = entry.location
                    // Store the entry again with a refreshed last-used time; the caller gets the stored location.
                    getLocationDao().insert(SSIDLocationEntity(entry.ssid, entry.location?.copy(lastUsedAt = System.currentTimeMillis())))
                }

            }
        }
        return locationData
    }
}
