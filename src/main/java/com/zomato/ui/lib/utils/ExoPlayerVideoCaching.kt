/*
 * Pre-downloads video streams into an on-disk least-recently-used cache so later playback can read
 * them locally. init builds the evictor, database provider and SimpleCache on an IO coroutine and
 * stores them in shared fields, and returns before they are set. Both pre-caching methods read
 * simpleCache, so init must have finished first. preCacheVideo caches one URL on GlobalScope,
 * keeps its job and writer, and forwards progress to progressListener. preCacheVideos caches a
 * list one item at a time on the object's own supervisor scope, and returns at once when
 * videosPreCached is true.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.zomato.crystal.data.ResourceHelper
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

object ExoPlayerVideoCaching {
    /**
     * 90 * 1024 * 1024 = 94,371,840 bytes; it is read only when init creates the evictor, so
     * changing it afterwards does not resize an existing cache.
     */
    var cacheSize: Long = 90L * 1024 * 1024
    var videosPreCached: Boolean = false
    var preCacheJob: Job? = null
    var cacheWriter: CacheWriter? = null
    var databaseProvider: StandaloneDatabaseProvider? = null
    var progressListener: CacheWriter.ProgressListener? = null
    var evictor: LeastRecentlyUsedCacheEvictor? = null
    var simpleCache: SimpleCache? = null

    fun init(context: Context) {
        // SimpleCache opens its index and database on disk, so construction runs off the calling
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            evictor = LeastRecentlyUsedCacheEvictor(cacheSize)
            databaseProvider = StandaloneDatabaseProvider(context)
            // ExoPlayer rejects a second SimpleCache on the same folder while one is open, so init
            // should run once per process.
            simpleCache = SimpleCache(context.cacheDir, evictor!!, databaseProvider!!)
        }
    }

    fun preCacheVideo(videoURL: String) {
        val upstreamDataSourceFactory = DefaultHttpDataSource.Factory()
        upstreamDataSourceFactory.setAllowCrossProtocolRedirects(true)
        // Set up the factory for the cache - provide the read-only upstream source, and write-only cache sink.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache!!)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .createDataSource()
        // The job is stored so a caller can cancel it, and each call replaces the previous
        // reference.
        preCacheJob = GlobalScope.launch(Dispatchers.Default + exceptionHandler) {
            if (!videoURL.isNullOrBlank()) {
                val dataSpec = DataSpec(Uri.parse(videoURL))
                // runCatching catches anything thrown by construction or cache(), including I/O
                // errors, so those failures never reach exceptionHandler.
                runCatching {
                    val writer = CacheWriter(
                        cacheDataSourceFactory,
                        dataSpec,
                        null
                    ) { requestLength: Long, bytesCached: Long, newBytesCached: Long ->
                        progressListener?.onProgress(requestLength, bytesCached, newBytesCached)
                    }
                    // Stored before cache() starts because cache() blocks, so cancel() can only
                    // reach the writer from another thread.
                    cacheWriter = writer
                    // Blocks until the whole resource is cached or fails, skipping ranges already
                    // in the cache.
                    writer.cache()
                }
            }
        }
    }


    fun preCacheVideos(videos: ArrayList<String>?) {
        if (videosPreCached) {
            return
        }
        val upstreamDataSourceFactory = DefaultHttpDataSource.Factory()
        upstreamDataSourceFactory.setAllowCrossProtocolRedirects(true)
        // Set up the factory for the cache - provide the read-only upstream source, and write-only cache sink.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache!!)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .createDataSource()
        // Runs on scope, so cancelling job stops this loop without touching preCacheVideo's
        // GlobalScope job.
        scope.launch(exceptionHandler) {
            videos?.forEach {
                // Checks for cancellation between videos; a cache() call already running is not
                // interrupted by it.
                yield()
                if (!it.isNullOrBlank()) {
                    val dataSpec = DataSpec(Uri.parse(it))
                    runCatching {
                        // No listener is passed and no writer is kept, so this pass reports no
                        // progress and cannot be cancelled per item.
                        val writer = CacheWriter(
                            cacheDataSourceFactory,
                            dataSpec,
                            null,
                            null
                        )
                        writer.cache()
                    }
                }
            }
        }
    }

    /**
     * A SupervisorJob, so one failed pre-cache coroutine does not cancel the scope or later
     * launches on it.
     */
    val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    /**
     * Cancellation is dropped and any other uncaught error is passed to
     * ResourceHelper.logException.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        when (throwable) {
            is CancellationException -> {
                // Cancellation is expected and not reported.
            }
            else -> ResourceHelper.logException(throwable)
        }

    }
}
