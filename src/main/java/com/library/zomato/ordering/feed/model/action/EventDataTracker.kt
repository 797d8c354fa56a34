/*
 * Enriches an analytics event's data map with device, location, restaurant and menu-item fields,
 * then hands the finished event to the object held in h1.g. trackEvent is the entry point: it adds
 * the device model and location name, then optional restaurant data, an optional restaurant id and
 * optional menu items, each through the companion's add methods, which write straight into
 * event.eventData. An exception while the event is being built goes to CrashReporter instead of
 * the caller. The class and its companion both return the class's canonical name as their key.
 */
package com.library.zomato.ordering.feed.model.action

import android.os.Build
import android.text.TextUtils
import com.application.zomato.R
import com.google.android.play.core.assetpacks.h1
import com.library.zomato.ordering.analytics.MenuItemTrackData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.events.EventKeyProvider
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.utils.getItemAt
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class EventDataTracker : EventKeyProvider {

    override fun getKey(): String {
        return EventDataTracker::class.java.canonicalName
    }

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = EventDataTracker::class.java.canonicalName

        @JvmField
        var cachedValue: String = ""

        /**
         * KEY_PROVIDER, SHARED and MEASUREMENT_SUPPLIER are separate instances, but getKey returns
         * the same canonical name for each, so any of them names the same event key.
         */
        @JvmField
        val KEY_PROVIDER = EventDataTracker()

        @JvmField
        val CARD_VIEW_ATTRS = intArrayOf(
            android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight, R.attr.contentPaddingTop
        )

        @JvmField
        val SHARED = EventDataTracker()

        @JvmField
        val MEASUREMENT_SUPPLIER = EventDataTracker()

        @JvmField
        val byteBuffer = ByteArray(1024)

        @JvmField
        val intBuffer = IntArray(1024)

        @JvmStatic
        fun addDeviceModel(event: AnalyticEvent) {
            // Brand and model are URL-encoded separately and joined with a raw space, so brand "A"
            // and model "X 1" become "A X+1"; if UTF-8 is reported unsupported an empty string is
            // stored.
            val model = try {
                URLEncoder.encode(Build.BRAND, StandardCharsets.UTF_8.name()) + " " +
                        URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name())
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                ""
            }

            event.eventData.put("DeviceModel", model)
        }

        @JvmStatic
        fun addMenuItems(event: AnalyticEvent, menuItems: List<MenuItemTrackData>) {
            // An empty list adds nothing; one item stores scalar values and two or more store
            // parallel arrays, so readers must accept both shapes under the same af_ keys.
            if (menuItems.isEmpty()){ return}

            // Prices are reported as given.
            if(menuItems.size > 1){
                val itemSize = menuItems.size

                val slugs = arrayOfNulls<String>(itemSize)
                val quantity = arrayOfNulls<Int>(itemSize)
                val prices = arrayOfNulls<Double>(itemSize)
                val contentType = arrayOfNulls<String>(itemSize)

                // The arrays share positions: for items with slugs s1 and s2, af_content_id holds
                // [s1, s2] and af_quantity holds their quantities in that order.
                menuItems.forEachIndexed { index, item ->
                    slugs[index] = item.fbSlug
                    quantity[index] = item.quantity
                    // For example, a price of 100.0 is reported as 100.0.
                    prices[index] = item.price
                    contentType[index] = item.type
                }

                event.eventData.put("af_content_id", slugs);
                event.eventData.put("af_quantity", quantity);
                event.eventData.put("af_price", prices);
                event.eventData.put("af_content_type", contentType);
            }else{
                event.eventData.put("af_content_id", menuItems[0].fbSlug);
                event.eventData.put("af_quantity", menuItems[0].quantity);
                event.eventData.put("af_price", menuItems[0].price);
                event.eventData.put("af_content_type", menuItems[0].type);
            }
        }

        @JvmStatic
        fun addRestaurantData(event: AnalyticEvent, res: Restaurant) {

            event.eventData.run {
                put("RestaurantID", res.id)
                put("RestaurantName", res.name)
                put("RestaurantType", res.resType)
                put("RestaurantRating", res.ratingEditorOverall)
                // Splitting with limit 2 keeps everything after the first comma together: "A, B,
                // C" gives primary "A" and secondary "B, C"; with a single cuisine the secondary
                // becomes "" whenever getItemAt yields null.
                val cuisines = res.cuisines
                    .split(",", limit = 2)
                    .map { it.trim() }
                val primaryCuisine = getItemAt(0, cuisines) ?: ""
                val secondaryCuisine = getItemAt(1, cuisines) ?: ""
                put("PrimaryCuisine", primaryCuisine)
                put("SecondaryCuisine", secondaryCuisine)
                put("OnlinePaymentAccepted", res.isHasOnlinePayment)
                // True only when the exclusive text is neither null nor empty.
                put("IsZomatoExclusive", !TextUtils.isEmpty(res.exclusiveZomatoText))
                put("ChainID", res.chainID)
                put("City", res.city)
            }
        }

        @JvmStatic
        fun trackEvent(
            event: AnalyticEvent,
            res: Restaurant? = null,
            menuItems: java.util.ArrayList<MenuItemTrackData>? = null,
            resId: Int? = null
        ) {
            runCatching {
                addDeviceModel(event)
                event.eventData.apply {
                    OrderUtils.decimalFormat
                    // LocationName is "" when there is no current location or the place has no
                    // name, so the key is always written.
                    val placeName = if (LocationController.instance.getCurrentLocation() != null) {
                        LocationController.instance.getCurrentLocation()!!.place?.placeName
                    } else {
                        null
                    }
                    put("LocationName", placeName ?: "")
                }

                // Add restaurant data.
                if (res != null) {
                    addRestaurantData(event, res)
                }

                // Add resID.
                if (null != resId) {
                    event.eventData.put("RestaurantID", resId)
                }

                // Add menu items data.
                if (menuItems != null && menuItems.isNotEmpty()) {
                    addMenuItems(event, menuItems)
                }
                event
            }.onSuccess { trackedEvent ->
                val communicator = h1.g
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property communicator has not been initialized"
                    )
                // Runs only after the event was built; if h1.g is null the exception is thrown
                // inside onSuccess, outside runCatching, so it reaches the caller rather than
                // CrashReporter.
                communicator.registerCallback(trackedEvent)
            }.onFailure { t: Throwable ->
                CrashReporter.logException(t)
            }
        }
    }
}
