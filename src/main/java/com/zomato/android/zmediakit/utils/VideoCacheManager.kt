package com.zomato.android.zmediakit.utils

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.m
import com.google.android.exoplayer2.upstream.p
import com.google.android.exoplayer2.upstream.t
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

/**
 * Process-wide holders, created lazily and reused for the life of the process.
 */
object VideoCacheManager {

    @JvmField
    var httpDataSourceFactory: p.a? = null
    @JvmField
    var cacheSourceFactory: com.google.android.exoplayer2.upstream.cache.a.b? = null
    @JvmField
    var databaseProvider: com.google.android.exoplayer2.database.b? = null
    @JvmField
    var simpleCache: com.google.android.exoplayer2.upstream.cache.p? = null
    @JvmField
    var cacheDir: File? = null

    @JvmStatic
    fun getSimpleCache(context: Context): Cache? {
        synchronized(VideoCacheManager::class.java) {
            // Everything is created under the class lock, so concurrent callers get one cache
            // instance. Once it exists, the context argument is ignored.
            if (simpleCache == null) {
                val downloadContentDirectory = File(
                    synchronized(VideoCacheManager::class.java) {
                        (cacheDir ?: context.getExternalFilesDir(null) ?: context.filesDir)
                            .also { cacheDir = it }
                    }, "downloads"
                )
                val databaseProvider: com.google.android.exoplayer2.database.b? = synchronized(VideoCacheManager::class.java) {
                    if (databaseProvider == null) {
                        // Created once and shared by later calls.
                        databaseProvider = com.google.android.exoplayer2.database.b(context)
                    }
                    databaseProvider
                }
                simpleCache = databaseProvider?.let {
                    com.google.android.exoplayer2.upstream.cache.p(downloadContentDirectory, m(50000000L), it)
                }
            }
            return simpleCache

        }

    }

    @JvmStatic
    @Synchronized
    fun getHttpDataSourceFactory(): t {
        if (httpDataSourceFactory == null) {
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            // Installs a process-wide default cookie handler on the first call only. It affects
            // every connection that uses the default handler and accepts cookies only from the
            // server that set them.
            CookieHandler.setDefault(cookieManager)
            httpDataSourceFactory = p.a()
        }
        return httpDataSourceFactory!!
    }
}
