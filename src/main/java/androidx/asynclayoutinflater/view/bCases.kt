/*
 * Each branch below handles one numeric kind: it casts `this.target` and `this.argument` to the
 * types that kind expects, then runs one action on them. The actions include camera use-case
 * updates, applying a media period's seek map, delivering Firebase events, queuing activity-stop
 * callbacks, completing a task, collecting a gauge, enqueueing into a dispatch queue and filtering
 * capture-result listeners. The largest branch reads one RTSP message as a list of lines. A
 * response is matched by CSeq to a pending request and routed by method. A request from the server
 * is answered with 405.
 */
package androidx.asynclayoutinflater.view

import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.UseCase
import android.hardware.camera2.TotalCaptureResult
import androidx.camera.camera2.internal.l
import androidx.camera.core.impl.e
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.g
import com.facebook.appevents.suggestedevents.f
import com.google.common.base.h
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableListMultimap
import com.google.common.collect.ImmutableMap
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.remote.n
import com.google.firebase.perf.util.Timer
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.v
import com.google.android.exoplayer2.source.f0
import com.google.android.exoplayer2.source.g0
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.rtsp.i
import com.google.android.exoplayer2.source.rtsp.j
import com.google.android.exoplayer2.source.rtsp.k
import com.google.android.exoplayer2.source.rtsp.o
import com.google.android.exoplayer2.source.rtsp.p
import com.google.android.exoplayer2.source.rtsp.q
import com.google.android.exoplayer2.source.rtsp.r
import com.google.android.exoplayer2.source.rtsp.s
import com.google.android.exoplayer2.source.rtsp.t
import com.google.android.exoplayer2.source.rtsp.u
import com.google.android.exoplayer2.source.rtsp.x
import com.google.android.exoplayer2.util.c0
import io.grpc.h0
import java.util.regex.Pattern


// Case 4 of b.run (b.kt) as first written against the shrunk Camera2CameraImpl names (q, a, d, B);
// b.kt now calls the camera's public onUseCaseUpdated. Kept here outside the build.

            4 -> {
                // Both casts run before any camera call, so a kind-4 post with any other target or
                // argument type throws ClassCastException and leaves the camera untouched.
                val camera = this.target as Camera2CameraImpl
                val useCase = this.argument as UseCase
                camera.q("Use case $useCase UPDATED")
                camera.a.d(useCase.f() + useCase.hashCode(), useCase.k)
                camera.B()
            }



// Cases 0-3, 5, 6, 11 and 13-21 of b.run (b.kt), moved unchanged in session 7: library internals under R8 names
// that read private or package-private members of the real libraries (nothing in the source posts b with these
// types; the libraries post their own runnables):
// - 0-3, 5: camera2 internals (Camera2CapabilityCameraControl l.t/s, l.b/l.c result listeners, impl.e, c.a handler
//   callback, Camera2CameraImpl.m: the class is package-private in androidx.camera.camera2.internal);
// - 6: lifecycle's dispatch queue (androidx.lifecycle.g.d, R8 names); 11: facebook-core's suggested-events f.a.c;
// - 13-15: exoplayer's drm event dispatcher (drm.b.a/u), ProgressiveMediaPeriod seek map (source.f0 fields
//   y/z/A/B/F/r/v) and the RTSP client's message handling (rtsp.i/j/k/o/p/q/r/s/t/u/x, R8 names);
// - 16: firebase-components' event subscriber (events.a/b); 17-18: Firestore's ActivityScope and gRPC stream
//   (remote.n, io.grpc.h0) - Firestore is not served; 19-20: FirebaseMessaging's internals (messaging.i/l);
// - 21: Firebase Performance's gauge collector (gauges.c.b).

            13 -> {
                val listenerAndHandler = this.target as com.google.android.exoplayer2.drm.b.a
                (this.argument as com.google.android.exoplayer2.drm.b).u(listenerAndHandler.a, listenerAndHandler.b)
            }
            14 -> {
                val mediaPeriod = this.target as f0
                val seekMap = this.argument as v
                // The incoming seek map is kept only while `r` is null; otherwise `y` becomes the
                // map built by `v.b` from the same sentinel value tested below.
                mediaPeriod.y = if (mediaPeriod.r == null) seekMap else v.b(-9223372036854775807L)
                mediaPeriod.z = seekMap.i()
                // Length counts as unknown only when both `F` is -1 and the seek map's `i()` is
                // the sentinel. For example, F=-1 with the sentinel gives A=true and B=7, while
                // F=1000 gives A=false and B=1.
                val isUnknownLength = mediaPeriod.F == -1L && seekMap.i() == -9223372036854775807L
                mediaPeriod.A = isUnknownLength
                mediaPeriod.B = if (isUnknownLength) 7 else 1
                (mediaPeriod.g as g0).b(mediaPeriod.z, seekMap.d(), mediaPeriod.A)
                // `y()` runs only while `v` is false.
                if (!mediaPeriod.v) {
                    mediaPeriod.y()
                }
            }
            15 -> {
                val messageListener = this.target as i.b
                val lines = this.argument as List<String>
                val client = messageListener.`this$0`
                // When `client.d` is set, the lines are passed to `h("\n").b`, and its return
                // value is not used here.
                if (client.d) {
                    h("\n").b(lines)
                }
                val statusLinePattern = o.b
                // The first line alone decides the path: a match with `o.b` means a reply to one
                // of the client's requests, and anything else is treated as a request from the
                // server.
                if (statusLinePattern.matcher(lines[0]).matches()) {
                    // Response to a request sent by the client
                    val matcher = statusLinePattern.matcher(lines[0])
                    CommonUtils3.checkArgument(matcher.matches())
                    // A non-numeric group throws NumberFormatException, which the ParserException
                    // handler below does not catch.
                    val statusCode = matcher.group(1)!!.toInt()
                    // The first empty line ends the headers and must sit past the status line. For
                    // example, ["RTSP/1.0 200 OK","CSeq: 3","","v=0"] gives headersEnd 2, header
                    // lines ["CSeq: 3"] and body "v=0".
                    val headersEnd = lines.indexOf("")
                    CommonUtils3.checkArgument(headersEnd > 0)
                    val headersBuilder = k.a()
                    headersBuilder.b(lines.subList(1, headersEnd))
                    val headers = k(headersBuilder)
                    val body = h(o.h).b(lines.subList(headersEnd + 1, lines.size))
                    val response = s(statusCode, headers, body)
                    // A missing CSeq header throws through `!!`. A CSeq with no entry in
                    // `client.f` is dropped without any reply or error.
                    val cSeq = response.b.b("CSeq")!!.toInt()
                    val request = client.f.get(cSeq)
                    if (request != null) {
                        // The entry is removed before handling, so a repeated response with the
                        // same CSeq finds nothing and is ignored.
                        client.f.remove(cSeq)
                        val requestMethod = request.b
                        try {
                            val responseStatus = response.a
                            if (responseStatus != 200) {
                                if (responseStatus != 401) {
                                    // For a redirect, `n` is reset to 0 unless it is -1. The
                                    // Location header then replaces `h` and `j`, and a new message
                                    // is built for the new address and handed to `sender.c`.
                                    if (responseStatus == 301 || responseStatus == 302) {
                                        if (client.n != -1) {
                                            client.n = 0
                                        }
                                        val location = response.b.b("Location")
                                        if (location == null) {
                                            (client.a as com.google.android.exoplayer2.source.rtsp.l.a)
                                                .b("Redirection without new location.", null)
                                            return
                                        }
                                        val uri = Uri.parse(location)
                                        client.h = o.d(uri)
                                        client.j = o.b(uri)
                                        val sender = client.g
                                        sender.c(sender.a(2, client.k, ImmutableMap.of(), client.h))
                                        return
                                    }
                                } else if (client.j != null && !client.p) {
                                    // A 401 without WWW-Authenticate throws ParserException, which
                                    // the catch below turns into a playback failure.
                                    val authenticate = response.b.b("WWW-Authenticate")
                                        ?: throw ParserException.createForMalformedManifest("Missing WWW-Authenticate header in a 401 response.", null)
                                    client.m = o.c(authenticate)
                                    client.g.b()
                                    client.p = true
                                    return
                                }
                                // This line is reached by any status other than 200 and 301/302,
                                // and by a 401 that cannot be retried. The error text is the
                                // method name plus the status, such as "<method> 404".
                                val methodName = o.e(requestMethod)
                                i.a(client, RtspMediaSource.RtspPlaybackException(methodName + " " + response.a))
                            } else {
                                when (requestMethod) {
                                    // A 200 reply to these methods needs no further handling. Any
                                    // method code not listed here reaches the `else` branch, which
                                    // throws IllegalStateException and is not caught.
                                    1, 3, 7, 8, 9, 11, 12 -> {
                                    }
                                    2 -> messageListener.a(j(responseStatus, x.a(response.c)))
                                    4 -> {
                                        val publicHeader = response.b.b("Public")
                                        val methods: ImmutableList<Int>
                                        if (publicHeader == null) {
                                            methods = ImmutableList.of()
                                        } else {
                                            val builder = ImmutableList.a<Int>()
                                            // The split takes a comma plus at most one whitespace
                                            // character, and the -1 limit keeps trailing empty
                                            // tokens. "A, B" yields "A" and "B", each passed to
                                            // `o.a`.
                                            for (text in Pattern.compile(",\\s?").split(publicHeader, -1)) {
                                                builder.c(o.a(text))
                                            }
                                            methods = builder.f()
                                        }
                                        messageListener.b(p(responseStatus, methods))
                                    }
                                    5 -> {
                                        // This method's reply is accepted only when `n` is 2, and
                                        // `n` then becomes 1. A pending position in `q` other than
                                        // the sentinel is converted by `c0.a0` and passed to
                                        // `client.e`.
                                        CommonUtils3.checkState(client.n == 2)
                                        client.n = 1
                                        val pendingSeekPosition = client.q
                                        if (pendingSeekPosition != -9223372036854775807L) {
                                            client.e(c0.a0(pendingSeekPosition))
                                        }
                                    }
                                    6 -> {
                                        val range = response.b.b("Range")
                                        // Without a Range header the default `t.c` is used, and
                                        // without RTP-Info the track list is empty; neither case
                                        // is an error.
                                        val sessionTiming = if (range == null) t.c else t.a(range)
                                        val rtpInfo = response.b.b("RTP-Info")
                                        val trackTimings: ImmutableList<com.google.android.exoplayer2.source.rtsp.v> =
                                            if (rtpInfo == null) ImmutableList.of()
                                            else com.google.android.exoplayer2.source.rtsp.v.a(client.h, rtpInfo)
                                        messageListener.c(q(response.a, sessionTiming, trackTimings))
                                    }
                                    10 -> {
                                        val sessionHeader = response.b.b("Session")
                                        val transportHeader = response.b.b("Transport")
                                        // Both headers are mandatory, and a missing one fails the
                                        // whole reply as a ParserException.
                                        if (sessionHeader == null || transportHeader == null) {
                                            throw ParserException.createForMalformedManifest("Missing mandatory session or transport header", null)
                                        }
                                        val sessionMatcher = o.d.matcher(sessionHeader)
                                        if (!sessionMatcher.matches()) {
                                            throw ParserException.createForMalformedManifest(sessionHeader, null)
                                        }
                                        val sessionId = sessionMatcher.group(1)!!
                                        // The default is 60000 when `group(2)` is absent. A
                                        // present value is scaled by 1000, so 30 becomes 30000,
                                        // and a non-numeric value becomes a ParserException
                                        // carrying the header text.
                                        var timeoutMs = 60000L
                                        val timeout = sessionMatcher.group(2)
                                        if (timeout != null) {
                                            try {
                                                timeoutMs = 1000L * timeout.toInt()
                                            } catch (e: NumberFormatException) {
                                                throw ParserException.createForMalformedManifest(sessionHeader, e)
                                            }
                                        }
                                        val sessionHeaderValue = o.b(sessionId, timeoutMs)
                                        val setupResponse = u(response.a, sessionHeaderValue, transportHeader)
                                        // A reply arriving while `n` is -1 fails checkState.
                                        // Otherwise `n` becomes 1 and `k` takes the value from the
                                        // parsed reply before `client.b()` runs.
                                        CommonUtils3.checkState(client.n != -1)
                                        client.n = 1
                                        client.k = setupResponse.a.a
                                        client.b()
                                    }
                                    else -> throw IllegalStateException()
                                }
                            }
                        } catch (e: ParserException) {
                            // Parse failures take the same reporting path as error statuses, so
                            // callers see a single RtspPlaybackException route.
                            i.a(client, RtspMediaSource.RtspPlaybackException(e))
                        }
                    }
                } else {
                    // Request sent by the server; answered with 405 Method Not Allowed
                    val sender = client.g
                    // The server's request line must match `o.a`: group 1 is the method name and
                    // group 2 is the URI. A mismatch fails checkArgument.
                    val matcher = o.a.matcher(lines[0])
                    CommonUtils3.checkArgument(matcher.matches())
                    val requestMethod = o.a(matcher.group(1)!!)
                    val uri = Uri.parse(matcher.group(2)!!)
                    val headersEnd = lines.indexOf("")
                    CommonUtils3.checkArgument(headersEnd > 0)
                    val headersBuilder = k.a()
                    headersBuilder.b(lines.subList(1, headersEnd))
                    val headers = k(headersBuilder)
                    val body = h(o.h).b(lines.subList(headersEnd + 1, lines.size))
                    // Only the CSeq of the server's request is used, and it is required (`!!`).
                    // The parsed request object is otherwise discarded.
                    val cSeq = r(uri, requestMethod, headers, body).c.b("CSeq")!!.toInt()
                    val senderClient = sender.`this$0`
                    // Every server request gets status 405, with headers built from the sender's
                    // client fields and the echoed CSeq.
                    val responseHeaders = k(k.a(senderClient.c, senderClient.k, cSeq))
                    val response = s(405, responseHeaders)
                    CommonUtils3.checkArgument(response.b.b("CSeq") != null)
                    val responseLines = ImmutableList.a<String>()
                    // Only the listed codes have a phrase, and any other code throws
                    // IllegalArgumentException. Since the status here is fixed at 405, this always
                    // yields "Method Not Allowed".
                    val reasonPhrase = when (response.a) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    // The message is a status line such as "RTSP/1.0 405 Method Not Allowed", then
                    // one "name: value" line per header value, then a blank line, then the body.
                    responseLines.c(c0.o("%s %s %s", "RTSP/1.0", response.a, reasonPhrase))
                    val headerMap: ImmutableListMultimap<String, String> = response.b.a
                    for (name in headerMap.keySet()) {
                        val values = headerMap.get(name)
                        for (index in 0 until values.size) {
                            responseLines.c(c0.o("%s: %s", name, values[index]))
                        }
                    }
                    responseLines.c("")
                    responseLines.c(response.c)
                    val message = responseLines.f()
                    if (senderClient.d) {
                        h("\n").b(message)
                    }
                    senderClient.i.b(message)
                    // `sender.a` never decreases. With a=4 and cSeq=7 it becomes 8, and with a=9
                    // it stays 9.
                    sender.a = Math.max(sender.a, cSeq + 1)
                }
            }
            16 -> {
                // The event in `argument` goes to the entry's key, and the entry's value is not
                // read.
                val entry = this.target as Map.Entry<*, *>
                (entry.key as com.google.firebase.events.b<Any?>).a(this.argument as com.google.firebase.events.a<Any?>)
            }
            17 -> {
                val activity = this.target as Activity
                val runnable = this.argument as Runnable
                // An existing observer fragment with this tag is reused unless it is absent or
                // being removed. A new one is committed with state loss allowed and then attached
                // at once by executePendingTransactions, so it exists before the callback is
                // added.
                val fragmentFindFragmentByTag = activity.fragmentManager.findFragmentByTag("FirestoreOnStopObserverFragment")
                var observerFragment = ActivityScope.a(ActivityScope.b::class.java, fragmentFindFragmentByTag, "FirestoreOnStopObserverFragment")
                if (observerFragment == null || observerFragment.isRemoving) {
                    observerFragment = ActivityScope.b()
                    activity.fragmentManager.beginTransaction().add(observerFragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss()
                    activity.fragmentManager.executePendingTransactions()
                }
                val callbackList = observerFragment.a
                // The add runs under the list's monitor, so it is serialized with any other code
                // that locks the same list.
                synchronized(callbackList) {
                    callbackList.a.add(runnable)
                }
            }
            18 -> (this.target as n).a(this.argument as h0)
            19 -> com.google.firebase.messaging.i.a(this.argument as Intent)
            20 -> {
                val messaging = this.target as com.google.firebase.messaging.l
                val taskCompletionSource = this.argument as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                try {
                    // Any Exception from `a()` completes the task exceptionally instead of
                    // propagating out of `run`.
                    taskCompletionSource.setResult(messaging.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            21 -> {
                val gaugeCollector = this.target as com.google.firebase.perf.session.gauges.c
                val timer = this.argument as Timer
                // A null result from `b(timer)` adds nothing to the collected gauges.
                val gauge = gaugeCollector.b(timer)
                if (gauge != null) {
                    gaugeCollector.b.add(gauge)
                }
            }

            /**
             * The third argument is always an empty FloatArray.
             */
            11 -> f.a.c(this.target as String, this.argument as String, FloatArray(0))

            5 -> Camera2CameraImpl.m(this.target as Camera2CameraImpl, this.argument as CallbackToFutureAdapter.a<Void>)
            6 -> {
                val dispatchQueue = this.target as g
                val runnable = this.argument as Runnable
                // A full queue throws IllegalStateException, and `a()` runs only after a
                // successful offer.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.a()
            }

            0 -> {
                val handlerCallback = this.target as c.a
                // The handler callback is not passed on itself; only its outer instance's `c` goes
                // to `c.a` along with the argument.
                c.a(this.argument as c.c, handlerCallback.`this$0`.c)
            }
            1 -> (this.target as l).t(this.argument as List<Nothing>)
            2 -> {
                val cameraControl = this.target as l
                val captureCallback = this.argument as e
                val callbackSet = cameraControl.s
                // The callback is removed from both `a` and `b`; removing one that is absent does
                // nothing.
                callbackSet.a.remove(captureCallback)
                callbackSet.b.remove(captureCallback)
            }
            3 -> {
                val sessionCallback = this.target as l.b
                val totalCaptureResult = this.argument as TotalCaptureResult
                // Listeners whose `a()` returns true are collected first and removed after the
                // loop, so the collection being iterated is not changed mid-loop. Those listeners
                // get no later results.
                val completedListeners = HashSet<l.c>()
                for (resultListener in sessionCallback.a) {
                    if (resultListener.a(totalCaptureResult)) {
                        completedListeners.add(resultListener)
                    }
                }
                if (!completedListeners.isEmpty()) {
                    sessionCallback.a.removeAll(completedListeners)
                }
            }

