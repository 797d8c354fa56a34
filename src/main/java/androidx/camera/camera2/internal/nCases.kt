package androidx.camera.camera2.internal

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.library.zomato.ordering.feed.model.action.ExecutorUtils

// Members of n (n.kt) that implement library internals under R8 names; they read private or package-private
// members of the real libraries and can't compile against them. Moved unchanged, outside the build:
// - apply / b / r: datatransport's SQLiteEventStore cursor grouping (persistence.o.b), transaction start and
//   the JobInfoScheduler initializer (jobscheduling.i fields b/c, G0) under R8 names;
// - e / j / h / invoke: exoplayer's ExtractorsFactory over text.i/j and source.n (R8 names), DrmSessionManagerProvider
//   (drm.d) and ListenerSet events reading PlaybackInfo/ExoPlayerImpl private fields (v0.i, c0.F);
// - onComplete: FirebaseMessaging's private bind-request (messaging.e0.a.b);
// - d: crashlytics' deferred native-component provider (crashlytics.internal.c.b, internal.e.c.a);
// - attachCompleter: Camera2CameraImpl's release completer (o_2), the capture session's start-streaming
//   completer (i1.r) and camera-core's futures.f.f (package-private/R8 names).
// Original supertype list:
// ) : CallbackToFutureAdapter.Resolver<Void>, ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener,
//     com.google.android.datatransport.runtime.synchronization.a.a_2<Any?>,
//     com.google.android.datatransport.runtime.scheduling.persistence.o.c<Any?>,
//     com.google.android.datatransport.runtime.scheduling.persistence.o.a<Cursor, Any?>,
//     com.google.android.exoplayer2.util.ListenerSet.Event<com.google.android.exoplayer2.Player.Listener>,
//     com.google.android.exoplayer2.extractor.l, com.google.android.exoplayer2.source.e0.a,
//     com.google.android.exoplayer2.drm.d, com.google.android.exoplayer2.decoder.f.a,
//     com.google.firebase.inject.a.a_2<com.google.firebase.crashlytics.internal.a>,
//     com.google.android.gms.tasks.Continuation<Any?, Any?>, com.google.android.gms.tasks.OnCompleteListener<Any?>,

    @Suppress("UNCHECKED_CAST")
    override fun apply(cursor: Cursor): Any? {
        // Rows are grouped by the long in column 0. An empty cursor leaves the map unchanged, and
        // a row id seen again adds to its existing set.
        val map = target as MutableMap<Long, MutableSet<com.google.android.datatransport.runtime.scheduling.persistence.o.b>>
        while (cursor.moveToNext()) {
            val rowId = cursor.getLong(0)
            var set = map[rowId]
            if (set == null) {
                set = HashSet()
                map[rowId] = set
            }
            set.add(
                com.google.android.datatransport.runtime.scheduling.persistence.o.b(
                    cursor.getString(1),
                    cursor.getString(2)
                )
            )
        }
        // The result lives in the mutated map, so null is returned.
        return null
    }

    /**
     * The URI and response headers are ignored, so every source gets the same single extractor.
     */
    override fun e(uri: Uri?, map: Map<String, List<String>>?): Array<com.google.android.exoplayer2.extractor.h> {
        return j()
    }

    override fun j(): Array<com.google.android.exoplayer2.extractor.h> {
        val format = target as com.google.android.exoplayer2.g0
        val decoderFactory = com.google.android.exoplayer2.text.i.a
        return arrayOf(
            if (decoderFactory.b(format)) {
                com.google.android.exoplayer2.text.j(decoderFactory.a(format), format)
            } else {
                com.google.android.exoplayer2.source.n.b(format)
            }
        )
    }

    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        val it = target as com.google.firebase.messaging.e0.a
        // The task's result and failure are ignored; d is always called with null.
        it.b.d(null)
    }

    override fun r(): Any? {
        val initializer = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.i
        val arrayList = initializer.b.G0()
        // Every context returned by G0() is passed to c.b with the same value 1. An empty list
        // does nothing.
        for (transportContext in arrayList) {
            initializer.c.b(transportContext, 1)
        }
        return null
    }

    override fun b(): Any? {
        val database = target as SQLiteDatabase
        // The transaction is begun here but not ended, so whoever runs this callback must end it
        // on this database.
        database.beginTransaction()
        return null
    }

    override fun d(provider: com.google.firebase.inject.b<com.google.firebase.crashlytics.internal.a>) {
        val it = target as com.google.firebase.crashlytics.internal.c
        // The logging call runs before the provider's instance is stored.
        com.google.firebase.crashlytics.internal.e.c.a(3)
        // The provider is read once here, and its current instance is kept in b.
        it.b.set(provider.get())
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): String {
        when (callbackId) {
            0 -> {
                val camera2CameraImpl = target as Camera2CameraImpl
                // A second release finds a completer already stored, so checkState receives false
                // before the field would be overwritten.
                val existingCompleter = camera2CameraImpl.o_2
                val isFirstRelease = existingCompleter == null
                val str = "Camera can only be released once, so release completer should be null on creation."
                MiscUtils.checkState(str, isFirstRelease)
                // The completer is stored on the camera and is not completed here; only the code
                // holding o_2 can resolve this future.
                camera2CameraImpl.o_2 = completer
                return "Release[camera=$camera2CameraImpl]"
            }
            1 -> {
                val session = target as i1
                session.r = completer
                return "StartStreamingFuture[session=$session]"
            }
            else -> {
                val future = target as com.google.common.util.concurrent.r
                // The returned string only labels the future for debugging and has no effect on
                // its outcome.
                androidx.camera.core.impl.utils.futures.f.f(false, future, completer, ExecutorUtils.executor())
                return "nonCancellationPropagating[$future]"
            }
        }
    }

    override fun invoke(listener: com.google.android.exoplayer2.Player.Listener) {
        when (callbackId) {
            // callbackId 8 and 9 read track and metadata state from the target. Any other id
            // treats the target as track selection parameters.
            8 -> {
                val playbackInfo = target as com.google.android.exoplayer2.v0
                listener.onTracksChanged(playbackInfo.i.d)
            }
            9 -> {
                val player = target as com.google.android.exoplayer2.c0
                listener.onMediaMetadataChanged(player.F)
            }
            else -> {
                val parameters = target as com.google.android.exoplayer2.trackselection.j
                listener.onTrackSelectionParametersChanged(parameters)
            }
        }
    }

    override fun h(item: com.google.android.exoplayer2.m0): com.google.android.exoplayer2.drm.c {
        // The media item is ignored, and the same target is returned for every item.
        return target as com.google.android.exoplayer2.drm.c
    }

