/*
 * Keeps an in-memory map of aero bar cool-down records, keyed by aero bar id and backed by the DAO
 * in aeroBarDB. The map is loaded either in the background by populateCacheAsync or, when
 * getCoolDownData finds no map, by blocking on an IO coroutine. Writes update the map under the
 * object lock at once, then save the row on a background coroutine. Launched coroutines report
 * their exceptions to CrashReporter.
 */
package com.zomato.ui.android.aerobar

import com.zomato.commons.logging.CrashReporter
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object AeroBarCacheHelper : CoroutineScope {

    private val exceptionHandler = CacheExceptionHandler()
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext + Dispatchers.Default

    var aeroBarDB: AeroBarDB? = null

    var coolDownCache: HashMap<String, AeroBarCoolDownData>? = null

    private class CacheExceptionHandler : CoroutineExceptionHandler,
        kotlin.coroutines.AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
        }
    }

    internal suspend fun populateCacheFromDB() {
        // A null database or DAO gives an empty list, so the cache becomes an empty map rather
        // than staying null, and getCoolDownData will not try to load again.
        val cooldownData = (aeroBarDB?.getAeroBarDao()?.loadCoolDownEntities().orEmpty())
        val coolDownDataList = cooldownData.map { entity ->
            entity?.let {
                AeroBarCoolDownData(
                    aeroBarId = it.id,
                    impressionTimeStamp = it.impressionTimeStamp,
                    tapTimeStamp = it.tapTimeStamp,
                    impressionCount = it.impressionCount,
                    tapCount = it.tapCount,
                    sessionId = it.sessionId
                )
            }
        }
        val cache = HashMap<String, AeroBarCoolDownData>()
        for (data in coolDownDataList) {
            if (data != null) {
                cache[data.aeroBarId] = data
            }
        }
        // Assigned only after the map is fully built. Entries already in memory are newer than the
        // database and are kept.
        synchronized(this) {
            coolDownCache?.let { cache.putAll(it) }
            coolDownCache = cache
        }
    }

    private fun populateCacheBlocking() {
        runBlocking(exceptionHandler + Dispatchers.IO) {
            populateCacheFromDB()
        }
    }

    fun getCoolDownData(aeroBarId: String): AeroBarCoolDownData? {
        // This null check sits outside the lock, so two first callers can both run a load; each
        // load lays the entries already in memory over the database rows.
        if (coolDownCache == null) {
            populateCacheBlocking()
        }
        return synchronized(this) { coolDownCache?.get(aeroBarId) }
    }

    fun populateCacheAsync() {
        launch(exceptionHandler + Dispatchers.IO) {
            populateCacheFromDB()
        }
    }

    fun putCoolDownDataInDb(data: AeroBarCoolDownData) {
        synchronized(this) {
            if (coolDownCache == null) {
                // Once the map exists, getCoolDownData no longer triggers a blocking load, so
                // database rows only come in through populateCacheAsync after a put made before
                // any load.
                coolDownCache = hashMapOf()
            }
            coolDownCache?.put(data.aeroBarId, data)
        }
        // The save is not awaited, so the caller returns before the row is written; the map
        // already holds the new value for reads.
        launch(exceptionHandler + Dispatchers.IO) {
            aeroBarDB?.getAeroBarDao()?.saveCoolDownEntity(
                AeroBarCoolDownEntity(
                    data.aeroBarId,
                    data.impressionTimeStamp,
                    data.tapTimeStamp,
                    data.impressionCount,
                    data.tapCount,
                    data.sessionId
                )
            )
        }
    }

}
