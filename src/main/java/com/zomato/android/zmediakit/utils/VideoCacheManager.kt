/*
 * Lazily creates process-wide ExoPlayer caching pieces: one SimpleCache on disk and one HTTP data
 * source factory. Both getters lock on the class, so concurrent callers share a single instance.
 * The public @JvmField fields let Java code read or replace these instances directly.
 */
package com.zomato.android.zmediakit.utils

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

object VideoCacheManager {

    @JvmField
    var httpDataSourceFactory: DefaultHttpDataSource.Factory? = null
    @JvmField
    var cacheSourceFactory: CacheDataSource.Factory? = null
    @JvmField
    var databaseProvider: StandaloneDatabaseProvider? = null
    @JvmField
    var simpleCache: SimpleCache? = null
    @JvmField
    var cacheDir: File? = null

    @JvmStatic
    fun getSimpleCache(context: Context): Cache? {
        // Only the first successful call builds the cache; later calls return the same instance
        // and ignore their context.
        synchronized(VideoCacheManager::class.java) {
            if (simpleCache == null) {
                val downloadContentDirectory = File(
                    synchronized(VideoCacheManager::class.java) {
                        (cacheDir ?: context.getExternalFilesDir(null) ?: context.filesDir)
                            .also { cacheDir = it }
                    }, "downloads"
                )
                val databaseProvider: StandaloneDatabaseProvider? = synchronized(VideoCacheManager::class.java) {
                    if (VideoCacheManager.databaseProvider == null) {
                        // A single database provider stores the cache index and is shared by every
                        // caller.
                        VideoCacheManager.databaseProvider = StandaloneDatabaseProvider(context)
                    }
                    VideoCacheManager.databaseProvider
                }
                simpleCache = databaseProvider?.let {
                    // Least-recently-used entries are evicted once the cache passes 50,000,000
                    // bytes.
                    SimpleCache(downloadContentDirectory, LeastRecentlyUsedCacheEvictor(50000000L), it)
                }
            }
            return simpleCache

        }

    }

    @JvmStatic
    @Synchronized
    fun getHttpDataSourceFactory(): HttpDataSource.Factory {
        if (httpDataSourceFactory == null) {
            val cookieManager = CookieManager()
            // Installs a process-wide default CookieHandler that accepts only cookies from the
            // server the request went to. This affects every connection that uses the default
            // handler, not just video.
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            CookieHandler.setDefault(cookieManager)
            httpDataSourceFactory = DefaultHttpDataSource.Factory()
        }
        return httpDataSourceFactory!!
    }
}
