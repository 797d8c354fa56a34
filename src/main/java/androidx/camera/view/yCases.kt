package androidx.camera.view

import androidx.appcompat.widget.v0
import androidx.camera.core.z0
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.b
import com.google.android.exoplayer2.analytics.q
import com.google.android.exoplayer2.x0
import com.library.zomato.ordering.feed.model.action.ExecutorUtils
import java.io.File

// Members of y (y.kt) that implement library-internal callbacks under the shrunk names: facebook-core's
// model-file download callback (com.facebook.appevents.internal.e.a, ModelManager.a's private fields g/f/h),
// camera-view's TextureViewImplementation surface request (package-private fields under R8 names, z0 = Logger)
// and exoplayer's ListenerSet.Event over PlaybackInfo/AnalyticsListener (R8 names). They were declared by
// y's original supertype list:
// ) : CallbackToFutureAdapter.Resolver<Any?>, MainCallback, BitmapLoadListener, com.facebook.appevents.internal.e.a,
//     com.google.android.exoplayer2.util.ListenerSet.Event<Any>, v0.c, com.google.android.gms.tasks.OnSuccessListener<Any?> {
// y.kt keeps the project's callbacks. Moved here unchanged, outside the build.

    override fun b(file: File) {
        val taskHandler = target as ModelManager.a
        // g and f are set before h runs so h sees both; a null h means nothing runs.
        taskHandler.g = (extra as b)
        taskHandler.f = file
        taskHandler.h?.run()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        val textureViewImpl = target as b0
        val surface = extra as Surface
        z0.a("TextureViewImpl")
        textureViewImpl.h.a(surface, ExecutorUtils.getExecutor(), z(completer, 0))
        // The returned string only describes the request and surface.
        return "provideSurface[request=" + textureViewImpl.h + " surface=" + surface + "]"
    }

    override fun invoke(listener: Any) {
        when (this.kind) {
            // Kinds 4 to 6 pick the callback; any other kind calls f().
            4 -> {
                val playbackInfo = target as com.google.android.exoplayer2.v0
                val trackSelections = extra as com.google.android.exoplayer2.trackselection.h
                (listener as x0.b).onTracksChanged(
                    playbackInfo.h,
                    trackSelections
                )
            }
            5 -> (listener as q).b0()
            6 -> {
                val analyticsListener = listener as q
                // Kind 6 calls w() before U().
                analyticsListener.w()
                analyticsListener.U()
            }
            else -> (listener as q).f()
        }
    }

