/*
 * Runs one branch of a dispatch on an integer id, casting the shared receiver, firstArg and
 * secondArg to the types that branch needs. Branch 0 either applies a zoom state or cancels its
 * completer. Branch 2 sends a one-time install ping and records its time in shared preferences.
 * Branch 3 chains a task continuation and reports failures to a TaskCompletionSource. Branch 4
 * forwards a value and error to a listener unless a flag is set, and branch 5 wraps a trace metric
 * and hands it to a transport with the app state. Each caller must pair an id with matching
 * argument types, or the casts throw ClassCastException.
 */
package androidx.camera.camera2.internal

import android.content.Context
import androidx.camera.core.CameraControl
import androidx.camera.core.z1
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.perf.v1.ApplicationProcessState
import java.util.concurrent.Callable
import java.util.concurrent.Executor

// Cases of o1.run (o1.kt) that are library internals under R8 names and can't compile against the real
// libraries: 0 camera2 ZoomControl (q1 f/c_3/e/a, z1, internal.c), 2 facebook on-device-processing install
// ping (crashshield, RemoteServiceWrapper.a_5), 3 gms tasks continuation (g kind 19), 4 Firestore
// AsyncEventListener (core.c; Firestore is not served), 5 Firebase Performance transport (transport.d,
// v1.g/j). The project posts o1 only with 7 (ZStoryFragmentType4). Moved unchanged, outside the build;
// o1.kt keeps 1, 6, 7, 8 and else.

            0 -> {
                // Id 0 expects a q1 receiver, a completer and a z1, and any other pairing fails on
                // these casts.
                val zoomControl = receiver as q1
                val completer = firstArg as CallbackToFutureAdapter.Completer<Void>
                val zoomState = secondArg as z1
                // When f is false, the given state is ignored. Instead, c_3 is updated with 1.0f,
                // the value built from it is passed to b, and the completer fails with
                // OperationCanceledException, so a waiting caller sees a failed future rather than
                // none.
                if (!zoomControl.f) {
                    // Holding c_3's lock across both the d(1.0f) call and internal.c.d keeps other
                    // code that locks c_3 from changing it between the two steps.
                    val resetState = synchronized(zoomControl.c_3) {
                        zoomControl.c_3.d(1.0f)
                        androidx.camera.core.internal.c.d(zoomControl.c_3)
                    }
                    zoomControl.b(resetState)
                    completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    // The state is passed to b first, then e.e receives its c() value together
                    // with the completer, so the future's outcome is left to e.e, and a.u() runs
                    // last.
                    zoomControl.b(zoomState)
                    zoomControl.e.e(zoomState.c(), completer)
                    zoomControl.a.u()
                }
            }
            /**
             * This branch runs only when crashshield.a.b does not flag the on-device-processing
             * class, and any Throwable inside goes to crashshield.a.a instead of propagating.
             */
            2 -> {
                val context = receiver as Context
                val preferencesName = firstArg as String
                val applicationId = secondArg as String
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.ondeviceprocessing.a::class.java)) {
                    try {
                        val sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                        // The key ends with the application id, so each id keeps its own
                        // timestamp; for example, id 123 uses the key pingForOnDevice123.
                        val pingKey = "pingForOnDevice" + applicationId
                        // The install event is sent only once per application id.
                        if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                            // The send has its own guard and catch, so a failure while sending
                            // still falls through to the timestamp write below.
                            if (!com.facebook.internal.instrument.crashshield.a.b(RemoteServiceWrapper::class.java)) {
                                try {
                                    RemoteServiceWrapper.a_5.b(
                                        RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL,
                                        applicationId,
                                        emptyList()
                                    )
                                } catch (e: Throwable) {
                                    com.facebook.internal.instrument.crashshield.a.a(RemoteServiceWrapper::class.java, e)
                                }
                            }
                            // Storing the current time, which is never 0, makes the check above
                            // skip later pings. apply() updates the in-memory preferences at once
                            // and writes to disk in the background.
                            val editor = sharedPreferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.appevents.ondeviceprocessing.a::class.java,
                            e
                        )
                    }
                }
            }
            /**
             * call() must return a gms Task, whose outcome feeds g(taskSource, 19) on the given
             * executor. If call() or the cast throws, taskSource fails directly because no
             * continuation was attached.
             */
            3 -> {
                val callable = receiver as Callable<*>
                val executor = firstArg as Executor
                val taskSource = secondArg as com.google.android.gms.tasks.TaskCompletionSource<*>
                try {
                    (callable.call() as com.google.android.gms.tasks.Task<Any?>).continueWith(executor, g(taskSource, 19))
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            /**
             * Value and error reach listener.b.a only while listener.c is false; once c is true,
             * events are dropped here.
             */
            4 -> {
                val listener = receiver as com.google.firebase.firestore.core.c<Any?>
                val value = firstArg
                val error = secondArg as FirebaseFirestoreException?
                if (!listener.c) {
                    listener.b.a(value, error)
                }
            }
            /**
             * A new builder from g.R() has A() called on it and receives traceMetric through g.N
             * on its b_3, then transportManager.d gets the builder and the app state.
             */
            5 -> {
                val transportManager = receiver as com.google.firebase.perf.transport.d
                val traceMetric = firstArg as com.google.firebase.perf.v1.j
                val appState = secondArg as ApplicationProcessState
                val builder = com.google.firebase.perf.v1.g.R()
                builder.A()
                com.google.firebase.perf.v1.g.N(builder.b_3, traceMetric)
                transportManager.d(builder, appState)
            }
