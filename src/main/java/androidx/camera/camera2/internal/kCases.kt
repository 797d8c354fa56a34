/*
 * Runs one branch per case code. Each branch casts the two untyped fields b_3 and c_3 to the types
 * that case expects, so a code posted with mismatched values fails with ClassCastException. Codes
 * 13 to 15 run their work only when a crashshield check on a class returns false, and they pass
 * any escaping throwable to crashshield.a.a for that same class. Cases 19 and 24 coordinate
 * threads through a lock and a semaphore, while the camera and Room cases update tracker
 * collections under their own monitors. Codes match by value, so the order of the branches has no
 * effect on dispatch.
 */
package androidx.camera.camera2.internal

import android.media.MediaCodec
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.`ImageCapture$b`
import androidx.camera.core.ImageSaver
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.UseCase
import androidx.camera.core.impl.SessionConfig
import androidx.camera.view.`PreviewView$a`
import androidx.room.`n$a`
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.util.Timer
import org.json.JSONException
import android.content.Context
import android.view.View
import android.widget.EditText
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

// Cases of k.run (k.kt) that are library internals under R8 names; they read private or package-private members
// of the real libraries and can't compile against them (nothing in the source posts k with these codes; the
// libraries post their own runnables). Moved unchanged, outside the build:
// - 0-8: camera-core/camera2/camera-view internals (impl.e/g, SessionConfig.c, Camera2CameraImpl q/a/d/y/B/v,
//   f1/c1 capture tracker, ImageSaver.e, ImageCapture.o, PreviewView$a, TextureViewImplementation b0.h/g/l)
//   and room's InvalidationTracker (room.n.b, tracker.k, n$a, room.q);
// - 13-15: facebook-core's install ping (com.facebook.j, crashshield, AppEventsLoggerUtility.a, GraphRequest.c.h),
//   app-events flush (AccessTokenAppIdPair, appevents.n) and codeless matcher (aam.d);
// - 16-20: exoplayer's audio event dispatcher (audio.i.a), DefaultDrmSessionManager.e, mediacodec.g,
//   AdsMediaSource.b (R8 names);
// - 21-24: Firestore's gRPC stream internals (remote.a.c, remote.n, io.grpc.k0/h0, remote.y.b, util.d) - not served;
// - 25: FirebaseMessaging's private token task; 26-27: Firebase Performance's gauge collectors (gauges.a/c, b_3).
// The cases kept in k.kt: 9 (GenericCartFragment sheet height), 10, 11, 12, 28 and else.

            13 -> {
                // The last ping time is stored under "ping" plus applicationId in the
                // attribution-tracking preferences. For applicationId "123" the key is "ping123",
                // and a stored 0 means no ping has been recorded.
                val context2 = b_3 as Context
                val applicationId = c_3 as String
                val sdk = com.facebook.j.a_5
                if (!com.facebook.internal.instrument.crashshield.a.b(sdk)) {
                    try {
                        try {
                            val identifiers = com.facebook.internal.a.a_2.a(context2)
                            val preferences =
                                context2.getSharedPreferences("com.facebook.sdk.attributionTracking",
                                    0)
                            val pingKey = "ping" + applicationId
                            val lastPing = preferences.getLong(pingKey, 0L)
                            val publishParams = try {
                                AppEventsLoggerUtility.a(
                                    AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                    identifiers,
                                    AppEventsLogger.a.a(context2),
                                    com.facebook.j.f(context2),
                                    context2
                                )
                            } catch (exception: JSONException) {
                                // The JSONException is wrapped in FacebookException, but the
                                // surrounding catch of Exception swallows it. Only throwables that
                                // are not Exceptions reach crashshield.
                                throw FacebookException("An error occurred while publishing install.", exception)
                            }
                            // For applicationId "123" the Graph path is "123/activities".
                            val graphPath = String.format("%s/activities", applicationId)
                            val request = GraphRequest.c.h(null, graphPath, publishParams, null)
                            // The && short-circuits. Once a ping time is stored, the request is
                            // still built but c() is never invoked. A time is written only when
                            // none was stored and c_3 of the result is null, so an existing time
                            // is never overwritten.
                            if (lastPing == 0L && request.c().c_3 == null) {
                                val edit = preferences.edit()
                                edit.putLong(pingKey, System.currentTimeMillis())
                                edit.apply()
                            }
                        } catch (exception2: Exception) {
                            // Failures while publishing the install ping are ignored.
                        }
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(sdk, throwable)
                    }
                }
            }
            /**
             * Forwards the pair and its events to appevents.g.a. The crashshield check and handler
             * are keyed on the appevents.f class, not on the class that does the work.
             */
            14 -> {
                val pair = b_3 as AccessTokenAppIdPair
                val appEvents = c_3 as com.facebook.appevents.n
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.f::class.java)) {
                    try {
                        com.facebook.appevents.g.a(pair, appEvents)
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.appevents.f::class.java,
                            throwable
                        )
                    }
                }
            }
            /**
             * Only EditText views are passed on. Any other view runs through without effect, but
             * still inside the crashshield guard.
             */
            15 -> {
                val view2 = b_3 as View
                val view = c_3 as com.facebook.appevents.aam.d
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.aam.d::class.java)) {
                    try {
                        if (view2 is EditText) {
                            view.b(view2)
                        }
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.appevents.aam.d::class.java,
                            throwable
                        )
                    }
                }
            }
            /**
             * Cases 16 and 17 differ only in their payload, a String or an Exception, and in which
             * method of audio.b receives it.
             */
            16 -> {
                val audio = b_3 as com.google.android.exoplayer2.audio.i.a
                val text = c_3 as String
                val audioRenderer2 = audio.b
                audioRenderer2.f(text)
            }
            17 -> {
                val audio = b_3 as com.google.android.exoplayer2.audio.i.a
                val error = c_3 as Exception
                val audioRenderer2 = audio.b
                audioRenderer2.m(error)
            }
            /**
             * Acts only when the manager's p is non-zero and the holder's c is false. The looper
             * is then asserted with !!, so a null t throws NullPointerException. The holder joins
             * n_3 only after b has been assigned.
             */
            18 -> {
                val holder = b_3 as DefaultDrmSessionManager.e
                val format = c_3 as com.google.android.exoplayer2.g0
                val manager = holder.`this$0`
                if (manager.p != 0 && !holder.c) {
                    val looper = manager.t!!
                    holder.b = manager.d(looper, holder.a, format, false)
                    holder.`this$0`.n_3.add(holder)
                }
            }
            /**
             * Under the lock codec.a, the counter k is decremented unless l is set. Trace: k going
             * from 2 to 1 does nothing; from 1 to 0 it calls codec.b() and starts codec2; from 0
             * to -1 it records an IllegalStateException in m instead. The nested synchronized
             * blocks re-enter the monitor this thread already holds, which JVM monitors allow.
             */
            19 -> {
                val codec = b_3 as com.google.android.exoplayer2.mediacodec.g
                val codec2 = c_3 as MediaCodec?
                synchronized(codec.a) {
                    if (!codec.l) {
                        codec.k--
                        val pendingCount = codec.k
                        if (pendingCount <= 0L) {
                            if (pendingCount < 0L) {
                                val illegalStateException2 = IllegalStateException()
                                synchronized(codec.a) { codec.m = illegalStateException2 }
                            } else {
                                codec.b()
                                if (codec2 != null) {
                                    // A failure to start is kept in m rather than thrown. An
                                    // IllegalStateException is stored as it is, and any other
                                    // Exception is wrapped in a new IllegalStateException.
                                    try {
                                        codec2.start()
                                    } catch (e13: IllegalStateException) {
                                        synchronized(codec.a) {
                                            codec.m = e13
                                        }
                                    } catch (e12: Exception) {
                                        val illegalStateException4 = IllegalStateException(e12)
                                        synchronized(codec.a) {
                                            codec.m = illegalStateException4
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            20 -> {
                b_3 as AdsMediaSource.b
                val info = c_3 as com.google.android.exoplayer2.source.y.a
                info.b
                throw NullPointerException()
            }
            /**
             * This case only runs when Logger.c() is true. Header names are decoded as ISO-8859-1,
             * and a name is kept only if its lowercase form, under the English locale, is in
             * remote.f.d. For example, if that set holds "x-a", a header "X-A" is kept under its
             * original spelling.
             */
            21 -> {
                val holder = b_3 as com.google.firebase.firestore.remote.a.c
                val metadata = c_3 as io.grpc.k0
                if (Logger.c()) {
                    val headers = HashMap<String, String?>()
                    // A count of zero yields the shared empty set without allocating a HashSet.
                    val keys: Set<String> = if (metadata.b_3 == 0) {
                        Collections.emptySet()
                    } else {
                        val names = HashSet<String>(metadata.b_3)
                        for (index in 0 until metadata.b_3) {
                            names.add(String(metadata.e(index), Charsets.ISO_8859_1))
                        }
                        Collections.unmodifiableSet(names)
                    }
                    for (key in keys) {
                        if (com.google.firebase.firestore.remote.f.d.contains(key.lowercase(Locale.ENGLISH))) {
                            headers[key] = metadata.c(io.grpc.k0.b(key, io.grpc.k0.d)) as String?
                        }
                    }
                    // Nothing is logged unless at least one header matched. The stream's identity
                    // hash is printed in hexadecimal through %x.
                    if (!headers.isEmpty()) {
                        val stream = holder.`this$0`
                        Logger.a(stream.javaClass.simpleName, "(%x) Stream received headers: %s",
                            System.identityHashCode(stream),
                            headers)
                    }
                }
            }
            22 -> {
                val stream = b_3 as com.google.firebase.firestore.remote.n
                val call = c_3 as io.grpc.h0
                // l() on the call runs before stream.a is replaced with the new task.
                call.l()
                stream.a = com.google.android.gms.tasks.l.c(
                    com.google.firebase.firestore.util.g.b,
                    com.google.firebase.firestore.remote.m(stream, 0)
                )
            }
            23 -> {
                val ref = b_3 as AtomicReference<*>
                // get() reads the reference when this case runs, not when it was posted. A null
                // value at that moment means nothing is called.
                val callback = ref.get() as com.google.firebase.firestore.remote.y.b?
                callback?.a()
            }
            24 -> {
                val semaphoreHolder = b_3 as com.google.firebase.firestore.util.d
                val action = c_3 as Runnable
                // The semaphore is released only after action.run() returns, so a thread waiting
                // on it resumes after the action has finished.
                action.run()
                semaphoreHolder.a.release()
            }
            25 -> {
                val messaging = b_3 as FirebaseMessaging
                @Suppress("UNCHECKED_CAST")
                val taskSource = c_3 as com.google.android.gms.tasks.TaskCompletionSource<String>
                // Any Exception from messaging.a() fails the task rather than escaping the
                // runnable, so waiters see either a result or that exception.
                try {
                    taskSource.setResult(messaging.a())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            /**
             * Cases 26 and 27 add the reading from gauges.b(timer) to the collector's collection
             * only when it is non-null; null readings are dropped.
             */
            26 -> {
                val gauges = b_3 as com.google.firebase.perf.session.gauges.a
                val timer = c_3 as Timer
                val reading = gauges.b(timer)
                if (reading != null) {
                    gauges.a_5.add(reading)
                }
            }
            27 -> {
                val gauges = b_3 as com.google.firebase.perf.session.gauges.c
                val timer = c_3 as Timer
                val reading = gauges.b(timer)
                if (reading != null) {
                    gauges.b_3.add(reading)
                }
            }

            0 -> {
                (b_3 as androidx.camera.core.impl.e).b(c_3 as androidx.camera.core.impl.g)
            }
            1 -> {
                (b_3 as SessionConfig.c).b()
            }
            /**
             * The use case is passed to camera.a.d under a key built from f() and hashCode(),
             * together with its k field. camera.v() runs only when the camera's state is OPENED at
             * this point.
             */
            2 -> {
                val camera = b_3 as Camera2CameraImpl
                val useCase = c_3 as UseCase
                camera.q("Use case ${useCase} RESET")
                camera.a.d(
                    useCase.f() + useCase.hashCode(),
                    useCase.k
                )
                camera.y()
                camera.B()
                if (camera.d == Camera2CameraImpl.InternalState.OPENED) {
                    camera.v()
                }
            }
            3 -> {
                val event = b_3 as f1
                val orderEvent = c_3 as c1
                val tracker = event.b_3
                // The event is removed from both tracker collections, c and d, under the lock
                // tracker.b before event.q runs. The tracker therefore no longer lists the event
                // by the time it is processed.
                synchronized(tracker.b) {
                    tracker.c.remove(event)
                    tracker.d.remove(event)
                }
                event.q(orderEvent)
                event.f_3.m(orderEvent)
            }
            4 -> {
                val saver = b_3 as ImageSaver
                val uri = c_3 as Uri
                val savedCallback = saver.e
                // The output file results are built from the saved Uri and delivered through the
                // callback's `val$a` delegate.
                val outputFileResults = ImageCapture.o(uri)
                (savedCallback as `ImageCapture$b`).`val$a`.b(outputFileResults)
            }
            5 -> {
                (b_3 as `PreviewView$a`).a(c_3 as SurfaceRequest)
            }
            6 -> {
                val holder = b_3 as androidx.camera.view.b0
                val request = c_3 as SurfaceRequest
                val h1 = holder.h
                // The === check clears h and g only when they still hold this exact SurfaceRequest
                // instance. A newer request set after this case was posted is left untouched,
                // while l is invoked and cleared either way.
                if (h1 != null && h1 === request) {
                    holder.h = null
                    holder.g = null
                }
                val l1 = holder.l
                if (l1 != null) {
                    (l1 as u0).a()
                    holder.l = null
                }
            }
            7 -> {
                val room = b_3 as androidx.room.n
                @Suppress("UNCHECKED_CAST")
                val tables = c_3 as Array<String>
                val tracker = room.b
                // The table names are copied before the tracker.k lock is taken, so every observer
                // sees the same array even if the caller's array changes later. Observers that are
                // n$a instances are skipped.
                val tablesCopy = tables.copyOf()
                synchronized(tracker.k) {
                    for ((observer, wrapper) in tracker.k) {
                        if (observer !is `n$a`) {
                            wrapper.b(tablesCopy)
                        }
                    }
                }
            }
            8 -> {
                b_3 as androidx.room.q
                c_3 as String
                throw NullPointerException()
            }

