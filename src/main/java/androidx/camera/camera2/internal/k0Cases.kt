package androidx.camera.camera2.internal

import android.database.Cursor
import android.os.Bundle
import android.view.Display
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraInternal
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.library.zomato.ordering.feed.model.action.ExecutorProvider

// Members of k0 (k0.kt) that implement library internals under R8 names; they read private or
// package-private members of the real libraries and can't compile against them. Moved unchanged,
// outside the build:
// - apply / b(): datatransport's SQLiteEventStore (persistence.o, its Function o.a and Producer o.c) and
//   SchemaManager (persistence.v) under R8 names;
// - the else branch of attachCompleter: CameraX's private shutdownInternal (CameraX.a_5 camera repository,
//   its lock and fields a/b/c/d, futures.f, appcompat.app.w, CameraX.d executor);
// - a(bundle): crashlytics' internal analytics receiver (crashlytics.a, internal.analytics.a);
// - d(...): exoplayer's CacheWriter progress listener over offline.l / offline.e.d (R8 names);
// - h(display): exoplayer's VideoFrameReleaseHelper.DisplayHelper listener writing its private fields k/l.
// k0's original supertype list (the library ones are dropped in k0.kt):
// ) : CallbackToFutureAdapter.Resolver<Void?>, MainCallback, ActivityResultCallback<ActivityResult>, ValueConsumer,
//     UploadManager.UpdateListener, GoogleMap.OnInfoWindowClickListener, com.clevertap.android.sdk.task.h,
//     com.google.android.datatransport.runtime.scheduling.persistence.o.c<Any?>,
//     com.google.android.datatransport.runtime.scheduling.persistence.o.a<Any?, Any?>,
//     com.google.android.exoplayer2.upstream.cache.g.a, com.google.android.exoplayer2.source.rtsp.l.b,
//     com.google.android.exoplayer2.video.j.b.a, com.google.firebase.crashlytics.internal.analytics.a,
//     com.google.android.gms.tasks.Continuation<Any?, Any?>, DateRangePickerView.DateRangeChangeListener,
//     SwipeRefreshLayout.OnRefreshListener, GoogleMap.OnMarkerClickListener, UserTagAdapter.TagClickListener,

// attachCompleter, else branch:
        else -> {
            val cameraX = target as CameraX
            val cameraRepository = cameraX.a_5
            // All reads and writes of b, c and d happen under the repository lock, so concurrent
            // shutdowns see one consistent camera set.
            val deinitFuture = synchronized(cameraRepository.a) {
                if (cameraRepository.b.isEmpty()) {
                    // With no cameras, a pending deinit future is reused, or f.d(null) is returned
                    // when none exists.
                    cameraRepository.d ?: androidx.camera.core.impl.utils.futures.f.d(null)
                } else {
                    // A pending deinit future is reused, so repeated shutdowns share one future
                    // instead of creating another.
                    var future = cameraRepository.d
                    if (future == null) {
                        future = CallbackToFutureAdapter.getFuture(f(cameraRepository, 1))
                        cameraRepository.d = future
                    }
                    // Cameras move from b to c before b is cleared. Each release gets a listener
                    // built from the repository and that camera.
                    cameraRepository.c.addAll(cameraRepository.b.values)
                    for (cameraInternal in cameraRepository.b.values as Collection<CameraInternal>) {
                        cameraInternal.release()
                            .addListener(j(cameraRepository, 6, cameraInternal), ExecutorProvider.getExecutor())
                    }
                    // After clearing, a later call finds b empty and takes the first branch,
                    // returning d if it is still set.
                    cameraRepository.b.clear()
                    future
                }
            }
            // The w listener gets cameraX and n1 and runs on the executor cameraX.d once the
            // deinit future finishes.
            deinitFuture.addListener(androidx.appcompat.app.w(cameraX, 5, n1), cameraX.d)
            "CameraX shutdownInternal"
        }

    // Records every event in the cursor as dropped after reaching the retry limit
    override fun apply(p0: Any?): Any? {
        val eventStore = target as com.google.android.datatransport.runtime.scheduling.persistence.o
        val cursor = p0 as Cursor
        // Column 0 is read as an int code and column 1 as a name. Rows are visited from the
        // cursor's current position, and an empty cursor records nothing.
        while (cursor.moveToNext()) {
            val code = cursor.getInt(0)
            val name = cursor.getString(1)
            eventStore.c(code, LogEventDropped.Reason.MAX_RETRIES_REACHED, name)
        }
        return null
    }


    override fun b(): Any? =
        (target as com.google.android.datatransport.runtime.scheduling.persistence.v).getWritableDatabase()

    override fun a(bundle: Bundle?) {
        (target as com.google.firebase.crashlytics.a).a.a(bundle)
    }

    // Reports the downloaded percentage, or -1 when the content length is unknown
    override fun d(contentLength: Long, bytesDownloaded: Long, bytesDownloadedIncrement: Long) {
        val progressListener = (target as com.google.android.exoplayer2.offline.l).e
        if (progressListener != null) {
            // A zero length also yields -1, which avoids a float division by zero (that would give
            // Infinity or NaN).
            val percent = if (contentLength != -1L && contentLength != 0L) {
                // The multiplication by 100.0f happens in float, so fractions survive. Example:
                // 250 of 1000 bytes gives 25.0.
                bytesDownloaded * 100.0f / contentLength
            } else {
                -1.0f
            }
            (progressListener as com.google.android.exoplayer2.offline.e.d).b(contentLength, percent, bytesDownloaded)
        }
    }

    // Frame duration derived from the refresh rate; both values become unset without a display
    override fun h(display: Display?) {
        val frameReleaseHelper = target as com.google.android.exoplayer2.video.j
        if (display != null) {
            // Example: at 60 Hz, k = 1e9 / 60 = 16,666,666 ns. l is 80% of that, 16,666,666 * 80 /
            // 100 = 13,333,332 ns. k must be set first because l is derived from it.
            frameReleaseHelper.k = (1E09 / display.refreshRate).toLong()
            frameReleaseHelper.l = frameReleaseHelper.k * 80L / 100L
        } else {
            // This value is Long.MIN_VALUE + 1.
            frameReleaseHelper.k = -9223372036854775807L
            frameReleaseHelper.l = -9223372036854775807L
        }
    }
