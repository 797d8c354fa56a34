/*
 * Turns a fetched menu into the in-memory cart state held by MenuCartRepo and puts previously
 * ordered items back into the cart. populateSharedModelFromMenu copies menu-level fields and
 * rebuilds the item and tab lookup maps. It then drops cart selections whose items are no longer
 * on the menu and refills the cart from cartItemsToKeep or from a saved order. Last it adds
 * auto-add and always-on-checkout items and sets up offers, previous-order lists and social
 * buttons. The smaller functions are its steps, and they depend on menuMap already being rebuilt,
 * so they only work after that step.
 */
package com.library.zomato.ordering.menucart.utils

import android.text.TextUtils
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.DynamicMenuType
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuRvListHelper
import com.library.zomato.ordering.menucart.models.OrderDetails2
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.Refreshable
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupHelper
import com.library.zomato.ordering.menucart.viewmodels.PriorityComparator
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.OrderingHelper
import com.library.zomato.ordering.utils.InstantCartUpdatedEvent
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.atomiclib.utils.getItemAt
import java.lang.ref.WeakReference

/**
 * Syncs an OrderItem to its corresponding ZMenuItem in the shared model and adds it to the cart
 * when the menu item is visible.
 *
 * @param sharedModel The MenuCartRepo instance
 * @param item The OrderItem to sync
 * @param fromCart True if the sync restores the dishes of a saved order, false if it restores the cart items kept by the menu
 */
fun syncOrderItemToMenu(sharedModel: MenuCartRepo, item: OrderItem, fromCart: Boolean) {
    // Items that are not on the current menu are skipped here; callers that must react to missing
    // items, such as the saved-order branch that zeroes them, check menuMap themselves before
    // calling.
    val menuItem = sharedModel.menuMap[item.item_id]
    if (menuItem == null) return

    // These two fields are written onto the shared menu entry itself, not only onto the copy, so
    // every later copy of this menu item carries the order's limits.
    menuItem.maxQuantity = item.maxQuantity
    menuItem.availableQuantityReachedAction = item.availableQuantityReachedAction
    // A copy of the menu item with the order's quantity; the cart gets this copy, and the menu
    // entry keeps its own quantity.
    val newItem = ZMenuItem(menuItem, item.quantity, true)

    // The copy's own display values are saved so they can be put back after the add, letting the
    // cart entry take the order's background and super add-on data.
    val originalCartItemBackground = newItem.cartItemBackground
    val originalSuperAddonTag = newItem.superAddonTag
    val originalSuperAddOnSource = newItem.superAddOnSource

    newItem.cartItemBackground = item.cartItemBackground
    newItem.superAddonTag = item.superAddOnTag
    newItem.superAddOnSource = item.superAddOnSource
    newItem.maxQuantity = item.maxQuantity

    // For items with option groups, a customised order reapplies its chosen options to the copy;
    // otherwise only the minimum required options are selected so the item is still valid.
    if (MenuCartHelper.hasGroups(newItem)) {
        if (MenuCartHelper.isCustomised(item)) {
            newItem.setIsSelected(true)
            MenuCartHelper.applyOrderItemSelection(item, newItem, null)
        } else {
            newItem.setIsSelected(true)
            MenuCartHelper.selectMinRequiredItems(newItem)
        }
    }

    // Only menu items that are visible are added; a hidden item leaves the cart unchanged and also
    // skips the restore below.
    val shouldAddToCart = if (menuItem.isVisible && fromCart) {
        !(item.offerData is FreebieOffer && menuItem.offerData is FreebieOffer && !menuItem.isVisible)
    } else {
        menuItem.isVisible
    }

    if (shouldAddToCart) {
        sharedModel.addMenuItemInCart(
            newItem,
            item.quantity,
            item.instruction?.instruction
        )
        // Once addMenuItemInCart has returned, the copy's background, tag and source go back to
        // the values it was created with.
        newItem.cartItemBackground = originalCartItemBackground
        newItem.superAddonTag = originalSuperAddonTag
        newItem.superAddOnSource = originalSuperAddOnSource
    }
}

/**
 * Parses a previous order item and adds it to the provided list if valid.
 * Handles quantity validation, group selection, and tag application.
 * This shared logic is used for both itemsCardData POR and menuInfo POR processing.
 *
 * @param previousOrderItem The PreviousOrderItem to parse
 * @param sharedModel The MenuCartRepo instance containing menu map and food tags
 * @param outputList The ArrayList to add the parsed OrderItem to
 */
fun addPreviousOrderItem(
    previousOrderItem: PreviousOrderItem,
    sharedModel: MenuCartRepo,
    outputList: ArrayList<OrderItem>
) {
    val id = previousOrderItem.id
    // Both checks are needed: an id can be a key whose value is null, and the elvis return covers
    // that case.
    if (!sharedModel.menuMap.containsKey(id)) return
    val originalItem = sharedModel.menuMap[id] ?: return
    // Entries without a quantity are dropped and never reach the output list.
    val quantity = previousOrderItem.quantity ?: return

    // The copy starts at quantity 1, so totalPrice is computed with quantity 1 and the real
    // quantity is set only after the price.
    val dishItem = ZMenuItem(originalItem, 1, false)
    dishItem.isSelected = true
    MenuRvListHelper.applyPreviousOrder(previousOrderItem, dishItem)
    // Minimum required options are picked only when the previous order gave no group choices; if
    // it did, applyPreviousOrder's selection is kept.
    if (MenuCartHelper.hasGroups(dishItem) && CommonExtensions.isNullOrEmpty(previousOrderItem.groups)) {
        dishItem.setIsSelected(true)
        MenuCartHelper.selectMinRequiredItems(dishItem)
    }
    dishItem.totalPrice = MenuCartHelper.calculateItemPrice(dishItem)
    dishItem.quantity = quantity
    val orderItem = OrderUtils.toOrderItem(dishItem, false, false, sharedModel.menuInfo?.foodTags)
    orderItem.choice_text = OrderUtils.joinGroupItemNames(orderItem)
    orderItem.porTags = previousOrderItem.tags
    outputList.add(orderItem)
}

/**
 * Collects Offer Snackbar data from offers and adds them to the sharedModel.offerSnackBarData list.
 * This is shared logic used in processing menu offers.
 *
 * @param sharedModel The MenuCartRepo instance containing offerSnackBarData to modify
 * @param offers List of offers to extract snackbar data from
 */
fun collectOfferSnackBarData(sharedModel: MenuCartRepo, offers: List<Offer>?) {
    // Only offers whose data is a BaseOfferData with snackbarStates produce an entry; others, and
    // a null list, add nothing.
    offers?.forEach { offer ->
        val offerData = offer.offerData as? BaseOfferData
        offerData?.snackbarStates?.let { data ->
            data.offerId = offerData.id
            data.excludeServiceSlugs = offerData.excludeServiceSlugs
            // This only appends to the list and never clears it; populateSharedModelFromMenu
            // clears it before its two calls.
            sharedModel.offerSnackBarData.add(data)
        }
    }
}

/**
 * Copies the menu response into sharedModel and rebuilds the cart from it; fromCart with
 * orderDetails restores a saved order, while cartItemsToKeep in the menu takes priority over that
 * path.
 */
fun populateSharedModelFromMenu(menu: ZMenuInfo, sharedModel: MenuCartRepo, orderDetails: OrderDetails2?, fromCart: Boolean,
                                restaurantRepository: RestaurantRepository?, refreshableWeakReference: WeakReference<Refreshable>?
) {
    // Existing selections survive only when the menu belongs to the same restaurant; this compares
    // against the old resId, so it must run before resId is overwritten below.
    if (!(menu.restaurant != null && sharedModel.resId == menu.restaurant.id)) { //different restaurant
        sharedModel.selectedItems.clear()
    }
    sharedModel.menuInfo = menu
    sharedModel.restaurant = menu.restaurant
    sharedModel.restaurant?.let { restaurant ->
        val resId = restaurant.id
        sharedModel.resId = resId
        sharedModel.initModel.resId = resId
        // A refresh is requested when the repository cannot show the section for this restaurant;
        // the weak reference means nothing happens if the refreshable is already gone.
        if (restaurantRepository != null && !restaurantRepository.canShowSection(resId) && refreshableWeakReference != null) {
            refreshableWeakReference.get()?.refresh()
        }
        restaurantRepository?.onTabSelected(resId)

    }

    sharedModel.cartIdentifier = menu.savedCartIdentifier
    sharedModel.user = menu.user
    sharedModel.menuPostBackParams = menu.postBackParams
    sharedModel.isPinRequired = menu.isPinRequired
    sharedModel.ivrVerificationFlag = menu.isIvrVerificationFlag
    sharedModel.minOrderValue = menu.minOrder
    sharedModel.currency = menu.currency
    sharedModel.currencyCode = menu.currencyCode
    sharedModel.currencySuffix = menu.isCurrencySuffix
    // The missing-data defaults are 0.0 for these amounts and 0 for countryId, so later checks see
    // zero instead of null.
    sharedModel.minDiscountOrder = if (menu.restaurant != null && menu.restaurant.offer != null) menu.restaurant.offer.minOrderAmount else 0.0
    sharedModel.isAcceptBelowMinOrder = menu.isAcceptBelowMinOrder
    sharedModel.pickupAddress = menu.restaurant?.pickupAddress
    sharedModel.maxGoldDiscount = if (menu.goldData != null) menu.goldData.maxDiscount else 0.0
    sharedModel.goldMinOrderValue = if (menu.goldData != null) menu.goldData.minOrderValue else 0.0
    sharedModel.countryId = menu.restaurant?.countryID ?: 0
    // A null or blank service type is treated as "DELIVERY".
    sharedModel.serviceType = if (menu.serviceType.isNullOrBlank()) "DELIVERY" else menu.serviceType
    if (sharedModel.restaurant != null) {
        sharedModel.restaurant?.resType = menu.resType
    }

    sharedModel.limits = menu.limits

    sharedModel.tags = menu.foodTags
    // The first additional offer whose category is "pro", compared without case, becomes
    // proOfferData; null when none matches or the list is null.
    sharedModel.proOfferData = menu.additionalOffers?.firstOrNull {
        (it.offerData as? BaseOfferData)?.offerCategory
            .equals("pro", ignoreCase = true)
    }?.offerData as? BaseOfferData

    // The category is read only from PercentageOffer data here, so a subscription offer of another
    // offer type is not picked up.
    sharedModel.subscriptionOfferData = menu.additionalOffers?.firstOrNull {
        (it.offerData as? PercentageOffer)?.offerCategory
            .equals("subscription", ignoreCase = true)
    }?.offerData as? BaseOfferData
    sharedModel.dishOffers = menu.offers
    sharedModel.additionalOffers = menu.additionalOffers
    sharedModel.isProMember = menu.user?.isUserProMember ?: false
    // Only the first entry of minimumOrderValues is kept.
    sharedModel.dynamicMinimumOrderValue = menu.minimumOrderValues?.let { getItemAt(0, it) }
    sharedModel.unavailableItemsBottomSheetData = menu.unavailableItemsBottomSheetData
    sharedModel.shouldShowSavedCart = menu.isShouldShowSavedCart
    sharedModel.cartCacheConfig = menu.cartCacheConfig

    // A user name already set is never replaced; the delivery alias fills it only when it is
    // empty.
    if (TextUtils.isEmpty(sharedModel.userName) && !TextUtils.isEmpty(menu.user?.deliveryAlias)) {
        sharedModel.userName = menu.user.deliveryAlias
    }

    // A selected address wins over a delivery subzone; with neither, the previous selectedLocation
    // stays as it was.
    if (menu.userSelectedAddress != null)
        sharedModel.selectedLocation = AddressResultModel(userAddress = menu.userSelectedAddress)
    else if (menu.userDeliverySubzone != null)
        sharedModel.selectedLocation = AddressResultModel(menuDeliverySubzone = menu.userDeliverySubzone)

    // menuMap and menuTabItemMap are rebuilt from scratch, but menuToTabsIdMap and
    // menuCategoryToTabsIdMap are only added to with getOrPut, so tab ids from earlier calls stay
    // in them.
    sharedModel.menuMap.clear()
    sharedModel.menuTabItemMap.clear()
    val bookmarkedItemsList: MutableMap<String, String> = HashMap()

    // A tab without menus is skipped, and the remaining tabs and bookmarks are still processed
    run menuTabs@{
        menu.menuTabs?.forEach { tab ->
            val childrenItemIds: LinkedHashSet<String> = LinkedHashSet()
            // Such a tab also gets no entry in menuTabItemMap.
            if (tab.menus == null) return@forEach

            for (depMenu in tab.menus) {
                if (depMenu == null) continue

                // Add dependent menus to tab
                sharedModel.menuToTabsIdMap.getOrPut(depMenu.id) {
                    LinkedHashSet()
                }.add(tab.id)

                for (category in depMenu.categories) {
                    if (category == null) continue

                    // Add dependent category to tab
                    sharedModel.menuCategoryToTabsIdMap.getOrPut(category.id) {
                        LinkedHashSet()
                    }.add(tab.id)

                    for (item in category.items) {
                        if (item == null) continue

                        item.let {
                            // A membership item's id is recorded on the pro cart model, if that
                            // model exists.
                            if (it.itemType == "membership") {
                                sharedModel.proMenuCartModel?.membershipMenuItemId = it.id
                            }
                            it.categoryId = category.id
                            // Items without their own display text take the name of the menu they
                            // sit in.
                            if (it.displayMenuText.isNullOrBlank())
                                it.displayMenuText = depMenu.name
                            // The same item id can appear in several menus; a later copy that is
                            // both out of stock and hidden does not replace an earlier entry. An
                            // in-stock or visible later copy always replaces it.
                            if (sharedModel.menuMap[it.id] == null || it.itemState != "out_of_stock" || it.isVisible)
                                sharedModel.menuMap[it.id] = it
                            // The tab keeps every item id it contains, even when menuMap ended up
                            // holding another copy of that id.
                            childrenItemIds.add(item.id)

                            if (!item.bookmarkId.isNullOrEmpty())
                                bookmarkedItemsList[item.id] = item.bookmarkId
                        }
                    }
                }
            }
            sharedModel.menuTabItemMap[tab.id] = Pair(tab.name, childrenItemIds)
        }

        // Bookmark ids are applied after the loop because menuMap may hold a different copy of the
        // item than the one that carried the bookmark.
        bookmarkedItemsList.keys.forEach { key ->
            val bookmarkId = bookmarkedItemsList[key]
            sharedModel.menuMap[key]?.bookmarkId = bookmarkId
        }
    }

    sharedModel.menuConfig = menu.menuConfig

    sharedModel.menuOfferUnlockPopupHandler?.let { menuOfferUnlockPopupHandler ->
        val handlerRepo = menuOfferUnlockPopupHandler.cartRepositoryRef?.get()
        menuOfferUnlockPopupHandler.collectPopupsForOffers(handlerRepo?.additionalOffers)
        menuOfferUnlockPopupHandler.collectPopupsForOffers(handlerRepo?.dishOffers)
        try {
            // Popup ids already shown for this restaurant are stored as one string joined with
            // "##"; each stored id marks the matching popup as shown and is added to popupIds,
            // even if no popup matches it.
            val savedPopupIds = SharedPrefs.getString(
                OfferUnlockPopupHelper.buildImpressionKey(
                    menuOfferUnlockPopupHandler.cartRepositoryRef?.get()?.resId.toString()
                ),
                null
            )
            if (!savedPopupIds.isNullOrEmpty()) {
                val savedPopupIdsArray = savedPopupIds.split("##")
                if (savedPopupIdsArray.isNotEmpty()) {
                    for (i in savedPopupIdsArray.indices) {
                        val popupFromHandler =
                            menuOfferUnlockPopupHandler.offerUnlockPopups.firstOrNull { popUp ->
                                popUp.popupId.equals(savedPopupIdsArray[i], ignoreCase = false)
                            }
                        popupFromHandler?.isAlertShown = true
                        menuOfferUnlockPopupHandler.popupIds.add(savedPopupIdsArray[i])
                    }
                }
            }
        } catch (e: Throwable) {
            CrashReporter.logException(e)
        }

        if (menuOfferUnlockPopupHandler.offerUnlockPopups.size > 1) {
            menuOfferUnlockPopupHandler.offerUnlockPopups.sortWith(PriorityComparator<Any?>())
        }
    }

    val menuSessionContextParams = menu.menuSessionContextParams
    // The "menu" contextual parameter tracks the current menu: it is removed when this menu has
    // none, so a previous menu's value does not remain.
    if (menuSessionContextParams.isNullOrEmpty()) {
        AppContextualParamsHelper.stringParams.remove("menu")
    } else {
        AppContextualParamsHelper.stringParams["menu"] = menuSessionContextParams
    }

    // Ids are collected first and removed afterwards so selectedItems is not changed while its
    // entries are being iterated.
    val itemsToBeRemovedFromSelections: MutableList<String> = mutableListOf()
    sharedModel.selectedItems.entries.forEach { entry ->
        if (!sharedModel.menuMap.containsKey(entry.key)) {
            itemsToBeRemovedFromSelections.add(entry.key)
        }
    }

    itemsToBeRemovedFromSelections.forEach { s ->
        sharedModel.removeOrderItemByID(s)
    }
    // An instant cart is told it changed only when at least one selection was removed.
    if (SavedCartIdentifier.INSTANT_CART == sharedModel.cartIdentifier
        && !CommonExtensions.isNullOrEmpty(itemsToBeRemovedFromSelections)
    ) {
        EventBus.post(EventMessage(InstantCartUpdatedEvent))
    }

    val freebieOffer = MenuCartHelper.findFreebieOffer(sharedModel.dishOffers)
    sharedModel.freebieItems.clear()
    if (freebieOffer != null && freebieOffer.id != null) {
        // Freebie items are the visible menu items whose offer id equals the freebie offer id,
        // compared with case.
        val freebieItems = sharedModel.menuMap.values.filter {
            it.offerData?.id.equals(freebieOffer.id, ignoreCase = false) && it.isVisible
        }
        sharedModel.freebieItems.addAll(freebieItems)
    }

    // Restoring from cartItemsToKeep: the freebie of the current selections is recorded first, the
    // saved cart is removed unless it is the instant cart, the selections are cleared, and the
    // kept items are added back.
    if (menu.cartItemsToKeep != null) {
        menu.cartItemsToKeep?.let { cartItemsToKeep ->
            sharedModel.selectedItems.entries.forEach { entry ->
                restoreFreebieFromSavedCart(sharedModel, entry.value)
            }

            if (SavedCartIdentifier.INSTANT_CART != sharedModel.cartIdentifier) {
                if (AeroBarManager.isMultiCartEnabled()) {
                    ZUtilKT.removeMultiCartRes(sharedModel.resId, sharedModel.cartIdentifier)
                } else {
                    ZUtilKT.removeSavedCart(sharedModel.cartIdentifier)
                }
            }
            sharedModel.selectedItems.clear()
            val orderItemsList = ArrayList<OrderItem>()
            var inYourCartCategory: ZMenuCategory? = null
            // The "in your cart" category is the first category of the menu marked IN_YOUR_CART;
            // without it, items are still restored but not listed there.
            val inYourCartMenu = (sharedModel.menuInfo?.menus?.find {
                it.dynamicMenuType == DynamicMenuType.IN_YOUR_CART.type
            })
            inYourCartCategory = inYourCartMenu?.categories?.firstOrNull()

            // Kept items go through the same filtering and pricing as addPreviousOrderItem, but
            // without choice text, tags or minimum group selection.
            cartItemsToKeep.previousOrderItems?.forEach previousOrderItems@ { previousOrderItem ->
                val id = previousOrderItem.id
                if (!sharedModel.menuMap.containsKey(id)) return@previousOrderItems
                val originalItem =
                    sharedModel.menuMap[id] ?: return@previousOrderItems
                val quantity = previousOrderItem.quantity ?: return@previousOrderItems
                val dishItem = ZMenuItem(originalItem, 1, false)
                dishItem.isSelected = true
                MenuRvListHelper.applyPreviousOrder(previousOrderItem, dishItem)
                dishItem.totalPrice = MenuCartHelper.calculateItemPrice(dishItem)
                dishItem.quantity = quantity
                val orderItem = OrderUtils.toOrderItem(
                    dishItem,
                    false,
                    false,
                    sharedModel.menuInfo?.foodTags
                )
                orderItemsList.add(orderItem)
                // An item is added to the in-your-cart category only once and only when it exists
                // in menuMap.
                if(inYourCartCategory?.items?.find { it?.id == id } == null
                    && sharedModel.menuMap[id] != null) {
                    inYourCartCategory?.items?.add(sharedModel.menuMap[id])
                }
            }

            orderItemsList.forEach { orderItemObject ->
                syncOrderItemToMenu(sharedModel, orderItemObject, false)
            }

            // Runs after all items are synced, because it works on the entries now in
            // selectedItems.
            applyFreebieQuantities(sharedModel)
        }
    } else if (fromCart && orderDetails != null) {
        sharedModel.selectedItems.clear()
        var isCartConflictPresent = false
        // In the explore flow the saved order is not restored, and the cart stays empty after the
        // clear above.
        if (!DineUtils.isExploreFlow(sharedModel.initModel)) {
            var inYourCartCategory: ZMenuCategory? = null
            val inYourCartMenu = (sharedModel.menuInfo?.menus?.find {
                it.dynamicMenuType == DynamicMenuType.IN_YOUR_CART.type
            })
            inYourCartCategory = inYourCartMenu?.categories?.firstOrNull()

            // The freebie is read from the saved order before syncing, so applyFreebieQuantities
            // below can match it.
            restoreFreebieFromSavedCart(sharedModel, orderDetails.order?.dishes)

            orderDetails.order?.dishes?.forEach { orderItemObject ->
                if (!sharedModel.menuMap.containsKey(orderItemObject.item_id)) {
                    // For an instant cart, each dish missing from the menu is sent with its
                    // quantity set to 0; apply changes the order item itself before it is posted.
                    if (SavedCartIdentifier.INSTANT_CART == sharedModel.cartIdentifier) {
                        EventBus.post(
                            EventMessage(
                                OrderingHelper,
                                orderItemObject.apply { quantity = 0 }
                            )
                        )
                        // One update event is posted after the loop, however many dishes were
                        // missing.
                        isCartConflictPresent = true
                    }
                }
                inYourCartCategory?.let { category ->
                    val id =  orderItemObject.item_id;
                    if(category.items?.find { it?.id == id } == null
                        && sharedModel.menuMap[id] != null) {
                        category.items?.add(sharedModel.menuMap[id])
                    }
                }
                syncOrderItemToMenu(sharedModel, orderItemObject, true)
            }
            if (isCartConflictPresent) {
                EventBus.post(EventMessage(InstantCartUpdatedEvent))
            }

            // Restore whether POR items were added to the saved cart
            val savedCart =
                if (AeroBarManager.isMultiCartEnabled())
                    ZUtilKT.getSavedCartForRes(sharedModel.resId, sharedModel.cartIdentifier)
                else ZUtilKT.getSavedCart(sharedModel.cartIdentifier)
            savedCart?.let {
                // porItemsAdded is taken from the saved cart and checked again by
                // updatePorOrderItems later in this function.
                sharedModel.porItemsAdded = it.porItemsAdded
            }

            applyFreebieQuantities(sharedModel)
        }

    }

    // The snackbar list is rebuilt each call: dish offers first, then additional offers, then
    // sorted by priority when there are two or more.
    sharedModel.offerSnackBarData.clear()
    if (!CommonExtensions.isNullOrEmpty(sharedModel.dishOffers)) {
        collectOfferSnackBarData(sharedModel, sharedModel.dishOffers)
    }

    if (!CommonExtensions.isNullOrEmpty(menu.additionalOffers)) {
        collectOfferSnackBarData(sharedModel, menu.additionalOffers)
    }

    if (sharedModel.offerSnackBarData.size > 1) {
        sharedModel.offerSnackBarData.sortWith(SnackbarPriorityComparator())
    }

    val autoAdds =
        sharedModel.menuMap.values.filter { it.isAutoAdd && it.autoAddQuantity > 0 || it.freedishQuantity > 0 }
    for (autoItem in autoAdds) {
        // Items already in the cart are left alone, so an auto-add never raises a quantity the
        // user chose.
        if (ListUtils.isNullOrEmpty(sharedModel.selectedItems[autoItem.id])) {
            val dish = ZMenuItem(autoItem, autoItem.autoAddQuantity, true)
            if (MenuCartHelper.hasGroups(dish)) {
                dish.setIsSelected(true)
                MenuCartHelper.selectMinRequiredItems(dish)
            }
            // The copy is made with autoAddQuantity, but a positive free-dish quantity decides how
            // many are added; for example free 1 and auto-add 3 adds 1.
            if (autoItem.freedishQuantity > 0) {
                sharedModel.addMenuItemInCart(dish, autoItem.freedishQuantity)

            } else {
                sharedModel.addMenuItemInCart(dish, autoItem.autoAddQuantity)
            }
        }
    }
// auto add checkout item with zero quantity
    val alwaysShowItemsOnCheckout =
        sharedModel.menuMap.values.filter { it.isAlwaysShowOnCheckout }
    for (item in alwaysShowItemsOnCheckout) {
        if (ListUtils.isNullOrEmpty(sharedModel.selectedItems[item.id])) {
            // These items are placed in the cart with quantity 0 so they appear at checkout
            // without being ordered.
            val dish = ZMenuItem(item, 0, true)
            if (MenuCartHelper.hasGroups(dish)) {
                dish.setIsSelected(true)
                MenuCartHelper.selectMinRequiredItems(dish)
            }
            sharedModel.addMenuItemInCart(dish, 0)
        }
    }
    // Add Previous order rail items
    menu.previousOrderRailData?.let { porRailData ->
        val porItems = ArrayList<OrderItem>()
        porRailData.previousOrderItems?.forEach previousOrderItems@ { previousOrderItem ->
            addPreviousOrderItem(previousOrderItem, sharedModel, porItems)
        }
        updatePorOrderItems(sharedModel, porItems)
    }

    val porItems = ArrayList<OrderItem>()
    val itemsCardData = menu.itemsCardData?.cards?.find { it.type == "POR" }

    itemsCardData?.previousOrderItems?.forEach PreviousOrderItems@{ previousOrderItem ->
        addPreviousOrderItem(previousOrderItem, sharedModel, porItems)
    }

    // This second call replaces porOrderItems set from the rail data. When no "POR" card exists,
    // it runs only if there is no rail data either, and then sets an empty list.
    if (itemsCardData != null || menu.previousOrderRailData == null) {
        updatePorOrderItems(sharedModel, porItems)
    }

    // The map is rebuilt each call and keyed by button type; a later button with the same type
    // replaces an earlier one.
    sharedModel.socialButtonMap.clear()
    menu.socialButtons?.forEach { button ->
        if (!button.type.isNullOrEmpty()) {
            val this_DATA = button.data
            if (this_DATA is SocialButtonData) {
                // Share buttons, matched without case, take the animation data of the stored
                // bookmark animation config, or null when there is none.
                if (button.type.equals("share", ignoreCase = true)) {
                    this_DATA.buttonConfig?.let { buttonConfig ->
                        val bookmarkButtonConfigData = OrderPrefsHelper.getBookmarkAnimationConfig()
                        buttonConfig.animationData = bookmarkButtonConfigData?.animationData
                    }
                }
                sharedModel.socialButtonMap[button.type!!] = this_DATA
            }
        }
    }
}

/**
 * The first cart item carrying freebie offer data sets the three saved-freebie fields; a null list
 * or no such item leaves them unchanged, not cleared.
 */
fun restoreFreebieFromSavedCart(sharedModel: MenuCartRepo, cartItems: ArrayList<OrderItem>?) {
    cartItems?.firstOrNull { it.freebieOfferData != null }?.let {
        sharedModel.freebieOfferDataFromSavedCart = it.freebieOfferData
        sharedModel.freebieItemIdFromSavedCart = it.item_id
        sharedModel.freebieOfferIdFromSavedCart = it.freebieOfferData?.id
    }
}

/**
 * The POR list is always replaced; porItemsAdded can be turned from true to false here when the
 * cart no longer matches the POR items, but never from false to true.
 */
fun updatePorOrderItems(sharedModel: MenuCartRepo, porItems: ArrayList<OrderItem>?) {
    sharedModel.porOrderList = porItems
    if (sharedModel.porItemsAdded) {
        sharedModel.porItemsAdded = MenuCartHelper.matchesCartItems(
            sharedModel.selectedItems,
            porItems
        )
    }
}

/**
 * Adjusts the single cart entry that carries the saved freebie, using the fields set by
 * restoreFreebieFromSavedCart.
 */
fun applyFreebieQuantities(sharedModel: MenuCartRepo) {
    sharedModel.selectedItems.values.forEach { cartItems ->
        cartItems.forEach { item ->
            item.takeIf {
                // A match needs saved freebie data, the same item id, and a freebie offer with the
                // saved offer id on the cart entry.
                sharedModel.freebieOfferDataFromSavedCart != null &&
                        item.item_id == sharedModel.freebieItemIdFromSavedCart &&
                        item.offerData is FreebieOffer && (item.offerData as? FreebieOffer)?.id == sharedModel.freebieOfferIdFromSavedCart
            }?.apply {
                var finalQuantity: Int
                (offerData as FreebieOffer).apply {
                    // The saved paid and free quantities are copied onto the entry's offer; a
                    // missing saved value keeps the entry's own.
                    paidItemQuantity =
                        sharedModel.freebieOfferDataFromSavedCart?.paidItemQuantity ?: paidItemQuantity
                    addedFreeItemQuantity =
                        sharedModel.freebieOfferDataFromSavedCart?.addedFreeItemQuantity
                            ?: addedFreeItemQuantity

                    // Paid and free units are subtracted from the quantity; for example quantity
                    // 5, free 1 and paid 2 gives 5 - (1 + 2) = 2.
                    finalQuantity =
                        item.quantity - ((sharedModel.freebieOfferDataFromSavedCart?.addedFreeItemQuantity
                            ?: 0) + (sharedModel.freebieOfferDataFromSavedCart?.paidItemQuantity
                            ?: 0))
                }

                // A negative result, such as quantity 2 with free 1 and paid 2, skips the removal
                // but still clears the saved fields.
                if (finalQuantity >= 0) {
                    sharedModel.removeItemInCart(this, finalQuantity)
                }
                // Clearing the saved fields makes the condition above fail for every later entry,
                // so at most one entry is adjusted.
                sharedModel.freebieOfferDataFromSavedCart = null
                sharedModel.freebieItemIdFromSavedCart = null
                sharedModel.freebieOfferIdFromSavedCart = null
            }
        }
    }
}
