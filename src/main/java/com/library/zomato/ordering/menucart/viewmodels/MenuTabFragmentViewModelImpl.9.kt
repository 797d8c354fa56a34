package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.common.Event
import com.zomato.commons.logging.logException
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference
import kotlin.Pair

/**
 * Tab-level view model. It keeps this tab's item list and events and forwards most contract calls
 * and LiveData to menuTabDelegate.
 */
class MenuTabFragmentViewModelImpl(
    val menuTabId: String,
    val menuTabDelegate: MenuCartViewContract
) :
    ViewModel(),
    MenuFragmentContract,
    MenuCartViewContract,
    ApiCallActionListener {
    var hasChanges = false

    val itemsLiveData = MediatorLiveData<ArrayList<UniversalRvData>>()
    val recommendedItemScroll = MutableLiveData<Event<RecommendedItemScrollData>>()
    val collapsibleItemLiveData = MutableLiveData<Event<MenuCollapsibleItemData?>>()
    val searchResultsLiveData = MutableLiveData<Event<List<UniversalRvData>>>()

    /**
     * The tab name is always the tab id.
     */
    override val tabName: String
        get() = menuTabId

    override fun refreshData() {
        menuRepository.refreshData()
    }

    /**
     * Cart updates methods
     */

    override fun addCategoryData(dynamicCartCategoryData: DynamicCartCategoryData) {
        // The list inside this LiveData is mutated in place. LiveData does not notify observers of
        // in-place changes by itself.
        val items = itemsLiveData

        if (dynamicCartCategoryData.isAdded) {

            val menuItemId = dynamicCartCategoryData.itemId
            val menuItemCount = dynamicCartCategoryData.count
            // A count of zero adds nothing.
            if (menuItemCount != 0) {
                val menuItem = findMenuItemById(menuItemId)
                menuItem?.let {
                    val menuItemClone =
                        ZUtilKT.cloneData(MenuItemData::class.java, it) as? MenuItemData
                    menuItemClone?.let { fav ->
                        val menu = menuRepository.menu
                        val menuId = menu?.id
                        fav.menuId = menuId
                        // The category id is the first category's id, or null when the menu has
                        // none.
                        fav.categoryId =
                            menu
                                ?.categories
                                ?.let { categories -> getItemAt(0, categories) }
                                ?.id
                        // The title is resolved against the list before anything is inserted.
                        val titleToAddCheckAt =
                            menuRepository.buildItemTitle(menuId, items.value)
                        var headerShownBefore: UniversalRvData? = null
                        items.value?.let {
                            for (i in it) {
                                if ((i as? MenuHeaderData)?.id == menuId) {
                                    headerShownBefore = i
                                    break
                                }
                            }
                        }
                        // With no header for this menu yet, a new section is built. Otherwise the
                        // item is appended to the existing one.
                        if (headerShownBefore == null) {
                            val mainList = buildCuratorSection(menuItemCount, menuId, titleToAddCheckAt)
                            val indexToInsert = indexOfHeader(titleToAddCheckAt)
                            mainList?.let {
                                insertItemsAndScroll(indexToInsert, it, menuId)
                            }
                            // A new section sets hasChanges to true, while appending to an
                            // existing section sets it to false.
                            hasChanges = true
                            // The header is searched again after insertion so its index matches
                            // the updated list.
                            val headerToStore =
                                items.value?.withIndex()?.find { v ->
                                    (v.value as? MenuHeaderData)?.id == menuId
                                }
                            updateMenuHeader(
                                headerToStore,
                                menuItemId,
                                dynamicCartCategoryData.isAdded,
                                fav.count
                            )
                        } else {
                            val itemToAdd =
                                (ZUtilKT.cloneData(MenuItemData::class.java, fav) as? MenuItemData)
                                    ?.also { clone ->
                                        clone.menuId = menuId
                                        clone.categoryId =
                                            menu
                                                ?.categories
                                                ?.let { categories -> getItemAt(0, categories) }
                                                ?.id
                                    }
                            val headerToCheckAt =
                                items.value?.withIndex()?.find { v ->
                                    (v.value as? MenuHeaderData)?.id == menuId
                                }
                            // The new separator and item go at the position returned for the
                            // separator after this header.
                            val indexToInsert = findSeparatorAfter(headerToCheckAt)
                            itemToAdd
                                ?.let { clone ->
                                    mutableListOf<UniversalRvData>(
                                        MenuCartUIHelper.createDashedSeparator(),
                                        clone
                                    )
                                }
                                ?.let {
                                    insertItemsAndScroll(indexToInsert, it, menuId)
                                }
                            hasChanges = false
                            updateMenuHeader(
                                headerToCheckAt,
                                menuItemId,
                                dynamicCartCategoryData.isAdded,
                                fav.count
                            )
                        }
                    }
                }
            }
        } else {
            //user is removing a menuItem
            val menuItemId = dynamicCartCategoryData.itemId
            val menuItemCount = dynamicCartCategoryData.count
            val menuId =
                menuRepository
                    .menu
                    ?.id
            if (menuId != null) {
                // The header and its index are captured before any removal, so they refer to the
                // list as it was.
                val headerToStore =
                    items.value?.withIndex()?.find { v ->
                        (v.value as? MenuHeaderData)?.id == menuId
                    }

                // A positive count targets the item's own row. A count of zero targets the section
                // header instead.
                val indexOfItem =
                    if (menuItemCount > 0) {
                        indexOfMenuItem(menuId, menuItemId)
                    } else {
                        items.value?.indexOfFirst { (it as? MenuHeaderData)?.id == menuId }
                    }

                val highlightId =
                    (headerToStore?.value as? MenuHeaderData)?.highlightId

                val scrollOffset = resolveScrollOffset(menuItemCount, indexOfItem, highlightId)

                // The header is updated before the list shrinks, using the item's current count,
                // or 0 when the item is not found.
                updateMenuHeader(
                    headerToStore,
                    menuItemId,
                    dynamicCartCategoryData.isAdded,
                    findMenuItemById(menuItemId)?.count ?: 0
                )

                // This skips both a missing entry (-1 or null) and index 0.
                if (indexOfItem != null && indexOfItem > 0) {
                    // An index pointing at a header counts as both first and last, so the whole
                    // section is treated as one block.
                    val isFirstItem =
                        items.value?.let { getItemAt(indexOfItem, it) } is MenuHeaderData ||
                            MenuCartUIHelper.isFirstItemInSection(indexOfItem, items.value)
                    val isLastItem =
                        items.value?.let { getItemAt(indexOfItem, it) } is MenuHeaderData ||
                            MenuCartUIHelper.isLastItemInSection(indexOfItem, items.value)

                    // For an item that is not first in its section, removal starts one row above
                    // it.
                    val menuHeaderStartIndex =
                        if (isFirstItem) indexOfItem else (indexOfItem - 1)
                    // An item that is alone in its section removes scrollOffset entries, otherwise
                    // twice that. For example, with scrollOffset 1 and an item mid-section, two
                    // entries are removed, starting one row above the item.
                    val removeCount =
                        if (isFirstItem && isLastItem) scrollOffset else scrollOffset * 2
                    // Items shift down after each removal, so the same index is removed repeatedly
                    for (i in 0 until removeCount) {
                        items.value?.removeAt(menuHeaderStartIndex)
                    }

                    // After the removal, a separator at indexOfItem directly under a header means
                    // the section has no items left. Both entries go, the scroll starts one row
                    // higher and spans two more rows, and the section's FAB entry is dropped.
                    if (items.value?.let { getItemAt(indexOfItem, it) } is SnippetConfigSeparatorType) {
                        val separatorAboveRemovedItemPosition = indexOfItem - 1
                        if (items.value?.let { getItemAt(separatorAboveRemovedItemPosition, it) } is MenuHeaderData) {
                            // The separator at indexOfItem is removed before the header above it,
                            // so the lower index is still valid for the second removeAt.
                            items.value?.removeAt(indexOfItem)
                            items.value?.removeAt(separatorAboveRemovedItemPosition)
                            postFavItemScroll(
                                indexOfItem - 1,
                                scrollOffset + 2,
                                menuId
                            )
                            removeFabListItem(highlightId)
                            hasChanges = true
                        } else {
                            postFavItemScroll(
                                menuHeaderStartIndex,
                                removeCount,
                                menuId
                            )
                        }
                    } else {
                        postFavItemScroll(
                            menuHeaderStartIndex,
                            removeCount,
                            menuId
                        )
                    }
                }
            }
            // This runs for every removal, even when there is no menu id.
            menuRepository.linkedDishHelper.removeAddedLinkedDish(
                items.value,
                WeakReference(this),
                dynamicCartCategoryData.itemId,
                menuRepository.menu?.id
            )
        }

        // This runs after both branches. The removal branch only sets hasChanges in the
        // emptied-section case and otherwise keeps the earlier value.
        selectedTabName?.let {
            setItemAvailable(it, hasChanges)
        }
    }

    override fun onCollapsibleToggled(data: MenuCollapsibleItemData?) {
        // Wrapping the value in Event lets observers consume each toggle once. Null data is passed
        // through as is.
        collapsibleItemLiveData.value = Event(data)
    }

    //linked dish methods
    override val linkedDishInfoLiveData: LiveData<AddedLinkedDishInfoModel>
        get() = menuTabDelegate.linkedDishInfoLiveData

    override fun hideLinkedDish(model: AddedLinkedDishInfoModel) {
        // This falls back to content when the event was already handled, so the list is read
        // either way.
        val itemList =
            searchResultsLiveData.value?.getContentIfNotHandled() ?: searchResultsLiveData.value?.content
        // Insertion mutates the list in place, so a list that is not an ArrayList, or no list at
        // all, ends the call.
        val itemListAsArrayList = itemList as? ArrayList<UniversalRvData> ?: return
        val linkedDishHelper = menuRepository.linkedDishHelper
        val dataCurator = cartHelper
        val curatorModel = menuRepository.curatorModel
        val addedLinkedDishId = model.addedLinkedDishId
        // A linked dish card for this dish may already be shown
        val existingLinkedDishCard = itemListAsArrayList.firstOrNull { data ->
            if (data is HorizontalRvData &&
                (data as? HorizontalListItemsProvider)?.let { getItemAt(0, it.horizontalListItems) } is MenuRecommendedItemData
            ) {
                val firstItem =
                    data.horizontalListItems?.let { getItemAt(0, it) } as? MenuRecommendedItemData
                firstItem?.id.equals(addedLinkedDishId, ignoreCase = true) &&
                    (data.horizontalListItems?.let { getItemAt(0, it) } as? MenuRecommendedItemData)
                        ?.itemAddedFor.equals("linked_dish", ignoreCase = true)
            } else {
                false
            }
        }
        var position = -1
        // When a card already exists, position stays -1, so nothing is inserted and no scroll is
        // posted.
        if (existingLinkedDishCard == null) {
            val actualItemIndex =
                itemListAsArrayList.indexOfFirst { it is MenuItemData && it.id == model.actualItemId }
            if (actualItemIndex != -1) {
                linkedDishHelper.insertLinkedDishCards(
                    itemListAsArrayList,
                    model,
                    dataCurator,
                    curatorModel,
                    actualItemIndex,
                    "VMMenuSearchCard"
                )
                // The scroll targets the dish the cards were inserted for.
                position = actualItemIndex
            }
        }
        if (position != -1) {
            try {
                // subList throws when fewer than two entries follow the inserted position; the
                // exception is only logged, so the scroll event is posted only when at least two
                // entries exist after it.
                recommendedItemScroll.value =
                    Event(
                        RecommendedItemScrollData(
                            true,
                            position,
                            itemListAsArrayList.subList(position + 1, position + 3),
                            true
                        )
                    )
            } catch (ex: Exception) {
                logException(ex)
            }
        }
    }

    override val promoDetailsEvent: LiveData<Event<PromoDetailsFragment.InitModel>>
        get() = menuTabDelegate.promoDetailsEvent
    override val scrollToTopEvent: LiveData<Void>
        get() = menuTabDelegate.scrollToTopEvent
    override val dismissSheetEvent: LiveData<Void>
        get() = menuTabDelegate.dismissSheetEvent
    override val refreshEvent: LiveData<Void>
        get() = menuTabDelegate.refreshEvent
    override val loadingLiveData: LiveData<Boolean>
        get() = menuTabDelegate.loadingLiveData
    override val selectedTabName: String?
        get() = menuTabDelegate.selectedTabName
    override val customAlertPopupEvent: LiveData<Event<CustomAlertPopupData>>
        get() = menuTabDelegate.customAlertPopupEvent
    override val addOnRecommendationModel: OpenAddOnRecommendationModel
        get() = menuTabDelegate.addOnRecommendationModel
    override val customizationEvent: LiveData<Event<CustomizationHelperData>>
        get() = menuTabDelegate.customizationEvent
    override val goldActionEvent: LiveData<Event<GoldActionWithTrackingData>>
        get() = menuTabDelegate.goldActionEvent
    override val unlockEvent: LiveData<Event<Void>>
        get() = menuTabDelegate.unlockEvent
    override val clearCartEvent: LiveData<Void>
        get() = menuTabDelegate.clearCartEvent
    override val fabShowEvent: LiveData<Pair<MenuFab.FabListData, String>>
        get() = menuTabDelegate.fabShowEvent
    override val buttonData: LiveData<ButtonData>
        get() = menuTabDelegate.buttonData

    override fun onRestaurantSelected(pair: Pair<String, Restaurant>?) {
        menuTabDelegate.onRestaurantSelected(pair)
    }

    override fun onOfferButtonAction(data: ButtonData?, offerSnackBarData: OfferSnackBarData) {
        menuTabDelegate.onOfferButtonAction(data, offerSnackBarData)
    }

    override fun showFabList(data: MenuFab.FabListData?) {
        menuTabDelegate.showFabList(data)
    }

    override fun applyFilters(
        menuTabId: String?,
        filters: MutableList<String>?,
        shouldReset: Boolean
    ) {
        menuTabDelegate.applyFilters(menuTabId, filters, shouldReset)
    }

    override fun onFabItemClicked(data: MenuFab.FabListData?, position: Int) {
        menuTabDelegate.onFabItemClicked(data, position)
    }

    override fun handleActionData(data: ActionData?, trackingSource: String?) {
        menuTabDelegate.handleActionData(data, "menu_offer_strip")
    }

    override fun onFilterKeyChanged(filterKey: String?) {
        menuTabDelegate.onFilterKeyChanged(filterKey)
    }

    override fun refreshMenu2() {
        menuTabDelegate.refreshMenu2()
    }

    override fun clearSearch() {
        menuTabDelegate.clearSearch()
    }

    override fun setLoadingState(loadingState: Boolean, callberilyOnFailure: Boolean) {
        menuTabDelegate.setLoadingState(loadingState, callberilyOnFailure)
    }
}
