/*
 * Sends cached analytics events to the server in batches and deletes them from the local cache
 * table once a batch is accepted. scheduleFlush decides whether to flush now or later, postFlush
 * hands a CacheFlushTask to one lazily created JumboTracker thread, and flushPendingItems loops
 * reading pending rows, posting them through postItemsToServer and deleting the sent ids.
 * lastFlushTime, set at the end of each flush that passes the initial checks, drives the 50-second
 * timing.
 */
package com.library.zomato.jumbo2

import android.text.TextUtils
import com.library.zomato.jumbo2.network.ApiClientHolder
import com.library.zomato.jumbo2.network.EventApi
import com.library.zomato.jumbo2.structure.CacheStoreObject
import com.library.zomato.jumbo2.structure.JumboEventPayload
import com.library.zomato.jumbo2.structure.JumboTracker
import com.zomato.commons.helpers.SharedPrefs
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class JumboSyncManager {

    companion object {
        var instance: JumboSyncManager? = null

        /**
         * Each part (code, message, error body, body) is added only when present, and the result
         * is cut to 98 characters, so a 150-character description keeps only its first 98.
         */
        fun describeResponse(response: Response<*>): String {
            val builder = StringBuilder()
            builder.append("response_code = ${response.raw().code}")
            if (response.raw().message != null && !TextUtils.isEmpty(response.raw().message)) {
                try {
                    builder.append(", response_message = ${response.raw().message}")
                } catch (exception: Exception) {
                    JumboLogger.logError(exception)
                }
            }

            if (response.errorBody() != null) {
                try {
                    // Reading the error body consumes its stream; the OutOfMemoryError catch
                    // covers a body too large to hold as a string.
                    builder.append(", response_error_body = ${response.errorBody()?.string()}")
                } catch (exception: Exception) {
                    JumboLogger.logError(exception)
                } catch (error: OutOfMemoryError) {
                    JumboLogger.logError(error)
                }
            }

            if (response.body() != null) {
                try {
                    // A body that is not a String makes the cast throw, which is caught and
                    // logged, and the body part is left out.
                    builder.append(", response_body = ${response.body() as String}")
                } catch (exception: Exception) {
                    JumboLogger.logError(exception)
                }
            }

            if (builder.length > 98) {
                return builder.substring(0, 98)
            }

            return builder.toString()
        }
    }

    var syncThread: JumboTracker? = null
    var lastFlushTime = 0L

    /**
     * Creates the tracker on first use and reuses it afterwards, so every flush posted here runs
     * on the same thread.
     */
    fun postFlush() {

        if (syncThread == null) {
            syncThread = JumboTracker("JSync thread")
        }

        syncThread!!.execute(CacheFlushTask(this))
    }

    // Returns false if there was a failure saving any items
    fun flushPendingItems(): Boolean {

        // Without a host or a stored app_id nothing is sent and false is returned; lastFlushTime
        // is left unchanged in this case.
        if (JumboLogger.host == null || TextUtils.isEmpty(SharedPrefs.getString("app_id", ""))) {

            JumboLogger.ensureInitialized()
            return false
        }

        val cacheStore = JumboEventCache.getInstance().store ?: return false

        var result = true

        // Pending items are read again after each delete, so events cached during the loop go out
        // in later rounds; the loop ends when none remain or a post fails.
        var payload = cacheStore.pendingItems

        while (!payload.isEmpty()) {

            JumboLogger.ensureInitialized()

            val success = postItemsToServer(payload)

            // A failed batch is not deleted, so it stays in the table for a later flush.
            if (!success) {

                JumboLogger.ensureInitialized()
                result = false
                break
            }

            JumboLogger.ensureInitialized()

            val db = cacheStore.writableDatabase

            // Quoted, comma separated ids of the sent items
            val ids = if (payload.isEmpty()) {
                ""
            } else {
                val idBuilder = StringBuilder()
                for (index in 0 until payload.size - 1) {
                    val item = payload[index]
                    if (item != null) {
                        idBuilder.append("'" + item.id + "'")
                        idBuilder.append(",")
                    }
                }
                // The last id is added without a trailing comma, so ids 5, 6 and 7 give
                // '5','6','7'.
                idBuilder.append("'" + payload[payload.size - 1].id + "'").toString()
            }

            // Deletes only the rows whose ids were in the posted batch.
            db.delete(
                "cache",
                "id IN (" + ids + ")",
                null
            )

            payload = cacheStore.pendingItems
        }

        if (payload.isEmpty()) {

            JumboLogger.ensureInitialized()
        }

        // Recorded even after a failed post, which pushes the next timed flush out by another 50
        // seconds.
        lastFlushTime = System.currentTimeMillis()
        return result
    }

    // Returns success status of the post
    private fun postItemsToServer(items: MutableList<CacheStoreObject>): Boolean {

        // An empty list counts as success without sending a request.
        if (items.isEmpty()) {
            return true
        }

        val body = JSONObject()

        val appPayload = JSONArray()

        val deviceId = SharedPrefs.getString("app_id", "")

        for (item in items) {

            if (item == null) {
                continue
            }

            val eventPayload = (item.payload ?: continue) as JumboEventPayload

            val payloadJson = eventPayload.json

            // Unless the event opts out, the stored app_id is written into its "header" object as
            // device_id; events without a header are sent unchanged.
            if (!eventPayload.skipDeviceId) {

                try {
                    if (payloadJson.has("header")) {

                        payloadJson.getJSONObject("header").put("device_id", deviceId)
                    }
                } catch (e: JSONException) {

                    JumboLogger.logError(e)
                }
            }

            appPayload.put(payloadJson)
        }

        try {
            // The request body has the form {"app_payload": [event, ...]}.
            body.put("app_payload", appPayload)
        } catch (e: JSONException) {

            JumboLogger.logError(e)
        }

        val requestBody = body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        // Double-checked creation, so callers racing here build the shared ApiClientHolder only
        // once.
        if (ApiClientHolder.sharedInstance == null) {
            synchronized(ApiClientHolder::class.java) {
                if (ApiClientHolder.sharedInstance == null) {
                    ApiClientHolder.sharedInstance = ApiClientHolder()
                }
            }
        }

        val call = ApiClientHolder.sharedInstance!!.apiClient.retrofit.create(EventApi::class.java).postEvent(requestBody)

        return try {
            // execute() blocks the calling thread until the server answers; a non-2xx response
            // becomes a RuntimeException carrying describeResponse's text, and both it and an
            // IOException are logged and turned into false.
            val response = call.execute()
            if (response == null) {

                throw RuntimeException("Response is null")
            } else if (!response.raw().isSuccessful) {

                throw RuntimeException(describeResponse(response))
            }

            true
        } catch (exception: IOException) {

            JumboLogger.logError(exception)
            false
        } catch (exception: RuntimeException) {

            JumboLogger.logError(exception)
            false
        }

    }

    // Performs a flush if CacheStore has more than 20 items or it has been more than 50 seconds
    // since the last flush, otherwise schedules one for when the 50 seconds are over
    fun scheduleFlush() {

        // lastFlushTime starts at 0, so the first call on a new instance always flushes at once.
        if (System.currentTimeMillis() - lastFlushTime > 50000L) {
            postFlush()
            return
        }

        var numberOfItems = 0

        if (JumboEventCache.getInstance().store != null) {

            val db = JumboEventCache.getInstance().store?.getReadableDatabase()

            try {
                // If the count query fails, numberOfItems stays 0 and the delayed path is taken.
                db?.rawQuery("SELECT count (*) as count FROM cache", null)
                    .use { cursor ->
                        if (cursor!!.moveToFirst()) {
                            numberOfItems = cursor.getInt(
                                cursor.getColumnIndex(
                                    "count"
                                )
                            )

                        }
                    }
            } catch (e: Exception) {
                JumboLogger.logError(e)
            }

        }

        // More than 20 rows, such as 21, forces an immediate flush; exactly 20 waits for the
        // timer.
        if (numberOfItems > 20) {
            postFlush()
            return
        }

        if (syncThread == null) {
            syncThread = JumboTracker("JSync thread")
        }

        // Time left in the 50-second window: a flush 20 seconds ago gives 30000 ms, and a negative
        // value is clamped to 0.
        val flushDelay = 50000L - (System.currentTimeMillis() - lastFlushTime)

        // Posted on the tracker's handler, so the delayed flush runs on the sync thread; each call
        // posts a separate delayed flush.
        syncThread!!.handler!!.postDelayed({ postFlush() }, Math.max(flushDelay, 0L))
    }
}
