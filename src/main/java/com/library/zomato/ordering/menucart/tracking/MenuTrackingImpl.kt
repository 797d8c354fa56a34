/*
 * Turns menu, customisation, cart, offer and filter interactions into analytics events. Most
 * functions fill a CustomEventMetric.TrackingEvent and send it, or log build() through
 * JumboLogger; the event has an eventName, resId, itemId, param2 to param5 and numbered slots from
 * 7 up set through setParam, and a few functions also raise AnalyticEvent objects through
 * EventDataTracker. Some functions build and send on the caller's thread, while others hand the
 * work to AppDispatchers.trackingDispatcher, through trackEvent or a direct launch, and return
 * before the event exists. Item add and modify events all pass through trackItemModification into
 * trackItemModificationTask and buildTrackingEvent, where the type decides which slots are filled.
 * The MenuCartTracker overrides at the end pass their generic parameters positionally to the named
 * functions and return without an event when a required value is null.
 */
package com.library.zomato.ordering.menucart.tracking

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.commonskit.ZomatoNetworkHelper.getGson
import com.library.zomato.commonskit.ZomatoNetworkHelper.serialize
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.jumbo2.tables.CustomEventMetric.TrackingEvent
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SelectedEntityData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.feed.model.action.EventDataTracker
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.AdditionalInfoData
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.concurrency.AppDispatchers
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.commons.helpers.orEmpty
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.init.providers.TrackingPayloads
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * One shared instance implements MenuCartTracker and keeps no mutable state of its own. Concurrent
 * calls share only the tracking dispatcher and the objects passed in, such as
 * OrderPromo.isTracked.
 */
object MenuTrackingImpl : MenuCartTracker {

    /**
     * Serves as its own coroutine-context element under the CoroutineExceptionHandler key, so
     * passing it to launch installs it as that job's exception handler.
     */
    private object CoroutineErrorLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is a normal end for a coroutine and is not reported. On the JVM, the
            // coroutine library's CancellationException is this same java.util.concurrent class,
            // so this check catches coroutine cancellation.
            if (exception !is CancellationException) {
                // Any other failure in a tracking coroutine is passed to CrashReporter and not
                // rethrown, so the code that asked for the event never sees it.
                CrashReporter.logException(exception)
            }
        }
    }

    /**
     * The launches here that take a handler pass this one. trackCustomizationLoaded,
     * trackFilterImpression, trackItemModification and trackFilterChanged launch without it.
     */
    val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineErrorLogger

    /**
     * Runs later through trackEvent. resId is used as the given string and source goes in slot 7.
     */
    fun trackMenuQuickLinksFilterClosed(resId: String?, source: String?) = trackEvent {
        TrackingEvent().apply {
            eventName = "O2MenuMoreFiltersClosed"
            this.resId = resId
            setParam(7, source)
            send()
        }
    }

    /**
     * The three filter lists are passed by reference and serialized only when the task runs on the
     * tracking dispatcher, so their contents at that moment are what gets sent.
     */
    fun trackMenuQuickLinksFilterTapEvent(
        selectedFilters: ArrayList<*>?,
        shownFilters: ArrayList<*>?,
        currentFilters: List<*>?,
        resId: String?,
        source: String?,
        isSelected: Boolean,
        filterName: String?
    ) = trackEvent {
        trackMenuQuickLinksFilterTapEventTask(
            selectedFilters,
            shownFilters,
            currentFilters,
            resId,
            source,
            isSelected,
            filterName
        )
    }

    /**
     * Runs on the caller's thread. It builds a JSON object of calorific values keyed by name, adds
     * an optional customization_tags entry, and sends one event whose name depends on
     * isImpression.
     */
    fun trackCustomizationAdditionalInfo(
        isImpression: Boolean,
        resId: String?,
        itemId: String?,
        itemName: String?,
        additionalInfoData: AdditionalInfoData?,
        isSelected: Boolean,
        source: String?
    ) {
        val infoJson = JSONObject()
        // Values with a null or empty name are skipped. A repeated name overwrites the earlier
        // value, because JSONObject.put replaces an existing key.
        additionalInfoData?.calorificValues?.forEach { value ->
            val name = value.name
            if (name != null && name.isNotEmpty()) {
                infoJson.put(name, value.value)
            }
        }
        // The tags are stored as the string that serialize returns, so they appear inside the
        // object as a quoted value, not as a nested array.
        if (!additionalInfoData?.customizationTags.isNullOrEmpty()) {
            infoJson.put("customization_tags", serialize(additionalInfoData?.customizationTags))
        }
        TrackingEvent().apply {
            eventName = if (isImpression) "O2MenuCustomAdditionalInfoImpression" else "O2MenuCustomAdditionalInfoTapped"
            this.resId = resId
            this.itemId = itemId
            param2 = itemName
            // With no named calorific values and no tags this becomes the string {}.
            param3 = infoJson.toString()
            param4 = if (isSelected) "1" else "0"
            param5 = source
            send()
        }
    }

    fun trackCustomizationViewMoreTapped(
        resId: Int,
        itemId: String?,
        menuName: String?,
        isExpanded: Boolean,
        orderType: OrderType?,
        customizationType: CustomizationType?
    ) {
        TrackingEvent().apply {
            // CDMenu is checked before order type, so a CDMenu customisation on a delivery order
            // still logs CDNGMenuCustomizationViewMoreTapped. Any order type other than DELIVERY,
            // null included, gets the PU name.
            eventName = when {
                customizationType == CustomizationType.CDMenu -> "CDNGMenuCustomizationViewMoreTapped"
                orderType == OrderType.DELIVERY -> "O2MenuCustomizationViewMoreTapped"
                else -> "PUMenuCustomizationViewMoreTapped"
            }
            this.resId = resId.toString()
            // A null item id or menu name is sent as an empty string, not left unset.
            this.itemId = itemId ?: ""
            param2 = menuName ?: ""
            param3 = if (isExpanded) "1" else "0"
            send()
        }
    }

    fun trackO2MenuSuperHitViewed(totalItemCount: String, resId: Int?, source: String?, items: ArrayList<*>?) {
        // Launched with the error handler. The items list is serialized on the dispatcher after
        // this function has returned.
        AppDispatchers.trackingDispatcher.launch(coroutineExceptionHandler) {
            trackO2MenuSuperHitViewedTask(source, resId, totalItemCount, items)
        }
    }

    fun trackO2MiniCart(
        isViewed: Boolean,
        isClearAll: Boolean,
        resId: Int?,
        menuSessionId: String?,
        showTotalPrice: Boolean,
        totalPrice: Double?,
        selectedItems: HashMap<String, ArrayList<OrderItem>>?,
        isGoldApplied: Boolean?
    ) {
        // isClearAll is checked first. A clear-all tap while the mini cart is shown (isViewed
        // true) still logs O2MenuClearAllItemsTapped. With both flags false the event is the
        // dismissed one.
        val eventName = if (isClearAll) {
            "O2MenuClearAllItemsTapped"
        } else if (isViewed) {
            "O2MenuMiniCartViewed"
        } else {
            "O2MenuMiniCartDismissed"
        }
        // The cart JSON and the per-item prices are computed on the tracking dispatcher, so
        // selectedItems and its OrderItems are read after this call returns.
        AppDispatchers.trackingDispatcher.launch(coroutineExceptionHandler) {
            val cartItems = JSONArray()
            // Writes one JSON entry per OrderItem, flattened across catalogue ids. A catalogue id
            // holding two order items gives two entries with the same catalogue_id.
            selectedItems?.forEach { (catalogueId, orderItems) ->
                for (orderItem in orderItems) {
                    val itemJson = JSONObject()
                    itemJson.put("catalogue_id", catalogueId)
                    itemJson.put(
                        "price",
                        MenuCartSubtotalHelper.getPriceInfo(orderItem, isGoldApplied ?: false).totalPriceValue
                    )
                    itemJson.put("quantity", orderItem.quantity)
                    cartItems.put(itemJson)
                }
            }
            TrackingEvent().apply {
                this.eventName = eventName
                // A null resId gives the string "null", since Kotlin's toString on a nullable
                // value does that. A null totalPrice in param4 gives "null" the same way.
                this.resId = resId.toString()
                itemId = menuSessionId ?: ""
                param2 = cartItems.toString()
                param3 = if (showTotalPrice) "1" else "0"
                param4 = totalPrice.toString()
                // Logged directly with JumboLogger.logEvent(build()), not through send().
                JumboLogger.logEvent(build())
            }
        }
    }

    /**
     * A modification uses type 2, so buildTrackingEvent drops vars 13 to 21. The superaddon flag
     * and the current filters are passed as null.
     */
    fun trackOrderItemModified(
        resId: Int,
        resName: String?,
        orderItem: OrderItem,
        categoryId: String?,
        source: String?,
        orderType: OrderType?
    ) = trackOrderItemAddedFromCart(
        2,
        resId,
        resName,
        orderItem,
        categoryId,
        source,
        orderType,
        null,
        null
    )

    fun trackSuperOfferCopied(resId: Int, orderType: OrderType, offerId: String?) {
        TrackingEvent().apply {
            // Only DELIVERY gets the O2 name; every other order type logs PUMenuSuperOfferCopied.
            eventName = if (orderType == OrderType.DELIVERY) "O2MenuSuperOfferCopied" else "PUMenuSuperOfferCopied"
            this.resId = resId.toString()
            itemId = offerId.orEmpty()
            send()
        }
    }

    fun trackRestoredAppCachedData(resId: Int, itemCount: Int, cachedData: String?) {
        TrackingEvent().apply {
            eventName = "O2RestoredAppCachedData"
            this.resId = resId.toString()
            itemId = itemCount.toString()
            // TextUtils.isEmpty treats null and "" the same, so param2 is "1" only when some
            // cached text exists.
            param2 = if (TextUtils.isEmpty(cachedData)) "0" else "1"
            send()
        }
    }

    fun trackOrderPromoImpression(resId: Int?, orderType: OrderType?, position: Int, orderPromo: OrderPromo) {
        // Deduplicates through the promo's own isTracked flag. The first call sends both events
        // and sets the flag; later calls for the same OrderPromo send nothing.
        if (!orderPromo.isTracked) {
            // A null resId is sent as -1 and a null order type is treated as DELIVERY.
            trackSuperOfferViewed(
                resId ?: -1,
                orderType ?: OrderType.DELIVERY,
                orderPromo.offer?.id,
                position,
                orderPromo.titleObj?.text,
                orderPromo.appsEventMetaDataList
            )
            UIKitDataTrackerProviderImpl.track(orderPromo, "impression", null, null, null)
            // Set only after both tracking calls have returned, so an exception in either leaves
            // the promo untracked.
            orderPromo.isTracked = true
        }
    }

    /**
     * Builds a jevent from the given values. Vars 13 to 21 are only set for modification types 1 and 3.
     */
    fun buildTrackingEvent(
        override: Int,
        eventName: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        param4: String?,
        param5: String?,
        param6: String?,
        param7: String?,
        param8: String?,
        param9: String?,
        param10: String?,
        param11: String?,
        param12: String?,
        param13: String?,
        param14: String?,
        param15: String?,
        param16: String?,
        param17: String?,
        param18: String?,
        param19: String?,
        param20: String?,
        param21: String?
    ): CustomEventMetric {
        // Parameter numbers run one ahead of the event fields. param1 goes to resId, param2 to
        // itemId, and param3 to param6 go to the event's param2 to param5; for example, param4
        // ends up in the event's param3.
        val trackingEvent = TrackingEvent()
        trackingEvent.eventName = eventName
        trackingEvent.resId = param1
        trackingEvent.itemId = param2
        trackingEvent.param2 = param3
        trackingEvent.param3 = param4
        trackingEvent.param4 = param5
        trackingEvent.param5 = param6
        // Slot 6 is never set. From here on, parameter n goes to slot n, and slots 7 to 12 are
        // filled for every type.
        trackingEvent.setParam(7, param7)
        trackingEvent.setParam(8, param8)
        trackingEvent.setParam(9, param9)
        trackingEvent.setParam(10, param10)
        trackingEvent.setParam(11, param11)
        trackingEvent.setParam(12, param12)

        // Example: override 2 keeps only the slots up to 12, so any values passed as param13 to
        // param21 are dropped. Any value other than 1 or 3 drops them the same way.
        if (override == 1 || override == 3) {
            trackingEvent.setParam(13, param13)
            trackingEvent.setParam(14, param14)
            trackingEvent.setParam(15, param15)
            trackingEvent.setParam(16, param16)
            trackingEvent.setParam(17, param17)
            trackingEvent.setParam(18, param18)
            trackingEvent.setParam(19, param19)
            trackingEvent.setParam(20, param20)
            trackingEvent.setParam(21, param21)
        }
        // Returns the built metric without sending it; trackItemModificationTask hands it to
        // JumboLogger.
        return trackingEvent.build()
    }

    /**
     * Summarises an add-on list as JSON: how many items were shown, how many add-ons exist, the
     * lowest and highest price, and the ids of the selected add-ons. Any exception is logged and
     * null is returned.
     */
    fun getAddonsTrackingJson(addons: ArrayList<ZMenuItem>, shownItems: ArrayList<*>): String? {
        return try {
            val addonsJson = JsonObject()
            val selectedIds = HashSet<String>()
            // The HashSet drops duplicate ids and does not keep list order, so selected_item_ids
            // can come out in any order.
            selectedIds.addAll(addons.filter { it.isSelected }.map { it.id })
            val selectedItemIds = JsonArray(selectedIds.size)
            for (id in selectedIds) {
                selectedItemIds.add(id)
            }
            // ms_shown counts every entry of shownItems, whatever its type and whether or not it
            // is among the add-ons.
            addonsJson.addProperty("ms_shown", shownItems.size)
            addonsJson.addProperty("total_ms_addons", addons.size)
            // For an empty list minByOrNull gives null and Gson's addProperty stores JSON null.
            // For prices 10.0, 25.0 and 40.0 the result has lowest_addon_value 10.0 and
            // highest_addon_value 40.0.
            addonsJson.addProperty("lowest_addon_value", addons.minByOrNull { it.price }?.price)
            addonsJson.addProperty("highest_addon_value", addons.maxByOrNull { it.price }?.price)
            addonsJson.add("selected_item_ids", selectedItemIds)
            addonsJson.toString()
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
    }

    /**
     * Looks one level deep only, at the selected items directly inside item.groups; selections
     * nested under those items are not listed. Selected items a and b give
     * [{"id":"a"},{"id":"b"}], and no selection gives [].
     */
    fun getSelectedVariantsJson(item: ZMenuItem): String {
        return try {
            val variants = JsonArray()
            for (group in item.groups) {
                for (groupItem in group.items) {
                    if (groupItem.isSelected) {
                        val variant = JsonObject()
                        variant.addProperty("id", groupItem.id)
                        variants.add(variant)
                    }
                }
            }
            variants.toString()
        } catch (e: JSONException) {
            CrashReporter.logException(e)
            ""
        }
    }

    // Written from its callers (MenuCustomisationViewModel, CustomizationViewModel; guess): how many
    // of the add-on items were on screen, as a JSON object.
    fun getDisplayedItemsInfo(allItems: List<ZMenuItem>, displayedItems: List<ZMenuItem>): String {
        // Only the two list sizes are used, and displayedItems is not checked against allItems.
        // Sizes 5 and 3 give {"total_count":5,"displayed_count":3}.
        val info = JsonObject()
        info.addProperty("total_count", allItems.size)
        info.addProperty("displayed_count", displayedItems.size)
        return info.toString()
    }

    // Groups with min and max of 0 contribute all their items; otherwise only selected items are followed
    fun collectGroupItems(groups: ArrayList<ZMenuGroup>, items: ArrayList<ZMenuItem>) {
        // Items are appended to the caller's list in traversal order. A group whose min and max
        // are not both 0 never adds its own items and is only searched for nested 0/0 groups.
        // Example: a required group with selected item x, whose nested group has min 0, max 0 and
        // items p and q, appends p and q.
        for (group in groups) {
            if (group.min == 0 && group.max == 0) {
                items.addAll(group.items)
                // The items of a 0/0 group are not descended into, so groups nested under them are
                // never visited.
                continue
            }
            for (groupItem in group.items) {
                if (groupItem.isSelected) {
                    collectGroupItems(groupItem.groups, items)
                }
            }
        }
    }

    // Ids of the selected customisation items, nested selections included, in group order.
    fun populateCustomisationList(groups: List<ZMenuGroup>?, customisations: ArrayList<String>) {
        // Appends depth-first, parent before child. Selected item x in group A, with a nested
        // selected item y, gives [x, y] before the next item of A is looked at. An item with a
        // null id is not added, but its nested selections still are. A null groups list adds
        // nothing.
        groups?.forEach { group ->
            group.items?.forEach { groupItem ->
                if (groupItem.isSelected) {
                    groupItem.id?.let { customisations.add(it) }
                    populateCustomisationList(groupItem.groups, customisations)
                }
            }
        }
    }

    /**
     * Collects every group in the customisation tree in pre-order, whether or not any of its items
     * is selected, and adds each group before the groups under its items. Example: an item with
     * groups A and B, where an item of A has group C, gives [A, C, B].
     */
    fun collectGroups(item: ZMenuItem, groups: ArrayList<ZMenuGroup>) {
        for (group in item.groups) {
            groups.add(group)
            for (groupItem in group.items) {
                collectGroups(groupItem, groups)
            }
        }
    }

    /**
     * Because collectGroups also visits groups under unselected items, a selected item in such a
     * group is listed here too.
     */
    fun getSelectedEntities(item: ZMenuItem): ArrayList<SelectedEntityData> {
        val groups = ArrayList<ZMenuGroup>()
        collectGroups(item, groups)
        val selectedEntities = ArrayList<SelectedEntityData>()
        // Groups whose item list is null or empty are removed before the walk.
        for (group in groups.filter { !it.items.isNullOrEmpty() }) {
            // The position is 1-based and counts unselected items too. With items [a, b, c] where
            // b and c are selected, the entities carry positions 2 and 3.
            group.items.forEachIndexed { index, groupItem ->
                if (groupItem.isSelected) {
                    selectedEntities.add(
                        SelectedEntityData(
                            group.id,
                            groupItem.id,
                            index + 1,
                            groupItem.price,
                            groupItem.trackingMetadata
                        )
                    )
                }
            }
        }
        return selectedEntities
    }

    /**
     * Sent through trackEvent and logged with JumboLogger rather than send(). A null resId becomes
     * the string "null".
     */
    fun trackCheckoutImpression(
        resId: Int?,
        menuSessionId: String?,
        hasMiniCart: Boolean,
        priceInfo: String?
    ) = trackEvent {
        TrackingEvent().apply {
            eventName = "O2MenuCheckoutImpression"
            this.resId = resId.toString()
            itemId = menuSessionId ?: ""
            param2 = if (hasMiniCart) "1" else "0"
            param3 = priceInfo
            JumboLogger.logEvent(build())
        }
    }

    /**
     * Media counts are worked out on the caller's thread, while the group walk and the main event
     * run later on the tracking dispatcher, launched without coroutineExceptionHandler. For
     * DINEOUT a second event is also sent at once on the caller's thread, so that order type
     * produces two events and the dining one can arrive first.
     */
    fun trackCustomizationLoaded(
        resId: Int,
        item: ZMenuItem,
        sectionName: String?,
        orderType: OrderType,
        customizationType: CustomizationType,
        source: String?,
        menuType: String?,
        flow: String?,
        isByTappingOnStepper: Boolean?
    ) {
        // A null media list counts as 0 images and 0 videos. Media of any type other than image or
        // video is counted in neither.
        val imagesCount = item.media?.count { it.type == "image" } ?: 0
        val videosCount = item.media?.count { it.type == "video" } ?: 0
        // The LinkedHashMap keeps the four keys in insertion order when Gson serializes it.
        val mediaMap = LinkedHashMap<String, String>()
        // Only the first media entry decides which default flag is "1"; with no media both flags
        // are "0".
        mediaMap["default_image_shown"] = if (item.media?.firstOrNull()?.type == "image") "1" else "0"
        mediaMap["default_video_shown"] = if (item.media?.firstOrNull()?.type == "video") "1" else "0"
        mediaMap["images_count"] = imagesCount.toString()
        mediaMap["videos_count"] = videosCount.toString()

        AppDispatchers.trackingDispatcher.launch {
            val groupIds = LinkedHashSet<String>()
            // Ids of nested groups in which no item has a price
            val freeGroupIds = LinkedHashSet<String>()
            val groups = ArrayList<ZMenuGroup>()
            collectGroups(item, groups)
            // groupIds keeps the first-seen order from collectGroups and drops repeated ids.
            for (group in groups.filter { !it.items.isNullOrEmpty() }) {
                groupIds.add(group.id)
                for (groupItem in group.items) {
                    // A sub-group counts as free when none of its items has a non-zero price, so a
                    // sub-group with no items is free as well. Prices [0.0, 0.0] make it free;
                    // [0.0, 20.0] do not.
                    val freeGroups = groupItem.groups.filter { subGroup ->
                        subGroup.items.filter { it.price != 0.0 }.isNullOrEmpty()
                    }
                    freeGroupIds.addAll(freeGroups.map { it.id })
                }
            }
            val groupIdsPair = Pair(groupIds.toList(), freeGroupIds.toList())

            TrackingEvent().apply {
                // The box-combo check comes before customisation type and order type, so a box
                // combo on a CDMenu still logs O2BoxComboPageLoaded. Any type other than DELIVERY,
                // DINEOUT included, gets the PU name.
                eventName = when {
                    MenuCartUIHelper.isBoxCombo(item) -> "O2BoxComboPageLoaded"
                    customizationType == CustomizationType.CDMenu -> "CDNGMenuCustomizationLoaded"
                    orderType == OrderType.DELIVERY -> "O2MenuCustomizationLoaded"
                    else -> "PUMenuCustomizationLoaded"
                }
                this.resId = resId.toString()
                itemId = item.id
                param2 = item.menuName
                param3 = item.dishCategoryRank.toString()
                param5 = source
                setParam(7, item.trackingMetadata)
                // A missing rating becomes the string "null", through toString on a nullable
                // value.
                setParam(8, item.getzMenuDishRating()?.value.toString())
                setParam(9, item.itemKind)
                setParam(10, flow)
                setParam(11, getGson().toJson(mediaMap))
                setParam(12, getGson().toJson(groupIdsPair.first))
                setParam(13, getGson().toJson(groupIdsPair.second))
                // Slot 14 holds MenuCartUIHelper.getItemPrice for item.minPrice. param4 and slots
                // 6, 15, 16 and 18 stay unset in this event, and slot 19 is set only for DELIVERY.
                setParam(14, MenuCartUIHelper.getItemPrice(item, item.minPrice).toString())
                // Only an explicit true gives add_tap; false and null both give card_tap.
                setParam(17, if (isByTappingOnStepper == true) "add_tap" else "card_tap")
                if (orderType == OrderType.DELIVERY) {
                    setParam(19, if (item.additionalInfoData != null) "1" else "0")
                }
                send()
            }
        }

        // This event puts the media map in slot 18 instead of 11, uses the fixed string menu as
        // param5, and carries sectionName in param4.
        if (orderType == OrderType.DINEOUT) {
            TrackingEvent().apply {
                // menuType packages selects the packages name; any other value, null included,
                // logs DiningMenuCustomizationLoaded.
                eventName = if (menuType == "packages") "PackagesMenuCustomizationLoaded" else "DiningMenuCustomizationLoaded"
                this.resId = resId.toString()
                itemId = item.id
                param2 = item.menuName
                param3 = item.dishCategoryRank.toString()
                param4 = sectionName.orEmpty()
                param5 = "menu"
                setParam(7, item.trackingMetadata)
                setParam(8, item.getzMenuDishRating()?.value.toString())
                setParam(9, item.itemKind)
                setParam(18, getGson().toJson(mediaMap))
                send()
            }
        }
    }

    /**
     * Returns as soon as the coroutine is launched. The action runs later on the tracking
     * dispatcher, and a failure inside it goes to CoroutineErrorLogger instead of the caller.
     * Values captured by the lambda are read when it runs.
     */
    fun trackEvent(action: () -> Unit) {
        AppDispatchers.trackingDispatcher.launch(coroutineExceptionHandler) {
            action()
        }
    }

    /**
     * Sends on the caller's thread for callers that hold a jevent TrackingData. It builds a map
     * with the keys ename and var1 to var4, merges trackingData.commonPayload into it, and logs
     * the event that UIKitDataTrackerProviderImpl.buildEvent makes from the map.
     */
    fun trackEventWithPayload(
        eventName: String?,
        resId: String?,
        itemId: String?,
        param2: String?,
        param3: String?,
        trackingData: TrackingData
    ) {
        // buildEvent skips absent keys, so a null value is simply left out.
        val payload = HashMap<String, Any>()
        eventName?.let { payload["ename"] = it }
        resId?.let { payload["var1"] = it }
        itemId?.let { payload["var2"] = it }
        param2?.let { payload["var3"] = it }
        if (param3 != null) {
            payload["var4"] = param3
        }
        // The merge happens after the explicit keys are set. When commonPayload has ename or a var
        // key too, mergeJsonInto decides which value stays.
        TrackingPayloads.mergeJsonInto(trackingData.commonPayload, payload)
        JumboLogger.logEvent(UIKitDataTrackerProviderImpl.buildEvent(payload))
    }

    fun trackFilterImpression(resId: Int, filters: ArrayList<*>?, currentFilters: List<*>?) {
        // Returns early only when both lists are null or empty.
        if (filters.isNullOrEmpty() && currentFilters.isNullOrEmpty()) {
            return
        }
        // The event also needs filters to be non-null. A null filters with currentFilters ["veg"]
        // passes the check above but sends nothing; an empty filters list with the same current
        // filters still sends.
        filters?.let {
            AppDispatchers.trackingDispatcher.launch {
                trackFilterImpressionTask(resId, it, currentFilters)
            }
        }
    }

    /**
     * param2 is "1" when the rail is expanded, and a null menuSessionId becomes an empty item id.
     */
    fun trackFooterRailToggle(resId: Int?, menuSessionId: String?, isExpanded: Boolean) = trackEvent {
        TrackingEvent().apply {
            eventName = "O2MenuFooterAdRailToggle"
            this.resId = resId.toString()
            itemId = menuSessionId ?: ""
            param2 = if (isExpanded) "1" else "0"
            send()
        }
    }

    /**
     * Everything this sends is an add: type 3 for box combos and 1 otherwise, so all 21 vars are
     * filled. The variants and selected entities are computed here on the caller's thread before
     * the dispatcher hop.
     */
    fun trackItemModificationEvent(
        resId: Int,
        resName: String?,
        item: ZMenuItem,
        categoryId: String?,
        isBoxCombo: Boolean,
        orderType: OrderType,
        menuDisplayData: CustomizationHelperData?,
        parentOrderItemId: String?,
        source: String?,
        isSuperAddonAddedItem: Boolean? = null,
        orderMode: String? = null,
        currentFilters: List<String>
    ) {
        // If building any argument throws, only a message with the ids is logged and no event is
        // sent. Failures inside the launched task are outside this try, because that task runs
        // later.
        try {
            val type = if (isBoxCombo) 3 else 1
            val bookmarkId = item.bookmarkId
            // A null positionInRail in the display data is sent as -1 and passed as given, with no
            // +1 as in trackItemCustomised.
            trackItemModification(
                type,
                resId,
                item.id,
                categoryId.orEmpty(),
                source,
                item.totalPrice.toString(),
                item.getzMenuDishRating()?.value.toString(),
                menuDisplayData?.menuName,
                menuDisplayData?.rank?.toString() ?: "",
                orderType,
                menuDisplayData?.trackingDishType,
                positionInRail = menuDisplayData?.positionInRail ?: -1,
                trackingMetadata = item.trackingMetadata ?: "",
                variants = getSelectedVariantsJson(item),
                tagSlugs = item.tagSlugs?.toString(),
                parentOrderItemId = parentOrderItemId,
                resName = resName,
                isSuperAddonAddedItem = isSuperAddonAddedItem,
                isFavourite = bookmarkId != null && bookmarkId.isNotEmpty(),
                orderMode = orderMode,
                currentFilters = currentFilters,
                itemPrice = item.price.toString(),
                selectedEntities = getSelectedEntities(item),
                fbSlug = item.fbSlug
            )
        } catch (exception: Exception) {
            CrashReporter.logMessage(
                "Res id - $resId" +
                        "Item id - ${item.id}" +
                        "Name Slug - ${item.nameSlug}" +
                        "Menu name - ${menuDisplayData?.menuName}" +
                        "Category name - ${menuDisplayData?.categoryName}"
            )
        }
    }

    /**
     * Forwards every argument unchanged to trackItemModificationTask on the tracking dispatcher,
     * so it returns before the event is built. The defaults mark absent data: positionInRail -1,
     * empty metadata and variants, null filters and entities.
     */
    fun trackItemModification(
        type: Int,
        resId: Int,
        itemId: String,
        categoryId: String?,
        source: String?,
        price: String?,
        rating: String?,
        menuName: String?,
        rank: String?,
        orderType: OrderType?,
        dishType: String?,
        superAddonAddedFromCart: Boolean = false,
        positionInRail: Int = -1,
        trackingMetadata: String? = "",
        variants: String? = "",
        tagSlugs: String?,
        parentOrderItemId: String? = null,
        superAddOnSource: String? = null,
        resName: String? = null,
        isSuperAddonAddedItem: Boolean? = null,
        isFavourite: Boolean = false,
        orderMode: String? = null,
        currentFilters: List<String>? = null,
        itemPrice: String? = null,
        selectedEntities: ArrayList<SelectedEntityData>? = null,
        fbSlug: String? = null
    ) {
        AppDispatchers.trackingDispatcher.launch {
            trackItemModificationTask(
                type,
                orderType,
                currentFilters,
                resId,
                itemId,
                menuName,
                rank,
                categoryId,
                source,
                price,
                rating,
                dishType,
                superAddonAddedFromCart,
                isFavourite,
                positionInRail,
                variants,
                orderMode,
                trackingMetadata,
                tagSlugs,
                itemPrice,
                superAddOnSource,
                selectedEntities,
                fbSlug,
                resName,
                parentOrderItemId,
                isSuperAddonAddedItem
            )
        }
    }

    fun trackCategoryImpression(resId: Int, orderType: OrderType, categoryId: String, categoryName: String?) {
        TrackingEvent().apply {
            eventName = "O2MenuCategoryImpression"
            this.resId = resId.toString()
            itemId = categoryId
            param2 = categoryName
            // param3 carries the enum constant's name, for example DELIVERY.
            param3 = orderType.name
            send()
        }
    }

    fun trackMenuHeaderActionTap(resId: Int?, menuSessionId: String?, isExpanded: Boolean) = trackEvent {
        TrackingEvent().apply {
            eventName = "O2MenuVideoHeaderAction"
            this.resId = resId.toString()
            itemId = menuSessionId ?: ""
            param2 = if (isExpanded) "1" else "0"
            send()
        }
    }

    fun trackMenuHeaderVideoImpression(
        resId: Int?,
        menuSessionId: String?,
        isExpanded: Boolean,
        videoLength: Long
    ) = trackEvent {
        TrackingEvent().apply {
            eventName = "O2MenuHeaderVideoImpression"
            this.resId = resId.toString()
            itemId = menuSessionId ?: ""
            param2 = if (isExpanded) "1" else "0"
            param3 = videoLength.toString()
            send()
        }
    }

    /**
     * param2 is "1" when the video is muted.
     */
    fun trackMenuHeaderVideoTap(resId: Int?, menuSessionId: String?, isMute: Boolean) = trackEvent {
        TrackingEvent().apply {
            eventName = "O2MenuVideoTap"
            this.resId = resId.toString()
            itemId = menuSessionId ?: ""
            param2 = if (isMute) "1" else "0"
            send()
        }
    }

    /**
     * The flag is inverted: a close-button tap sends "0" and any other dismissal sends "1".
     */
    fun trackMenuNudgeDismissed(resId: Int?, menuSessionId: String?, isCloseTapped: Boolean) = trackEvent {
        TrackingEvent().apply {
            eventName = "O2MenuHeaderPopupDismiss"
            this.resId = resId.toString()
            itemId = menuSessionId ?: ""
            param2 = if (isCloseTapped) "0" else "1"
            send()
        }
    }

    fun trackMenuQuickLinksError(error: String?, source: String?) = trackEvent {
        TrackingEvent().apply {
            eventName = "menu_quick_links_error"
            // The error text goes into the resId field, and source goes into slot 7.
            resId = error
            setParam(7, source)
            send()
        }
    }

    /**
     * beforeAppliedFilterIDs must be non-null while afterAppliedFilterIDs may be null; both are
     * serialized later on the dispatcher.
     */
    fun trackMenuQuickLinksFilterApplyEvent(
        beforeAppliedFilterIDs: List<*>,
        afterAppliedFilterIDs: ArrayList<*>?,
        resId: String?,
        source: String?
    ) = trackEvent {
        trackMenuQuickLinksFilterApplyEventTask(beforeAppliedFilterIDs, afterAppliedFilterIDs, resId, source)
    }

    fun trackMenuQuickLinksFilterClearAllEvent(
        resId: String?,
        source: String?,
        appliedFilters: ArrayList<*>?
    ) = trackEvent {
        trackMenuQuickLinksFilterClearAllEventTask(appliedFilters, resId, source)
    }

    /**
     * Sends InstantAddonsSkipped on the caller's thread, with only resId set.
     */
    override fun trackPageView(resId: String?) {
        val trackingEvent = TrackingEvent().apply {
            eventName = "InstantAddonsSkipped"
            this.resId = resId
        }
        trackingEvent.send()
    }

    /**
     * Sends O2MenuFilterModalOpen from the tracking dispatcher, with source in param2.
     */
    override fun trackItemTap(resId: Int, source: String?) {
        AppDispatchers.trackingDispatcher.launch(coroutineExceptionHandler) {
            trackMenuFilterModalOpenTask(
                resId,
                source
            )
        }
    }

    /**
     * Sends O2MenuCollapsibleButtonTapped on the caller's thread. subCatId fills resId, the itemId
     * field is expand or collapse depending on isFromCategoryClick, and the itemId argument goes
     * to slot 7.
     */
    override fun trackItemAdded(
        subCatId: Int,
        isFromCategoryClick: Boolean,
        catId: String?,
        orderMode: String?,
        rank: Int,
        catRank: Int,
        itemId: String?,
        serviceType: String?,
        episodeId: Int?
    ) {
        TrackingEvent().apply {
            eventName = "O2MenuCollapsibleButtonTapped"
            resId = subCatId.toString()
            this.itemId = (if (isFromCategoryClick) "expand" else "collapse")
            param2 = catId.orEmpty()
            param3 = orderMode.orEmpty()
            param4 = rank.toString()
            param5 = catRank.toString()
            setParam(7, itemId.orEmpty())
            setParam(8, serviceType.orEmpty())
            // A null episode id becomes an empty string rather than "null".
            setParam(9, episodeId?.toString() ?: "")
            send()
        }
    }

    override fun trackItemCustomised(
        resId: Int,
        resName: String?,
        item: MenuItemData,
        catId: String?,
        isBoxComboFromDirectoryData: Boolean,
        orderType: OrderType,
        parentOrderItemId: String?,
        appliedFilters: ArrayList<String>?,
        isSuperAddonAddedItem: Boolean?,
        source: String,
        orderMode: String?,
        currentFilters: List<String>
    ) {
        // Box-combo directory data makes this type 3; anything else is type 1, so every call fills
        // vars 13 to 21.
        val type = if (isBoxComboFromDirectoryData) 3 else 1
        // Read once into a local so that the null check and the +1 use the same value. Index 0 is
        // sent as 1, and null as -1.
        val positionInRail = item.positionInRail
        trackItemModification(
            type,
            resId,
            item.id,
            catId.orEmpty(),
            source,
            item.price.toString(),
            item.rating.toString(),
            item.menuName,
            item.rank.toString(),
            orderType,
            item.trackingDishType,
            positionInRail = if (positionInRail != null) positionInRail + 1 else -1,
            trackingMetadata = item.trackingMetadata ?: "",
            tagSlugs = item.tagSlugs?.toString(),
            parentOrderItemId = parentOrderItemId,
            resName = resName,
            isSuperAddonAddedItem = isSuperAddonAddedItem,
            isFavourite = item.bookmarkButtonToggleState == ToggleState.STATE_MARKED,
            orderMode = orderMode,
            currentFilters = currentFilters,
            itemPrice = item.price.toString(),
            fbSlug = item.fbSlug
        )
    }

    /**
     * Sends O2MenuSeeMoreStripPresent from the dispatcher. itemId is passed first, so it lands in
     * the event's resId field, and filterId becomes the item id.
     */
    override fun trackOfferApplied(
        showStatus: String?,
        filterId: String?,
        promoPosition: Int,
        restaurantScrollPosition: Int,
        itemId: Int?,
        filterName: String?
    ) {
        AppDispatchers.trackingDispatcher.launch(coroutineExceptionHandler) {
            trackO2MenuSeeMoreStripPresentTask(
                itemId,
                showStatus,
                filterId,
                filterName,
                restaurantScrollPosition,
                promoPosition
            )
        }
    }

    /**
     * Sends O2MenuItemImpression or PUMenuItemImpression on the caller's thread. Gson serializes
     * widgetExpanded into param4, and a null list gives the string "null".
     */
    override fun trackCheckoutStarted(
        resId: Int,
        orderType: OrderType,
        resName: String?,
        url1: String?,
        itemId: String?,
        widgetExpanded: List<*>?,
        subAction: String?,
        pageSource: String?,
        subTitle: String?,
        visualVerticalTag: String?
    ) {
        TrackingEvent().apply {
            eventName = if (orderType == OrderType.DELIVERY) {
                ("O2MenuItemImpression")
            } else {
                ("PUMenuItemImpression")
            }
            this.resId = resId.toString()
            this.itemId = itemId
            param2 = resName
            param3 = url1
            param4 = getGson().toJson(widgetExpanded)
            param5 = subAction
            setParam(7, pageSource)
            setParam(8, subTitle ?: "")
            setParam(9, visualVerticalTag ?: "")
            send()
        }
    }

    /**
     * Sends InstantAddonsLoaded with the item count as the item id.
     */
    override fun trackInstantAddonsLoaded(itemCount: Int, resId: String?) {
        val trackingEvent = TrackingEvent().apply {
            eventName = "InstantAddonsLoaded"
            this.resId = resId
            itemId = itemCount.toString()
        }
        trackingEvent.send()
    }

    /**
     * The event name is whatever the die argument holds. keyword fills itemId, and lat, lng and
     * source go to slots 7, 8 and 9.
     */
    override fun trackCartLoaded(
        resId: Int,
        keyword: String,
        isCollectionClick: String?,
        openPopupFrom: String?,
        isIncognito: String?,
        isOwner: String?,
        die: String?,
        lat: String?,
        lng: String?,
        source: String
    ) {
        TrackingEvent().apply {
            eventName = die
            this.resId = resId.toString()
            itemId = keyword
            param2 = isCollectionClick
            param3 = openPopupFrom
            param4 = isIncognito
            param5 = isOwner
            setParam(7, lat)
            setParam(8, lng)
            setParam(9, source)
            send()
        }
    }

    /**
     * Sends O2MenuReviewTapped or PUMenuReviewTapped, with isIncognito in the item id and
     * super_address_source in param2.
     */
    override fun trackCartOpened(
        resId: Int,
        orderType: OrderType,
        isIncognito: String?,
        super_address_source: String?
    ) {
        TrackingEvent().apply {
            eventName =
                if (orderType == OrderType.DELIVERY) "O2MenuReviewTapped" else "PUMenuReviewTapped"
            this.resId = resId.toString()
            itemId = isIncognito
            param2 = super_address_source
            send()
        }
    }

    override fun trackCartClosed(
        resId: Int,
        orderType: OrderType,
        itemId: String?,
        super_address_source: String?
    ) {
        // A three-way name: DELIVERY gives O2MenuSearchTapped, DINEOUT gives
        // DiningMenuSearchTapped, and any other type gives PUMenuSearchTapped.
        val eventName = when (orderType) {
            OrderType.DELIVERY -> "O2MenuSearchTapped"
            OrderType.DINEOUT -> "DiningMenuSearchTapped"
            else -> "PUMenuSearchTapped"
        }
        TrackingEvent().apply {
            this.eventName = eventName
            this.resId = resId.toString()
            this.itemId = itemId ?: ""
            param2 = super_address_source ?: ""
            send()
        }
    }

    override fun trackCartItemsImpression(
        resId: Int,
        orderType: OrderType,
        offerId: String?,
        position: Int,
        title: String?,
        trackingDataList: List<TrackingData>?
    ) {
        // The first TrackingData whose tableName is jevent, in any letter case, picks the path;
        // later matches are ignored.
        val track = trackingDataList?.firstOrNull { it.tableName.equals("jevent", ignoreCase = true) }

        // Both branches send the same fields under the SuperOfferTapped name; only the jevent path
        // merges that TrackingData's common payload.
        if (track != null) {
            trackEventWithPayload(
                if (orderType == OrderType.DELIVERY) "O2MenuSuperOfferTapped" else "PUMenuSuperOfferTapped",
                resId.toString(),
                offerId.orEmpty(),
                position.toString(),
                title,
                track
            )
        } else {
            TrackingEvent().apply {
                eventName = if (orderType == OrderType.DELIVERY) "O2MenuSuperOfferTapped" else "PUMenuSuperOfferTapped"
                this.resId = resId.toString()
                itemId = offerId.orEmpty()
                param2 = position.toString()
                param3 = title
                send()
            }
        }
    }

    /**
     * Builds and logs on the caller's thread, through JumboLogger.logEvent(build()).
     */
    fun trackSuperOfferImpression(source: String?, promos: List<MenuPromoData>?, resId: Int) {
        val offers = HashMap<String, String>()
        // Promos whose offer or offer id is null are skipped. A repeated offer id keeps the last
        // title, and a missing title is stored as an empty string.
        promos?.forEach { promoData ->
            val offer = promoData.promo.offer
            if (offer != null && offer.id != null) {
                offers[offer.id!!] = promoData.promo.titleObj?.text ?: ""
            }
        }

        TrackingEvent().apply {
            eventName = "O2MenuSuperOfferImpression"
            this.resId = resId.toString()
            // The map is keyed by offer id, and because it is a HashMap the serialized order
            // follows hashing, not promo order.
            itemId = serialize(offers)
            param2 = source ?: ""
            JumboLogger.logEvent(build())
        }
    }

    /**
     * The itemId argument goes to param2. param3 is the current time in whole seconds, so 5999 ms
     * gives "5", and param4 is pro or non_pro.
     */
    override fun trackMenuModalFilterOrPackageLoaded(resId: Int, itemId: String?, isPro: Boolean) {
        val trackingEvent = TrackingEvent().apply {
            eventName = "PackageMenuPageLoaded"
            this.resId = resId.toString()
            param2 = itemId
            param3 = (System.currentTimeMillis() / 1000).toString()
            param4 = if (isPro) "pro" else "non_pro"
        }
        trackingEvent.send()
    }

    fun trackO2MenuFilterNullSearchImpression(resId: Int?, searchQuery: String?, source: String?) =
        trackEvent {
            trackO2MenuFilterNullSearchImpressionTask(resId, searchQuery, source)
        }

    /**
     * trackError turns a null error into an empty string before calling here.
     */
    override fun trackInstantAddonsDismissed(resId: String) {
        TrackingEvent().apply {
            eventName = "InstantAddonsDismissed"
            this.resId = resId
            send()
        }
    }

    /**
     * total_cost is sent as the price and the unit price as itemPrice. Tracking metadata, variants
     * and rail position keep their defaults, and trackOrderItemModified passes type 2.
     */
    fun trackOrderItemAddedFromCart(
        type: Int,
        resId: Int,
        resName: String?,
        orderItem: OrderItem,
        catId: String?,
        source: String?,
        orderType: OrderType?,
        isSuperAddonAddedItem: Boolean?,
        currentFilters: List<String>?
    ) {
        trackItemModification(
            type,
            resId,
            orderItem.item_id,
            catId.orEmpty(),
            source,
            orderItem.total_cost.toString(),
            orderItem.rating.toString(),
            orderItem.parentMenuName,
            orderItem.dishCategoryRank.toString(),
            orderType,
            orderItem.trackingDishType,
            superAddonAddedFromCart = orderItem.isSuperAddonAddedFromCart,
            tagSlugs = orderItem.tagSlugs?.toString(),
            superAddOnSource = orderItem.superAddOnSource,
            resName = resName,
            isSuperAddonAddedItem = isSuperAddonAddedItem,
            isFavourite = orderItem.isItemFavorite(),
            currentFilters = currentFilters,
            itemPrice = orderItem.price.toString(),
            fbSlug = orderItem.fbSlug
        )
    }

    /**
     * DINEOUT sends only DiningMenuViewed. Other types send O2MenuViewed or PUMenuViewed, then the
     * AnalyticEvent O2MenuViewed, and also IntercityMenuViewed when resSourcePage is intercity.
     */
    override fun trackRestaurantCart(
        restaurant: Restaurant?,
        currency: String?,
        sessionId: String?,
        categoryRank: Int,
        itemId: String?,
        itemPrice: Int,
        restaurantCuisinesTracking: Int,
        restaurantSubZoneId: Int,
        currencyExchangeRate: Double,
        orderType: OrderType,
        resName: String?,
        resSourcePage: String?,
        resSubSection: String?,
        cellAddressId: String?
    ) {
        if (orderType == OrderType.DINEOUT) {
            val trackingEvent = TrackingEvent().apply {
                eventName = "DiningMenuViewed"
                // A null restaurant or id gives the resId string "null".
                this.resId = restaurant?.id.toString()
                this.itemId = sessionId
                param2 = itemId
                param3 = resName
                param4 = resSourcePage
                param5 = resSubSection
                setParam(7, cellAddressId)
            }
            trackingEvent.send()
        } else {
            val trackingEvent = TrackingEvent().apply {
                eventName = if (orderType == OrderType.DELIVERY) "O2MenuViewed" else "PUMenuViewed"
                this.resId = restaurant?.id.toString()
                this.itemId = sessionId
                param2 = categoryRank.toString()
                param3 = currencyExchangeRate.toString()
                param4 = itemId
                param5 = itemPrice.toString()
                setParam(7, restaurantCuisinesTracking.toString())
                setParam(8, restaurantSubZoneId.toString())
                setParam(9, resName)
                setParam(10, resSourcePage)
                setParam(11, resSubSection)
                // The place is read at call time on the caller's thread; without a place, slot 15
                // is empty.
                val place = LocationController.getPlace()
                setParam(15, place?.placeCellId ?: "")
            }
            trackingEvent.send()

            // The analytics event is named O2MenuViewed for every non-DINEOUT type, pickup
            // included.
            val menuViewed = AnalyticEvent.Builder().apply {
                eventName = "O2MenuViewed"
                eventData = hashMapOf<String, Any?>(
                    "af_currency" to currency,
                    "currency" to currency,
                    "source" to resSourcePage
                )
                firebase = true
                appsflyer = true
            }
            EventDataTracker.trackEvent(AnalyticEvent(menuViewed), restaurant)

            // This check uses resSourcePage, whereas trackViewCart uses its source argument for
            // the intercity event.
            if (resSourcePage == "intercity") {
                val intercityMenuViewed = AnalyticEvent.Builder().apply {
                    eventName = "IntercityMenuViewed"
                    eventData = hashMapOf<String, Any?>(
                        "af_currency" to currency,
                        "currency" to currency,
                        "source" to resSourcePage
                    )
                    firebase = true
                    appsflyer = true
                }
                EventDataTracker.trackEvent(AnalyticEvent(intercityMenuViewed), restaurant)
            }
        }
    }

    override fun trackCheckoutPlaced(
        orderId: String?,
        orderAmount: Int,
        deliveryType: String?,
        itemId: String,
        cartOneRupeeCtaType: String?,
        paymentMethodType: String?,
        hasTable: Boolean,
        resourceId: String?,
        packageCount: Int?,
        packageEventsCount: Int?
    ) {
        // Sends dish_add_tap with resId fixed to DINEOUT and the order id as the item id.
        TrackingEvent().apply {
            eventName = "dish_add_tap"
            resId = "DINEOUT"
            this.itemId = orderId
            param2 = orderAmount.toString()
            param3 = deliveryType
            param4 = itemId
            param5 = cartOneRupeeCtaType
            setParam(7, paymentMethodType)
            // hasTable is written as "true" or "false", not "1" or "0".
            setParam(8, hasTable.toString())
            setParam(9, resourceId)
            // Slot 10 repeats itemId only when hasTable is true; otherwise it is set to null.
            setParam(10, if (!hasTable) null else itemId)
            // A null count stays null rather than becoming "null", because ?.toString() is used.
            setParam(11, packageCount?.toString())
            setParam(12, packageEventsCount?.toString())
            send()
        }
    }

    /**
     * Sends the same O2MenuTopSearchesImpression event as trackO2MenuTopSearchesImpression, with
     * the arguments in the same order.
     */
    fun trackPopupShown(
        promoPosition: Int,
        numberOfFilters: Int,
        resId: String,
        filterSectionTitle: String?,
        afterAppliedFilterIDs: String?
    ) = trackEvent {
        trackO2MenuTopSearchesImpressionTask(
            resId,
            filterSectionTitle,
            afterAppliedFilterIDs,
            promoPosition,
            numberOfFilters
        )
    }

    override fun trackFabHighlight(
        resId: Int,
        orderType: OrderType?,
        itemId: Int,
        fabPosition: String?,
        highlightedItemDetails: MenuFabHighlightedItemData?,
        fabCategoriesCount: String?
    ) {
        // The whole highlightedItemDetails object is serialized into param2. The name is O2 only
        // for DELIVERY.
        TrackingEvent().apply {
            eventName =
                if (orderType == OrderType.DELIVERY) "O2MenuFabTapped" else "PUMenuFabTapped"
            this.resId = resId.toString()
            this.itemId = itemId.toString()
            param2 = serialize(highlightedItemDetails)
            param3 = fabPosition
            param4 = fabCategoriesCount
            send()
        }
    }

    override fun trackItemCarouselTap(
        resId: Int,
        orderType: OrderType,
        id: String,
        episodeId: Int,
        isPro: Boolean
    ) {
        // isPro is written as "true" or "false" in param3.
        TrackingEvent().apply {
            eventName = "O2MenuItemCarouselTap"
            this.resId = resId.toString()
            itemId = id
            param2 = episodeId.toString()
            param3 = isPro.toString()
            send()
        }
    }

    override fun trackStepperTap(
        resId: Int,
        catId: String?,
        orderMode: String?,
        pageSource: String?,
        eventName: String?,
        itemId: String?,
        source: String
    ) {
        // The item id goes to slot 7, while the itemId field and param2 are forced to empty
        // strings. The event name comes from the caller.
        TrackingEvent().apply {
            this.eventName = eventName
            this.resId = resId.toString()
            this.itemId = ""
            param2 = ""
            param3 = catId
            param4 = orderMode
            param5 = pageSource
            setParam(7, itemId)
            setParam(8, source)
            send()
        }
    }

    override fun trackHeroRailMoreTap(
        resId: Int,
        catId: Int,
        rank: Int,
        itemId: String
    ) {
        // catId fills the itemId field, and the item id moves to param3.
        TrackingEvent().apply {
            eventName = "O2HeroRailMoreButtonTapped"
            this.resId = resId.toString()
            this.itemId = catId.toString()
            param2 = rank.toString()
            param3 = itemId
            send()
        }
    }

    override fun trackRailAction(
        resId: String,
        itemId: String,
        catId: String?,
        itemRank: String,
        itemPrice: String,
        itemRating: String,
        isAdded: Boolean,
        showStatus: Boolean,
        addedSource: String,
        dishSlug: String?,
        isCdmCta: Boolean,
        presentInCart: Boolean,
        categoryName: String,
        orderMode: String?,
        forCardType: ForCardType,
        isHighlighted: Boolean
    ) {
        // Shares the name O2MenuRailAction with trackRailImpression. Slot 12 tells them apart
        // (dish_add or dish_remove here, dish_impr there), and only this one sets slot 16.
        TrackingEvent().apply {
            eventName = "O2MenuRailAction"
            this.resId = resId
            this.itemId = itemId
            param2 = catId
            param3 = itemRank
            param4 = orderMode
            param5 = itemPrice
            setParam(7, itemRating)
            setParam(8, addedSource)
            // FOR_TYPE_V2 cards log "0"; every other card type logs "1".
            setParam(9, if (forCardType == ForCardType.FOR_TYPE_V2) "0" else "1")
            setParam(10, dishSlug)
            setParam(11, if (isCdmCta) "1" else "0")
            setParam(12, if (isAdded) "dish_add" else "dish_remove")
            setParam(13, if (presentInCart) "1" else "0")
            setParam(14, categoryName)
            setParam(15, if (isHighlighted) "1" else "0")
            // showStatus is written as "true" or "false", while the other flags here use "1" or
            // "0".
            setParam(16, showStatus.toString())
            send()
        }
    }

    fun trackO2MenuTopSearchesServed(
        resId: String,
        source: String?,
        searches: ArrayList<*>?,
        count: Int
    ) = trackEvent {
        trackO2MenuTopSearchesServedTask(resId, source, searches, count)
    }

    override fun trackItemCarouselSwipe(
        resId: Int,
        orderType: OrderType,
        id: String,
        episodeId: Int,
        isPro: Boolean,
        count: Int
    ) {
        // Same fields as trackItemCarouselTap, with the swipe count added in param4.
        TrackingEvent().apply {
            eventName = "O2MenuItemCarouselSwipe"
            this.resId = resId.toString()
            itemId = id
            param2 = episodeId.toString()
            param3 = isPro.toString()
            param4 = count.toString()
            send()
        }
    }

    override fun trackSubtabItemImpression(
        resId: String,
        count: String,
        title: String
    ) {
        TrackingEvent().apply {
            eventName = "O2MenuSubtabItemImpression"
            this.resId = resId
            itemId = count
            param2 = title
        }.send()
    }

    override fun trackSuperOfferViewed(
        resId: Int,
        orderType: OrderType,
        offerId: String?,
        position: Int,
        title: String?,
        trackingDataList: List<TrackingData>?
    ) {
        // Works the same way as trackCartItemsImpression, but under the SuperOfferViewed name.
        // trackOrderPromoImpression supplies the promo's appsEventMetaDataList here.
        val track = trackingDataList?.firstOrNull { it.tableName.equals("jevent", ignoreCase = true) }

        if (track != null) {
            trackEventWithPayload(
                if (orderType == OrderType.DELIVERY) "O2MenuSuperOfferViewed" else "PUMenuSuperOfferViewed",
                resId.toString(),
                offerId.orEmpty(),
                position.toString(),
                title,
                track
            )
        } else {
            TrackingEvent().apply {
                eventName = if (orderType == OrderType.DELIVERY) "O2MenuSuperOfferViewed" else "PUMenuSuperOfferViewed"
                this.resId = resId.toString()
                itemId = offerId.orEmpty()
                param2 = position.toString()
                param3 = title
                send()
            }
        }
    }

    override fun trackItemReadMoreTapped(
        resId: Int,
        orderType: OrderType,
        id: String,
        category: String,
        position: Int
    ) {
        TrackingEvent().apply {
            eventName = if (orderType == OrderType.DELIVERY) "O2MenuItemReadMoreTapped" else "PUMenuItemReadMoreTapped"
            this.resId = resId.toString()
            itemId = id
            param2 = category
            param3 = position.toString()
            send()
        }
    }

    override fun trackFowRemoveIndex(
        resId: String?,
        itemId: String?,
        depthData: MenuItemDepthData?,
        index: Int?,
        prevGroupInfo: String?
    ) {
        // depthData is serialized whole, and a null index is sent as "-1".
        TrackingEvent().apply {
            eventName = "fow_remove_index_track"
            this.resId = resId
            this.itemId = itemId
            param2 = serialize(depthData)
            param3 = (index ?: -1).toString()
            param4 = prevGroupInfo
            send()
        }
    }

    override fun trackItemImageTapped(
        resId: Int,
        orderType: OrderType,
        id: String,
        category: String,
        position: Int
    ) {
        TrackingEvent().apply {
            eventName = if (orderType == OrderType.DELIVERY) "O2MenuItemImageTapped" else "PUMenuItemImageTapped"
            this.resId = resId.toString()
            itemId = id
            param2 = category
            param3 = position.toString()
            send()
        }
    }

    override fun trackMenuModalFilterSelection(
        resId: Int,
        position: Int,
        filterKey: String,
        source: String?
    ) {
        // Sends O2MenuModalFilterSelection from the dispatcher, with filterKey as the item id and
        // the position in param2.
        AppDispatchers.trackingDispatcher.launch(coroutineExceptionHandler) {
            trackMenuModalFilterSelectionTask(resId, position, filterKey, source)
        }
    }

    override fun trackMenuItemModified(
        resId: Int,
        resName: String?,
        item: MenuItemData,
        catId: String?,
        orderType: OrderType,
        source: String
    ) {
        // Type 2, so only vars up to 12 are sent; metadata, variants and rail position are left at
        // their defaults and are dropped anyway.
        trackItemModification(
            2,
            resId,
            item.id,
            catId.orEmpty(),
            source,
            item.price.toString(),
            item.rating.toString(),
            item.menuName,
            item.rank.toString(),
            orderType,
            item.trackingDishType,
            tagSlugs = item.tagSlugs?.toString(),
            resName = resName,
            isFavourite = item.bookmarkButtonToggleState == ToggleState.STATE_MARKED,
            fbSlug = item.fbSlug
        )
    }

    override fun trackProMemberMenuViewed(isPro: Boolean?) {
        // Only for a pro member and a non-null isPro is a city event sent:
        // ProMemberResMenuViewedPro or ProMemberResMenuViewedNonPro, depending on isPro.
        if (OrderSDK.getInstance().isProMember() && isPro != null) {
            CleverTapTracker.sendCityEvent(if (isPro) "ProMemberResMenuViewedPro" else "ProMemberResMenuViewedNonPro")
        }
    }

    override fun trackSubtabItemClicked(
        resId: String,
        count: String,
        title: String,
        orderType: OrderType
    ) {
        TrackingEvent().apply {
            eventName = "O2MenuSubtabItemClicked"
            this.resId = resId
            itemId = count
            param2 = title
        }.send()
    }

    override fun trackMaxQuantityReached(
        resId: Int,
        orderType: OrderType,
        itemId: String,
        itemRank: String?,
        itemCategoryRank: Int
    ) {
        TrackingEvent().apply {
            // The name is O2 for DELIVERY and PU otherwise; itemRank may be null and is passed as
            // it is.
            eventName = if (orderType == OrderType.DELIVERY) "O2ItemAddMaxQuantityReached" else "PUItemAddMaxQuantityReached"
            this.resId = resId.toString()
            this.itemId = itemId
            param2 = itemRank
            param3 = itemCategoryRank.toString()
            send()
        }
    }

    override fun trackOfferSelectionSnippetTap(
        resId: Int?,
        catId: Int?,
        orderMode: String?,
        superAddOnSource: String?,
        serviceType: Int?,
        dish_slug: String?
    ) {
        // itemId is fixed to offer_type_freebie, and a null catId or serviceType becomes the
        // string "null".
        TrackingEvent().apply {
            eventName = "O2MenuOfferSelectionSnippetTap"
            this.resId = resId.toString()
            itemId = "offer_type_freebie"
            param2 = catId.toString()
            param3 = serviceType.toString()
            param4 = orderMode
            param5 = superAddOnSource
            setParam(7, dish_slug)
            send()
        }
    }

    fun trackO2MenuTopSearchesImpression(
        promoPosition: Int,
        numberOfFilters: Int,
        resId: String,
        filterSectionTitle: String?,
        afterAppliedFilterIDs: String?
    ) = trackEvent {
        trackO2MenuTopSearchesImpressionTask(
            resId,
            filterSectionTitle,
            afterAppliedFilterIDs,
            promoPosition,
            numberOfFilters
        )
    }

    /**
     * The tap counterpart of trackO2MenuTopSearchesImpression, with the same argument order and
     * the same slots.
     */
    fun trackO2MenuTopSearchesTap(
        promoPosition: Int,
        numberOfFilters: Int,
        resId: String,
        filterSectionTitle: String?,
        afterAppliedFilterIDs: String?
    ) = trackEvent {
        trackO2MenuTopSearchesTapTask(
            resId,
            filterSectionTitle,
            afterAppliedFilterIDs,
            promoPosition,
            numberOfFilters
        )
    }

    // The menu search blank-state pills are the top-searches pills: a tap and a view send the
    // top-searches tap and impression events.
    override fun trackBlankStatePillClicked(pillType: Int, rank: Int, resId: String, trackingId: String?, text: String?) =
        trackO2MenuTopSearchesTap(pillType, rank, resId, trackingId, text)

    /**
     * Positional forwarding: pillType becomes promoPosition (param3), rank becomes numberOfFilters
     * (param4), trackingId becomes the section title (itemId) and text becomes the filter ids
     * (param2).
     */
    override fun trackBlankStatePillViewed(pillType: Int, rank: Int, resId: String, trackingId: String?, text: String?) =
        trackO2MenuTopSearchesImpression(pillType, rank, resId, trackingId, text)

    // Named like trackSubtabItemClicked (O2MenuSubtabItemClicked): the pill's filter id goes in itemId.
    override fun trackFilterPillClicked(resId: Int, filterId: String?) {
        // Built and sent on the caller's thread; a null filter id becomes an empty item id.
        TrackingEvent().apply {
            eventName = "O2MenuFilterPillClicked"
            this.resId = resId.toString()
            itemId = filterId.orEmpty()
        }.send()
    }

    override fun trackRailShown(
        resId: String?,
        itemId: String?,
        catId: String?,
        orderMode: String?,
        noOfItemsInRail: String,
        serviceType: String?,
        forCardType: ForCardType,
        episodeId: String?
    ) {
        // param5 and slot 7 are left unset. The item count comes in as a string and goes to param4
        // unchanged.
        TrackingEvent().apply {
            eventName = "O2MenuRailShown"
            this.resId = resId
            this.itemId = itemId
            param2 = catId
            param3 = orderMode
            param4 = noOfItemsInRail
            setParam(8, serviceType)
            setParam(9, if (forCardType == ForCardType.FOR_TYPE_V2) "0" else "1")
            setParam(10, episodeId)
            send()
        }
    }

    override fun trackFabItemClicked(
        resId: String,
        count: String,
        title: String,
        orderType: OrderType,
        fabPosition: String,
        orderMode: String?,
        categoryRank: String
    ) {
        TrackingEvent().apply {
            eventName = if (orderType == OrderType.DELIVERY) "O2MenuFabItemClicked" else "PUMenuFabItemClicked"
            this.resId = resId
            itemId = count
            param2 = title
            param3 = fabPosition
            param4 = orderMode
            param5 = categoryRank
        }.send()
    }

    override fun trackSeeMoreItemsTapped(
        resId: Int,
        catId: String?,
        orderMode: String?,
        trackingShowStatus: Int,
        itemId: Int,
        source: String?,
        episodeId: Int
    ) {
        // catId goes into the itemId field and the numeric item id into param4; a null catId or
        // order mode is sent as an empty string.
        TrackingEvent().apply {
            eventName = "O2MenuSeeMoreItemsTapped"
            this.resId = resId.toString()
            this.itemId = catId.orEmpty()
            param2 = orderMode.orEmpty()
            param3 = trackingShowStatus.toString()
            param4 = itemId.toString()
            param5 = source
            setParam(7, episodeId.toString())
            send()
        }
    }

    override fun trackPromoBarImpression(
        resId: Int,
        catId: String?,
        type: MessageType,
        amount: Double,
        promoIds: HashMap<String, String>?
    ) {
        // The message type is sent by its enum name, and the promo id map is serialized whole.
        TrackingEvent().apply {
            eventName = "O2MenuPromoBarImpression"
            this.resId = resId.toString()
            itemId = catId
            param2 = type.name
            param3 = amount.toString()
            param4 = serialize(promoIds)
            send()
        }
    }

    override fun trackShareTapped(
        resId: Int,
        entityId: String,
        source: String?
    ) {
        TrackingEvent().apply {
            eventName = "O2ShareTapped"
            this.resId = resId.toString()
            itemId = entityId
            param2 = source
            send()
        }
    }

    // No tracking event of this meaning is known; the toolbar click sends nothing.
    override fun trackToolbarClick(resId: String) {
    }

    override fun trackSearchSuggestionTapped(
        resId: Int,
        itemId: String?,
        searchQuery: String?
    ) {
        TrackingEvent().apply {
            eventName = "O2MenuSearchSuggestionTapped"
            this.resId = resId.toString()
            this.itemId = itemId
            param2 = searchQuery
            send()
        }
    }

    override fun trackDateOrTabChanged(
        initModel: MenuCartInitModel,
        resId: Int,
        catId: String?,
        isPro: Boolean
    ) {
        // Packages menus get PackagesDateChanged, with a timestamp in seconds in param3 and the
        // pro flag in param4. Any other menu gets O2MenuHealthyTab with only resId and catId.
        if (initModel.isDineOutPackages()) {
            TrackingEvent().apply {
                eventName = "PackagesDateChanged"
                this.resId = resId.toString()
                itemId = catId
                param3 = (System.currentTimeMillis() / 1000).toString()
                param4 = if (isPro) "pro" else "non_pro"
                send()
            }
        } else {
            TrackingEvent().apply {
                eventName = "O2MenuHealthyTab"
                this.resId = resId.toString()
                itemId = catId
                send()
            }
        }
    }

    override fun trackRailImpression(
        resId: String,
        itemId: String,
        catId: String?,
        position: String,
        price: String,
        addedSource: String,
        dishSlug: String?,
        isCdmCta: Boolean,
        presentInCart: Boolean,
        categoryName: String?,
        orderMode: String?,
        forCardType: ForCardType,
        itemRating: String?,
        isHighlighted: Boolean
    ) {
        // The impression form of trackRailAction: slot 12 is fixed to dish_impr and slot 16 is not
        // set.
        TrackingEvent().apply {
            eventName = "O2MenuRailAction"
            this.resId = resId
            this.itemId = itemId
            param2 = catId
            param3 = position
            param4 = orderMode
            param5 = price
            setParam(7, itemRating)
            setParam(8, addedSource)
            setParam(9, if (forCardType == ForCardType.FOR_TYPE_V2) "0" else "1")
            setParam(10, dishSlug)
            setParam(11, if (isCdmCta) "1" else "0")
            setParam(12, "dish_impr")
            setParam(13, if (presentInCart) "1" else "0")
            setParam(14, categoryName)
            setParam(15, if (isHighlighted) "1" else "0")
            send()
        }
    }

    override fun trackFabCategoryExpandTap(
        resId: String,
        totalItemCount: String,
        categoryName: String,
        isExpanded: Boolean
    ) {
        TrackingEvent().apply {
            // param3 is "1" when the category is expanded.
            eventName = "O2MenuFabCatExpandTap"
            this.resId = resId
            itemId = totalItemCount
            param2 = categoryName
            param3 = if (isExpanded) "1" else "0"
            send()
        }
    }

    override fun trackPackageRemovedFromCart(
        packageCard: String?,
        itemId: String,
        resId: Int,
        isPro: Boolean
    ) {
        // A null packageCard, or any value other than packages, sends nothing.
        if ("packages" == packageCard) {
            TrackingEvent().apply {
                eventName = "PackageRemovedFromCart"
                this.resId = resId.toString()
                this.itemId = itemId
                param4 = if (isPro) "pro" else "non_pro"
                send()
            }
        }
    }

    override fun trackOfferSelectionSnippetImpression(
        resId: Int?,
        catId: Int?,
        orderMode: String?,
        superAddOnSource: String?,
        serviceType: Int?,
        dish_slug: String?
    ) {
        TrackingEvent().apply {
            eventName = "O2MenuOfferSelectionSnippetImpression"
            this.resId = resId.toString()
            itemId = "offer_type_freebie"
            param2 = catId.toString()
            param3 = serviceType.toString()
            param4 = orderMode
            param5 = superAddOnSource
            setParam(7, dish_slug)
            send()
        }
    }

    fun trackCartItemModification(
        type: Int,
        resId: Int,
        resName: String?,
        orderItem: OrderItem,
        catId: String?,
        orderType: OrderType,
        parentOrderItemId: String?,
        appliedFilters: ArrayList<String>?,
        isSuperAddonAddedItem: Boolean?,
        source: String?,
        rank: Int,
        trackingMetadata: String?,
        toggleState: ToggleState?,
        currentFilters: List<String>?
    ) {
        // Uses the unit price for both price and itemPrice, a fixed rail position of -1, and the
        // caller's rank instead of one read from the order item.
        trackItemModification(
            type,
            resId,
            orderItem.item_id,
            catId.orEmpty(),
            source,
            orderItem.price.toString(),
            orderItem.rating.toString(),
            orderItem.parentMenuName,
            rank.toString(),
            orderType,
            orderItem.trackingDishType,
            positionInRail = -1,
            trackingMetadata = trackingMetadata ?: "",
            tagSlugs = orderItem.tagSlugs?.toString(),
            parentOrderItemId = parentOrderItemId,
            resName = resName,
            isSuperAddonAddedItem = isSuperAddonAddedItem,
            isFavourite = toggleState == ToggleState.STATE_MARKED,
            currentFilters = currentFilters,
            itemPrice = orderItem.price.toString(),
            fbSlug = orderItem.fbSlug
        )
    }

    // Written from its callers (AddOnRecommendationViewModel2, CustomizationViewModel): type 1 is an
    // add and 2 a removal, which trackItemModification turns into MenuItemAdded/MenuItemModified; sent
    // as trackCartItemModification does, with the selected group items as the variants.
    // currencyCode and isPro have no slot in that event.
    fun trackItemCartAction(
        type: Int,
        resId: Int,
        resName: String?,
        orderItem: OrderItem,
        catId: String?,
        orderType: OrderType,
        currencyCode: String?,
        selectedGroupItems: List<ZMenuItem>,
        isPro: Boolean,
        source: String?,
        rank: Int,
        trackingMetadata: String?,
        toggleState: ToggleState?,
        currentFilters: List<String>?
    ) {
        // Variants come from the given group items, one level, each as an object with its id, in
        // list order.
        val variants = JsonArray()
        selectedGroupItems.forEach { variants.add(JsonObject().apply { addProperty("id", it.id) }) }
        trackItemModification(
            type,
            resId,
            orderItem.item_id,
            catId.orEmpty(),
            source,
            orderItem.price.toString(),
            orderItem.rating.toString(),
            orderItem.parentMenuName,
            rank.toString(),
            orderType,
            orderItem.trackingDishType,
            trackingMetadata = trackingMetadata ?: "",
            variants = variants.toString(),
            tagSlugs = orderItem.tagSlugs?.toString(),
            resName = resName,
            isFavourite = toggleState == ToggleState.STATE_MARKED,
            currentFilters = currentFilters,
            itemPrice = orderItem.price.toString(),
            fbSlug = orderItem.fbSlug
        )
    }

    // Called by the previous-order card (type 1): the same item event as trackItemCartAction, with
    // the selected customisations already given as ids (see populateCustomisationList).
    fun trackItemAdded(
        type: Int,
        resId: Int,
        resName: String?,
        orderItem: OrderItem,
        catId: String?,
        orderType: OrderType,
        currencyCode: String?,
        customisations: List<String>,
        isPro: Boolean,
        source: String?,
        rank: Int,
        trackingMetadata: String?,
        toggleState: ToggleState?,
        currentFilters: List<String>?
    ) {
        // Same shape as the variants of trackItemCartAction, built straight from the ids:
        // ["a","b"] gives [{"id":"a"},{"id":"b"}].
        val variants = JsonArray()
        customisations.forEach { variants.add(JsonObject().apply { addProperty("id", it) }) }
        trackItemModification(
            type,
            resId,
            orderItem.item_id,
            catId.orEmpty(),
            source,
            orderItem.price.toString(),
            orderItem.rating.toString(),
            orderItem.parentMenuName,
            rank.toString(),
            orderType,
            orderItem.trackingDishType,
            trackingMetadata = trackingMetadata ?: "",
            variants = variants.toString(),
            tagSlugs = orderItem.tagSlugs?.toString(),
            resName = resName,
            isFavourite = toggleState == ToggleState.STATE_MARKED,
            currentFilters = currentFilters,
            itemPrice = orderItem.price.toString(),
            fbSlug = orderItem.fbSlug
        )
    }

    // The functions below were written from their callers; each sends one event named after it.
    fun trackOrderItemAdded(
        resId: Int,
        resName: String?,
        actionData: OrderItem,
        menuId: String?,
        entrySource: String?,
        orderType: OrderType?
    ) = trackEvent {
        // Sent through trackEvent. The menu id goes in param2, and the order type goes by enum
        // name in param4, or null when absent.
        TrackingEvent().apply {
            eventName = "OrderItemAdded"
            this.resId = resId.toString()
            itemId = actionData.item_id
            param2 = menuId
            param3 = entrySource
            param4 = orderType?.name
            param5 = resName
            send()
        }
    }

    fun trackAmountChanged(
        amount: Double,
        resId: Int,
        type: Int,
        source: String?,
        itemId: String?,
        isPro: Boolean
    ) = trackEvent {
        // The amount is written with Double.toString, so 150 becomes "150.0".
        TrackingEvent().apply {
            eventName = "AmountChanged"
            this.resId = resId.toString()
            this.itemId = itemId
            param2 = amount.toString()
            param3 = type.toString()
            param4 = source
            param5 = isPro.toString()
            send()
        }
    }

    fun trackSignupPrompt(source: String?, itemId: String?, resId: Int, isPro: Boolean) = trackEvent {
        TrackingEvent().apply {
            eventName = "SignupPrompt"
            this.resId = resId.toString()
            this.itemId = itemId
            param2 = source
            param3 = isPro.toString()
            send()
        }
    }

    fun trackAddOnsToggled(
        itemPosition: Int,
        itemId: String?,
        groupName: String?,
        isExpanded: Boolean,
        orderType: OrderType?,
        customizationType: CustomizationType?
    ) = trackEvent {
        // No resId is set; the position goes to param2, and both enum values go by name, null when
        // absent.
        TrackingEvent().apply {
            eventName = "AddOnsToggled"
            this.itemId = itemId
            param2 = itemPosition.toString()
            param3 = groupName
            param4 = if (isExpanded) "1" else "0"
            param5 = orderType?.name
            setParam(7, customizationType?.name)
            send()
        }
    }

    fun trackQuickFiltersApplied(
        initialFilters: List<String>,
        appliedFilterIds: List<String>,
        pageId: String?,
        source: String?
    ) = trackEvent {
        TrackingEvent().apply {
            eventName = "QuickFiltersApplied"
            // Lists are joined with commas and no spaces: [a, b] becomes "a,b", and an empty list
            // gives an empty string.
            param2 = initialFilters.joinToString(",")
            param3 = appliedFilterIds.joinToString(",")
            param4 = pageId
            param5 = source
            send()
        }
    }

    fun trackMenuLoadEvent(menuInfo: ZMenuInfo, orderType: OrderType, menuSessionId: String?) {
        // Runs on the caller's thread. A restaurant or id missing from menuInfo leaves resId null
        // rather than the string "null".
        TrackingEvent().apply {
            eventName = "MenuLoadEvent"
            resId = menuInfo.restaurant?.id?.toString()
            itemId = menuSessionId ?: ""
            param2 = orderType.name
            send()
        }
    }

    /**
     * A separate overload from the MenuCartTracker trackStepperTap: it sends StepperTap with no
     * resId, through trackEvent.
     */
    fun trackStepperTap(position: Int, orderType: OrderType, id: String, category: String, menuType: Int) = trackEvent {
        TrackingEvent().apply {
            eventName = "StepperTap"
            itemId = id
            param2 = position.toString()
            param3 = category
            param4 = orderType.name
            param5 = menuType.toString()
            send()
        }
    }

    fun trackCustomisationTap(position: Int, orderType: OrderType, id: String, category: String, menuType: Int) = trackEvent {
        TrackingEvent().apply {
            eventName = "CustomisationTap"
            itemId = id
            param2 = position.toString()
            param3 = category
            param4 = orderType.name
            param5 = menuType.toString()
            send()
        }
    }

    fun trackMenuTabClick(resId: Int?, tabId: String?, isCurrentTab: Boolean) = trackEvent {
        TrackingEvent().apply {
            eventName = "MenuTabClick"
            // A null resId stays null here, because resId?.toString() is used.
            this.resId = resId?.toString()
            itemId = tabId
            param2 = if (isCurrentTab) "1" else "0"
            send()
        }
    }

    override fun trackMenuModalClearCalled(resId: Int) {
        // Sends O2MenuModalClearCalled from the dispatcher, with the error handler.
        AppDispatchers.trackingDispatcher.launch(coroutineExceptionHandler) {
            trackMenuModalClearCalledTask(resId)
        }
    }

    override fun trackO2MenuSeeMoreStripImpression(
        showStatus: String?,
        filterId: String?,
        promoPosition: Int,
        restaurantScrollPosition: Int,
        itemId: Int?,
        filterName: String?
    ) {
        // Takes the same fields as trackOfferApplied but sends O2MenuSeeMoreStripImpression; again
        // itemId fills resId.
        AppDispatchers.trackingDispatcher.launch(coroutineExceptionHandler) {
            trackO2MenuSeeMoreStripImpressionTask(
                itemId,
                showStatus,
                filterId,
                filterName,
                restaurantScrollPosition,
                promoPosition
            )
        }
    }

    override fun trackFilterChanged(
        resId: Int,
        orderType: OrderType,
        currentFilters: List<String>,
        newFilters: List<String>,
        newFilter: String,
        isFilterAdded: Boolean,
        source: String?,
        searchQuery: String?
    ) {
        // Launched without coroutineExceptionHandler. The two filter lists are read when the task
        // runs.
        AppDispatchers.trackingDispatcher.launch {
            trackFilterChangedTask(
                orderType,
                resId,
                currentFilters,
                newFilters,
                newFilter,
                isFilterAdded,
                source,
                searchQuery
            )
        }
    }

    override fun trackItemCarouselImpression(
        resId: Int,
        orderType: OrderType,
        id: String,
        episodeId: Int,
        isPro: Boolean
    ) {
        TrackingEvent().apply {
            eventName = "O2MenuItemCarouselImpression"
            this.resId = resId.toString()
            itemId = id
            param2 = episodeId.toString()
            param3 = isPro.toString()
            send()
        }
    }

    override fun trackPackageAddedToCart(
        price: Double,
        resId: Int,
        count: Int,
        packageCard: String?,
        itemId: String,
        isPro: Boolean
    ) {
        // PackageAddedtoCart is sent only when packageCard is packages, with price in param2 and
        // count in param3.
        if ("packages" == packageCard) {
            TrackingEvent().apply {
                eventName = "PackageAddedtoCart"
                this.resId = resId.toString()
                this.itemId = itemId
                param2 = price.toString()
                param3 = count.toString()
                param4 = if (isPro) "pro" else "non_pro"
                send()
            }
        }
    }

    override fun trackAddButtonTap(
        resId: Int?,
        itemId: String?,
        isPro: Boolean?,
        source: String?
    ) {
        // A null isPro gives the string "null". The event is logged through
        // JumboLogger.logEvent(build()).
        TrackingEvent().apply {
            eventName = "O2AddButtonTap"
            this.resId = resId.toString()
            this.itemId = itemId
            param2 = isPro.toString()
            param3 = source
            JumboLogger.logEvent(build())
        }
    }

    override fun trackPackagesViewCartTapped(
        resId: Int?,
        totalPrice: Double?,
        isPro: Boolean?,
        selectedItems: HashMap<String, ArrayList<OrderItem>>?
    ) {
        TrackingEvent().apply {
            eventName = "PackagesViewCartTapped"
            this.resId = resId.toString()

            // create map and add quantity of each item
            val map = HashMap<String, String>()
            // Keyed by item_id across all catalogue entries, so an item that appears twice keeps
            // the quantity written last.
            selectedItems?.forEach { (_, orderItems) ->
                for (orderItem in orderItems) {
                    map[orderItem.item_id] = orderItem.quantity.toString()
                }
            }

            // serialize item quantities of cart
            val itemQuantities: String = try {
                getGson().toJson(map)
            } catch (e: Exception) {
                CrashReporter.logException(e)
                ""
            }
            itemId = itemQuantities
            // A null total is sent as the string "null".
            param2 = totalPrice.toString()
            // Only isPro == true gives pro; false and null both give non_pro.
            param4 = if (isPro == true) "pro" else "non_pro"
            send()
        }
    }

    override fun trackViewCart(
        restaurant: Restaurant?,
        totalPrice: Double?,
        currency: String?,
        orderType: OrderType,
        selectedItems: HashMap<String, ArrayList<OrderItem>>?,
        isSearch: Boolean,
        itemCount: Int,
        pageSource: String?,
        source: String?,
        isPro: Boolean
    ) {
        // Sends O2MenuViewCart or PUMenuViewCart, then the O2CartBuild AnalyticEvent with the
        // flattened cart, and, when source is intercity, a second IntercityCartBuild event.
        TrackingEvent().apply {
            eventName = if (orderType == OrderType.DELIVERY) "O2MenuViewCart" else "PUMenuViewCart"
            this.resId = restaurant?.id.toString()
            itemId = "checkout"
            param2 = totalPrice.toString()
            param3 = itemCount.toString()
            // The label depends only on isSearch, so pickup carts also report Delivery_Menu.
            param4 = if (isSearch) "Delivery_Menu_Search" else "Delivery_Menu"
            param5 = pageSource
            setParam(7, if (isPro) "1" else "0")
            send()
        }

        val cartBuild = AnalyticEvent.Builder().apply {
            eventName = "O2CartBuild"
            // A null currency becomes an empty string, and a null total becomes 0.0 in both
            // revenue and value.
            eventData = hashMapOf<String, Any?>(
                "OrderMode" to "checkout",
                "af_currency" to (currency ?: ""),
                "af_revenue" to (totalPrice ?: 0.0),
                "value" to (totalPrice ?: 0.0),
                "currency" to (currency ?: ""),
                "source" to source
            )
            firebase = true
            appsflyer = true
        }
        // Flattens every OrderItem across catalogue ids into ChatErrorHelper.toMenuItemTrackData
        // entries; a null selectedItems passes null on.
        val cartItems = selectedItems?.entries
            ?.flatMap { it.value }
            ?.mapTo(ArrayList()) { ChatErrorHelper.toMenuItemTrackData(it) }
        EventDataTracker.trackEvent(AnalyticEvent(cartBuild), restaurant, cartItems)

        if (source == "intercity") {
            val intercityCartBuild = AnalyticEvent.Builder().apply {
                eventName = "IntercityCartBuild"
                eventData = hashMapOf<String, Any?>(
                    "OrderMode" to "checkout",
                    "af_currency" to (currency ?: ""),
                    "af_revenue" to (totalPrice ?: 0.0),
                    "value" to (totalPrice ?: 0.0),
                    "currency" to (currency ?: ""),
                    "source" to source
                )
                firebase = true
                appsflyer = true
            }
            val intercityCartItems = selectedItems?.entries
                ?.flatMap { it.value }
                ?.mapTo(ArrayList()) { ChatErrorHelper.toMenuItemTrackData(it) }
            EventDataTracker.trackEvent(AnalyticEvent(intercityCartBuild), restaurant, intercityCartItems)
        }
    }

    // The bodies the launching track* functions above run on the tracking dispatcher. Lists are
    // sent as JSON through serialize; flags go as "1"/"0".

    private fun trackMenuQuickLinksFilterTapEventTask(
        selectedFilters: ArrayList<*>?,
        shownFilters: ArrayList<*>?,
        currentFilters: List<*>?,
        resId: String?,
        source: String?,
        isSelected: Boolean,
        filterName: String?
    ) {
        // The tapped filter name fills itemId; the selected, shown and current filter lists go to
        // param2, param3 and param4.
        TrackingEvent().apply {
            eventName = "menu_quick_links_filter_tap"
            this.resId = resId
            itemId = filterName
            param2 = serialize(selectedFilters)
            param3 = serialize(shownFilters)
            param4 = serialize(currentFilters)
            param5 = if (isSelected) "1" else "0"
            setParam(7, source)
            send()
        }
    }

    private fun trackMenuQuickLinksFilterApplyEventTask(
        beforeAppliedFilterIDs: List<*>,
        afterAppliedFilterIDs: ArrayList<*>?,
        resId: String?,
        source: String?
    ) {
        // The filter ids from before the change go in itemId and those after it in param2.
        TrackingEvent().apply {
            eventName = "menu_quick_links_filter_apply"
            this.resId = resId
            itemId = serialize(beforeAppliedFilterIDs)
            param2 = serialize(afterAppliedFilterIDs)
            setParam(7, source)
            send()
        }
    }

    private fun trackMenuQuickLinksFilterClearAllEventTask(appliedFilters: ArrayList<*>?, resId: String?, source: String?) {
        TrackingEvent().apply {
            eventName = "menu_quick_links_filter_clear_all"
            this.resId = resId
            itemId = serialize(appliedFilters)
            setParam(7, source)
            send()
        }
    }

    private fun trackO2MenuSuperHitViewedTask(source: String?, resId: Int?, totalItemCount: String, items: ArrayList<*>?) {
        TrackingEvent().apply {
            eventName = "O2MenuSuperHitViewed"
            this.resId = resId?.toString()
            itemId = totalItemCount
            param2 = serialize(items)
            param3 = source
            send()
        }
    }

    /**
     * filters is non-null here because trackFilterImpression launches only inside filters?.let.
     */
    private fun trackFilterImpressionTask(resId: Int, filters: ArrayList<*>, currentFilters: List<*>?) {
        TrackingEvent().apply {
            eventName = "O2MenuFilterImpression"
            this.resId = resId.toString()
            itemId = serialize(filters)
            param2 = serialize(currentFilters)
            send()
        }
    }

    /**
     * Type 2 is a modification; 1 and 3 are adds, and only they carry vars 13 to 21 (see
     * buildTrackingEvent). The 21 vars hold no room for fbSlug and the selected entities.
     */
    private fun trackItemModificationTask(
        type: Int,
        orderType: OrderType?,
        currentFilters: List<String>?,
        resId: Int,
        itemId: String,
        menuName: String?,
        rank: String?,
        categoryId: String?,
        source: String?,
        price: String?,
        rating: String?,
        dishType: String?,
        superAddonAddedFromCart: Boolean,
        isFavourite: Boolean,
        positionInRail: Int,
        variants: String?,
        orderMode: String?,
        trackingMetadata: String?,
        tagSlugs: String?,
        itemPrice: String?,
        superAddOnSource: String?,
        selectedEntities: ArrayList<SelectedEntityData>?,
        fbSlug: String?,
        resName: String?,
        parentOrderItemId: String?,
        isSuperAddonAddedItem: Boolean?
    ) {
        // Any order type other than DELIVERY, null and DINEOUT included, gets the PU prefix.
        val prefix = if (orderType == OrderType.DELIVERY) "O2" else "PU"
        // Type 3 with DELIVERY gives O2MenuItemAdded, and type 2 with DINEOUT gives
        // PUMenuItemModified; only 2 selects the modified name.
        val eventName = prefix + if (type == 2) "MenuItemModified" else "MenuItemAdded"
        // Slots: resId, itemId, then category in param2, menu name in param3, rank in param4 and
        // price in param5; rating, source, dish type, order mode, joined filters and restaurant
        // name fill slots 7 to 12. Slots 13 to 21 carry rail position, variants, metadata, tag
        // slugs, item price, a superaddon flag that is 1 when either superaddon input is true, its
        // source, the parent order item id and the favourite flag.
        JumboLogger.logEvent(
            buildTrackingEvent(
                type,
                eventName,
                resId.toString(),
                itemId,
                categoryId,
                menuName,
                rank,
                price,
                rating,
                source,
                dishType,
                orderMode,
                currentFilters?.joinToString(","),
                resName,
                positionInRail.toString(),
                variants,
                trackingMetadata,
                tagSlugs,
                itemPrice,
                if (superAddonAddedFromCart || isSuperAddonAddedItem == true) "1" else "0",
                superAddOnSource,
                parentOrderItemId,
                if (isFavourite) "1" else "0"
            )
        )
    }

    private fun trackMenuFilterModalOpenTask(resId: Int, source: String?) {
        TrackingEvent().apply {
            eventName = "O2MenuFilterModalOpen"
            this.resId = resId.toString()
            param2 = source
            send()
        }
    }

    /**
     * The shared body of the strip present and strip impression events: filterId goes to itemId,
     * filterName to param2, showStatus to param3, scroll position to param4 and promo position to
     * param5.
     */
    private fun trackSeeMoreStripEvent(
        eventName: String,
        resId: Int?,
        showStatus: String?,
        filterId: String?,
        filterName: String?,
        restaurantScrollPosition: Int,
        promoPosition: Int
    ) {
        val name = eventName
        TrackingEvent().apply {
            this.eventName = name
            this.resId = resId?.toString()
            itemId = filterId
            param2 = filterName
            param3 = showStatus
            param4 = restaurantScrollPosition.toString()
            param5 = promoPosition.toString()
            send()
        }
    }

    private fun trackO2MenuSeeMoreStripPresentTask(
        resId: Int?,
        showStatus: String?,
        filterId: String?,
        filterName: String?,
        restaurantScrollPosition: Int,
        promoPosition: Int
    ) = trackSeeMoreStripEvent(
        "O2MenuSeeMoreStripPresent", resId, showStatus, filterId, filterName, restaurantScrollPosition, promoPosition
    )

    private fun trackO2MenuSeeMoreStripImpressionTask(
        resId: Int?,
        showStatus: String?,
        filterId: String?,
        filterName: String?,
        restaurantScrollPosition: Int,
        promoPosition: Int
    ) = trackSeeMoreStripEvent(
        "O2MenuSeeMoreStripImpression", resId, showStatus, filterId, filterName, restaurantScrollPosition, promoPosition
    )

    private fun trackO2MenuFilterNullSearchImpressionTask(resId: Int?, searchQuery: String?, source: String?) {
        TrackingEvent().apply {
            eventName = "O2MenuFilterNullSearchImpression"
            this.resId = resId?.toString()
            itemId = searchQuery
            param2 = source
            send()
        }
    }

    /**
     * The shared body of the top-searches impression and tap events: section title in itemId,
     * applied filter ids in param2, and promo position and filter count as decimal strings in
     * param3 and param4.
     */
    private fun trackTopSearchesEvent(
        eventName: String,
        resId: String,
        filterSectionTitle: String?,
        afterAppliedFilterIDs: String?,
        promoPosition: Int,
        numberOfFilters: Int
    ) {
        val name = eventName
        TrackingEvent().apply {
            this.eventName = name
            this.resId = resId
            itemId = filterSectionTitle
            param2 = afterAppliedFilterIDs
            param3 = promoPosition.toString()
            param4 = numberOfFilters.toString()
            send()
        }
    }

    private fun trackO2MenuTopSearchesImpressionTask(
        resId: String,
        filterSectionTitle: String?,
        afterAppliedFilterIDs: String?,
        promoPosition: Int,
        numberOfFilters: Int
    ) = trackTopSearchesEvent(
        "O2MenuTopSearchesImpression", resId, filterSectionTitle, afterAppliedFilterIDs, promoPosition, numberOfFilters
    )

    private fun trackO2MenuTopSearchesTapTask(
        resId: String,
        filterSectionTitle: String?,
        afterAppliedFilterIDs: String?,
        promoPosition: Int,
        numberOfFilters: Int
    ) = trackTopSearchesEvent(
        "O2MenuTopSearchesTap", resId, filterSectionTitle, afterAppliedFilterIDs, promoPosition, numberOfFilters
    )

    private fun trackO2MenuTopSearchesServedTask(resId: String, source: String?, searches: ArrayList<*>?, count: Int) {
        TrackingEvent().apply {
            eventName = "O2MenuTopSearchesServed"
            this.resId = resId
            itemId = serialize(searches)
            param2 = count.toString()
            param3 = source
            send()
        }
    }

    private fun trackMenuModalFilterSelectionTask(resId: Int, position: Int, filterKey: String, source: String?) {
        TrackingEvent().apply {
            eventName = "O2MenuModalFilterSelection"
            this.resId = resId.toString()
            itemId = filterKey
            param2 = position.toString()
            param3 = source
            send()
        }
    }

    private fun trackMenuModalClearCalledTask(resId: Int) {
        TrackingEvent().apply {
            eventName = "O2MenuModalClearCalled"
            this.resId = resId.toString()
            send()
        }
    }

    /**
     * newFilter, the filter that changed, is the item id, and isFilterAdded gives "1" for an add;
     * the current and new filter lists are joined with commas.
     */
    private fun trackFilterChangedTask(
        orderType: OrderType,
        resId: Int,
        currentFilters: List<String>,
        newFilters: List<String>,
        newFilter: String,
        isFilterAdded: Boolean,
        source: String?,
        searchQuery: String?
    ) {
        TrackingEvent().apply {
            eventName = if (orderType == OrderType.DELIVERY) "O2MenuFilterChanged" else "PUMenuFilterChanged"
            this.resId = resId.toString()
            itemId = newFilter
            param2 = if (isFilterAdded) "1" else "0"
            param3 = currentFilters.joinToString(",")
            param4 = newFilters.joinToString(",")
            param5 = source
            setParam(7, searchQuery)
            send()
        }
    }

    // MenuCartTracker also names these events by their argument shape; each forwards to the
    // event of the same shape above.
    override fun trackPositionEvent(position: Int, source: String?) {
        // position becomes itemCount and source becomes resId of the InstantAddonsLoaded event.
        trackInstantAddonsLoaded(position, source)
    }

    override fun trackItemState(position: Int, isSelected: Boolean, itemId: String?, itemName: String?, quantity: Int, index: Int, source: String?, type: String?, count: Int?) {
        // Maps onto the collapsible-button event: position is subCatId, isSelected picks expand or
        // collapse, itemId is catId, itemName is orderMode, quantity and index are the two ranks,
        // source is the slot-7 item id, type is the service type and count is the episode id.
        trackItemAdded(position, isSelected, itemId, itemName, quantity, index, source, type, count)
    }

    override fun trackMenuItemCustomisation(position: Int, itemId: String?, menuItemData: MenuItemData?, source: String?, isRepeat: Boolean, orderType: OrderType?, resId: String?, extras: ArrayList<*>?, isSelected: Boolean?, menuId: String?, menuName: String?, trackingList: List<*>?) {
        // Returns without an event when menuItemData or orderType is null. isRepeat selects
        // box-combo type 3, resId becomes the parent order item id, extras and trackingList keep
        // only their String elements, and a null trackingList becomes empty.
        trackItemCustomised(position, itemId, menuItemData ?: return, source, isRepeat, orderType ?: return, resId, extras?.filterIsInstanceTo(ArrayList<String>()), isSelected, menuId.orEmpty(), menuName, trackingList.orEmpty().filterIsInstance<String>())
    }

    override fun trackCountsEvent(source: String?, type: String?, count: Int, index: Int, value: Int?, id: String?) {
        // source becomes showStatus, type becomes filterId, count becomes the promo position,
        // index becomes the scroll position, value becomes the item id placed in resId, and id
        // becomes the filter name.
        trackO2MenuSeeMoreStripImpression(source, type, count, index, value, id)
    }

    override fun trackOrderDetails(resId: Int, orderType: OrderType?, source: String?, type: String?, state: String?, items: ArrayList<*>?, id: String?, name: String?, value: String?, extra: String?) {
        // A null orderType sends nothing; otherwise source becomes resName and type becomes url1
        // in the item impression event.
        trackCheckoutStarted(resId, orderType ?: return, source, type, state, items, id, name, value, extra)
    }

    override fun trackDetailedEvent(resId: Int, source: String?, type: String?, id: String?, name: String?, value: String?, state: String?, title: String?, subtitle: String?, extra: String?) {
        // state becomes the event name, because trackCartLoaded takes its name from its die
        // argument. source and extra are made non-null for keyword and source, and title and
        // subtitle become lat and lng.
        trackCartLoaded(resId, source.orEmpty(), type, id, name, value, state, title, subtitle, extra.orEmpty())
    }

    override fun trackOrderTypeEvent(resId: Int, orderType: OrderType?, source: String?, type: String?) {
        // A null orderType returns; otherwise this is the search-tapped event, with source as the
        // item id and type in param2.
        trackCartClosed(resId, orderType ?: return, source, type)
    }

    override fun trackOrderTypeAction(resId: Int, orderType: OrderType?, source: String?, type: String?) {
        // A null orderType returns; otherwise this is the review-tapped event, with source as the
        // item id and type in param2.
        trackCartOpened(resId, orderType ?: return, source, type)
    }

    override fun trackWithTrackingData(resId: Int, orderType: OrderType?, source: String?, count: Int, type: String?, trackingDataList: List<TrackingData>?) {
        // count becomes the position of the SuperOfferTapped event and type becomes its title.
        trackCartItemsImpression(resId, orderType ?: return, source, count, type, trackingDataList)
    }

    override fun trackToggleEvent(position: Int, source: String?, isEnabled: Boolean) {
        // position becomes resId, source becomes param2, and isEnabled becomes the pro flag of
        // PackageMenuPageLoaded.
        trackMenuModalFilterOrPackageLoaded(position, source, isEnabled)
    }

    override fun trackOptionalIdEvent(id: Int?, source: String?, type: String?) {
        trackO2MenuFilterNullSearchImpression(id, source, type)
    }

    override fun trackError(error: String?) {
        trackInstantAddonsDismissed(error.orEmpty())
    }

    override fun trackRestaurantCheckout(restaurant: Restaurant?, source: String?, type: String?, count: Int, id: String?, itemCount: Int, quantity: Int, index: Int, amount: Double, orderType: OrderType?, state: String?, name: String?, value: String?, extra: String?) {
        // A null orderType returns. Otherwise source becomes the currency, type the session id,
        // count the category rank, amount the exchange rate, and name the source page used for the
        // intercity check.
        trackRestaurantCart(restaurant, source, type, count, id, itemCount, quantity, index, amount, orderType ?: return, state, name, value, extra)
    }

    override fun trackSelectionEvent(source: String?, position: Int, id: String?, name: String?, type: String?, value: String?, isSelected: Boolean, state: String?, count: Int?, index: Int?) {
        // name.orEmpty() fills the non-null itemId. isSelected becomes hasTable, so it also
        // decides whether slot 10 repeats name; count and index become the two package counts.
        trackCheckoutPlaced(source, position, id, name.orEmpty(), type, value, isSelected, state, count, index)
    }

    override fun trackIndexedEvent(position: Int, index: Int, source: String?, type: String?, id: String?) {
        // position and index become the promo position and filter count of the top-searches
        // impression.
        trackPopupShown(position, index, source.orEmpty(), type, id)
    }

    override fun trackOrderTypeToggle(resId: Int, orderType: OrderType?, source: String?, count: Int, isEnabled: Boolean) {
        // count is the episode id, and isEnabled is the pro flag of the carousel impression.
        trackItemCarouselImpression(resId, orderType ?: return, source.orEmpty(), count, isEnabled)
    }

    override fun trackInfoEvent(position: Int, source: String?, type: String?, id: String?, name: String?, value: String?, state: String?) {
        // Reaches the MenuCartTracker trackStepperTap, not the StepperTap overload. source is the
        // catalogue id, type the order mode, id the page source, name the event name, value the
        // slot-7 item id, and state the source.
        trackStepperTap(position, source, type, id, name, value, state.orEmpty())
    }

    override fun trackCountEvent(position: Int, count: Int, index: Int, source: String?) {
        // count is the category id and index is the rank of the hero-rail more tap.
        trackHeroRailMoreTap(position, count, index, source.orEmpty())
    }

    override fun trackIdEvent(id: Int, source: String?) {
        trackItemTap(id, source)
    }

    override fun trackCardSnippet(source: String?, type: String?, id: String?, name: String?, value: String?, state: String?, isSelected: Boolean, isEnabled: Boolean, title: String?, subtitle: String?, isVisible: Boolean, isDefault: Boolean, extra: String?, detail: String?, cardType: ForCardType?, isAvailable: Boolean) {
        // A null cardType sends nothing. isSelected picks dish_add or dish_remove, isEnabled is
        // showStatus, and isVisible and isDefault are the CDM-CTA and in-cart flags.
        trackRailAction(source.orEmpty(), type.orEmpty(), id, name.orEmpty(), value.orEmpty(), state.orEmpty(), isSelected, isEnabled, title.orEmpty(), subtitle, isVisible, isDefault, extra.orEmpty(), detail, cardType ?: return, isAvailable)
    }

    override fun trackListEvent(source: String?, type: String?, items: ArrayList<*>?, count: Int) {
        // source becomes the non-null resId, and type is the source field of
        // O2MenuTopSearchesServed.
        trackO2MenuTopSearchesServed(source.orEmpty(), type, items, count)
    }

    override fun trackOrderTypeCount(resId: Int, orderType: OrderType?, source: String?, count: Int, isEnabled: Boolean, index: Int) {
        // count is the episode id and index is the swipe count.
        trackItemCarouselSwipe(resId, orderType ?: return, source.orEmpty(), count, isEnabled, index)
    }

    override fun trackLabelEvent(source: String?, type: String?, value: String?) {
        trackSubtabItemImpression(source.orEmpty(), type.orEmpty(), value.orEmpty())
    }

    override fun trackImpressionWithTrackingData(resId: Int, orderType: OrderType?, source: String?, count: Int, type: String?, trackingDataList: List<TrackingData>?) {
        // A null orderType returns; otherwise count is the position and type the title of
        // SuperOfferViewed.
        trackSuperOfferViewed(resId, orderType ?: return, source, count, type, trackingDataList)
    }

    override fun trackOrderTypeTap(resId: Int, orderType: OrderType?, source: String?, type: String?, count: Int) {
        // source becomes the item id, type the category, and count the position of the
        // image-tapped event.
        trackItemImageTapped(resId, orderType ?: return, source.orEmpty(), type.orEmpty(), count)
    }

    override fun trackDepthItemTap(source: String?, type: String?, depthData: MenuItemDepthData?, position: Int?, id: String?) {
        // Positional: source is resId, position is the removed index, and id is the previous group
        // info.
        trackFowRemoveIndex(source, type, depthData, position, id)
    }

    override fun trackOrderTypeImpression(resId: Int, orderType: OrderType?, source: String?, type: String?, count: Int) {
        // Same mapping as the image-tapped forwarder, for the read-more event.
        trackItemReadMoreTapped(resId, orderType ?: return, source.orEmpty(), type.orEmpty(), count)
    }

    override fun trackPairEvent(position: Int, count: Int, source: String?, type: String?) {
        // position is resId, count is the position, and source is the filter key.
        trackMenuModalFilterSelection(position, count, source.orEmpty(), type)
    }

    override fun trackMenuItemAction(position: Int, source: String?, menuItemData: MenuItemData?, type: String?, orderType: OrderType?, id: String?) {
        // Returns if menuItemData or orderType is null; otherwise a type 2 modification with
        // source as restaurant name, type as category id and id as the source.
        trackMenuItemModified(position, source, menuItemData ?: return, type, orderType ?: return, id.orEmpty())
    }

    override fun trackFlagChange(isEnabled: Boolean?) {
        trackProMemberMenuViewed(isEnabled)
    }

    override fun trackOrderTypeLabels(source: String?, type: String?, id: String?, orderType: OrderType?) {
        trackSubtabItemClicked(source.orEmpty(), type.orEmpty(), id.orEmpty(), orderType ?: return)
    }

    override fun trackOrderTypeChange(resId: Int, orderType: OrderType?, source: String?, type: String?, count: Int) {
        // count becomes the item's category rank and type its rank.
        trackMaxQuantityReached(resId, orderType ?: return, source.orEmpty(), type, count)
    }

    override fun trackOptionalCountsEvent(position: Int?, count: Int?, source: String?, type: String?, index: Int?, id: String?) {
        // position is resId, count is catId, index is the service type, and id is the dish slug.
        trackOfferSelectionSnippetImpression(position, count, source, type, index, id)
    }

    override fun trackIndexedAction(position: Int, index: Int, source: String?, type: String?, id: String?) {
        trackO2MenuTopSearchesTap(position, index, source.orEmpty(), type, id)
    }

    override fun trackCardImpression(source: String?, type: String?, id: String?, name: String?, value: String?, state: String?, cardType: ForCardType?, extra: String?) {
        // A null cardType sends nothing; value becomes the rail's item count, and extra becomes
        // the episode id.
        trackRailShown(source, type, id, name, value.orEmpty(), state, cardType ?: return, extra)
    }

    override fun trackOrderTypeDetails(source: String?, type: String?, id: String?, orderType: OrderType?, name: String?, value: String?, extra: String?) {
        // name becomes the fab position and extra the category rank; a null orderType sends
        // nothing.
        trackFabItemClicked(source.orEmpty(), type.orEmpty(), id.orEmpty(), orderType ?: return, name.orEmpty(), value, extra.orEmpty())
    }

    override fun trackMixedCountsEvent(position: Int, source: String?, type: String?, count: Int, index: Int, id: String?, quantity: Int) {
        // source is catId, type is orderMode, count is the show status, index is the item id, id
        // is the source, and quantity is the episode id.
        trackSeeMoreItemsTapped(position, source, type, count, index, id, quantity)
    }

    override fun trackMessage(position: Int, source: String?, messageType: MessageType?, amount: Double, extras: HashMap<String, String>?) {
        // A null messageType sends nothing; source becomes the category id, and extras the promo
        // id map.
        trackPromoBarImpression(position, source, messageType ?: return, amount, extras)
    }

    override fun trackPositionLabels(position: Int, source: String?, type: String?) {
        trackShareTapped(position, source.orEmpty(), type)
    }

    override fun trackPositionAction(position: Int, source: String?, type: String?) {
        trackSearchSuggestionTapped(position, source, type)
    }

    override fun trackCartInit(initModel: MenuCartInitModel?, count: Int, source: String?, isEnabled: Boolean) {
        // A null init model sends nothing; count is the restaurant id, and isEnabled is the pro
        // flag.
        trackDateOrTabChanged(initModel ?: return, count, source, isEnabled)
    }

    override fun trackCardAction(source: String?, type: String?, id: String?, name: String?, value: String?, state: String?, title: String?, isSelected: Boolean, isEnabled: Boolean, subtitle: String?, extra: String?, cardType: ForCardType?, detail: String?, isAvailable: Boolean) {
        // A null cardType returns; isSelected and isEnabled become the CDM-CTA and in-cart flags,
        // and detail becomes the rating.
        trackRailImpression(source.orEmpty(), type.orEmpty(), id, name.orEmpty(), value.orEmpty(), state.orEmpty(), title, isSelected, isEnabled, subtitle, extra, cardType ?: return, detail, isAvailable)
    }

    override fun trackLabelsToggle(source: String?, type: String?, id: String?, isEnabled: Boolean) {
        trackFabCategoryExpandTap(source.orEmpty(), type.orEmpty(), id.orEmpty(), isEnabled)
    }

    override fun trackCountToggle(source: String?, type: String?, count: Int, isEnabled: Boolean) {
        // source becomes the packageCard value, so only source packages sends; count is resId.
        trackPackageRemovedFromCart(source, type.orEmpty(), count, isEnabled)
    }

    override fun trackOptionalCountsAction(position: Int?, count: Int?, source: String?, type: String?, index: Int?, id: String?) {
        // Same positions as the offer-selection impression forwarder, for the tap event.
        trackOfferSelectionSnippetTap(position, count, source, type, index, id)
    }

    override fun trackCount(count: Int) {
        trackMenuModalClearCalled(count)
    }

    override fun trackCountsAction(source: String?, type: String?, count: Int, index: Int, value: Int?, id: String?) {
        // count is the promo position and index the scroll position of the strip-present event,
        // and value lands in its resId.
        trackOfferApplied(source, type, count, index, value, id)
    }

    override fun trackOrderTypeLists(resId: Int, orderType: OrderType?, ids: List<String>?, names: List<String>?, source: String?, isEnabled: Boolean, type: String?, id: String?) {
        // ids and names become the current and new filters, with null lists made empty; source is
        // the filter that changed.
        trackFilterChanged(resId, orderType ?: return, ids.orEmpty(), names.orEmpty(), source.orEmpty(), isEnabled, type, id)
    }

    override fun trackOrderTypeState(resId: Int, orderType: OrderType?, source: String?, count: Int, isEnabled: Boolean) {
        trackItemCarouselTap(resId, orderType ?: return, source.orEmpty(), count, isEnabled)
    }

    override fun trackAmountEvent(amount: Double, count: Int, index: Int, source: String?, type: String?, isEnabled: Boolean) {
        // count is resId and index the package count; source is the package-card value, so only
        // source packages sends.
        trackPackageAddedToCart(amount, count, index, source, type.orEmpty(), isEnabled)
    }

    override fun trackOptionalFlagEvent(id: Int?, source: String?, isEnabled: Boolean?, type: String?) {
        trackAddButtonTap(id, source, isEnabled, type)
    }

    override fun trackOrderItems(id: Int?, amount: Double?, isEnabled: Boolean?, orderItemsMap: HashMap<String, ArrayList<OrderItem>>?) {
        trackPackagesViewCartTapped(id, amount, isEnabled, orderItemsMap)
    }

    /**
     * The as? cast checks only that extras is a HashMap, not its key and value types; any other
     * object gives null selectedItems.
     */
    @Suppress("UNCHECKED_CAST")
    override fun trackRestaurantCart(restaurant: Restaurant?, amount: Double?, source: String?, orderType: OrderType?, extras: HashMap<*, *>?, isEnabled: Boolean, count: Int, type: String?, id: String?, isSelected: Boolean) {
        // source becomes the currency, isEnabled isSearch, type the page source, id the source
        // used for the intercity check, and isSelected the pro flag.
        trackViewCart(restaurant, amount, source, orderType ?: return, extras as? HashMap<String, ArrayList<OrderItem>>, isEnabled, count, type, id, isSelected)
    }
}
