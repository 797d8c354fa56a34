package androidx.camera.camera2.internal

import android.database.sqlite.SQLiteDatabase
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.RemoteConfigRegistrar

// Members of g (g.kt) that implement library internals under R8 names; they read private or package-private
// members of the real libraries (or of the Firebase Performance stand-in's absent internals) and can't compile
// against them. Moved unchanged, outside the build:
// - onFailure kind 22: Firebase Performance's RemoteConfigManager failure lambda (RemoteConfigManager.b);
// - a(handler): crashlytics' breadcrumb handler registration (crashlytics.a fields b/c, breadcrumbs.a/b/c);
// - apply: datatransport's SQLiteEventStore metrics reset (persistence.o.b clock, R8 names);
// - attachCompleter: camera2's FocusMeteringControl (l.c_3), Camera2CameraImpl (c_3, m) and camera-view's
//   TextureViewImplementation (b0.k) private executors/fields; only the library builds these;
// - invoke / j / l / h: exoplayer's ListenerSet event over PlaybackInfo (v0.g), seek-map (extractor.p),
//   decoder scoring (MediaCodecUtil.f over g0/mediacodec.m) and DrmSessionManagerProvider (drm.d) under R8 names;
// - onSuccess kinds 8 / else: clevertap's inbox controller (inbox.i.g) and FirebaseMessaging's private
//   auto-init and topics-subscriber state (g, a_5, a0.h/g/f);
// - f: firebase components' ComponentFactory (components.d/o/p) and RemoteConfigRegistrar.a.
// The last supertype, com.google.firebase.components.d<Any?>, was dropped with f.
// Original supertype list:
// class g(@JvmField val target: Any?, @JvmField val dispatchType: Int) :
//     CallbackToFutureAdapter.Resolver<Any?>,
//     MainCallback,
//     SwipeRefreshLayout.OnRefreshListener,
//     UploadManager.UpdateListener,
//     GoogleMap.OnMapLoadedCallback,
//     com.clevertap.android.sdk.task.i<Any?>,
//     com.google.android.datatransport.runtime.scheduling.persistence.o.a<Any?, Any?>,
//     com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
//     com.google.android.exoplayer2.e0.e,
//     com.google.android.exoplayer2.extractor.a.d,
//     MediaCodecUtil.f<Any?>,
//     com.google.android.exoplayer2.scheduler.a.b,
//     com.google.android.exoplayer2.source.rtsp.c.a,
//     com.google.android.exoplayer2.drm.d,
//     com.google.firebase.crashlytics.internal.breadcrumbs.b,
//     com.google.android.gms.tasks.Continuation<Any?, Any?>,
//     com.google.android.gms.tasks.OnSuccessListener<Any?>,
//     com.google.android.gms.tasks.OnCompleteListener<Any?>,

            22 -> RemoteConfigManager.b(target as RemoteConfigManager, exception)

    override fun a(handler: com.google.firebase.crashlytics.internal.breadcrumbs.a) {
        val proxy = target as com.google.firebase.crashlytics.a
        // Locking on proxy keeps the type check and both handler calls together against other
        // holders of the same lock.
        synchronized(proxy) {
            // The handler is also recorded in proxy.c only while proxy.b is a breadcrumbs.c;
            // proxy.b receives it in every case.
            if (proxy.b is com.google.firebase.crashlytics.internal.breadcrumbs.c) {
                proxy.c.add(handler)
            }
            proxy.b.a(handler)
        }
    }

    override fun apply(input: Any?): Any? {
        val store = target as com.google.android.datatransport.runtime.scheduling.persistence.o
        val database = input as SQLiteDatabase
        // Every row of log_event_dropped is deleted first, then the upload time from store.b.a()
        // is written; both run on the database passed in, and null is returned.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute()
        return null
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        // The returned string becomes the future's debug tag; completion itself is handed to the
        // executor or stored for later.
        when (dispatchType) {
            0 -> {
                val focusControl = target as l
                focusControl.c_3.execute(i(focusControl, 0, completer))
                return "triggerAf"
            }
            1 -> {
                val camera = target as Camera2CameraImpl
                camera.c_3.execute(androidx.asynclayoutinflater.view.b(camera, 5, completer))
                // getAndIncrement gives each release its own number, e.g. Release[request=0] and
                // then Release[request=1].
                return "Release[request=" + camera.m.getAndIncrement() + "]"
            }
            else -> {
                (target as androidx.camera.view.b0).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun invoke(listener: Any) {
        when (dispatchType) {
            10 -> {
                val playbackInfo = target as com.google.android.exoplayer2.v0
                val eventListener = listener as com.google.android.exoplayer2.Player.Listener
                // Both callbacks receive playbackInfo.g, so a listener overriding either one is
                // notified.
                eventListener.onLoadingChanged(playbackInfo.g)
                eventListener.onIsLoadingChanged(playbackInfo.g)
            }
            else -> (listener as com.google.android.exoplayer2.analytics.q).q()
        }
    }

    override fun j(timeUs: Long): Long {
        val metadata = target as com.google.android.exoplayer2.extractor.p
        // Multiplying before dividing keeps sub-second precision; for example timeUs 1,500,000
        // with metadata.e 48,000 gives 72,000, which is then clamped into 0..metadata.j - 1 so it
        // never points past the last entry.
        return com.google.android.exoplayer2.util.c0.j(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    override fun l(decoderInfo: Any?): Int {
        val format = target as com.google.android.exoplayer2.g0
        val codecInfo = decoderInfo as com.google.android.exoplayer2.mediacodec.m
        // The score starts at -1 and stays there when the query throws; otherwise it is 1 if
        // codecInfo.c(format) holds and 0 if not.
        var score = -1
        try {
            score = if (codecInfo.c(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            // Decoders that cannot be queried keep a score of -1
        }
        return score
    }

    override fun onSuccess(result: Any?) {
        when (dispatchType) {
            8 -> {
                val controller = target as com.clevertap.android.sdk.inbox.i
                controller.g.b()
            }
            else -> {
                val messaging = target as FirebaseMessaging
                val topicsSubscriber = result as com.google.firebase.messaging.a0
                val autoInit = messaging.g
                // autoInit.c is read under the autoInit lock; when it is null, messaging.a_5.i()
                // decides.
                val isAutoInitEnabled = synchronized(autoInit) {
                    autoInit.a()
                    autoInit.c ?: messaging.a_5.i()
                }
                if (isAutoInitEnabled && topicsSubscriber.h.a() != null) {
                    // topicsSubscriber.g is read under its own lock, and f(0L) runs only when it
                    // is false, so a pending sync is not scheduled twice.
                    val isSyncScheduled = synchronized(topicsSubscriber) {
                        topicsSubscriber.g
                    }
                    if (!isSyncScheduled) {
                        topicsSubscriber.f(0L)
                    }
                }
            }
        }
    }

    override fun f(container: com.google.firebase.components.p): Any? {
        return when (dispatchType) {
            // Type 0 returns the same target for every container.
            0 -> target
            else -> RemoteConfigRegistrar.a(target as com.google.firebase.components.o, container)
        }
    }

    override fun h(mediaItem: com.google.android.exoplayer2.m0): com.google.android.exoplayer2.drm.c {
        // The mediaItem is ignored; every item gets the same target.
        return target as com.google.android.exoplayer2.drm.c
    }

