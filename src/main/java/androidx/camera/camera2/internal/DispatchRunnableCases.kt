/*
 * Holds case bodies keyed by task id, and each body casts target and payload to the types its
 * branch expects before acting on them. The cases cover a camera use-case activation, video and
 * audio listener forwarding, Firebase component and executor work, Firestore listener, local-store
 * and network-status handling, Performance metric collection, a Facebook login call, a delayed
 * profile-install post, an image save and a surface callback. No branch shares state with another.
 * Ordering rules live inside single branches, such as case 1 saving, then deleting the temporary
 * file, then reporting exactly once.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.UseCase
import android.content.ContentValues
import android.net.Uri
import android.os.Process
import android.view.Surface
import androidx.camera.core.ImageSaver
import androidx.profileinstaller.ProfileInstallerInitializer
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.firebase.concurrent.g
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.remote.ConnectivityMonitor
import com.google.firebase.firestore.util.Logger
import com.google.firebase.perf.util.Timer
import io.grpc.Status
import java.io.File
import java.io.IOException
import java.util.Random
import java.util.concurrent.RejectedExecutionException
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper


// Cases of DispatchRunnable.run (DispatchRunnable.kt) as first written against shrunk library names;
// DispatchRunnable.kt now calls the library's own methods (Camera2CameraImpl.onUseCaseActive,
// VideoRendererEventListener.EventDispatcher.videoSizeChanged). Kept here outside the build.

            0 -> {
                // Activation finds or creates the attach-state entry stored under the key built
                // from f() and hashCode(), and sets its c flag to true. It then passes the same
                // key and k to d before calling B. A repeated activation reuses the stored entry
                // instead of building a second one.
                val camera = target as Camera2CameraImpl
                val useCase = payload as UseCase
                camera.q("Use case " + useCase + " ACTIVE")
                // Any NullPointerException in this block is caught and only reported through q, so
                // activating a use case that is no longer attached does not crash the dispatch.
                try {
                    val useCaseAttachState = camera.a
                    val id = useCase.f() + useCase.hashCode()
                    val sessionConfig = useCase.k
                    var state = useCaseAttachState.a.get(id)
                    if (state == null) {
                        state = androidx.camera.core.impl.a1.a(sessionConfig)
                        useCaseAttachState.a.put(id, state)
                    }
                    state.c = true
                    camera.a.d(useCase.f() + useCase.hashCode(), useCase.k)
                    camera.B()
                } catch (e: NullPointerException) {
                    camera.q("Failed to set already detached use case active")
                }
            }
            14 -> {
                val listener = target as com.google.android.exoplayer2.video.o.a
                val videoSize = payload as com.google.android.exoplayer2.video.p
                val eventListener = listener.b
                eventListener.onVideoSizeChanged(videoSize)
            }



// Cases 1, 2, 4, 10-13, 15-21 and 23 of DispatchRunnable.run, moved unchanged in session 7: library internals
// under R8 names that read private or package-private members of the real libraries (the project posts
// DispatchRunnable only with 5, 7 and the else case):
// - 1: camera-core's ImageSaver (private fields and copy steps); 2: camera-core's surface-result consumer
//   (core.util.a, core.f); 4: profileinstaller's private delayed install (ProfileInstallerInitializer.b,
//   appcompat.app.l);
// - 10: facebook-login's handler (login.h); 11-13: exoplayer's ExoPlayerImpl (c0), audio event dispatcher
//   (audio.i.a) and AdsMediaSource internals;
// - 15-17: firebase-components' lazy set (components.m) and firebase concurrent executors (concurrent.a, g.a/g.b);
// - 18-21: Firestore's remote/local stores and gRPC streams (not served); 23: Firebase Performance's gauge manager.

            23 -> {
                val gaugeManager = target as com.google.firebase.perf.session.gauges.a
                val timer = payload as Timer
                // b may return null for this timer, and only non-null results are appended to a_5,
                // so a failed collection adds nothing.
                val metrics = gaugeManager.b(timer)
                if (metrics != null) {
                    gaugeManager.a_5.add(metrics)
                }
            }

            15 -> {
                val comp = target as com.google.firebase.components.m
                val deferred = payload as com.google.firebase.inject.b
                // Locking comp makes the b null check and the following add one step for every
                // thread that also locks comp. While b is null, the unresolved deferred itself is
                // parked in a; once b exists, the value from get() goes into b instead.
                synchronized(comp) {
                    if (comp.b == null) {
                        comp.a.add(deferred)
                    } else {
                        comp.b.add(deferred.get())
                    }
                }
            }
            16 -> {
                val executor = target as com.google.firebase.concurrent.a
                val task = payload as Runnable
                // Process.setThreadPriority changes the calling thread, so the priority from c is
                // applied on the running thread before the task and is not restored afterwards. A
                // null d leaves the current StrictMode policy in place.
                Process.setThreadPriority(executor.c)
                val strictMode = executor.d
                if (strictMode != null) {
                    StrictMode.setThreadPolicy(strictMode)
                }
                task.run()
            }
            17 -> {
                val task = target as Runnable
                val callback = payload as g.b
                // Exceptions from the task are caught and passed to n on the callback's enclosing
                // instance; Errors and other non-Exception throwables still propagate.
                try {
                    task.run()
                } catch (e: Exception) {
                    (callback as g.a).`this$0`.n(e)
                }
            }
            18 -> {
                val remoteStore = target as com.google.firebase.firestore.core.j
                val listener = payload as com.google.firebase.firestore.core.s
                val handler = remoteStore.g
                val query = listener.a
                // The listener is removed from its query's set first. lastListenerForQuery becomes
                // true only if that set existed and is now empty, so an unknown query, or a query
                // that still has other listeners, stops here. Example: with two listeners on one
                // query, the first removal leaves one and nothing else happens; the second empties
                // the set and stops the query.
                val queryListeners = handler.b.get(query)
                var lastListenerForQuery = false
                if (queryListeners != null) {
                    queryListeners.a.remove(listener)
                    lastListenerForQuery = queryListeners.a.isEmpty()
                }
                if (lastListenerForQuery) {
                    handler.b.remove(query)
                    val remote = handler.a
                    remote.g("stopListening")
                    val queryData = remote.c.get(query)
                    com.google.firebase.firestore.util.b.b(queryData != null, "Trying to stop listening to a query not found")
                    remote.c.remove(query)
                    // queryData!! throws NullPointerException if no data was stored for the query.
                    val targetId = queryData!!.b
                    val queries = remote.d.get(targetId)
                    queries!!.remove(query)
                    // Several queries can share one target id, so the target is released in the
                    // local store and passed to j and l only when the last query for it is
                    // removed.
                    if (queries.isEmpty()) {
                        val localStore = remote.a_5
                        localStore.a_5.k("Release target", androidx.camera.view.a(localStore, targetId, 2))
                        remote.b_3.j(targetId)
                        remote.l(targetId, Status.e)
                    }
                }
            }
            19 -> {
                val localStore = target as com.google.firebase.firestore.local.i
                val changes = payload as List<com.google.firebase.firestore.local.j>
                // Each change is applied in full (key additions, key removals and the optional
                // version update) before the next change starts.
                for (change in changes) {
                    val targetId = change.a
                    val mutatedKeys = localStore.h
                    for (key in change.c) {
                        // Every key in c is paired with the change's target id, and a and b are
                        // each reassigned with the value d returns.
                        val documentKey = com.google.firebase.firestore.local.c(key, targetId)
                        mutatedKeys.a = mutatedKeys.a.d(documentKey)
                        mutatedKeys.b = mutatedKeys.b.d(documentKey)
                    }
                    val removedKeys = change.d
                    for (key in removedKeys) {
                        // Keys in d first go through f().i on a_5, then through g on both sets of
                        // h, using the same target-id pairing as the loop above.
                        localStore.a_5.f().i(key)
                    }
                    val removedKeysQueryData = localStore.h
                    for (key in removedKeys) {
                        val documentKey = com.google.firebase.firestore.local.c(key, targetId)
                        removedKeysQueryData.a = removedKeysQueryData.a.g(documentKey)
                        removedKeysQueryData.b = removedKeysQueryData.b.g(documentKey)
                    }
                    // When b is false, the target's stored data is replaced by a copy whose fifth
                    // and sixth constructor arguments both take the old e. The copy reaches i_2.e
                    // only when the static c check on the old and new data returns true.
                    if (!change.b) {
                        val oldQueryData = localStore.j.get(targetId)
                        com.google.firebase.firestore.util.b.b(oldQueryData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId)
                        val version = oldQueryData.e
                        val query = oldQueryData.a
                        val updatedQueryData = com.google.firebase.firestore.local.i1(query, oldQueryData.b, oldQueryData.c, oldQueryData.d, version, version, oldQueryData.g)
                        localStore.j.put(targetId, updatedQueryData)
                        if (com.google.firebase.firestore.local.i.c(oldQueryData, updatedQueryData, null)) {
                            localStore.i_2.e(updatedQueryData)
                        }
                    }
                }
            }
            20 -> {
                val streamObserver = target as com.google.firebase.firestore.remote.a.c
                val response = payload
                // Logging runs only when Logger.c() returns true. %x prints the stream's identity
                // hash in hexadecimal, so log lines from different stream instances can be told
                // apart.
                if (Logger.c()) {
                    Logger.a(streamObserver.`this$0`.javaClass.simpleName, "(%x) Stream received: %s", System.identityHashCode(streamObserver.`this$0`), response)
                }
                streamObserver.`this$0`.e(response)
            }
            21 -> {
                val remoteStore = target as com.google.firebase.firestore.remote.u
                val networkStatus = payload as ConnectivityMonitor.NetworkStatus
                // && binds tighter than ||, so the status matches when REACHABLE meets ONLINE or
                // UNREACHABLE meets OFFLINE. Example: REACHABLE while the state is OFFLINE is a
                // mismatch, and the streams restart if e is true.
                val statusMatchesState = networkStatus == ConnectivityMonitor.NetworkStatus.REACHABLE && remoteStore.d.a == OnlineState.ONLINE || networkStatus == ConnectivityMonitor.NetworkStatus.UNREACHABLE && remoteStore.d.a == OnlineState.OFFLINE
                if (!statusMatchesState && remoteStore.e) {
                    Logger.a("RemoteStore", "Restarting streams for network reachability change.")
                    remoteStore.d()
                }
            }

            10 -> {
                val handler = target as com.facebook.login.h
                val params = payload as Bundle
                // The heartbeat call runs only when the check on com.facebook.login.h returns
                // false. Any Throwable from it goes to the same helper's a along with that class,
                // so nothing escapes the case.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.login.h::class.java)) {
                    try {
                        handler.b.a(params, "fb_mobile_login_heartbeat")
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.login.h::class.java, th)
                    }
                }
            }
            11 -> {
                val player = target as com.google.android.exoplayer2.c0
                val positionDiscontinuity = payload as com.google.android.exoplayer2.e0.d
                // The payload's c is subtracted from the counter w, and the timeline and position
                // work runs only when w reaches exactly 0. Example: w of 3 and c of 1 leave 2, so
                // only the flags below are recorded, and they stay on the player for a later
                // payload.
                player.w -= positionDiscontinuity.c
                if (positionDiscontinuity.d) {
                    player.x = positionDiscontinuity.e
                    player.y = true
                }
                if (positionDiscontinuity.f) {
                    player.z = positionDiscontinuity.g
                }
                if (player.w == 0) {
                    val resultTimeline = positionDiscontinuity.b.a
                    // J and K are reset to -1 and 0 only when the current I.a answers false to p()
                    // and the incoming timeline answers true.
                    if (!player.I.a.p() && resultTimeline.p()) {
                        player.J = -1
                        player.K = 0L
                    }
                    if (!resultTimeline.p()) {
                        val timelines = (resultTimeline as com.google.android.exoplayer2.z0).j
                        // The cast expects the incoming timeline's list j to hold one entry per
                        // element of l; checkState enforces equal sizes before the entries are
                        // copied by index.
                        StateChecks.checkState(timelines.size == player.l.size)
                        for (i in timelines.indices) {
                            player.l[i].b = timelines[i]
                        }
                    }
                    // The position keeps this initial value unless y is set and the incoming
                    // period or position differs from the player's I.b or I.s.
                    var positionDiscontinuityPositionUs = -9223372036854775807L
                    var hasPositionDiscontinuity = false
                    if (player.y) {
                        if (positionDiscontinuity.b.b != player.I.b || positionDiscontinuity.b.d != player.I.s) {
                            hasPositionDiscontinuity = true
                        }
                        if (hasPositionDiscontinuity) {
                            if (!resultTimeline.p() && !positionDiscontinuity.b.b.a()) {
                                val discontinuityPeriodId = positionDiscontinuity.b.b
                                val newPeriodUid = discontinuityPeriodId.a
                                val discontinuityPositionUs = positionDiscontinuity.b.d
                                // g fills player.k for the new period, and k.e is added to the
                                // position. Example: a position of 1000 with k.e of 500 gives
                                // 1500.
                                resultTimeline.g(newPeriodUid, player.k)
                                positionDiscontinuityPositionUs = discontinuityPositionUs + player.k.e
                            } else {
                                positionDiscontinuityPositionUs = positionDiscontinuity.b.d
                            }
                        }
                    }
                    // y is cleared before q, so the next batch starts without a pending
                    // discontinuity flag; q receives the carried z, x and the computed position.
                    player.y = false
                    player.q(positionDiscontinuity.b, 1, player.z, false, hasPositionDiscontinuity, player.x, positionDiscontinuityPositionUs, -1)
                }
            }
            12 -> {
                val listener = target as com.google.android.exoplayer2.audio.i.a
                val exception = payload as Exception
                val eventListener = listener.b
                eventListener.v(exception)
            }
            13 -> {
                val mediaSource = target as AdsMediaSource
                throw NullPointerException()
            }

            4 -> {
                val installer = target as ProfileInstallerInitializer
                val context = payload as Context
                // API 28 and above use the handler from ProfileInstallerInitializer.b.a on the
                // main looper, and older versions use a plain Handler on it, so the posted work
                // runs on the main thread either way.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val maxDelay = Math.max(1000, 1)
                // Math.max(1000, 1) is always 1000 and nextInt(1000) returns 0 to 999, so the
                // delay falls between 5000 and 5999 ms; for example, a draw of 250 posts after
                // 5250 ms.
                val initialDelay = Random().nextInt(maxDelay) + 5000
                handler.postDelayed(androidx.appcompat.app.l(context, 1), initialDelay.toLong())
            }

            1 -> {
                val saver = target as ImageSaver
                val image = payload as File
                var errorMessage: String? = null
                var saveError: ImageSaver.SaveError? = null
                var cause: Exception? = null
                var output: Uri? = null
                val outputOptions = saver.c
                try {
                    // The content-resolver path is used only when c, b and d are all non-null. If
                    // any of them is null, the image goes to the stream e if present, otherwise to
                    // the file a, otherwise nowhere, with no error recorded.
                    if (outputOptions.c == null || outputOptions.b == null || outputOptions.d == null) {
                        val outputStream = outputOptions.e
                        if (outputStream != null) {
                            ImageSaver.a(image, outputStream)
                        } else {
                            val file = outputOptions.a
                            if (file != null) {
                                // An existing destination is deleted first and the image is then
                                // renamed onto it; a false rename is recorded as FILE_IO_FAILED.
                                if (file.exists()) {
                                    file.delete()
                                }
                                if (!image.renameTo(file)) {
                                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                    errorMessage = "Failed to rename file."
                                } else {
                                    saveError = null
                                    errorMessage = null
                                }
                            } else {
                                saveError = null
                                errorMessage = null
                            }
                        }
                    } else {
                        // ContentValues(from) copies d, so adding is_pending does not alter d
                        // itself. On API 29 and above, is_pending is set to 1 for the inserted
                        // row.
                        val contentValues = if (outputOptions.d != null) {
                            ContentValues(outputOptions.d)
                        } else {
                            ContentValues()
                        }
                        if (Build.VERSION.SDK_INT >= 29) {
                            contentValues.put("is_pending", Integer.valueOf(1))
                        }
                        output = outputOptions.b.insert(outputOptions.c, contentValues)
                        if (output == null) {
                            saveError = ImageSaver.SaveError.FILE_IO_FAILED
                            errorMessage = "Failed to insert URI."
                        } else {
                            // The result of saver.b decides the error state, and d is called with
                            // output afterwards whatever that result was.
                            if (!saver.b(image, output)) {
                                saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                errorMessage = "Failed to save to URI."
                            } else {
                                saveError = null
                                errorMessage = null
                            }
                            saver.d(output)
                        }
                    }
                } catch (e: IOException) {
                    // IOException and IllegalArgumentException are reported identically, keeping
                    // the exception as cause.
                    cause = e
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    errorMessage = "Failed to write destination file."
                } catch (e: IllegalArgumentException) {
                    cause = e
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    errorMessage = "Failed to write destination file."
                } finally {
                    // finally deletes the temporary image on every path, including after a
                    // successful rename, when nothing remains at the original path.
                    image.delete()
                }
                // Exactly one outcome follows. An error goes to c with its message and cause;
                // otherwise k(saver, 4, output) is submitted to the executor d, with output still
                // null on the stream and file paths. If the executor rejects the task, z0.b is
                // called with the tag and the task never runs.
                if (saveError != null) {
                    saver.c(saveError, errorMessage, cause)
                } else {
                    try {
                        saver.d.execute(k(saver, 4, output))
                    } catch (e: RejectedExecutionException) {
                        androidx.camera.core.z0.b("ImageSaver")
                    }
                }
            }
            2 -> {
                val callback = target as androidx.core.util.a<Any>
                val surface = payload as Surface
                // The surface is wrapped as f(4, surface) and handed to accept on the current
                // thread.
                callback.accept(androidx.camera.core.f(4, surface))
            }

