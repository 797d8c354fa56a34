package com.library.zomato.ordering.api

import com.library.zomato.commonskit.JsonHelper
import com.library.zomato.commonskit.phoneverification.model.CallVerificationResponse
import com.library.zomato.ordering.data.OrderPrerequisites
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZTabsCollection
import com.library.zomato.ordering.location.search.api.LocationSearchResultsResponse
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable

/** The healthy cart's name for OrderApiHelper's item preparation; also the cached-stream parsers of ResponseCache. */
object ConnectivityChecker {

    /** The last connectivity status recorded (read from the name); 0 until one is set. */
    @JvmField
    var status: Int = 0

    @JvmStatic
    fun prepareMenuItem(item: ZMenuItem?) = OrderApiHelper.prepareMenuItem(item)

    /** The suggested locations of a location search reply, or null without any. */
    @JvmStatic
    fun parseLocationSuggestions(inputStream: InputStream): Serializable? =
        JsonHelper.getGson().fromJson(InputStreamReader(inputStream), LocationSearchResultsResponse::class.java)
            ?.locationSuggestions

    /** The order prerequisites of the reply; an empty one when the body is empty. */
    @JvmStatic
    fun parseOrderPrerequisites(inputStream: InputStream): OrderPrerequisites =
        JsonHelper.getGson().fromJson(InputStreamReader(inputStream), OrderPrerequisites::class.java)
            ?: OrderPrerequisites()

    /** Whether the call verification reply (under "response") reports success. */
    @JvmStatic
    fun parseCallVerification(inputStream: InputStream): Boolean =
        JsonHelper.getGson().fromJson(InputStreamReader(inputStream), CallVerificationResponse.Companion.ResponseWrapper::class.java)
            ?.response?.isSuccess ?: false

    /** Readies the ongoing orders (read from the name): entries without an order are dropped. */
    @JvmStatic
    fun processOrderingTabs(tabsCollection: ZTabsCollection) {
        tabsCollection.orderingTabContainers?.removeAll { it?.ztab == null }
    }

    /** Readies the orders still to be rated (read from the name): entries without an order are dropped. */
    @JvmStatic
    fun processUnratedTabs(tabsCollection: ZTabsCollection) {
        tabsCollection.unratedTabContainers?.removeAll { it?.ztab == null }
    }
}
