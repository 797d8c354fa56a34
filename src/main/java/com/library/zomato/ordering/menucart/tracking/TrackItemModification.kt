/*
 * Logs tracking for a menu item being added or removed. An action code picks the event name, with
 * a delivery or pickup prefix. A first add also logs a separate first-dish event, and both go
 * through MenuTrackingImpl.buildTrackingEvent to JumboLogger. Adds further send a Firebase
 * add-to-cart event and an Appsflyer one that carries a content array and the price. Pro members
 * with a known discount flag also trigger a CleverTap city event.
 */
package com.library.zomato.ordering.menucart.tracking

import android.text.TextUtils
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.SelectedEntityData
import com.library.zomato.ordering.feed.model.action.EventDataTracker
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.tracker.EventTracker
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

fun trackItemModification(
    action: Int,
    orderType: OrderType?,
    currentFilters: List<String>,
    resId: Int,
    itemId: String,
    menuName: String,
    rank: String,
    searchParams: String?,
    source: String?,
    price: String?,
    rating: String,
    trackingDishType: String,
    isSuperAddonAddedFromCart: Boolean,
    isFavorite: Boolean,
    positionInRail: Int,
    variantIds: String?,
    flow: String,
    trackingMetadata: String,
    tagSlugs: String,
    defaultPrice: String,
    superAddOnSource: String,
    selectedEntitiesInfo: List<@JvmSuppressWildcards SelectedEntityData>,
    fbSlugId: String,
    resName: String,
    currency: String?,
    proDiscountAvailable: Boolean?
) {

    // Every order type other than DELIVERY, including null, gets the PU event names.
    val isDelivery = orderType == OrderType.DELIVERY
    // Action codes: 1 = item added, 2 = item removed, 3 = first item added
    val event: String = when (action) {
        1 -> {
            if (isDelivery) "O2DishAdded" else "PUDishAdded"
        }
        2 -> {
            if (isDelivery) "O2DishRemoved" else "PUDishRemoved"
        }
        3 -> {
            if (isDelivery) "O2DishAdded" else "PUDishAdded"
        }
        else -> {
            ""
        }
    }
    // The filters are serialized once and shared by both Jumbo events.
    val jsonFilters = ZomatoNetworkHelper.getGson2().toJson(currentFilters)

    // For action 3, the first-dish event is logged before the regular dish-added event. Unlike the
    // regular event, this one passes a null source through instead of defaulting it to menu.
    if (action == 3) {
        JumboLogger.logEvent(
            MenuTrackingImpl.buildTrackingEvent(
                action,
                if (isDelivery) "O2FirstDishAdded" else "PUFirstDishAdded",
                resId.toString(),
                itemId,
                menuName,
                rank,
                searchParams.orEmpty(),
                source,
                price,
                rating,
                trackingDishType,
                isSuperAddonAddedFromCart.toString(),
                if (isFavorite) "true" else "false",
                positionInRail.toString(),
                if (TextUtils.isEmpty(variantIds)) "0" else "1",
                flow,
                trackingMetadata,
                variantIds,
                tagSlugs,
                defaultPrice,
                superAddOnSource,
                ZomatoNetworkHelper.getGson2().toJson(selectedEntitiesInfo),
                jsonFilters
            )
        )
    }

    JumboLogger.logEvent(
        MenuTrackingImpl.buildTrackingEvent(
            action,
            event,
            resId.toString(),
            itemId,
            menuName,
            rank,
            searchParams.orEmpty(),
            source ?: "menu",
            price,
            rating,
            trackingDishType,
            isSuperAddonAddedFromCart.toString(),
            if (isFavorite) "true" else "false",
            positionInRail.toString(),
            if (TextUtils.isEmpty(variantIds)) "0" else "1",
            flow,
            trackingMetadata,
            variantIds,
            tagSlugs,
            defaultPrice,
            superAddOnSource,
            ZomatoNetworkHelper.getGson2().toJson(selectedEntitiesInfo),
            jsonFilters
        )
    )

    // A null price gives a null af_price. org.json's put then drops item_price from the row
    // instead of storing null.
    val af_price = price?.let { BigDecimal(it) }
    val content = JSONArray()
    val contentrow1 = JSONObject()

    // A failure while filling the row is reported to CrashReporter and tracking continues, so
    // content may lack the row.
    try {
        contentrow1.put("id", fbSlugId)
        contentrow1.put("quantity", 1)
        contentrow1.put("item_price", af_price)

        content.put(contentrow1)
    } catch (e: Exception) {
        CrashReporter.logException(e)
    }

    // The price is parsed into a BigDecimal again here instead of reusing af_price. A null
    // currency is sent as an empty string.
    val facebookData: HashMap<String, Any?> =
        hashMapOf(
            "af_content_id" to fbSlugId,
            "af_content" to content.toString(),
            "af_content_type" to "product,local_service_business",
            "af_price" to (price?.let { BigDecimal(it) }),
            "fb_content_name" to resName,
            "af_currency" to (currency.orEmpty())
        )

    // Only adds (codes 1 and 3) send the add-to-cart events; removals end after the Jumbo log.
    if (action == 1 || action == 3) {
        EventDataTracker.trackEvent(
            AnalyticEvent.Builder().setEventName("O2AddedToCart").setFirebase(true)
                .build(), resId = resId
        )
        EventTracker.track(
            AnalyticEvent.Builder().setEventName("af_add_to_cart")
                .setEventData(
                    facebookData
                ).setAppsflyer(true).build()
        )
        // The CleverTap event needs both pro membership and a non-null proDiscountAvailable. True
        // sends the Pro variant, false sends NonPro, and null sends nothing.
        if (OrderSDK.getInstance().isProMember()) {
            proDiscountAvailable?.let {
                CleverTapTracker.sendCityEvent(if (it) "ProMemberItemAddPro" else "ProMemberItemAddNonPro")

            }
        }
    }
}
