/*
 * Tracks which recommended add-on items the user has picked while an add-on recommendation page or
 * the customisation screen is open, and builds the recycler rows that show those items. Taps and
 * customisation results go through onItemTapped, onSelectItem or onCustomiseResult into
 * addItemToSelection or removeItemQuantity. Those two change selectedAddOnRecommendations, send
 * tracking events and, when shouldAddToCartDirectly is true, apply the same change to the
 * MenuCartRepo cart; otherwise addSelectedItemsToCart pushes the selection later. Results reach
 * the UI as MenuItemPayload or CustomizationHelperData posted on LiveData from a weakly held
 * CustomizationHelperContract. addOnRecommendationModel drives most decisions: while it is null,
 * customisation counts as enabled, the page is not a full page or sheet, and nothing is pushed
 * into the cart.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.CustomisationPageOpenActionType
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderGroup
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSnippetBuilder
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.MenuInterstitialItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImage
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.V2MenuInterstitialItemData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.CustomizationHelperContract
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.ViewStyleUtils
import org.json.JSONException
import unnamed.TrackingEventSender
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

/**
 * Holds the selection state for one recommendation session. sharedModel supplies menu data and the
 * cart. isCustomisationScreen picks the screen label sent in the add and remove events.
 * trackingPageId is the page id for the O2MenuAddon* events.
 */
class AddOnRecommendationViewModel2(
    var sharedModel: MenuCartRepo,
    var isCustomisationScreen: Boolean,
    val trackingPageId: String?
) {

    /**
     * Handles a minus tap on a recommended row. A non-customisable item, an item with only one
     * unit selected, or an item with no earlier customisation loses one unit straight from the
     * first selection line. Otherwise the method posts a customisation request built from the last
     * used customisation, and the actual removal arrives later through onCustomiseResult.
     */
    fun onItemTapped(
        item: MenuItemData,
        helperContractRef: WeakReference<CustomizationHelperContract>?
    ) {

        val menuItem = sharedModel.getMenuItem(item.id)
        if (isCustomisationDisabled() || !MenuCartHelper.hasGroups(menuItem)) {
            removeItemById(item.id, 1, helperContractRef)
            return
        }

        // The quantity is summed over every selection line of this id. For example, lines of 1 and
        // 2 give 3, so the customisation request path is taken.
        val itemQty = getItemQuantity(item.id)
        val lastUsedItem =
            sharedModel.getLastUsedCustomisationInCart(item.id, selectedAddOnRecommendations)
        if (lastUsedItem == null || itemQty <= 1)
            removeItemById(item.id, 1, helperContractRef)
        else {
            // When the helper has been collected or its LiveData is not mutable, the method
            // returns without removing anything.
            val customizationMLD =
                helperContractRef?.get()?.getItemCustomizationData() as? MutableLiveData<Event<CustomizationHelperData>> ?: return
            // The request carries lastUsedItem's id and uniqueSelectionRequestId, and the result
            // is matched back to this instance through that id. It also passes the live selection
            // map as tempSelectedRecommendedItems, not a copy.
            val customizationHelperData = CustomizationHelperData(
                lastUsedItem.item_id,
                rank = item.rank,
                categoryName = item.categoryName,
                menuName = item.menuName,
                menuId = item.menuId,
                isRecommendedItem = item.isRecommendedItem,
                positionInRail = item.positionInRail,
                trackingDishType = item.trackingDishType,
                currentQty = 1,
                caller = "menu_addon_recommendation",
                tabSelected = true,
                openActionType = CustomisationPageOpenActionType.SELECT_ITEM,
                uniqueSelectionRequestId = uniqueSelectionRequestId,
                tempSelectedRecommendedItems = selectedAddOnRecommendations,
                recommendedFor = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended
            )
            // Uses setValue, which delivers synchronously, so this path has to run on the main
            // thread. The other branches use postValue.
            customizationMLD.value = Event(customizationHelperData)
        }


    }


    /**
     * Page configuration that decides the row layout, filtering, whether customisation is
     * disabled, and whether changes go straight into the cart. It is assigned from outside, before
     * rows are built.
     */
    var addOnRecommendationModel: OpenAddOnRecommendationModel? = null

    /**
     * Sent as the dish name in dish_add and dish_remove events and as the source of dish
     * impressions. addItem and removeItem overwrite it on each call.
     */
    var trackingSource: String? = null

    /**
     * Maps an item id to its selection lines. One id can hold several OrderItem lines, for example
     * different customisations or cake entries. A list is removed once it becomes empty. The map
     * is also handed by reference to the repo's subtotal methods and to customisation requests.
     */
    val selectedAddOnRecommendations: HashMap<String, ArrayList<OrderItem>> = HashMap()

    /**
     * Singular and plural prefixes for getPriceText, read once when the instance is created.
     */
    val addItemLabel = ResourceHelper.getString(R.string.add_item)
    val addItemsLabel = ResourceHelper.getString(R.string.add_items)

    /**
     * A single span object is reused on every SpannableString that getPriceText builds.
     */
    val strikethroughSpan = StrikethroughSpan()
    /**
     * Generated once per instance. onCustomiseResult drops any result that carries a different id,
     * so results meant for another screen are ignored.
     */
    val uniqueSelectionRequestId = UUID.randomUUID().toString()
    /**
     * Recommended ids in the order last given to buildRecommendationItems. indexOf on this list
     * supplies the tracking position, which is -1 for an id that is not listed.
     */
    val addedItemIds: ArrayList<String> = arrayListOf()

    /**
     * Adds quantity units of an item by id and reports the new per-id total to the helper. The
     * ZMenuItem is taken from the argument, or from menuMap when the argument is null.
     */
    fun postItemQuantity(
        id: String?,
        item: ZMenuItem?,
        quantity: Int,
        helperRef: WeakReference<CustomizationHelperContract>?
    ) {
        // A null id stops the method before any state change or post.
        id ?: return
        val menuItem = item
            ?: sharedModel.menuMap[id]
        // When no menu item is found, nothing is added, but a payload with quantity 0 is still
        // posted for the id.
        val addedQuantity = menuItem?.let {
            addItemToSelection(
                MenuCartHelper.toOrderItem(menuItem, foodTagList = sharedModel.tags),
                quantity
            )
        } ?: 0

        // Pending customisations are cleared before the new quantity is posted, matching the
        // removal paths.
        helperRef?.get()?.clearCustomizations()
        (helperRef?.get()
            ?.getHelperState() as? MutableLiveData<MenuItemPayload>)?.postValue(MenuItemPayload(id, addedQuantity))
    }

    /**
     * Merges the item into a matching selection line or starts a new line, then tracks the change,
     * optionally mirrors it into the cart, and returns the id's total. For example, a plain line
     * of 1 plus an added quantity of 2 gives one line of 3, and the method returns 3.
     */
    fun addItemToSelection(orderItemToAdd: OrderItem, quantity: Int): Int {

        // Cake items are never merged, so each cake add becomes its own line, which
        // removeItemQuantity later finds by uuid.
        var itemInCartFound = if (orderItemToAdd.isCakeItem()) {
            null
        } else {
            findMatchingCartItem(orderItemToAdd)
        }
        // With no match, the passed OrderItem object itself is stored after its quantity is
        // overwritten with quantity, so the caller's object becomes the selection line.
        if (itemInCartFound == null) {
            if (selectedAddOnRecommendations.containsKey(orderItemToAdd.item_id)) {
                orderItemToAdd.setQuantity(quantity)
                selectedAddOnRecommendations[orderItemToAdd.item_id]?.add(orderItemToAdd)
            } else {
                val itemsList = ArrayList<OrderItem>()
                orderItemToAdd.setQuantity(quantity)
                itemsList.add(orderItemToAdd)
                selectedAddOnRecommendations[orderItemToAdd.item_id] = itemsList
            }
        } else {
            // With a match, only the existing line's quantity grows, and the passed object is not
            // stored.
            itemInCartFound.setQuantity(itemInCartFound.getQuantity() + quantity)

        }

        // Full page and sheet layouts send the interstitial dish event. Its quantity field is 1
        // when the item has an image URL and 0 when it has none; it is not the units added.
        if (isFullPageOrSheet()) {
            trackDishInteraction(
                action = "dish_add",
                itemId = orderItemToAdd.item_id,
                dishName = trackingSource ?: "",
                price = "${orderItemToAdd.unit_cost}",
                position = "${addedItemIds.indexOf(orderItemToAdd.item_id)}",
                source = getCustomisationLabel(addOnRecommendationModel, orderItemToAdd.item_id),
                quantity = if (orderItemToAdd.imageUrl.isNullOrEmpty()) 0 else 1
            )
        } else {
            // Other layouts send the O2MenuAddonAdded event with the restaurant id, item id, menu
            // name, list position and screen label.
            val event = CustomEventMetric.TrackingEvent()
            event.eventName = "O2MenuAddonAdded"
            event.var1 = sharedModel.resId.toString()
            event.var2 = orderItemToAdd.item_id
            event.var3 = orderItemToAdd.parentMenuName
            event.var4 = addedItemIds.indexOf(orderItemToAdd.item_id).toString()
            event.var5 = if (isCustomisationScreen) "cust_screen" else "recommendation_screen"
            TrackingEventSender.setVarAndSend(event, 7, trackingPageId ?: "")
        }

        // The cart receives the result of clone() with an added-source tag, not the object kept in
        // the selection.
        if (addOnRecommendationModel?.shouldAddToCartDirectly == true) {
            val orderItemClone = orderItemToAdd.clone() as OrderItem
            orderItemClone.setItemAddedSource(if (isFullPageOrSheet()) "o2_menu_interstitial" else "menu_addon_recommendation")
            sharedModel.addOrderItemInCart(orderItemClone, quantity)
            trackItemAction(orderItemClone, false)
        }
        // Returns the sum over all lines of this id, not only the line that changed.
        return getItemQuantity(orderItemToAdd.item_id)
    }

    /**
     * Handles a plus or select tap on a recommended row. A non-customisable item gains one unit
     * directly. A customisable item with an earlier customisation posts on the cart-customization
     * LiveData. Otherwise the request goes to the error-customization LiveData when the row has a
     * detail page, or to the offer-customization LiveData when it does not.
     */
    fun onSelectItem(
        item: MenuItemData,
        helperContractRef: WeakReference<CustomizationHelperContract>?
    ) {
        val menuItem = sharedModel.getMenuItem(item.id)
        if (isCustomisationDisabled() || !MenuCartHelper.hasGroups(menuItem))
            postItemQuantity(item.id, null, 1, helperContractRef)
        else {
            val lastUsedItem =
                sharedModel.getLastUsedCustomisationInCart(item.id, selectedAddOnRecommendations)
            if (lastUsedItem != null) {
                // Returns silently when the helper is gone, so nothing is added on this path.
                val customizationMLD =
                    helperContractRef?.get()?.getCartCustomizationData() as? MutableLiveData<Event<CustomizationHelperData>> ?: return
                val customizationHelperData = CustomizationHelperData(
                    item.id,
                    rank = item.rank,
                    categoryId = item.categoryId,
                    categoryName = item.categoryName,
                    menuName = item.menuName,
                    menuId = item.menuId,
                    isRecommendedItem = item.isRecommendedItem,
                    positionInRail = item.positionInRail,
                    trackingDishType = item.trackingDishType,
                    boxDetails = sharedModel.getMenuItem(item.id)?.boxDetails,
                    caller = "menu_addon_recommendation",
                    tabSelected = true,
                    openActionType = CustomisationPageOpenActionType.SELECT_ITEM,
                    uniqueSelectionRequestId = uniqueSelectionRequestId,
                    tempSelectedRecommendedItems = selectedAddOnRecommendations,
                    recommendedFor = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended
                )
                // setValue here, unlike the postValue calls below, so this branch needs the main
                // thread.
                customizationMLD.value = Event(customizationHelperData)


            } else {
                // The same request without tabSelected, since no earlier customisation exists to
                // reuse.
                val customisedItemData =
                    sharedModel.getMenuItem(item.id)
                val customizationHelperData = CustomizationHelperData(
                    item.id,
                    rank = item.rank,
                    categoryId = item.categoryId,
                    categoryName = item.categoryName,
                    menuName = item.menuName,
                    menuId = item.menuId,
                    isRecommendedItem = item.isRecommendedItem,
                    positionInRail = item.positionInRail,
                    trackingDishType = item.trackingDishType,
                    boxDetails = customisedItemData?.boxDetails,
                    caller = "menu_addon_recommendation",
                    openActionType = CustomisationPageOpenActionType.SELECT_ITEM,
                    uniqueSelectionRequestId = uniqueSelectionRequestId,
                    tempSelectedRecommendedItems = selectedAddOnRecommendations,
                    recommendedFor = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended
                )
                if (item.hasDetailPage)
                    (helperContractRef?.get()?.getErrorCustomizationData() as? MutableLiveData<Event<CustomizationHelperData>>)?.postValue(
                        Event(customizationHelperData)
                    )
                else
                    (helperContractRef?.get()?.getOfferCustomizationData() as? MutableLiveData<Event<CustomizationHelperData>>)?.postValue(
                        Event(
                            customizationHelperData
                        )
                    )
            }
        }

    }

    /** The customisation sheet's name for onCustomiseResult: a select-item result applied to the add-on selection. */
    fun handleResult(
        model: CustomiseItemSelectResultModel,
        helperContractRef: WeakReference<CustomizationHelperContract>?
    ) = onCustomiseResult(model, helperContractRef)

    fun onCustomiseResult(
        model: CustomiseItemSelectResultModel,
        helperContractRef: WeakReference<CustomizationHelperContract>?
    ) {

        // Results tagged with another request id belong to a different instance and are ignored.
        if (uniqueSelectionRequestId != model.uniqueSelectionRequestId)
            return

        if (model.isItemRemoval) {
            if (model.orderItem != null) {
                val item = model.orderItem
                val quantity = model.quantity
                if (item != null) {
                    val newQuantity = removeItemQuantity(item, quantity)
                    helperContractRef?.get()?.clearCustomizations()
                    (helperContractRef?.get()
                        ?.getHelperState() as? MutableLiveData<MenuItemPayload>)?.postValue(
                        MenuItemPayload(
                            item.item_id,
                            newQuantity
                        )
                    )
                }
            } else if (model.item != null) {
                // removeItemById posts the new quantity itself, so no extra post is made here.
                model.item.id.let {
                    removeItemById(
                        it,
                        model.quantity,
                        helperContractRef
                    )
                }
            }
        } else {
            if (model.orderItem != null) {
                val item = model.orderItem
                val quantity = model.quantity
                if (item != null) {
                    // The result's OrderItem object may itself become a selection line, through
                    // addItemToSelection.
                    val newQuantity = addItemToSelection(item, quantity)
                    helperContractRef?.get()?.clearCustomizations()
                    (helperContractRef?.get()
                        ?.getHelperState() as? MutableLiveData<MenuItemPayload>)?.postValue(
                        MenuItemPayload(
                            item.item_id,
                            newQuantity
                        )
                    )
                }
            } else if (model.item != null) {
                model.item.id.let {
                    postItemQuantity(
                        it,
                        model.item,
                        model.quantity,
                        helperContractRef
                    )
                }
            }
        }


    }

    // Pushes the locally selected add-ons into the cart when they were not added directly
    fun addSelectedItemsToCart() {
        // The check is == false, so a null model pushes nothing. Each selection line goes into the
        // cart with its own quantity, tagged with the layout's source. The line objects themselves
        // are passed, and the selection is left as is.
        if (addOnRecommendationModel?.shouldAddToCartDirectly == false) {
            selectedAddOnRecommendations.forEach { entry ->
                entry.value.forEach { orderItem ->
                    trackItemAction(orderItem, false)
                    // The source tag is set after trackItemAction, so the tracking call reads the
                    // line before the tag is applied.
                    orderItem.setItemAddedSource(if (isFullPageOrSheet()) "o2_menu_interstitial" else "menu_addon_recommendation")
                    sharedModel.addOrderItemInCart(orderItem, orderItem.quantity)
                }
            }
        }
    }


    // The name AddOnRecommendationFragment calls: each selected add-on goes in with its own quantity.
    fun addSelectedItemsWithQuantity() = addSelectedItemsToCart()

    /**
     * Picks the selection line that an incoming item should merge with, or null to start a new
     * line. An id with no lines returns null.
     */
    fun findMatchingCartItem(orderItem: OrderItem): OrderItem? {
        val itemsInCart = selectedAddOnRecommendations[orderItem.item_id] ?: return null
        // Finds a customised line. While customisation is disabled the predicate is false for
        // every line, so the result is null.
        val newItmInCart = itemsInCart.find {
            !isCustomisationDisabled() && MenuCartHelper.isCustomised(it)
        }
        // A plain incoming item, or any item while customisation is disabled, merges into the
        // first line when no customised line exists. For example, lines [plain ×2] plus a plain
        // add give the plain line.
        if ((isCustomisationDisabled() || !MenuCartHelper.isCustomised(orderItem)) && newItmInCart == null)
            return itemsInCart[0]
        // Otherwise the match is by identity or by MenuCartHelper.areEquivalentItems. A plain item
        // next to customised lines may find no match and start a line of its own.
        return itemsInCart.find {
            it == orderItem || MenuCartHelper.areEquivalentItems(
                it,
                orderItem
            )
        }
    }

    /**
     * Sends the cart add or remove tracking event for one line. It uses action code 2 for a
     * removal and 1 for an add, the item's list position, and the layout's source.
     */
    fun trackItemAction(
        item: OrderItem,
        isRemove: Boolean
    ) {
        // An item missing from the menu is not tracked.
        val menuItem =
            sharedModel.getMenuItem(item.item_id) ?: return
        val selectedGroupItems = ArrayList<ZMenuItem>()
        // collectGroupItems fills selectedGroupItems from the menu item's groups, not from the
        // order line's groups.
        MenuTrackingImpl.collectGroupItems(menuItem.groups, selectedGroupItems)
        sharedModel.restaurant?.cft

        MenuTrackingImpl.trackItemCartAction(
            if (isRemove) 2 else 1,
            sharedModel.resId,
            sharedModel.restaurant?.name,
            item,
            sharedModel.initModel.eventParams,
            sharedModel.initModel.orderType,
            sharedModel.currencyCode,
            selectedGroupItems,
            sharedModel.proOfferData != null,
            if (isFullPageOrSheet()) "o2_menu_interstitial" else "menu_addon_recommendation",
            addedItemIds.indexOf(item.item_id),
            menuItem.trackingMetadata,
            MenuItemData.getBookmarkIdToggleState(menuItem),
            sharedModel.selectedFilters
        )
    }

    /**
     * Removes quantity units from the first selection line of an id and posts the new total. When
     * there are no lines, nothing is removed or tracked and a payload of 0 is posted.
     */
    fun removeItemById(
        itemId: String?,
        quantity: Int,
        helperContractRef: WeakReference<CustomizationHelperContract>?
    ) {
        itemId ?: return
        // removeItemQuantity resolves the first line back to itself: by uuid for cakes, and
        // through findMatchingCartItem's first-line or identity rules otherwise.
        val newQuantity =
            selectedAddOnRecommendations[itemId]?.takeIf { it.isNotEmpty() }
                ?.let { selectedOrderItems ->
                    removeItemQuantity(selectedOrderItems.first(), quantity)
                } ?: 0
        helperContractRef?.get()?.clearCustomizations()
        (helperContractRef?.get()
            ?.getHelperState() as? MutableLiveData<MenuItemPayload>)?.postValue(MenuItemPayload(itemId, newQuantity))
    }

    /**
     * Takes quantityToBeRemoved from the matching line and returns the id's remaining total. For
     * example, a line of 3 minus 1 leaves 2; a line of 1 minus 1 drops the line, and the id's key
     * too if no lines remain.
     */
    fun removeItemQuantity(orderItemToRemove: OrderItem, quantityToBeRemoved: Int): Int {

        // Cake lines are found by uuid because cake adds are never merged.
        val itemInCartFound = if (orderItemToRemove.isCakeItem()) {
            selectedAddOnRecommendations[orderItemToRemove.item_id]?.find { it.uuid == orderItemToRemove.uuid }
        } else {
            findMatchingCartItem(orderItemToRemove)
        }

        // When no line matches, the selection is unchanged, but the tracking and direct cart
        // removal below still run.
        itemInCartFound?.let { itemInCart ->
            if ((itemInCart.quantity - quantityToBeRemoved) > 0) {
                itemInCart.setQuantity(itemInCart.getQuantity() - quantityToBeRemoved)
            } else {
                // The non-null assertion holds because itemInCart was found in this very list.
                val itemsInCart = selectedAddOnRecommendations[orderItemToRemove.item_id]!!
                itemInCart.setQuantity(0)
                itemsInCart.remove(itemInCart)
                if (itemsInCart.isEmpty()) {
                    selectedAddOnRecommendations.remove(itemInCart.item_id)
                }
            }
        }

        if (isFullPageOrSheet()) {
            trackDishInteraction(
                action = "dish_remove",
                itemId = orderItemToRemove.item_id,
                dishName = trackingSource ?: "",
                price = "${orderItemToRemove.unit_cost}",
                position = "${addedItemIds.indexOf(orderItemToRemove.item_id)}",
                source = getCustomisationLabel(addOnRecommendationModel, orderItemToRemove.item_id),
                quantity = if (orderItemToRemove.imageUrl.isNullOrEmpty()) 0 else 1
            )
        } else {
            val event = CustomEventMetric.TrackingEvent()
            event.eventName = "O2MenuAddonRemoved"
            event.var1 = sharedModel.resId.toString()
            event.var2 = orderItemToRemove.item_id
            event.var3 = orderItemToRemove.parentMenuName
            event.var4 = addedItemIds.indexOf(orderItemToRemove.item_id).toString()
            event.var5 = if (isCustomisationScreen) "cust_screen" else "recommendation_screen"
            TrackingEventSender.setVarAndSend(event, 7, trackingPageId ?: "")
        }
        // In direct mode the cart loses the same quantity, applied to a clone of the passed item.
        if (addOnRecommendationModel?.shouldAddToCartDirectly == true) {
            val orderItemClone = orderItemToRemove.clone() as OrderItem
            sharedModel.removeItemInCart(
                orderItemClone,
                quantityToBeRemoved
            )
            trackItemAction(orderItemClone, true)
        }

        // Returns 0 once the id's key has been removed.
        return getItemQuantity(orderItemToRemove.item_id)
    }

    /**
     * Serializes addedItemIds as an array of objects holding rank (the list index) and item_id.
     * For example, ["a","b"] becomes [{"rank":0,"item_id":"a"},{"rank":1,"item_id":"b"}].
     */
    fun getAddedItemIdsJson(): String {
        try {

            // The constructor argument only sizes the backing list; the array starts empty.
            val idArray = JsonArray(addedItemIds.size)

            addedItemIds.forEachIndexed { index, itemId ->
                idArray.add(JsonObject().apply {
                    addProperty("rank", index)
                    addProperty("item_id", itemId)
                })
            }

            return idArray.toString()

        } catch (e: JSONException) {
            CrashReporter.logException(e)
            // On the caught exception the caller gets an empty string instead of an array.
            return ""
        }
    }

    /**
     * Sums quantities across every id and every line. For example, {a:[2], b:[1,3]} gives 6.
     */
    fun getTotalSelectedQuantity() = selectedAddOnRecommendations.values.sumOf { itemsList ->
        var count = 0
        itemsList.forEach { orderItem ->
            count += orderItem.quantity
        }
        count
    }

    /**
     * The per-id sum over all lines, or 0 when the id is absent.
     */
    fun getItemQuantity(itemId: String) =
        selectedAddOnRecommendations[itemId]?.sumOf { it.quantity } ?: 0

    /**
     * Looks up the model's entry for the id, ignoring case, and turns its tagSlugs into tag data
     * through the repo. A missing entry passes null slugs to getTags.
     */
    fun getItemTags(itemId: String): ArrayList<Any?> =
        this.addOnRecommendationModel?.items?.find {
            it.itemId.equals(
                itemId,
                ignoreCase = true
            )
        }
            .let { sharedModel.getTags(it?.tagSlugs) }
            .map { it.tagData }
            .toCollection(ArrayList())

    /**
     * Returns true when customisation is enabled and the menu item has at least one group.
     */
    fun isSimpleItem(zMenuItem: ZMenuItem): Boolean =
        !isCustomisationDisabled() && !ListUtils.isNullOrEmpty(zMenuItem.groups)


    /**
     * Builds the add-button label. The prefix is empty for a bulk cake, the singular label when
     * exactly one unit is selected and the item is not a cake, and the plural label otherwise.
     * Each of the two sums adds the caller's cost to a repo subtotal of the current selection.
     */
    fun getPriceText(
        oldCostInCart: Double,
        newCostInCart: Double,
        isCake: Boolean,
        isBulkCake: Boolean
    ): SpannableString {

        val addItemPrefix = if (isBulkCake) {
            ""
        } else if (getTotalSelectedQuantity() == 1 && !isCake) {
            addItemLabel
        } else {
            addItemsLabel
        }

        val oldItemInCartSelectedQty = sharedModel.getLocalSubtotal(selectedAddOnRecommendations)
        val oldItemInCartSelectedPrice =
            sharedModel.getDiscountedSubtotal(selectedAddOnRecommendations)

        // oldCost pairs oldCostInCart with getLocalSubtotal, and newCost pairs newCostInCart with
        // getDiscountedSubtotal.
        val oldCost = oldCostInCart + oldItemInCartSelectedQty
        val newCost = newCostInCart + oldItemInCartSelectedPrice
        // The doubles are compared exactly. When the sums are equal, only the oldCost figure is
        // shown, without any strike.
        val oldCostText = if (oldCost == newCost) {
            ""
        } else {
            MenuCartUIHelper.formatPriceWithCurrency(newCost, sharedModel.currency, false, true)
        }
        val newCostText = MenuCartUIHelper.formatPriceWithCurrency(
            oldCost,
            sharedModel.currency,
            false,
            true
        )
        // When the sums differ, the text is the prefix, a space, the oldCost figure, two spaces,
        // then the newCost figure. The strike covers only the oldCost figure.
        return if (TextUtils.isEmpty(oldCostText)) {
            SpannableString("$addItemPrefix$newCostText")
        } else {
            SpannableString("$addItemPrefix $newCostText  $oldCostText").apply {
                // The span starts after the prefix and its single space. For example, a
                // 9-character prefix with an 8-character figure strikes indices 10 to 18. With an
                // empty bulk-cake prefix it strikes from index 1.
                setSpan(
                    strikethroughSpan,
                    addItemPrefix.length + 1,
                    addItemPrefix.length + 1 + newCostText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    // The name the customisation curator calls on the customisation screen's helper.
    fun addAddOnRecommendationItems(
        recommendedItems: List<String>,
        rvItems: MutableList<UniversalRvData>,
        isSushiPdp: Boolean
    ) = buildRecommendationItems(recommendedItems, rvItems, isSushiPdp)

    /**
     * Appends one row per eligible recommended id to rvItems; existing rows are kept. The row type
     * depends on the layout: Sushi PDP, grid sheet, full page or sheet, or the default list with
     * separators. The item clone's isRecommendedItem is set, while the row's own flag is cleared.
     */
    fun buildRecommendationItems(
        recommendedItems: List<String>,
        rvItems: MutableList<UniversalRvData>,
        isSushiPdp: Boolean
    ) {
        // A fixed image height is used only when exactly 4 ids are recommended: (screen height −
        // size_250 offset) / 2. For example, 2000 and 700 give 650. Only Sushi PDP rows read it.
        val imageHeight = if (recommendedItems.size == 4) {
            val screenHeight: Int = ViewUtils.getScreenHeight()
            (screenHeight - ResourceHelper.getDimensionPixelOffset(R.dimen.size_250)) / 2
        } else {
            null
        }
        // addedItemIds is reset to every recommended id, including ids skipped below, so tracking
        // positions follow the input order.
        addedItemIds.clear()
        addedItemIds.addAll(recommendedItems)

        var maxDishNameLines = 0

        recommendedItems.forEachIndexed { index, itemId ->
            val menuItem = sharedModel.menuMap[itemId] ?: return@forEachIndexed
            // Invisible items are dropped first. When the model turns filtering off, visible items
            // skip the menu filter check.
            val isEligible = when {
                !menuItem.isVisible -> false
                addOnRecommendationModel?.shouldFilterRecommendations == false -> true
                else -> MenuFilterCheckerImpl.isItemEligible(
                    menuItem,
                    sharedModel.menuFilter,
                    false,
                    sharedModel.menuInfo,
                    sharedModel.menuInfo?.shouldFilterCustomisations()
                        ?: false,
                    null,
                    false
                )
            }
            if (!isEligible) return@forEachIndexed

            // isRecommendedItem is set on the clone, not on the menuMap entry.
            val menuItemDummy = menuItem.clone() as ZMenuItem
            menuItemDummy.isRecommendedItem = true
            val disabledStateInfo = MenuCartSnippetBuilder.getDisabledStateInfo(
                menuItem,
                sharedModel.menuInfo?.menus,
                sharedModel.menuInfo?.menuTabs
            )
            // Items in a disabled state get no row. This makes the later "&&
            // !disabledStateInfo.first" terms always true here.
            if (disabledStateInfo.first) return@forEachIndexed

            // Branch order matters: isSushiPdp wins even when the page type is the grid sheet.
            when {
                isSushiPdp -> {
                    val menuInterstitialItemData = MenuInterstitialItemData(
                        menuItemDummy,
                        MenuCartUIHelper.getPrimaryTagData(
                            menuItem,
                            sharedModel.menuInfo?.foodTags,
                            null
                        ),
                        MenuCartUIHelper.getTertiaryPillTag(
                            menuItem,
                            sharedModel.menuInfo?.foodTags
                        ),
                        MenuCartUIHelper.filterFoodTagsBySlugs(
                            menuItem.footerSlugs,
                            sharedModel.menuInfo?.foodTags
                        ),
                        sharedModel.menuInfo?.currency ?: "",
                        sharedModel.menuInfo?.isCurrencySuffix ?: false,
                        getItemQuantity(itemId),
                        (sharedModel.menuInfo?.isItemImageExpandable ?: false) && !disabledStateInfo.first,
                        false,
                        sharedModel.goldState != null,
                        false,
                        menuItem.categoryRank,
                        false,
                        0,
                        disabledStateInfo.second,
                        getItemTags(itemId),
                        allowMultiQuantityIncrease = true,
                        isSimpleItem = isSimpleItem(menuItemDummy)
                    )
                    menuInterstitialItemData.isRecommendedItem = false
                    menuInterstitialItemData.itemHeight = imageHeight
                    rvItems.add(menuInterstitialItemData)
                }

                // Grid rows also carry itemPosition, the index in recommendedItems, which counts
                // skipped ids.
                addOnRecommendationModel?.pageRecommendationType == "type_bottom_sheet_grid" -> {
                    val v2MenuInterstitialItemData: MenuItemData = V2MenuInterstitialItemData(
                        menuItemDummy,
                        MenuCartUIHelper.getPrimaryTagData(
                            menuItem,
                            sharedModel.menuInfo?.foodTags,
                            null
                        ),
                        MenuCartUIHelper.getTertiaryPillTag(
                            menuItem,
                            sharedModel.menuInfo?.foodTags
                        ),
                        MenuCartUIHelper.filterFoodTagsBySlugs(
                            menuItem.footerSlugs,
                            sharedModel.menuInfo?.foodTags
                        ),
                        sharedModel.menuInfo?.currency ?: "",
                        sharedModel.menuInfo?.isCurrencySuffix ?: false,
                        getItemQuantity(itemId),
                        (sharedModel.menuInfo?.isItemImageExpandable ?: false) && !disabledStateInfo.first,
                        false,
                        sharedModel.goldState != null,
                        false,
                        menuItem.categoryRank,
                        false,
                        0,
                        false,
                        disabledStateInfo.second,
                        sharedModel.getTags(menuItemDummy.tags).map { it.tagData }.toCollection(ArrayList()),
                        itemId,
                        allowMultiQuantityIncrease = true,
                        isSimpleItem = isSimpleItem(menuItemDummy),
                        itemPosition = index
                    )
                    v2MenuInterstitialItemData.isRecommendedItem = false
                    v2MenuInterstitialItemData.isInterstitialItem = true
                    // isAnimated is set only when the row is also a MenuRecommendedItemData.
                    if (v2MenuInterstitialItemData is MenuRecommendedItemData)
                        v2MenuInterstitialItemData.isAnimated = true
                    rvItems.add(v2MenuInterstitialItemData)
                }

                isFullPageOrSheet() -> {
                    // The white separator is added only when rvItems is still empty, so it appears
                    // once, ahead of the first row.
                    if (rvItems.isEmpty())
                        rvItems.add(
                            SeparatorItemData(R.color.sushi_white).apply {
                                sidePadding = 0
                                separatorType = 16
                            })

                    // Items with at least one media entry get the image row; the rest get the
                    // plain MenuItemData row.
                    if ((menuItemDummy.media?.size ?: 0) > 0) {
                        rvItems.add(
                            MenuItemDataWithImage(
                                menuItemDummy,
                                MenuCartUIHelper.getPrimaryTagData(
                                    menuItem,
                                    sharedModel.menuInfo?.foodTags,
                                    null
                                ),
                                MenuCartUIHelper.getTertiaryPillTag(
                                    menuItem,
                                    sharedModel.menuInfo?.foodTags
                                ),
                                null,
                                sharedModel.menuInfo?.currency ?: "",
                                sharedModel.menuInfo?.isCurrencySuffix ?: false,
                                getItemQuantity(itemId),
                                false,
                                true,
                                false,
                                false,
                                false,
                                menuItem.dishCategoryRank,
                                menuItem.parentMenuName ?: "",
                                menuItem.parentMenuId,
                                "",
                                menuItem.categoryId,
                                null,
                                true,
                                false,
                                oldPriceNewPriceComboText = disabledStateInfo.second,
                                tagBoxData = getItemTags(itemId),
                                isSimpleLimitedDish = isSimpleItem(menuItemDummy),
                                allowMultiQuantityIncrease = true,
                                varianteName = "o2_menu_interstitial"
                            )
                        )
                    } else {
                        rvItems.add(
                            MenuItemData(
                                menuItemDummy,
                                MenuCartUIHelper.getPrimaryTagData(
                                    menuItem,
                                    sharedModel.menuInfo?.foodTags,
                                    null
                                ),
                                MenuCartUIHelper.getTertiaryPillTag(
                                    menuItem,
                                    sharedModel.menuInfo?.foodTags
                                ),
                                null,
                                sharedModel.menuInfo?.currency ?: "",
                                sharedModel.menuInfo?.isCurrencySuffix ?: false,
                                getItemQuantity(itemId),
                                false,
                                true,
                                false,
                                false,
                                false,
                                menuItem.dishCategoryRank,
                                menuItem.parentMenuName ?: "",
                                menuItem.parentMenuId,
                                "",
                                menuItem.categoryId,
                                null,
                                true,
                                1,
                                false,
                                oldPriceNewPriceComboText = disabledStateInfo.second,
                                tagBoxData = getItemTags(itemId),
                                isSimpleLimitedDish = isSimpleItem(menuItemDummy),
                                allowMultiQuantityIncrease = true,
                                varianteName = "o2_menu_interstitial"
                            )
                        )
                    }

                }

                else -> {
                    // The grey separator follows every row except the one for the last id in
                    // recommendedItems. The check uses input positions, so skipped ids still
                    // count.
                    val shouldAddSeparator = index < recommendedItems.size - 1
                    val menuItemData = MenuItemData.getRecommendedMenuItemData(
                        menuItemDummy,
                        MenuCartUIHelper.getPrimaryTagData(
                            menuItem,
                            sharedModel.menuInfo?.foodTags,
                            null
                        ),
                        MenuCartUIHelper.getTertiaryPillTag(
                            menuItem,
                            sharedModel.menuInfo?.foodTags
                        ),
                        MenuCartUIHelper.filterFoodTagsBySlugs(
                            menuItem.footerSlugs,
                            sharedModel.menuInfo?.foodTags
                        ),
                        sharedModel.menuInfo?.currency ?: "",
                        sharedModel.menuInfo?.isCurrencySuffix ?: false,
                        getItemQuantity(itemId),
                        (sharedModel.menuInfo?.isItemImageExpandable ?: false) && !disabledStateInfo.first,
                        false,
                        sharedModel.goldState != null,
                        false,
                        menuItem.categoryRank,
                        0,
                        false,
                        disabledStateInfo.second,
                        sharedModel.getTags(menuItemDummy.tags).map { it.tagData }.toCollection(ArrayList()),
                        itemId,
                        allowMultiQuantityIncrease = true,
                        forCardType = ForCardType.FOR_TYPE_V1,
                        trackingSource = "menu_addon_recommendation",
                        addItemSource = "menu_addon_recommendation",
                        menuName = menuItemDummy.parentMenuName ?: "",
                        menuId = menuItemDummy.parentMenuId
                    )
                    menuItemData.isRecommendedItem = false
                    if (menuItemData is MenuRecommendedItemData)
                        menuItemData.isAnimated = true
                    rvItems.add(menuItemData)
                    if (shouldAddSeparator)
                        rvItems.add(
                            SeparatorItemData(R.color.sushi_grey_200).apply {
                                sidePadding = 0
                            })
                }
            }
        }
        // Grid cards share the tallest dish name line count, capped at two lines
        if (addOnRecommendationModel?.pageRecommendationType == "type_bottom_sheet_grid") {
            val screenWidth = ViewUtils.getScreenWidth()
            // The card width budget is (screen width − (spacing_extra + 3 × spacing_base)) / 2.
            // For example, 1080 wide with 32 and 16 gives (1080 − 80) / 2 = 500 px.
            val horizontalSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 3
            val dishNameWidth =
                (screenWidth - (ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra) + horizontalSpacing)) / 2
            rvItems.filterIsInstance<V2MenuInterstitialItemData>().forEach {
                val lineCount = minOf(
                    ViewStyleUtils.getLineCount(
                        ResourceHelper.getContext(),
                        TextData(it.name),
                        dishNameWidth,
                        32
                    ),
                    2
                )
                if (maxDishNameLines < lineCount) {
                    maxDishNameLines = lineCount
                }
            }
            // The second pass writes the shared maximum onto every grid row. If there are no grid
            // rows, nothing is written.
            rvItems.filterIsInstance<V2MenuInterstitialItemData>().forEach {
                it.dishNameMaxLines = maxDishNameLines
            }
        }
    }


    // Written from its caller (UiEventDispatcher: "filters applied" when > 0): the number of menu
    // filters currently selected.
    fun isFilterApplied(): Int = sharedModel.selectedFilters.size

    /**
     * Returns true for the full page, bottom sheet and grid sheet types, and false when the model
     * or its type is null.
     */
    fun isFullPageOrSheet(): Boolean {
        return addOnRecommendationModel?.pageRecommendationType == "type_full_page" || addOnRecommendationModel?.pageRecommendationType == "type_bottom_sheet" ||  addOnRecommendationModel?.pageRecommendationType == "type_bottom_sheet_grid"
    }

    /**
     * Sends the O2MenuAddonImpression event. The screen label comes from the isCustomisationScreen
     * argument, not the constructor field, and position is sent exactly as given.
     */
    fun trackAddonImpression(
        isCustomisationScreen: Boolean,
        itemId: String,
        menuName: String?,
        position: String,
        source: String?
    ) {
        val event = CustomEventMetric.TrackingEvent()
        event.eventName = "O2MenuAddonImpression"
        event.var1 = sharedModel.resId.toString()
        event.var2 = itemId
        event.var3 = menuName
        event.var4 = position
        event.var5 = source
        event.var6 = if (isCustomisationScreen) "cust_screen" else "recommendation_screen"
        TrackingEventSender.setVarAndSend(event, 7, trackingPageId ?: "")
    }

    /** Read from the name: the add-on sheet hands back each payload this helper posted. The selection (cart state) was already updated before the post, so nothing is left to change here. */
    fun updateCartState(payload: MenuItemPayload?) {}

    /** A recommended row added from the customisation sheet: one more of the item, reported with the sheet's source. The sheet's rows are not redrawn from here (no helper contract is passed). */
    fun addItem(item: MenuItemData?, source: String) {
        item ?: return
        // trackingSource is set before the add, so the dish_add event sent during the add carries
        // it.
        trackingSource = source
        postItemQuantity(item.id, null, 1, null)
    }

    /** A recommended row removed from the customisation sheet: one less of the item, reported with the sheet's source. */
    fun removeItem(item: MenuItemData?, source: String) {
        item ?: return
        // Set before removing, so the dish_remove event reports this source.
        trackingSource = source
        removeItemById(item.id, 1, null)
    }

    /** A recommended dish seen on the customisation sheet: the add-on impression event, with the helper's tracking source. The view-more flag is not sent. */
    fun trackDishImpression(
        isCustomisationScreen: Boolean,
        itemId: String,
        menuName: String?,
        position: String,
        isEligibleForViewMoreCount: Boolean
    ) = trackAddonImpression(isCustomisationScreen, itemId, menuName, position, trackingSource)

    /** Read from the name: whether the impression counts toward a "view more" of the recommendations. This helper has no view-more state, so false. */
    fun isEligibleForViewMoreCount(): Boolean = false

    /**
     * Sends the interstitial dish event with the action, dish name, item id, price, position,
     * source and the image flag. Callers in this class omit pageId, so these events go out with an
     * empty page id instead of trackingPageId.
     */
    fun trackDishInteraction(
        action: String?,
        itemId: String,
        dishName: String?,
        price: String,
        position: String,
        source: String?,
        quantity: Int,
        pageId: String? = null
    ) {
        val event = CustomEventMetric.TrackingEvent().apply {
            eventName = "O2MenuInterstitialDishAction"
            var1 = sharedModel.resId.toString()
            var2 = action // "dish_add" or "dish_remove"
            var3 = dishName
            var4 = itemId
            var5 = price
            var6 = position
            // Slots 7 and 8 go through setVar, which has no named field here; 9 is passed on as
            // the variable count.
            setVar(7, source)
            setVar(8, quantity.toString())
        }
        TrackingEventSender.setVarAndSend(event, 9, pageId ?: "")
    }


    /**
     * Classifies an item for tracking. It is pre_select when the model lists the id (ignoring
     * case) with non-empty groups. Otherwise it is customizable when customisation is enabled and
     * the menuMap item has groups, and non_customizable in every other case, including an id
     * missing from menuMap.
     */
    fun getCustomisationLabel(openAddOnRecommendationModel: OpenAddOnRecommendationModel?, itemId: String) : String {
        return if(openAddOnRecommendationModel?.items?.filter { it.itemId.equals(itemId, true) && !it.groups.isNullOrEmpty() }?.isNotEmpty() == true)
            "pre_select"
        else {
            val menuItem = sharedModel.menuMap[itemId]
            if (menuItem != null)
                when {
                    isCustomisationDisabled() -> "non_customizable"
                    MenuCartHelper.hasGroups(menuItem) -> "customizable"
                    else -> "non_customizable"
                }

            else
                "non_customizable"
        }

    }

    /**
     * A null model or flag counts as customisation enabled.
     */
    fun isCustomisationDisabled(): Boolean {
        return addOnRecommendationModel?.shouldDisableCustomisation ?: false
    }



    companion object {

        /**
         * Flattens the selection map into a JSON array with one object per line: catalogue_id,
         * total_cost as price, quantity and, when withGroups is set, the groups. A null map gives
         * "[]", and the caught exception gives "".
         */
        fun serializeItems(
            orderItemsMap: HashMap<String, ArrayList<OrderItem>>?,
            withGroups: Boolean
        ): String {
            var s = ""
            try {
                val orderItemsList = JsonArray()
                orderItemsMap?.forEach {
                    it.value.forEach { orderItem ->
                        orderItemsList.add(
                            JsonObject().apply {
                                // A null item id is sent as an empty catalogue_id rather than
                                // dropped.
                                val itemId = orderItem.item_id ?: ""
                                addProperty("catalogue_id", itemId)
                                addProperty("price", orderItem.total_cost)
                                addProperty("quantity", orderItem.quantity)
                                if (withGroups) {
                                    // A failure while building groups is logged, and that line is
                                    // still added without groups.
                                    try {
                                        add("groups", buildGroupsJson(orderItem))
                                    } catch (e: Exception) {
                                        CrashReporter.logException(e)
                                    }
                                }
                            }
                        )
                    }
                }
                s = orderItemsList.toString()
            } catch (e: JSONException) {
                CrashReporter.logException(e)
            }
            return s
        }

        /**
         * Builds a JSON array with one object per order group, holding the group's id, its name
         * and an items array with each chosen item's id and name. It returns null on the caught
         * exception, and add() then records a JSON null for groups.
         */
        fun buildGroupsJson(orderItem: OrderItem): JsonArray? {
            try {
                val groupsArray = JsonArray()
                val groups: ArrayList<OrderGroup> = orderItem.groups
                for (group in groups) {
                    val operatorObj = JsonObject()
                    val itemsArray = JsonArray()
                    operatorObj.addProperty(
                        "",
                        group.id
                    )
                    operatorObj.addProperty("name", group.name)
                    for (item in group.items) {
                        val operand1Obj = JsonObject()
                        operand1Obj.addProperty(
                            "",
                            item.item_id
                        )
                        operand1Obj.addProperty("name", item.item_name)
                        itemsArray.add(operand1Obj)
                    }
                    operatorObj.add("items", itemsArray)
                    groupsArray.add(operatorObj)
                }
                return groupsArray
            } catch (e: JSONException) {
                CrashReporter.logException(e)
            }
            return null
        }
    }

}
