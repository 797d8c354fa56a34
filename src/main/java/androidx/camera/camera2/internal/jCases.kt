/*
 * Routes a numeric id to one of many library callbacks, casting target and param to the types that
 * id expects, so a mismatched pair throws ClassCastException. Most cases forward param to a
 * listener or dispatcher held in target. Others change shared state under a lock, or rethrow and
 * report errors. Cases 16 and 17 run only when crashshield.a.b returns false for their class, and
 * report any Throwable to crashshield.a.a. Generic casts are unchecked, which the file-level
 * suppression covers.
 */
package androidx.camera.camera2.internal

import android.graphics.Typeface
import android.os.Bundle
import android.view.Surface
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraInternal
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Logger
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.library.zomato.ordering.utils.ExceptionLogger
import io.grpc.Status

// Cases of j.run (j.kt) that are library internals under R8 names; they read private or package-private
// members of the real libraries (or classes of unserved ones) and can't compile against them. Nothing in the
// source posts j with these ids (the project posts 11 and 14); the libraries post their own runnables.
// Moved unchanged, outside the build:
// - 9: fragment strict-mode listener FragmentStrictMode.b (R8 name);
// - 0, 2-8: camera-core/camera2/camera-view internals (impl.e, impl.c0.a, CameraX.a, ImageCapture.l,
//   core.f, impl.l camera repository, PreviewView.a) and core-content ResourcesCompat font callback (res.f.e);
// - 15-18: facebook-core (o.a/o.c callbacks, appevents.o user data store, codeless logger, app settings);
// - 19-21, 23-24: exoplayer (e0/y0 player message, audio.i.a, drm.b.a, util.p network observer, video.o.a);
// - 25-26: firebase components OptionalProvider (components.n) and concurrent (g.b/g.a);
// - 27-28: Firestore's gRPC stream internals (remote.a.c, remote.n, io.grpc.h0) - not served;
// - else: Firebase Performance AppStartTrace (b_3, v1.j.b).
// j.kt keeps 1, 10-14 and 22; its else now throws UnsupportedOperationException.

@Suppress("UNCHECKED_CAST")
private fun jCases(id: Int, target: Any?, param: Any?) {
        // Any id without its own branch, such as 1 or 22, reaches else and is cast to
        // AppStartTrace.
        when (id) {
            0 -> (target as androidx.camera.core.impl.e).c(param as CameraCaptureFailure)

            2 -> {
                val value = target as androidx.camera.core.c
                // The cast to a generic type is unchecked, so the observer's type argument is not
                // verified at runtime.
                val observer = param as androidx.camera.core.impl.c0.a<Any?>
                observer.a(value)
            }

            3 -> CameraX.a(target as CameraX, param as CallbackToFutureAdapter.a<Void>)

            4 -> {
                val imageCapture = target as ImageCapture
                val callback = param as ImageCapture.l
                // The exception carries code 4 and the use case's string form in its message, and
                // goes to callback.b rather than being thrown.
                callback.b(ImageCaptureException(4, "Not bound to a valid Camera [$imageCapture]", null))
            }

            5 -> {
                val resultListener = target as Consumer<Any>
                val surface = param as Surface
                resultListener.accept(androidx.camera.core.f(3, surface))
            }

            6 -> {
                val repository = target as androidx.camera.core.impl.l
                val camera = param as CameraInternal
                // Removal, the emptiness check and the clearing of e and d all happen under
                // repository.a, so two removals cannot both see an empty set. For example,
                // removing the second of two cameras is the one that calls e.a(null).
                synchronized(repository.a) {
                    repository.c.remove(camera)
                    if (repository.c.isEmpty()) {
                        // e!! throws if e is already null when the set becomes empty; e.a(null) is
                        // called before e and d are cleared.
                        repository.e!!.a(null)
                        repository.e = null
                        repository.d = null
                    }
                }
            }

            7 -> (target as PreviewView.a).`this$0`.k.a(param as SurfaceRequest)

            8 -> (target as androidx.core.content.res.f.e).d(param as Typeface)

            9 -> {
                // The target cast only checks the type. The violation itself is thrown on whatever
                // thread runs this case.
                target as FragmentStrictMode.b
                val violation = param as Violation
                throw violation
            }

            15 -> {
                val callback = target as com.facebook.o.a
                param as com.facebook.s
                (callback as com.facebook.o.c).b()
            }

            16 -> {
                val key = target as String
                val value = param as String
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.o::class.java)) {
                    try {
                        // When c_3 reads false, a_5.b() runs before the write. The put uses apply,
                        // so the write to disk is asynchronous.
                        if (!com.facebook.appevents.o.c_3.get()) {
                            com.facebook.appevents.o.a_5.b()
                        }
                        com.facebook.appevents.o.b.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.o::class.java, e)
                    }
                }
            }

            17 -> {
                val eventName = target as String
                val parameters = param as Bundle
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.a::class.java)) {
                    try {
                        val context = com.facebook.j.a()
                        // A new AppEventsLogger is built for each event, using the context from
                        // com.facebook.j.a().
                        AppEventsLogger(context, null, null, null).a_5.d(parameters, eventName)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.appevents.codeless.a::class.java, e
                        )
                    }
                }
            }

            18 -> (target as FetchedAppSettingsManager.a).onSuccess()

            19 -> {
                target as com.google.android.exoplayer2.e0
                val message = param as com.google.android.exoplayer2.y0

                try {
                    // The empty synchronized block only acquires and releases the message's
                    // monitor before delivery starts.
                    synchronized(message) {}
                    try {
                        message.a.b(message.e, message.f)
                    } finally {
                        // message.b(true) runs in finally, whether a.b returns or throws.
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    // Only an ExoPlaybackException is logged and rethrown wrapped in a
                    // RuntimeException. Other exceptions propagate unwrapped after the finally
                    // runs.
                    ExceptionLogger.log("Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            20 -> {
                val eventDispatcher = target as com.google.android.exoplayer2.audio.i.a
                eventDispatcher.b.q(param as com.google.android.exoplayer2.decoder.e)
            }

            21 -> {
                val eventDispatcher = target as com.google.android.exoplayer2.drm.b.a
                (param as com.google.android.exoplayer2.drm.b).G(eventDispatcher.a, eventDispatcher.b)
            }

            23 -> {
                val observer = target as com.google.android.exoplayer2.util.p
                val listener = param as com.google.android.exoplayer2.util.p.a
                // d is read under observer.c's monitor, but the listener is called after the lock
                // is released.
                val networkType = synchronized(observer.c) { observer.d }
                listener.a(networkType)
            }

            24 -> {
                val eventDispatcher = target as com.google.android.exoplayer2.video.o.a
                eventDispatcher.b.a(param as String)
            }

            25 -> {
                val optionalProvider = target as com.google.firebase.components.n<Any?>
                val provider = param as com.google.firebase.inject.b<Any?>
                // This is an identity comparison with the sentinel n.d. A second call finds b
                // already replaced by a provider and throws.
                if (optionalProvider.b !== com.google.firebase.components.n.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking a out and storing the provider in b happen together under the lock, and
                // handler.d runs only after the lock is released.
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = provider
                    pending
                }
                handler.d(provider)
            }

            26 -> {
                val delegateTask = target as Runnable
                val completer = param as com.google.firebase.concurrent.g.b
                try {
                    // After run returns, m(null) is called on the outer object; any Exception goes
                    // to n(e) instead. A Throwable that is not an Exception is not caught here.
                    delegateTask.run()
                    (completer as com.google.firebase.concurrent.g.a).`this$0`.m(null)
                } catch (e: Exception) {
                    (completer as com.google.firebase.concurrent.g.a).`this$0`.n(e)
                }
            }

            27 -> {
                val observer = target as com.google.firebase.firestore.remote.a<*, *, *>.c
                val status = param as Status

                // The branch taken depends on status.e(). Both branches print the stream's
                // identity hash in hex through %x, and only the second includes the status.
                if (status.e()) {
                    Logger.a(
                        observer.`this$0`.javaClass.simpleName, "(%x) Stream closed.",
                        System.identityHashCode(observer.`this$0`)
                    )
                } else {
                    Logger.d(
                        observer.`this$0`.javaClass.simpleName, "(%x) Stream closed with status: %s.",
                        System.identityHashCode(observer.`this$0`), status
                    )
                }
                val stream = observer.`this$0`
                // The check on stream.d() runs before the state moves to Error.
                com.google.firebase.firestore.util.b.b(stream.d(), "Can't handle server close on non-started stream!")
                stream.a(Stream.State.Error, status)
            }

            28 -> {
                val remote = target as com.google.firebase.firestore.remote.n
                val trailers = param as io.grpc.h0
                // remote and the trailers are wrapped, with id 18, in asynclayoutinflater.view.b
                // and handed to remote.b.b rather than handled here.
                remote.b.b(androidx.asynclayoutinflater.view.b(remote, 18, trailers))
            }

            else -> {
                val trace = target as AppStartTrace
                val builder = param as com.google.firebase.perf.v1.j.b
                // builder.y() is cast to v1.j and passed together with FOREGROUND_BACKGROUND to
                // b_3.c.
                trace.b_3.c(builder.y() as com.google.firebase.perf.v1.j, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
        }
}
