/*
 * Callback bodies that switch on kind and, in most branches, cast target to the object that branch
 * works on. apply either posts a gzip-compressed JSON request and turns the HTTP reply into a
 * status, redirect URL or delay, or decodes one cursor row. b parses a model file into tensors,
 * renames their keys and hands the built model to every waiting entry. get backfills index entries
 * group by group until a document budget is spent. The other methods pass on dependencies once
 * they arrive, unpack task results into values or IOExceptions, or forward to target. A target of
 * the wrong type fails at the cast with ClassCastException.
 */
package androidx.camera.camera2.internal

import android.database.Cursor
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.appevents.ml.ModelManager
import com.google.firebase.encoders.EncodingException
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.util.Logger
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import android.content.Intent
import android.os.Bundle
import java.io.IOException

// Members of MultiListenerAdapter (MultiListenerAdapter.kt) that implement library internals under R8 names;
// they read private or package-private members of the real libraries and can't compile against them. Moved
// unchanged, outside the build (the only project construction is kind 23, onRefresh):
// - apply: datatransport's CCT backend (cct.b) and Firestore's mutation queue (local.t0) - Firestore is not served;
// - b: facebook-core's ML model-file loader (ModelManager, appevents.ml);
// - d: crashlytics' deferred native provider (crashlytics.a, internal.e.c);
// - f / g / k kind 16: remote-config's ConfigFetchHandler (remoteconfig.d, internal.ConfigFetchHandler.a),
//   the gms Rpc token bundle (tasks.i R8 names o/l) and FirebaseMessaging's c0.a;
// - get: Firestore's index backfiller (local.d); attachCompleter: camera2 interop's control (interop.d, d executor);
// - invoke / h / r: exoplayer's ListenerSet event (c0.G), DrmSessionManagerProvider (drm.d) and datatransport's
//   persistence.c.b.
// k (gms tasks.e, R8 name of OnCompleteListener) stays in MultiListenerAdapter.kt as onComplete(task).
// Original supertype list:
// class MultiListenerAdapter(val target: Any, val kind: Int) :
//     a0.a, CallbackToFutureAdapter.Resolver<Any?>, androidx.camera.view.u.b, ActivityResultCallback<Any?>,
//     SwipeRefreshLayout.OnRefreshListener, com.facebook.appevents.internal.e.a,
//     com.google.android.datatransport.runtime.synchronization.a.a, com.google.android.exoplayer2.util.k.a,
//     com.google.android.exoplayer2.drm.d, com.google.firebase.inject.a.a, com.google.android.gms.tasks.c,
//     com.google.firebase.firestore.util.n, com.google.firebase.firestore.util.j, com.google.android.gms.tasks.e,
//     com.google.android.gms.tasks.h, DVTokenClient.InitResultListener, com.google.android.gms.tasks.g,
//     NitroTagEditText.TagSearchListener, EventListener.Factory {

            16 -> com.google.firebase.messaging.c0.a(target as Intent)

    /**
     * Kind 6 takes a datatransport request; every other kind reads input as a Firestore cursor
     * row. In the kind 6 branch, failures while writing the body become status-only results
     * instead of exceptions.
     */
    override fun apply(input: Any?): Any? {
        when (this.kind) {
            6 -> {
                val backend = target as com.google.android.datatransport.cct.b
                val request = input as com.google.android.datatransport.cct.b.a
                val url = request.a
                if (Log.isLoggable(com.google.android.datatransport.runtime.logging.a.b("CctTransportBackend"), 4)) {
                    String.format("Making request to: %s", url)
                }
                // The cast holds only for http or https URLs; any other scheme gives a connection
                // that is not an HttpURLConnection and throws here.
                val connection = request.a.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms, while the read timeout is taken from
                // the backend's g value.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.g
                connection.doOutput = true
                // Redirects are not followed, so 301, 302 and 307 replies reach the Location
                // branch at the end, which hands the new URL back to the caller instead.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                // These headers match the body written in the try block, which is JSON passed
                // through a GZIPOutputStream.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is sent only when the request carries a non-null key.
                val apiKey = request.c
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // The inner use block closes the GZIP stream, which writes its trailer, before the
                // outer stream closes and before the response code is read, so the server receives
                // a complete body.
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.a.a(request.b, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    Log.isLoggable(com.google.android.datatransport.runtime.logging.a.b("CctTransportBackend"), 6)
                    // A refused connection, like an unknown host below, maps to status 500 with no
                    // redirect URL and a zero delay.
                    return com.google.android.datatransport.cct.b.b(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Log.isLoggable(com.google.android.datatransport.runtime.logging.a.b("CctTransportBackend"), 6)
                    return com.google.android.datatransport.cct.b.b(500, null, 0L)
                } catch (e: EncodingException) {
                    Log.isLoggable(com.google.android.datatransport.runtime.logging.a.b("CctTransportBackend"), 6)
                    // Encoding failures and any other IOException map to 400. ConnectException and
                    // UnknownHostException are IOException subclasses, so their catches must stay
                    // above the IOException catch or they would be reported as 400 too.
                    return com.google.android.datatransport.cct.b.b(400, null, 0L)
                } catch (e: IOException) {
                    Log.isLoggable(com.google.android.datatransport.runtime.logging.a.b("CctTransportBackend"), 6)
                    return com.google.android.datatransport.cct.b.b(400, null, 0L)
                }
                // Reading the response code blocks until the status line arrives; an IOException
                // at this point is outside the try block and propagates out of apply.
                val responseCode = connection.responseCode
                if (Log.isLoggable(com.google.android.datatransport.runtime.logging.a.b("CctTransportBackend"), 4)) {
                    String.format("Status Code: %d", responseCode)
                }
                com.google.android.datatransport.runtime.logging.a.a(
                    "CctTransportBackend",
                    connection.getHeaderField("Content-Type"), "Content-Type: %s"
                )
                com.google.android.datatransport.runtime.logging.a.a(
                    "CctTransportBackend",
                    connection.getHeaderField("Content-Encoding"), "Content-Encoding: %s"
                )
                // Only 301, 302 and 307 skip to the Location branch. A 303 or 308 goes through the
                // non-200 check and comes back as a plain status code.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        // Any other non-200 status, for example 404 or 503, returns just that code
                        // with no redirect URL and a zero delay.
                        return com.google.android.datatransport.cct.b.b(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // The parsed reply's a value becomes the result's delay. Returning
                            // from inside both use blocks still closes the decoding stream and the
                            // connection's input stream.
                            val nextRequestMillis =
                                com.google.android.datatransport.cct.internal.m.a(BufferedReader(InputStreamReader(it))).a
                            return com.google.android.datatransport.cct.b.b(responseCode, null, nextRequestMillis)
                        }
                    }
                }
                // Only redirect statuses reach this point; the Location header becomes the URL in
                // the result, and the delay is 0.
                val location = connection.getHeaderField("Location")
                return com.google.android.datatransport.cct.b.b(responseCode, URL(location), 0L)
            }
            else -> {
                // Column 0 is read as an int and column 1 as a blob from the current row, so the
                // cursor must already be positioned on a row.
                val mutationQueue = target as com.google.firebase.firestore.local.t0
                val cursor = input as Cursor
                return mutationQueue.k(cursor.getInt(0), cursor.getBlob(1))
            }
        }
    }

    /**
     * Runs with the downloaded model file. Parsing, renaming and construction each leave a null
     * result on failure, and a null model means no entry in slaves is scheduled.
     */
    override fun b(file: File) {
        val slaves = target as List<ModelManager.a>
        var weights: HashMap<String, com.facebook.appevents.ml.a>? = null
        // When this check is true, the whole parse is skipped and weights stays null.
        if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.ml.d::class.java)) {
            try {
                val stream: InputStream = FileInputStream(file)
                // available() is taken as the file size, and the whole file is read into one
                // array, so every offset below indexes into bytes directly.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then the float data.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    // offset points just past the JSON header; for example, a jsonLength of 100
                    // puts the first tensor's floats at byte 104.
                    val jsonLength = header.int
                    var offset = jsonLength + 4
                    // A file shorter than its declared header is not parsed, and weights stays
                    // null.
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                        val names = json.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (index in 0 until length) {
                            keys[index] = names.getString(index)
                        }
                        // Sorting fixes the read order: tensors are taken from the data block in
                        // ascending key order, so the file's float data must follow that order.
                        // For example, keys b and a read a's floats first.
                        if (length > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, com.facebook.appevents.ml.a>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = json.getJSONArray(key)
                            val shape = IntArray(shapeArray.length())
                            // size is the product of the dimensions; for example, shape [3, 4]
                            // gives 12 floats, which is 48 bytes. An empty shape gives size 1.
                            var size = 1
                            for (index in shape.indices) {
                                shape[index] = shapeArray.getInt(index)
                                size *= shape[index]
                            }
                            val byteCount = size * 4
                            val end = offset + byteCount
                            // A tensor that runs past the end of the file marks the parse
                            // incomplete. The loop stops, and the tensors read so far are
                            // discarded instead of used.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                            buffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = com.facebook.appevents.ml.a(shape)
                            // Copies size little-endian floats from this slice into the tensor's c
                            // array; offset then moves to the end of the slice, where the next
                            // key's data starts.
                            buffer.asFloatBuffer().get(tensor.c, 0, size)
                            parsed[key] = tensor
                            offset = end
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                // Only throwables that are not Exceptions reach this handler; ordinary exceptions
                // are caught above and leave weights null.
                com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.ml.d::class.java, e)
            }
        }
        var renamedWeights: HashMap<String, com.facebook.appevents.ml.a>? = null
        if (weights != null) {
            val result = HashMap<String, com.facebook.appevents.ml.a>()
            // The rename map is the static n value of ml.b, read behind the same guard. A null map
            // makes complete false, so renamedWeights stays null and no model is built.
            val renames: Map<*, *>? =
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.ml.b::class.java)) {
                    try {
                        com.facebook.appevents.ml.b.n
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.ml.b::class.java, e)
                        null
                    }
                } else {
                    null
                }
            var complete = renames != null
            for (entry in weights.entries) {
                if (renames == null) {
                    break
                }
                var key: String = entry.key
                // Keys found in the map take their mapped name, and other keys keep their own. A
                // key mapped to null discards all weights. For example, with map {x to y}, keys x
                // and z become y and z.
                if (renames.containsKey(entry.key)) {
                    val newKey = renames[entry.key] as String?
                    if (newKey == null) {
                        complete = false
                        break
                    }
                    key = newKey
                }
                // If two keys rename to the same name, the entry written last overwrites the
                // earlier one, following HashMap iteration order.
                result[key] = entry.value
            }
            if (complete) {
                renamedWeights = result
            }
        }
        var model: com.facebook.appevents.ml.b? = null
        if (renamedWeights != null) {
            try {
                // An exception from the model constructor leaves model null, so no entries are
                // notified.
                model = com.facebook.appevents.ml.b(renamedWeights)
            } catch (e: Exception) {
            }
        }
        if (model != null) {
            for (slave in slaves) {
                // Each entry's task name joins its a and d values with a trailing _rule; for
                // example, a = "x" and d = "1" give "x_1_rule". The model is passed on through a
                // camera.view.y of kind 3.
                val ruleName = "${slave.a}_${slave.d}_rule"
                ModelManager.a.a.b(slave.c, ruleName, androidx.camera.view.y(slave, 3, model))
            }
        }
    }

    /**
     * Called with a provider once a dependency is available. Kind 10 registers a listener with the
     * analytics connector and, on success, installs new objects in both the listener and the
     * proxy. Every other kind stores a possibly null App Check value in a Firestore token
     * provider.
     */
    override fun d(b1: com.google.firebase.inject.b) {
        when (this.kind) {
            10 -> {
                val proxy = target as com.google.firebase.crashlytics.a
                val logger = com.google.firebase.crashlytics.internal.e.c
                logger.a(3)
                val connector = b1.get() as com.google.firebase.analytics.connector.a
                val analyticsLogger = com.google.firebase.crashlytics.internal.analytics.e(connector)
                val listener = com.google.firebase.crashlytics.b()
                // Registration is tried under "clx" first and under "crash" only when that returns
                // null. If both return null, the proxy is left as it was.
                var handle = connector.c("clx", listener)
                if (handle == null) {
                    logger.a(3)
                    handle = connector.c("crash", listener)
                    if (handle != null) {
                        logger.a(5)
                    }
                }
                if (handle != null) {
                    logger.a(3)
                    val breadcrumbSource = com.google.firebase.crashlytics.internal.analytics.d()
                    val eventLogger = com.google.firebase.crashlytics.internal.analytics.c(
                        analyticsLogger, 500, TimeUnit.MILLISECONDS
                    )
                    // Under the proxy's lock, every element already in proxy.c is passed to the
                    // new source before proxy.b and proxy.a are replaced. The copy and the swap
                    // therefore happen as one step for any code that also locks proxy.
                    synchronized(proxy) {
                        for (breadcrumb in proxy.c) {
                            breadcrumbSource.a(breadcrumb)
                        }
                        listener.b = breadcrumbSource
                        listener.a = eventLogger
                        proxy.b = breadcrumbSource
                        proxy.a = eventLogger
                    }
                } else {
                    logger.a(5)
                }
            }
            else -> {
                val tokenProvider = target as com.google.firebase.firestore.auth.b
                // Setting a and calling b() on the new value happen under the provider's lock; b()
                // is skipped when the provider yields null.
                synchronized(tokenProvider) {
                    val appCheck = b1.get() as com.google.firebase.appcheck.interop.a?
                    tokenProvider.a = appCheck
                    appCheck?.b()
                }
            }
        }
    }

    /**
     * Kind 17 returns the task from the remote-config object's a(). Every other kind passes
     * target, a ConfigFetchHandler.a, to tasks.l.e. The argument o1 is ignored in both cases.
     */
    override fun f(o1: Any?): com.google.android.gms.tasks.i<*> {
        return when (this.kind) {
            17 -> (target as com.google.firebase.remoteconfig.d).a()
            else -> com.google.android.gms.tasks.l.e(target as ConfigFetchHandler.a)
        }
    }

    /**
     * Kind 11 returns true or false depending on i1.o(). Every other kind reads a result bundle
     * and either returns a token string or throws IOException.
     */
    override fun g(i1: com.google.android.gms.tasks.i<*>): Any? {
        when (this.kind) {
            11 -> {
                val succeeded: Boolean
                if (i1.o()) {
                    val state = i1.k() as com.google.firebase.crashlytics.internal.common.b0
                    val logger = com.google.firebase.crashlytics.internal.e.c
                    state.c()
                    logger.a(3)
                    // The file from state.b() is deleted in every successful case. A failed delete
                    // is only logged, and the method still returns true.
                    val file = state.b()
                    if (file.delete()) {
                        file.path
                        logger.a(3)
                    } else {
                        file.path
                        logger.a(5)
                    }
                    succeeded = true
                } else {
                    val logger = com.google.firebase.crashlytics.internal.e.c
                    i1.j()
                    logger.a(5)
                    succeeded = false
                }
                return succeeded
            }
            else -> {
                // i1.l is given IOException's class; a null bundle is treated as
                // SERVICE_NOT_AVAILABLE.
                val bundle = i1.l(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Keys are checked in order: registration_id, then unregistered, then error. For
                // example, error "RST" throws INSTANCE_ID_RESET, error "X" throws
                // IOException("X"), and a bundle with none of the three throws
                // SERVICE_NOT_AVAILABLE.
                var token = bundle.getString("registration_id")
                if (token == null) {
                    token = bundle.getString("unregistered")
                    if (token == null) {
                        val error = bundle.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        bundle.toString()
                        Throwable()
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return token
            }
        }
    }

    /**
     * Spends a budget of backfiller.e documents across collection groups and returns how much was
     * used. The loop ends when the budget is gone, when f() returns null, or when f() repeats a
     * group already in processed.
     */
    override fun get(): Any {
        val backfiller = target as com.google.firebase.firestore.local.d
        val indexManager = backfiller.c.get()
        val processed = HashSet<String>()
        var remaining = backfiller.e
        while (remaining > 0) {
            val collectionGroup = indexManager.f()
            if (collectionGroup == null || processed.contains(collectionGroup)) {
                break
            }
            Logger.a("IndexBackfiller", "Processing collection: %s", collectionGroup)
            val manager = backfiller.c.get()
            val localDocuments = backfiller.d.get()
            val existingOffset = manager.c(collectionGroup)
            // Fetches at most remaining documents of this group past the group's stored offset.
            val documents = localDocuments.a.b(collectionGroup, existingOffset, remaining)
            val overlays: Map<com.google.firebase.firestore.model.i, com.google.firebase.firestore.model.mutation.k> =
                if (remaining - documents.size > 0) {
                    localDocuments.c.d(existingOffset.e, remaining - documents.size, collectionGroup)
                } else {
                    Collections.emptyMap()
                }
            var largestBatchId = -1
            for (overlay in overlays.values) {
                // For an overlay whose key has no fetched document, one is added: read through
                // localDocuments.a when its c() is a mutation.l, otherwise built with
                // MutableDocument.n. Overlays for keys already present only affect largestBatchId.
                if (!documents.containsKey(overlay.a())) {
                    val key = overlay.a()
                    val documentKey = overlay.a()
                    documents[key] = if (overlay.c() is com.google.firebase.firestore.model.mutation.l) {
                        localDocuments.a.a(documentKey)
                    } else {
                        MutableDocument.n(documentKey)
                    }
                }
                // largestBatchId stays -1 when there are no overlays, so the max taken below keeps
                // existingOffset.e.
                largestBatchId = Math.max(largestBatchId, overlay.b())
            }
            localDocuments.f(overlays, documents.keys)
            val result = com.google.firebase.firestore.local.e.a(
                largestBatchId,
                localDocuments.a(documents, overlays, Collections.emptySet())
            )
            manager.a(result.b)
            // latestOffset becomes the largest offset among the processed entries and is replaced
            // only by a strictly larger one, so it never falls below existingOffset.
            val iterator = result.b.iterator()
            var latestOffset = existingOffset
            while (iterator.hasNext()) {
                val offset = FieldIndex.a.b(iterator.next().value)
                if (offset.compareTo(latestOffset) > 0) {
                    latestOffset = offset
                }
            }
            // Keeps latestOffset's c and d but takes the larger of result.a and existingOffset.e,
            // so a group's stored batch id never moves backwards.
            val newOffset = com.google.firebase.firestore.model.b(
                latestOffset.c, latestOffset.d,
                Math.max(result.a, existingOffset.e)
            )
            Logger.a("IndexBackfiller", "Updating offset: %s", newOffset)
            manager.g(collectionGroup, newOffset)
            // For example, with e = 50, a first group of 30 entries leaves 20 for the next group.
            // If f() then returns null, get returns 30.
            remaining -= result.b.size()
            processed.add(collectionGroup)
        }
        return backfiller.e - remaining
    }

    /**
     * The completer is handed to a task run on control's d executor, which completes it there. The
     * returned string is the future's label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val control = target as androidx.camera.camera2.interop.d
        control.d.execute(i(control, 4, completer))
        return "clearCaptureRequestOptions"
    }

    /**
     * Calls onPlaylistMetadataChanged with the player's G value; o1 must be a Player.Listener.
     */
    override fun invoke(o1: Any?) {
        val player = target as com.google.android.exoplayer2.c0
        (o1 as com.google.android.exoplayer2.Player.Listener).onPlaylistMetadataChanged(player.G)
    }

    /**
     * Ignores m1 and returns target itself, cast to drm.c.
     */
    override fun h(m1: com.google.android.exoplayer2.m0): com.google.android.exoplayer2.drm.c {
        return target as com.google.android.exoplayer2.drm.c
    }

    /**
     * Returns the result of b() on target, cast to the persistence c type.
     */
    override fun r(): Any? {
        return (target as com.google.android.datatransport.runtime.scheduling.persistence.c).b()
    }

