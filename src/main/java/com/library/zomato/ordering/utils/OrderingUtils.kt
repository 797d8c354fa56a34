package com.library.zomato.ordering.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.feed.model.action.ClServicesHolder
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.init.OrderingHost
import com.library.zomato.ordering.listeners.OrderingActionListener
import com.library.zomato.ordering.listeners.SavedCartListener
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.commons.events.EventType
import com.zomato.crystal.data.ChatDataMapper
import org.json.JSONArray
import org.json.JSONException
import org.npci.upi.security.services.CLServices
import org.npci.upi.security.services.ServiceConnectionStatusNotifier

object OrderingUtils : EventType, ServiceConnectionStatusNotifier {

    override fun getKey() = OrderingUtils::class.java.canonicalName
    /**
     * Perform a binary search on [array] value, from index 0 (inclusive) to [size] (exclusive), searching for exact
     * matches to [value].
     *
     * @return If a match for [value] is found, the index at which is is located (where
     * `array[return value] == value`). If no match is found, the bitwise complement of first index where
     * `array[return value] > value` holds, or else [size], if no index exists for which this is true.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun binarySearchInt(size: Int, array: IntArray, value: Int): Int {
        // The first size entries must be sorted ascending. A size of 0 skips the loop and returns
        // 0.inv(), which is -1.
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            // (lo + hi) / 2, but taking care not to overflow
            val mid = (lo + hi) ushr 1

            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                // When duplicates exist, any matching index may come back, not necessarily the
                // first. For example, searching 4 in [1, 3, 5] ends with lo = 2 and returns -3.
                return mid
            }
        }

        // Did not hit exact match. Return the inverse of the lo index.
        return lo.inv()
    }

    /**
     * Perform a binary search on [array] value, from index 0 (inclusive) to [size] (exclusive), searching for exact
     * matches to [value].
     *
     * @return If a match for [value] is found, the index at which is is located (where
     * `array[return value] == value`). If no match is found, the bitwise complement of first index where
     * `array[return value] > value` holds, or else [size], if no index exists for which this is true.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            // (lo + hi) / 2, but taking care not to overflow
            val mid = (lo + hi) ushr 1

            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }

        // Did not hit exact match. Return the inverse of the lo index.
        return lo.inv()
    }

    /**
     * Zero-length arrays have no elements to change, so one shared instance can serve every
     * caller.
     */
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
    val EMPTY_LONGS = LongArray(0)
    val EMPTY_INTS = IntArray(0)
    var initHandler: OrderingHost? = null

    /** The host the app handed to OrderSDK; callers reach it under each of these names. */
    val orderingHost: OrderingHost?
        get() = OrderSDK.getInstance().orderingHost
    val communicator: OrderingHost?
        get() = orderingHost
    val host: OrderingHost?
        get() = orderingHost
    val orderingCommunicator: OrderingHost?
        get() = orderingHost
    val actionListener: OrderingActionListener?
        get() = orderingHost
    val savedCartListener: SavedCartListener?
        get() = orderingHost

    /** The menu intent of resId, not started; callers pass it as the parent of a bottom-sheet menu. */
    fun getMenuIntent(resId: Int, activity: FragmentActivity): Intent =
        MenuCartActivity.newIntent(activity, Bundle().apply { putInt("res_id", resId) }, null)

    /**
     * url holds a JSON array of URI strings. Only scheme and host are compared, ignoring case;
     * path, query and port play no part.
     */
    fun hasMatchingUri(uriFromClickTrackingEvent: Uri?, url: String): Boolean {
        // A null uri or an empty url returns false without parsing.
        if (uriFromClickTrackingEvent == null || url.isEmpty()) return false
        try {
            val jsonArray = JSONArray(url)
            val urisToHashFor: MutableList<Uri> = mutableListOf()
            for (i in 0 until jsonArray.length()) {
                val uri = Uri.parse(jsonArray.getString(i))
                // Entries without both a scheme and a host can never match, so they are skipped.
                if (uri != null && uri.scheme != null && uri.host != null) {
                    urisToHashFor.add(uri)
                }
            }

            val shouldHash = urisToHashFor.any {
                uriFromClickTrackingEvent.scheme.equals(
                    it.scheme,
                    ignoreCase = true
                ) && uriFromClickTrackingEvent.host.equals(
                    it.host,
                    ignoreCase = true
                )
            }
            return shouldHash
        } catch (e: JSONException) {
            ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(e)
        }
        return false
    }

    /**
     * clServices and isServiceConnected are set together, so a true flag always comes with a
     * non-null service.
     */
    override fun serviceConnected(services: CLServices) {
        ClServicesHolder.clServices = services
        ClServicesHolder.isServiceConnected = true
    }

    override fun serviceDisconnected() {
        ClServicesHolder.clServices = null
        ClServicesHolder.isServiceConnected = false
    }
}
