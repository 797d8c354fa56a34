package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.AutoScrollToSection
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.recommendation.RecommendationManager
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.MoreItemsCardsData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

/**
 * Every lateinit live data must be assigned before these methods run, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class MenuTabFragmentViewModelImpl : ViewModel(), MenuFragmentContract, MenuViewModelContract, ApiCallActionListener {
    var menuTabId: String? = null

    var fabListItems: ArrayList<MenuFab.FabListData>? = null

    var menuTracker: MenuCartTracker? = null

    lateinit var recommendationHelper: RecommendationManager

    /** the live data which holds the  item values to be displayed on the menu tab for the current active menu. */
    lateinit var itemsLiveData: MediatorLiveData<ArrayList<UniversalRvData>>
        protected set
    lateinit var favItemScrollEvent: MutableLiveData<Event<FavItemScrollData>>
        protected set
    lateinit var moreItemsLiveData: MutableLiveData<Event<MoreItemsCardsData>>
        protected set
    lateinit var collapsibleItemLiveData: MutableLiveData<Event<MenuCollapsibleItemData>>
        protected set
    lateinit var pairLiveData: MutableLiveData<Event<Pair<Int, Boolean>>>
        protected set

    lateinit var searchResultsLiveData: MutableLiveData<Event<List<UniversalRvData>>>
        protected set
    lateinit var autoScrollLiveData: MutableLiveData<AutoScrollToSection?>
        protected set
    lateinit var scrollEvents: MediatorLiveData<Event<String>>
        protected set

    /*Fab interactors*/
    override fun showFabSheet(
        fabListData: MenuFab.FabListData,
        menuTabId: String,
    ) {
        // A tap on a sub category is handled even from another tab. Any other tap is ignored
        // unless it belongs to this tab.
        if (menuTabId != this@MenuTabFragmentViewModelImpl.menuTabId && !fabListData.fabListItemType.equals(
                "sub_category",
                ignoreCase = true,
            )
        ) {
            // This is not the current active tab.
            // By default, it should call the respective tab only.
            return
        } else if (fabListData.fabListItemType.equals(
                "sub_category",
                ignoreCase = true,
            )
        ) {
            val menu = menuRepository.menuInfo?.menus?.find { it.id.equals(fabListData.categoryId, ignoreCase = true) }
            val categoryMoved = menu?.categories?.find { it.id.equals(fabListData.subCategoryId, ignoreCase = true) }
            if (categoryMoved != null) {
                // a sub category is found corresponding to the id, that was passed in the bottom sheet click
                val expandMenuId = fabListData.menuId
                val expandCatId = fabListData.subCategoryId
                val holderIndex =
                    itemsLiveData.value?.indexOfFirst { (it as? MenuHeaderData)?.highlightId == expandMenuId }
                val headerData = itemsLiveData.value?.getOrNull(holderIndex ?: -1) as? MenuHeaderData

                // If the header is not in the list or is already open, the category is selected
                // directly. Otherwise the header is expanded first, and the category travels with
                // that expansion.
                if (holderIndex == null || holderIndex == -1 || headerData == null || isHeaderExpanded(headerData, holderIndex)) {
                    selectCategory(categoryMoved)
                } else {
                    expandOrCollapseMenuHeader(
                        id = headerData.id,
                        expand = true,
                        holderPosition = holderIndex,
                        category = categoryMoved,
                    )
                    // Recorded only when an expansion is started. The direct select and scroll
                    // paths leave the previous value as it was.
                    highlightedMenuId = expandMenuId
                }
            } else {
                // A sub category with the provided ids is not found
                scrollToMenuHeader(fabListData.menuId)
            }
        } else {
            // A sub category is not requested. Can directly call menu id.
            scrollToMenuHeader(fabListData.menuId)
        }
        // Tracking runs on every path except the early return. The rank is 1-based: a match at 2
        // gives "3", and a missing fab list or no match gives "1".
        menuTracker?.trackTipSelected(
            restaurantId = menuRepository.resId.toString(),
            categoryId = fabListData.subTitle,
            categoryName = fabListData.title,
            isHighlighted = menuRepository.initModel.isHighlighted,
            session = menuRepository.cartId,
            categoryType = fabListData.fabListItemType ?: "category",
            categoryRank = (
                (
                    fabDataLiveData?.value?.items?.indexOfFirst {
                        it.menuId.equals(
                            fabListData.menuId,
                            ignoreCase = true,
                        )
                    } ?: 0
                ) + 1
            ).toString(),
        )
    }

    fun removeFabListItem(menuIdInput: String) {
        // A null list gives null and -1 is mapped to null, so removeAt runs only on a real match.
        // Only the first match is removed.
        val index = fabListItems?.indexOfFirst { it.menuId == menuIdInput }.takeIf { it != -1 }
        if (index != null) {
            fabListItems?.removeAt(index)
        }
    }

    var highlightedMenuId: String? = null

    fun postFavItemScroll(
        position: Int,
        parentAdapterPosition: Int,
        itemId: String,
    ) {
        favItemScrollEvent.value =
            Event(
                FavItemScrollData(
                    false,
                    position,
                    null,
                    true,
                    parentAdapterPosition,
                    itemId,
                ),
            )
    }

    /*MoreItemsCards interaction*/
    override fun onRawEvent(data: Any?) {
        if (data is String && data == "expand_collapse") {
            // Implies more button is clicked
            val moreItemsAt =
                itemsLiveData.value?.indexOfFirst {
                    if (it is ZButtonItemRendererData) {
                        it.zButtonItemData?.action?.actionData == "expand_collapse"
                    } else {
                        false
                    }
                } ?: -1
            // The list is changed in place and itemsLiveData is never set again, so the view
            // learns of the swap only through the moreItemsLiveData event.
            if (moreItemsAt >= 0) {
                menuRepository.curatorModel?.let {
                    val cardsCount = cartHelper.getMoreItemsCardsCount(it) + 1
                    val cardsStart = moreItemsAt - cardsCount + 1
                    // Guards against a negative start index when fewer entries precede the button
                    // than the card count implies.
                    if (cardsStart >= 0) {
                        // The loop runs cardsCount + 1 times and always removes at cardsStart, so
                        // the cardsCount + 1 entries that start there are dropped. For example,
                        // with the button at 10 and a card count of 2, cardsCount is 3, cardsStart
                        // is 8, and entries 8 to 11 are removed before the snippets go in at 8.
                        for (i in cardsCount downTo 0) {
                            (itemsLiveData.value as ArrayList<UniversalRvData>).removeAt(cardsStart)
                        }
                        val snippets = cartHelper.getSnippetList(it)
                        (itemsLiveData.value as ArrayList<UniversalRvData>).addAll(cardsStart, snippets)
                        moreItemsLiveData.postValue(Event(MoreItemsCardsData(cardsStart, snippets, cardsCount)))
                    }
                }
            }
        }
    }

    override fun showLinkedDish(model: AddedLinkedDishInfoModel) {
        val linkedItemsList = searchResultsLiveData.value?.getContentIfNotHandled() ?: searchResultsLiveData.value?.content
        // Only a mutable list can be edited here. Nothing happens once the linked dish already has
        // a nonzero count in the cart.
        if (linkedItemsList !is ArrayList || menuRepository.getTotalItemCountInCart(model.addedLinkedDishId, menuRepository.selectedItems) != 0) {
            return
        }
        val reference = WeakReference<MenuFragmentContract>(this)
        val addedLinkedDishId = model.addedLinkedDishId
        // Position of the recommendation rail whose first card is the linked dish added for this item
        val index =
            linkedItemsList.indexOfFirst { data ->
                val listData = data as? HorizontalListData
                // A rail matches only when its first card has the linked dish id and was added for
                // "linked_dish".
                if (data is HorizontalRvData && listData != null && getItemAt(0, listData.horizontalListItems) is MenuRecommendedItemData) {
                    val recommendedItem = data.horizontalListItems?.let { getItemAt(0, it) } as? MenuRecommendedItemData
                    if (recommendedItem?.id.equals(addedLinkedDishId, ignoreCase = true)) {
                        val addedItem = data.horizontalListItems?.let { getItemAt(0, it) } as? MenuRecommendedItemData
                        addedItem?.itemAddedFor.equals("linked_dish", ignoreCase = true)
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        if (index != -1) {
            // The first call removes the entry just before the matching rail. The rail then shifts
            // down to index - 1, so the second call removes the rail itself. For example, a match
            // at 5 removes the old entries 4 and 5.
            linkedItemsList.removeAt(index - 1)
            linkedItemsList.removeAt(index - 1)
            // This is clamped at 0. A match at 5 gives 3.
            val addedItemHolderPosition = if (index - 2 < 0) 0 else index - 2
            try {
                val recommendedScrollLiveData = reference.get()?.recommendedScrollLiveData
                if (recommendedScrollLiveData != null) {
                    // Takes the two entries at holder + 1 and holder + 2. If the list is too
                    // short, subList throws, and the catch below logs it.
                    val threeItems =
                        linkedItemsList.subList(
                            addedItemHolderPosition + 1,
                            addedItemHolderPosition + 3,
                        )

                    recommendedScrollLiveData.value =
                        Event(
                            RecommendedItemScrollData(
                                false,
                                addedItemHolderPosition,
                                threeItems,
                                false,
                            ),
                        )
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    fun scrollToSectionIfNeeded() {
        // A non-empty scrollToSection from the init model wins over the menu's own
        // autoScrollToSection.
        val section = menuRepository.initModel.scrollToSection?.takeIf { it.isNotEmpty() } ?: menuRepository.menuInfo?.autoScrollToSection
        when {
            section != null -> {
                // An AutoScrollToSection empties the cart before the scroll is posted. Any other
                // type of section is ignored.
                when (section) {
                    is AutoScrollToSection -> {
                        menuRepository.clearCart()
                        autoScrollLiveData.postValue(section)
                    }
                    is String -> scrollEvents.postValue(Event(section))
                }
            }
        }
    }

    fun scrollToMenuHeader(menuHeaderId: String) {
        var holderIndex =
            itemsLiveData.value?.indexOfFirst {
                it is MenuHeaderData && it.highlightId == menuHeaderId
            } ?: -1
        // getOrNull returns null for -1, so a missing header falls through to a plain scroll
        // event.
        val headerData = itemsLiveData.value?.getOrNull(holderIndex) as? MenuHeaderData?

        if (holderIndex == null || holderIndex == -1 || headerData == null) {
            scrollEvents.value = Event(menuHeaderId)
        } else if (!isHeaderExpanded(headerData, holderIndex)) {
            expandOrCollapseMenuHeader(id = headerData.id, expand = true, holderPosition = holderIndex, category = null)
            highlightedMenuId = menuHeaderId
        } else {
            val indexOfNextMenuHeader =
                itemsLiveData.value
                    ?.drop(holderIndex + 1)
                    ?.indexOfFirst {
                        it is MenuHeaderData
                    } ?: -1
            val indexOfNextItemData =
                itemsLiveData.value
                    ?.drop(holderIndex + 1)
                    ?.indexOfFirst {
                        it is AddOnsCollapsibleData
                    } ?: -1
            // Both indices count from the entry after the header, and -1 means the type was not
            // found. With no AddOnsCollapsibleData, -1 is never above the header index, so the
            // header is expanded again. With add-ons at 7 and the next header at 3, the list
            // scrolls instead.
            if (indexOfNextItemData <= indexOfNextMenuHeader) {
                expandOrCollapseMenuHeader(id = headerData.id, expand = true, holderPosition = holderIndex, category = null)
                highlightedMenuId = menuHeaderId
            } else {
                scrollEvents.value = Event(menuHeaderId)
            }
        }
    }

    override fun onScrollStateUpdated(pair: Pair<Int, Boolean>) {
        pairLiveData.value = Event(pair)
    }

    /**
     * True only when a sticky header id is set, the data is expanding, and either the data itself
     * or one of its expanded headers carries that id.
     */
    fun shouldExpandItem(data: MenuCollapsibleItemData): Boolean =
        !recommendationHelper.stickyHeaderId.isNullOrBlank() &&
            data.expand &&
            (
                data.id == recommendationHelper.stickyHeaderId ||
                    data.items.filterIsInstance<BaseExpandableHeaderData>().any { it.expanded && it.id == recommendationHelper.stickyHeaderId }
            )

    override fun expandOrCollapseMenuCategoryHeader(
        categoryId: String,
        menuId: String,
        expand: Boolean,
        holderPosition: Int,
    ) {
        // If there is no curator model or no triple is built, nothing is toggled and nothing is
        // tracked.
        menuRepository.curatorModel?.let { curator ->
            MenuDataCurator.buildCategoryTriple(
                cartHelper,
                curator,
                menuId,
                categoryId,
                expand,
                selectedTabName,
            )?.let {
                onCollapsibleToggled(
                    MenuCollapsibleItemData(
                        categoryId,
                        it.second,
                        it.first,
                        expand,
                        holderPosition,
                    ),
                )
                trackMenuSelected(expand, menuId, categoryId)
            }
        }
    }

    override fun expandOrCollapseMenuHeader(
        id: String,
        expand: Boolean,
        holderPosition: Int,
        category: ZMenuCategory?,
    ) {
        menuRepository.curatorModel?.let {
            cartHelper.buildHeaderWithItems(
                it,
                id,
                expand,
                menuTabId,
                false,
            )
        }?.let {
            // Unlike the category variant, this sets the live data directly. Since setValue must
            // run on the main thread, callers must be on it too.
            collapsibleItemLiveData.value =
                Event(
                    MenuCollapsibleItemData(
                        id,
                        it.second,
                        it.first,
                        expand,
                        holderPosition,
                        category,
                    ),
                )
            trackMenuSelected(expand, id, null)
        }
    }

    fun clearDbValue() {
        // A null value is the signal itself. It is sent only when the repository holds items, and
        // only when clearCartEvent is a SingleEventLiveData.
        if (menuRepository.hasItems()) {
            (clearCartEvent as? SingleEventLiveData<Void>)?.value = null
        }
    }
}
