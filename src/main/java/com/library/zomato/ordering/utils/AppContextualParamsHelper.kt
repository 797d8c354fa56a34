/*
 * Keeps one process-wide set of contextual parameters in mutable fields and turns their current
 * values into a JSON string for requests. Callers assign the gifting, instant, extra and map
 * fields first, then call buildAppContextualParams or serializeAppContextualParams, which read
 * those fields at call time. No field is copied, so a later change affects the next build.
 * setLocationSource and clearGiftingIfNotMatched are the only methods that reset state.
 */
package com.library.zomato.ordering.utils

import com.google.gson.JsonParseException
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import com.library.zomato.ordering.instant.InstantContextualParamsData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.orderscheduling.OrderSchedulingConstants
import com.zomato.commons.logging.CrashReporter

object AppContextualParamsHelper {

    @JvmField
    val stringParams = HashMap<String, String>()
    @JvmField
    var gpsSnappingConfig: ZomatoLocation.GPSSnappingConfig? = null
    @JvmField
    var giftingParams: GiftingContextualParamsData? = null
    @JvmField
    var instantParams: InstantContextualParamsData? = null
    @JvmField
    var extraParams: HashMap<String, Any>? = null
    @JvmField
    var contextualParamMap: Map<String, String?>? = null
    /** Where the current location came from; set on every home refresh for a location. */
    @JvmField
    var locationSource: String? = null
    /** The params last sent; cleared when the location changes so stale ones are not reused. */
    @JvmField
    var lastParams: String? = null

    @JvmStatic
    fun setLocationSource(source: String?) {
        // lastParams is cleared on every call, even when the new source equals the current one.
        locationSource = source
        lastParams = null
    }

    @JvmStatic
    fun buildAppContextualParams(): AppContextualParams {
        // A new object is built on each call, and fields that are null are passed through as null.
        // Only the scheduling part is rebuilt from OrderSchedulingConstants.text.
        return AppContextualParams(
            SchedulingAppContextualParamsData(OrderSchedulingConstants.text),
            giftingParams,
            extraParams,
            instantParams,
            contextualParamMap
        )
    }

    @JvmStatic
    fun serializeAppContextualParams(): String? {
        return try {
            ZomatoNetworkHelper.getGson2().toJson(buildAppContextualParams())
        } catch (e: JsonParseException) {
            CrashReporter.logException(e)
            null
        }
    }

    @JvmStatic
    fun clearGiftingIfNotMatched(tabString: String?) {
        // The match is exact and case-sensitive. A null or "Gifting" tab therefore also clears
        // giftingParams.
        if (tabString != "gifting") {
            giftingParams = null
        }
    }
}
