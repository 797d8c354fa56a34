/*
 * Backs a screen that lists suggested substitutes for one entry of the parent cart's
 * unavailable-items map and lets the user add or remove them. The init block copies the parent's
 * menu, selections and tags into a separate shared model, hands both models to
 * CartOosRecommendationRepo, and subscribes to the copy's item-update events. Each event refreshes
 * the checkout button, edits the parent's unavailable-items entry for selectedCatalogueId, fires
 * tracking and publishes a MenuItemPayload. Click handlers either change the cart directly or emit
 * Event-wrapped CustomizationHelperData for the UI, and selectedCatalogueId must be set before
 * updates or tracking can match a response item.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OutOfStockItemData
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.filter.MenuOfflineSearchManager
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartRvBuilder
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartOosRecommendationRepo
import com.library.zomato.ordering.menucart.repo.MenuCartDelegate
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.mediateLiveData
import androidx.lifecycle.viewModelScope
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider.AtomicTrackingHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer

/**
 * cartOosData is passed into the repo and supplies the fallback checkout button when the loaded
 * response has none.
 */
class CartOosRecommendationViewModel(
    paymentSDKClient: PaymentSdkClient,
    parentSharedModel: MenuCartRepo,
    var cartOosData: CartOosRecommendationData) : ViewModel() {
    val repo: CartOosRecommendationRepo
    val repoWrapper: MenuCartDelegate
    /**
     * Assigned at the end of init as a pass-through of the repo's live data, so observers see
     * every value the repo posts.
     */
    val similarItemsLiveData: MediatorLiveData<Resource<CartSimilarItemsResponse?>>
    /**
     * Rows built by loadSimilarItems: each suggestion followed by a dashed separator, or a spacer
     * plus an error row.
     */
    val recommendationsLiveData = MutableLiveData<List<UniversalRvData>>()
    val menuItemHelper: MenuCartRvBuilder
    val itemDetailLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    val categoryCustomizationLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    /**
     * Emitted by onRemoveItemClick with action = 1 when a customised item has more than one
     * selected entry.
     */
    val repeatCustomisationLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    val customizationLiveData = MutableLiveData<Event<CustomizationHelperData>>()
    val checkoutButtonLiveData = MutableLiveData<ButtonData?>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val headerLiveData = MutableLiveData<HeaderData>()
    val maxLimitMessageLiveData = MutableLiveData<Event<String>>()
    val actionItemLiveData = MutableLiveData<ActionItemData>()
    /**
     * Receives one MenuItemPayload of item id and summed quantity per update event from the child
     * model.
     */
    val updateItemPayloadLiveData = MediatorLiveData<Any>()

    /**
     * Compared with the hash of the child selections in updateCheckoutButton; the default of 0 is
     * used until something assigns it.
     */
    var lastSelectedItemsHash = 0
    /**
     * Key of the unavailable item whose suggestions are showing; a null value matches only entries
     * whose catelogueId is also null.
     */
    var selectedCatalogueId: String? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        val mode = CartMode.FOREGROUND
        val initModel = parentSharedModel.initModel
        // Copy the parent's menu, selected items and tags into a separate shared model
        val cartRepoClone = MenuCartSharedModelImpl(initModel)
        // Clearing first and then copying makes the clone hold exactly the parent's menu and
        // selections, with nothing left from initModel.
        cartRepoClone.menuItemsById.clear()
        cartRepoClone.selectedItems.clear()
        cartRepoClone.menuItemsById.putAll(parentSharedModel.menuMap)
        // Each list is copied with ArrayList(value), so adding or removing entries in the clone
        // leaves the parent's lists unchanged, though the entries themselves are shared.
        parentSharedModel.selectedItems.forEach { (key, value) ->
            cartRepoClone.selectedItems[key] = ArrayList(value)
        }
        cartRepoClone.foodTags = parentSharedModel.tags
        // The repo receives both models: cart edits land in the clone, while the parent stays
        // reachable for its menu map, curator model and unavailable-items map.
        repo = CartOosRecommendationRepo(
            mode, paymentSDKClient, parentSharedModel, cartRepoClone,
            viewModelScope, cartOosData
        )
        repoWrapper = MenuCartDelegate(repo)
        menuItemHelper = MenuCartRvBuilder(
            MenuFilterCheckerImpl,
            MenuOfflineSearchManager(viewModelScope, OrderSDK.getInstance().globalMenuSearchAliasesData),
            null
        )
        // Keep the unavailable items map in sync with items added or removed here
        updateItemPayloadLiveData.addSource(
            repo.childSharedModel.updateItemLD
        ) { pair: UpdateItemEventModel ->
            updateCheckoutButton()
            val item = pair.item
            // Value 1 takes the add branch and 2 the remove branch; any other value skips the map
            // edit but still refreshes, tracks and publishes, and is tracked as "removed".
            val updateActionType = pair.updateActionType
            val unavailableItems = repo.parentSharedModel.cartUnavailableItemsMap
            // The first entry of the event's list; its item_id is the suggestion key matched
            // inside the selected unavailable item's list.
            val selectedOosItem = getItemAt(0, item)
            if (updateActionType == 1) {
                // The elvis only adds when no entry with that id exists, so adding the same
                // suggestion twice leaves one OosItem in the list.
                unavailableItems.keys.firstOrNull { it.catelogueId == selectedCatalogueId }
                    ?.let {
                        unavailableItems[it]?.firstOrNull { it.catelogueId == selectedOosItem?.item_id }
                            ?: unavailableItems[it]?.add(
                                OutOfStockItemData.OosItem(
                                    catelogueId = selectedOosItem?.item_id
                                )
                            )
                    }
            } else if (updateActionType == 2) {
                unavailableItems.keys.firstOrNull {
                    it.catelogueId == selectedCatalogueId
                }?.let {
                    // Falls back to -1 when the list is missing or has no match; only the first
                    // matching entry is removed.
                    val index = unavailableItems[it]
                        ?.indexOfFirst { it.catelogueId == selectedOosItem?.item_id } ?: -1
                    if (index >= 0) {
                        unavailableItems[it]?.removeAt(index)
                    }
                }
            }
            // Sums all entries of the event's list, e.g. two customised copies with quantities 1
            // and 2 give a payload quantity of 3.
            val quantity = item.sumOf { it.quantity }
            // An empty list or a null item_id yields "", which then matches no suggestion in the
            // tracking lookup below.
            val menuItemiId = (if (item.isEmpty()) null else item[0].item_id) ?: ""
            val changeType =
                if (updateActionType == 1) "added" else "removed"
            // Finds the response item for selectedCatalogueId, then its suggestion with this id;
            // tracking is skipped if any step is missing.
            val oosItem = repo.similarItemsLiveData.value?.data
                ?.items
                ?.firstOrNull { it.itemDetails?.catelogueId == selectedCatalogueId }
                ?.suggestions
                ?.firstOrNull { it.catelogueId == menuItemiId }
            oosItem?.let {
                AtomicTrackingHelper.trackEvent(UIKitDataTrackerProviderImpl.instance, it, changeType)
            }
            updateItemPayloadLiveData.value = MenuItemPayload(menuItemiId, quantity)
        }
        similarItemsLiveData = mediateLiveData(
            repo.similarItemsLiveData
        ) { input ->
            input
        }
    }

    /**
     * Items with groups either get a repeat-last-customisation prompt or open customisation, and
     * their tap is tracked. Other items are looked up in the parent's menu map and added directly
     * without tap tracking; an id missing from that map does nothing.
     */
    fun onMenuItemClick(data: MenuItemData) {
        val menuItem = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(repo, data.id)
        if (menuItem != null && MenuCartHelper.hasGroups(menuItem)) {
            val itemId = data.id
            val lastCustomizationInfo = MenuCartRepo.MenuCartDefaults.getLastUsedCustomisationInSelectedCart(
                repo.childSharedModel,
                itemId
            )
            // A previous customisation of this item in the child cart leads to the category
            // customisation event, which carries the source "menu".
            if (lastCustomizationInfo != null) {
                categoryCustomizationLiveData.value =
                    Event(
                        CustomizationHelperData(
                            itemId = itemId,
                            categoryName = data.categoryName,
                            menuName = data.menuName,
                            categoryId = data.categoryId,
                            menuId = data.menuId,
                            positionInRail = data.positionInRail,
                            trackingDishType = data.trackingDishType,
                            rank = data.rank,
                            isRecommendedItem = data.isRecommendedItem,
                            recommendedParentItemId = (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                            source = "menu",
                            boxDetails = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(
                                repo,
                                itemId
                            )?.boxDetails,
                        )
                    )
            } else {
                openCustomization(data)
            }
            trackTap(data)
        } else {
            val zMenuItem = repo.parentSharedModel.menuMap[data.id]
            zMenuItem?.let {
                MenuCartRepo.MenuCartDefaults.addMenuItemInCart2(repo, it)
            }
        }
    }

    /**
     * Rebuilds the suggestion rail for the response item with catelogueId id and always posts a
     * list, unless the parent has no curator model, in which case nothing is posted. An id with no
     * response item posts an empty list, which clears the rail.
     */
    fun loadSimilarItems(id: String) {
        val list = ArrayList<UniversalRvData>()
        val curatorModel = repo.parentSharedModel.curatorModel ?: return
        // Points the curator model's cartItemsBySlug at the child selections before rows are built
        // from it.
        curatorModel.cartItemsBySlug = repo.childSharedModel.selectedItems
        val similarItem = repo.similarItemsLiveData.value?.data?.items?.find {
            it.itemDetails?.catelogueId == id
        }
        val suggestions = similarItem?.suggestions
        if (similarItem != null && suggestions != null) {
            // Suggestions with a null id, or for which getMenuItemData returns null, produce no
            // row and no separator.
            suggestions.forEach {
                if (it.catelogueId != null) {
                    val item = menuItemHelper.getMenuItemData(
                        curatorModel,
                        it.catelogueId
                    )
                    item?.let {
                        list.add(item)
                        list.add(MenuCartUIHelper.createDashedSeparator())
                    }
                }
            }
        } else if (similarItem != null) {
            val errorData = similarItem.errorData
            if (errorData != null) {
                list.add(
                    EmptySnippetData(
                        height = ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)
                    )
                )
                list.add(
                    ErrorType1Renderer.ErrorType1RVData(
                        ErrorType1Data(
                            titleData = errorData.title,
                            imageData = errorData.image
                        )
                    )
                )
            }
        }
        recommendationsLiveData.value = list
    }

    /**
     * Formats the max_cart_limit string with the item's maxQuantity, looked up through the repo
     * defaults.
     */
    fun showMaxLimitMessage(itemId: String) {
        val menuItem = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(repo, itemId)
        val format = ResourceHelper.getString(R.string.max_cart_limit)
        maxLimitMessageLiveData.value = Event(
            String.format(
                format,
                menuItem?.maxQuantity
            )
        )
    }

    /**
     * Mirrors onMenuItemClick for removal: customised items with a previous customisation and more
     * than one selected entry prompt the UI, otherwise every selected entry for the id is removed.
     */
    fun onRemoveItemClick(data: MenuItemData) {
        val defaults = repo
        val menuItem = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(defaults, data.id)
        if (menuItem != null && MenuCartHelper.hasGroups(menuItem)) {
            val itemsSize = defaults.selectedItems[data.id]?.size ?: 0
            // itemsSize is the number of selected entries for the id: 2 sets isLastItem to true,
            // while 1 or no entries set it to false.
            val isLastItem = itemsSize > 1
            val removeCandidate = MenuCartRepo.MenuCartDefaults.getLastUsedCustomisationInSelectedCart(
                defaults.childSharedModel,
                data.id
            )
            if (removeCandidate != null && isLastItem) {
                val itemId = removeCandidate.item_id
                repeatCustomisationLiveData.value =
                    Event(
                        CustomizationHelperData(
                            itemId = itemId,
                            menuName = data.menuName,
                            categoryName = data.categoryName,
                            menuId = data.menuId,
                            positionInRail = data.positionInRail,
                            trackingDishType = data.trackingDishType,
                            rank = data.rank,
                            isRecommendedItem = data.isRecommendedItem,
                            recommendedParentItemId = (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                            action = 1
                        )
                    )
            } else {
                // toList() iterates over a snapshot, so removeItemInCart2 can change the selected
                // list during the loop.
                defaults.selectedItems[data.id]?.toList()?.forEach {
                    MenuCartRepo.MenuCartDefaults.removeItemInCart2(defaults, it)
                }
            }
            trackTap(data)
        } else {
            defaults.selectedItems[data.id]?.toList()?.forEach {
                MenuCartRepo.MenuCartDefaults.removeItemInCart2(defaults, it)
            }
        }

    }

    /**
     * Prefers the response's checkout button over the one in cartOosData, then sets the disabled
     * flag on that same ButtonData object. The flag is 1 only when the button has no click action
     * and the selections hash equals lastSelectedItemsHash, and 0 otherwise.
     */
    fun updateCheckoutButton() {
        val checkoutButtonData =
            repo.similarItemsLiveData.value?.data?.checkoutButton
                ?: (cartOosData.checkoutButton)
        val currentItemsHash = repo.childSharedModel.selectedItems.hashCode()
        checkoutButtonData?.isActionDisabled =
            if (checkoutButtonData?.clickAction == null && currentItemsHash == lastSelectedItemsHash) 1 else 0
        checkoutButtonLiveData.value = checkoutButtonData
    }

    /**
     * Builds the customisation request; items with a detail page go to itemDetailLiveData, others
     * to customizationLiveData.
     */
    fun openCustomization(data: MenuItemData) {
        val id = data.id
        val menuItem = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(repo, id)
        val customizationHelperData = CustomizationHelperData(
            itemId = id,
            categoryId = data.categoryId,
            menuName = data.menuName,
            categoryName = data.categoryName,
            menuId = data.menuId,
            positionInRail = data.positionInRail,
            trackingDishType = data.trackingDishType,
            rank = data.rank,
            isRecommendedItem = data.isRecommendedItem,
            recommendedParentItemId = (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
            boxDetails = menuItem?.boxDetails,
        )
        if (data.hasDetailPage) {
            itemDetailLiveData.value = Event(customizationHelperData)
        } else {
            customizationLiveData.value = Event(customizationHelperData)
        }
    }

    /**
     * Fires at most once per suggestion object, since isTracked is stored on the response data and
     * survives re-binding of the row.
     */
    fun trackImpression(menuItemData: MenuItemData) {
        val responseItem =
            repo.similarItemsLiveData.value?.data?.items
                ?.firstOrNull { it.itemDetails?.catelogueId == selectedCatalogueId }
                ?: return
        val item = responseItem.suggestions?.find { it.catelogueId == menuItemData.id }
        if (item != null && item.isTracked.not()) {
            AtomicTrackingHelper.trackEvent(UIKitDataTrackerProviderImpl.instance, item, "impression")
            item.isTracked = true
        }
    }

    /**
     * Unlike impressions, taps are sent on every call with no de-duplication.
     */
    fun trackTap(menuItemData: MenuItemData) {
        val responseItem =
            repo.similarItemsLiveData.value?.data?.items
                ?.firstOrNull { it.itemDetails?.catelogueId == selectedCatalogueId }
                ?: return
        responseItem.suggestions?.find { it.catelogueId == menuItemData.id }?.let {
            AtomicTrackingHelper.trackEvent(UIKitDataTrackerProviderImpl.instance, it, "tap")
        }
    }

    class Factory(var paymentSDKClient: PaymentSdkClient, val parentSharedModel: MenuCartRepo,
                  val cartOosRecommendationData: CartOosRecommendationData) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds a CartOosRecommendationViewModel from the stored arguments, whatever
         * modelClass is requested, and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartOosRecommendationViewModel(
                paymentSDKClient,
                parentSharedModel,
                cartOosRecommendationData
            ) as T
        }
    }
}
