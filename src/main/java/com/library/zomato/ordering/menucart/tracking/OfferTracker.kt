/*
 * Sends freebie-offer tracking events for one restaurant's cart through AnalyticsTracker, building
 * each event as a CartDialogTrackingData. The shared columns are read from the repo once, when the
 * tracker is constructed: restaurant id, minimum order, freebie count, MOV flag and the version
 * check. Later repo changes therefore do not reach them, while buildFreebieItemsJson reads the
 * repo at each call. Every track method returns at once unless the offer version check passed.
 */
package com.library.zomato.ordering.menucart.tracking

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.zomato.commons.logging.CrashReporter
import org.json.JSONException

class OfferTracker(val repo: MenuCartRepo) {

    val offerEditTapEvent = "O2CartOfferEditTap"
    val snippetTapEvent = "O2CartOfferItemSelectionSnippetTap"
    val sheetLoadedEvent = "O2OfferItemSelectionSheetLoaded"
    val sheetUpdatedEvent = "O2OfferItemSelectionSheetUpdated"
    val sheetCheckoutTapEvent = "O2OfferItemSelectionSheetCheckoutTap"
    val itemSelectionActionEvent = "O2OfferItemSelectionAction"
    val toastImpressionEvent = "O2OfferToastImpression"
    val offerUnlockedEvent = "O2OfferUnlocked"

    val freebieAddedEvent = "O2FreebieAdded"
    val freebieRemovedEvent = "O2FreebieRemoved"
    val snackbarTapEvent = "O2FreebieSnackbarTap"

    /**
     * Read once when the tracker is built, like the values below, so it reflects the repo at that
     * moment.
     */
    val resIdString = repo.resId.toString()
    val offerTypeFreebie = "offer_type_freebie"
    /**
     * Takes the first dish offer whose offerData is a FreebieOffer and that offer's first step's
     * minOrder. toString() runs on the nullable result, so with no such offer or step the column
     * holds the text "null".
     */
    val minOrderString =
        repo.dishOffers?.firstOrNull { it.offerData is FreebieOffer }?.offerData?.let {
            (it as? FreebieOffer)?.offerSteps?.firstOrNull()?.minOrder
        }.toString()
    val freebieCountString =
        repo.freebieItemsPostFilters.size.toString()
    /**
     * The result is compared with true, so both false and null give "0".
     */
    val movReachedFlag =
        if (repo.checkHasMovReachedFreebie() == true) "1" else "0"

    /**
     * The comparison is case-sensitive: only exactly "v2" enables tracking, and any other value
     * leaves every track method a no-op.
     */
    val isV2Offer =
        repo.freebieOfferVersion.equals("v2", ignoreCase = false)

    /**
     * Serialises the current freebie list into an object whose "items" array holds one entry per
     * item, with catalogue_id, name, price and the flags is_veg and is_added as "1" or "0". A null
     * list gives an empty array. Exceptions of the caught kind are reported to CrashReporter.
     */
    fun buildFreebieItemsJson(): String {
        val freebieItems = repo.freebieItemsPostFilters
        return try {
            val root = JsonObject()
            val items = JsonArray()
            freebieItems?.forEach { item ->
                val itemObj = JsonObject().apply {
                    addProperty("catalogue_id", item.id)
                    addProperty("name", item.name)
                    addProperty("price", item.price)
                    addProperty("is_veg", if (item.isVeg) "1" else "0")
                    // Looked up again for each item. Comparing only when it is non-null keeps a
                    // missing availed freebie from matching an item whose id is null, so with no
                    // availed freebie every entry gets "0".
                    val selectedFreebieId = repo.freebieAvailedByUser?.id
                    addProperty("is_added", if (selectedFreebieId != null && selectedFreebieId == item.id) "1" else "0")
                }
                items.add(itemObj)
            }
            root.add("items", items)
            root.toString()
        } catch (e: JSONException) {
            CrashReporter.logException(e)
            ""
        }
    }

    fun trackOfferEdit() {
        if (!isV2Offer) return
        // Carries only the base columns; unlike the sheet events, it sends no MOV flag, items or
        // sheet source.
        val data = CartDialogTrackingData(
            actionName = offerEditTapEvent,
            resId = resIdString,
            offerType = offerTypeFreebie,
            movValue = minOrderString,
            freebieCount = freebieCountString
        )
        AnalyticsTracker.instance.track(data)
    }

    fun trackSnippetTap() {
        if (!isV2Offer) return
        val data = CartDialogTrackingData(
            actionName = snippetTapEvent,
            resId = resIdString,
            offerType = offerTypeFreebie,
            movValue = minOrderString,
            freebieCount = freebieCountString
        )
        AnalyticsTracker.instance.track(data)
    }

    /**
     * Both arguments default to null, so the event can go out without items or a sheet source.
     * Unlike trackItemSelectionAction, it does not build the items JSON when none is given.
     */
    fun trackSheetUpdated(itemsJson: String? = null, sheetSource: String? = null) {
        if (!isV2Offer) return
        val data = CartDialogTrackingData(
            actionName = sheetUpdatedEvent,
            resId = resIdString,
            offerType = offerTypeFreebie,
            movValue = minOrderString,
            freebieCount = freebieCountString,
            movReachedFlag = movReachedFlag,
            itemsJson = itemsJson,
            sheetSource = sheetSource
        )
        AnalyticsTracker.instance.track(data)
    }

    /**
     * The sheet's bottom (checkout) button was tapped in [buttonState]; the state goes in the
     * source column.
     */
    fun trackButtonClicked(buttonState: String?, sheetSource: String?) {
        if (!isV2Offer) return
        val data = CartDialogTrackingData(
            actionName = sheetCheckoutTapEvent,
            resId = resIdString,
            offerType = offerTypeFreebie,
            movValue = minOrderString,
            freebieCount = freebieCountString,
            movReachedFlag = movReachedFlag,
            source = buttonState,
            sheetSource = sheetSource
        )
        AnalyticsTracker.instance.track(data)
    }

    fun trackItemSelectionAction(
        itemsJson: String? = null,
        sheetSource: String? = null,
        maximumSelectionFlag: String? = null
    ) {
        if (!isV2Offer) return
        // Arguments are positional, so they fill the first eight constructor parameters of
        // CartDialogTrackingData in declaration order. When itemsJson is null, the current freebie
        // list is serialised at call time.
        val data = CartDialogTrackingData(
            itemSelectionActionEvent,
            resIdString,
            offerTypeFreebie,
            minOrderString,
            freebieCountString,
            sheetSource,
            maximumSelectionFlag,
            itemsJson ?: buildFreebieItemsJson()
        )
        AnalyticsTracker.instance.track(data)
    }

}
