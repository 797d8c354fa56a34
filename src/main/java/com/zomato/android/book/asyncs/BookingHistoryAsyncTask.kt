/*
 * Fetches the booking status for one order id off the main thread and gives the parsed result to a
 * subclass on the main thread. doInBackground posts the first argument as the "order_ids" form
 * field to the "medio/status?" path of the network helper's base URL and reads the JSON reply with
 * Gson into a BookingHistoryResponse. onPostExecute casts that result back and passes it to
 * onHistoryLoaded, so subclasses only implement that callback. An empty base URL, a null stream or
 * any exception during the request yields null.
 */
package com.zomato.android.book.asyncs

import android.os.AsyncTask
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.android.book.models.BookingHistoryResponse
import com.zomato.android.book.network.RequestHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.FormBody
import java.io.InputStream
import java.io.InputStreamReader

abstract class BookingHistoryAsyncTask :
    AsyncTask<Any?, Any?, Any?>() {
    abstract fun onHistoryLoaded(bookingHistoryResponse: BookingHistoryResponse?)

    final override fun doInBackground(vararg params: Any?): Any? {
        var res: Any? = null
        val orderId = params.map { it as String? }
        val baseUrl: String = ZomatoNetworkHelper.getBaseUrl()
        // With an empty base URL no request is made and null is returned.
        if (!baseUrl.isEmpty()) {
            val url: String = baseUrl + "medio/status?"
            val requestBodyBuilder = FormBody.Builder()
            // Only the first argument is sent, and it must be a non-null String, because this !!
            // runs before the try block.
            requestBodyBuilder.add("order_ids", orderId.get(0)!!)
            try {
                val responseStream: InputStream? =
                    NetworkUtils.getResponseStream(RequestHelper.executeRequest(url, requestBodyBuilder.build()))
                if (responseStream != null) {
                    // use closes the response stream once parsing ends, including when Gson
                    // throws.
                    val historyResponse: BookingHistoryResponse = responseStream.use {
                        ZomatoNetworkHelper.getGson2().fromJson(
                            InputStreamReader(it), BookingHistoryResponse::class.java
                        )
                    }
                    res = historyResponse
                }
            } catch (e: Exception) {
                // The exception is only logged, so res stays null and onHistoryLoaded receives
                // null.
                CrashReporter.logException(e)
            }
        }
        return res
    }

    final override fun onPostExecute(response: Any?) {
        val bookingHistoryResponse = response as BookingHistoryResponse?
        super.onPostExecute(bookingHistoryResponse)
        onHistoryLoaded(bookingHistoryResponse)
    }
}
