/*
 * Provides Room access to the RecentLocation table, where each row holds a serialized
 * ZomatoLocation bundle keyed by entity id and type, with a timestamp. The readers fetch rows,
 * deserialize each bundle through ApiCacheManager, give it an icon and return the list. If a
 * stored bundle no longer matches the current class, the whole table is wiped. addZLocation reads
 * the existing rows for the entity first, then either rewrites them or inserts a new row.
 */
package com.application.zomato.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.zomato.app.ApiCacheManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.IconData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InvalidClassException

@Dao
interface ZLocationDAO {

    /**
     * Newest timestamp first, so the most recently added or updated location leads the list.
     */
    @Query("SELECT * FROM RecentLocation ORDER BY timestamp DESC")
    suspend fun getAllRecords(): List<RecentLocationEntity>

    @Query("SELECT * FROM RecentLocation WHERE entity_id = :entityId AND entity_type =:entityType")
    suspend fun findByEntity(entityId: Int, entityType: String): List<RecentLocationEntity>

    /**
     * Rows whose bundle does not cast to ZomatoLocation are skipped. An exception ends the loop,
     * but locations collected before it are still returned.
     */
    suspend fun getZLocation(): List<ZomatoLocation> {
        val result: ArrayList<ZomatoLocation> =  ArrayList<ZomatoLocation>()
        try {
            for (item in getAllRecords()) {
                (ApiCacheManager.deserializeObject("", item.bundle) as? ZomatoLocation)?.let {
                    it.icon = IconData("e87b")
                    result.add(it)
                }
            }
        }  catch (e: Exception) {
            // Java deserialization throws InvalidClassException when the stored class shape
            // differs from the current one, so the table is cleared to keep later reads from
            // failing the same way.
            if (e is InvalidClassException) {
                clearLocations()
                CrashReporter.logMessage("Clearing recent location since class model changed : " + e.message)
            }else{
                CrashReporter.logException(e)
            }
        }
        return result
    }

    /**
     * Clears all saved zlocations from db
     */
    suspend fun clearZlocationDB() {
        withContext(Dispatchers.IO) {
            deleteAllRecords()
        }
    }

    /**
     * Removes every row with a positive id.
     */
    @Query("DELETE FROM RecentLocation WHERE id > 0")
    suspend fun deleteAllRecords()

    @Query("DELETE FROM RecentLocation")
    fun clearLocations()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(draft: RecentLocationEntity)

    /**
     * Returns the number of rows changed; every row matching both entity id and entity type gets
     * the same timestamp and bundle.
     */
    @Query("UPDATE RecentLocation SET timestamp = :timestamp, bundle = :bundle WHERE entity_id = :entityId AND entity_type =:entityType")
    suspend fun updateRecord(timestamp:Long, bundle: ByteArray, entityId: Int, entityType: String): Int

    suspend fun getZLocations(entityId: Int, entityType: String): ArrayList<ZomatoLocation> {
        val result: ArrayList<ZomatoLocation> =  ArrayList<ZomatoLocation>()
        try {
            for (item in findByEntity(entityId, entityType)) {
                (ApiCacheManager.deserializeObject("", item.bundle) as? ZomatoLocation)?.let {
                    it.icon = IconData("e87b")
                    result.add(it)
                }
            }
        }  catch (e: Exception) {
            if (e is InvalidClassException) {
                clearLocations()
                CrashReporter.logMessage("Clearing recent location since class model changed : " + e.message)
            }else{
                CrashReporter.logException(e)
            }
        }
        return result
    }

    /**
     * Returns the updated row count when a match exists, and -1 after an insert or on failure.
     */
    suspend fun addZLocation(zLocation: ZomatoLocation): Int {
        val existingLocations = getZLocations(zLocation.entityId,zLocation.entityType)
        try {
            // Stored in whole seconds: 1,700,000,000,999 ms becomes 1,700,000,000.
            val timestamp = System.currentTimeMillis() / 1000
            if (existingLocations.size > 0) {
                val compressed = NetworkUtils.serialize(zLocation)
                return updateRecord(timestamp,compressed,zLocation.entityId,zLocation.entityType)
            } else {
                insertRecord(RecentLocationEntity(entityId = zLocation.entityId, entityType = zLocation.entityType,timestamp = timestamp, bundle = NetworkUtils.serialize(zLocation)))
            }
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
        }
        return -1
    }
}
