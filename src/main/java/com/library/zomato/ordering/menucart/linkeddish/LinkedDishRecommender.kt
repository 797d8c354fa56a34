/*
 * Tracks linked dishes the user has added and splices their display rows into the menu's flat row
 * list. Each entry in addedLinkedDishes names the item row it belongs to by actualItemId and
 * categoryId. insertLinkedDishIfFound finds that row, and insertLinkedDishCards places a header
 * row and a one-card horizontal row right after it. updateRecommendedScroll runs that insertion
 * over the stored entries and posts a scroll event when rows were really added, while
 * removeAddedLinkedDish deletes both rows and the entry. The rest builds a linked dish's
 * customisation row and applies the menu filter to decide whether it may be offered.
 */
package com.library.zomato.ordering.menucart.linkeddish

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.data.DisplayPriceEntities
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import com.zomato.commons.common.Event
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SnippetBackgroundConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.ZTriangleData
import java.lang.ref.WeakReference

/**
 * Menu info, gold state, filter and menuMap come from sharedModel; the only state this class owns
 * is addedLinkedDishes.
 */
class LinkedDishRecommender(val sharedModel: MenuCartRepo) {
    /**
     * Each entry pairs the item row it follows (actualItemId, categoryId) with the dish to show
     * (addedLinkedDishId); nothing in this class adds entries, and only removeAddedLinkedDish
     * takes them out.
     */
    val addedLinkedDishes = ArrayList<AddedLinkedDishInfoModel>()

    companion object {
        // Recognises the row that insertLinkedDishCards builds: a HorizontalRvData whose first
        // item is a MenuRecommendedItemData tagged "linked_dish", compared ignoring case.
        fun isLinkedDishCard(data : UniversalRvData?) : Boolean {
            // Null input, a non-horizontal row or a first item of another type all return false
            // here.
            getItemAt(0, (data as? HorizontalRvData)?.horizontalListItems) as? MenuRecommendedItemData ?: return false
            return (getItemAt(0, (data as? HorizontalRvData)?.horizontalListItems) as? MenuRecommendedItemData)?.itemAddedFor.equals("linked_dish", true)
        }
    }

    /**
     * With a null categoryId every stored entry is tried; otherwise only entries whose categoryId
     * matches, ignoring case.
     */
    fun updateRecommendedScroll(
        localDataList: MutableLiveData<ArrayList<UniversalRvData>>,
        curator: MenuDataCurator,
        menuCartState: MenuCartState?,
        viewModel: WeakReference<MenuFragmentContract>,
        categoryId: String?
    ) {
        // Entries from another category are skipped; later entries are still processed.
        addedLinkedDishes.forEach {
            if (categoryId != null && !it.categoryId.equals(categoryId, ignoreCase = true)) {
                return@forEach
            }
            // Comparing sizes shows whether rows were really inserted, because
            // insertLinkedDishIfFound returns the item's index even when insertLinkedDishCards
            // adds nothing for lack of a state, recommendation or config.
            val sizeBefore = localDataList.value?.size
            val index = insertLinkedDishIfFound(localDataList, curator, it, menuCartState)
            if (index != -1 && localDataList.value != null && localDataList.value!!.size != sizeBefore) {
                // The event carries the two new rows: for an item at index 5, subList(6, 8) is the
                // header and the card.
                viewModel.get()?.getRecommendedScrollLiveData()?.value = Event(
                    RecommendedItemScrollData(
                        isAdded = true,
                        position = index,
                        items = localDataList.value!!.subList(index + 1, index + 3),
                        shouldScroll = false
                    )
                )
            }
        }
    }
    /**
     * Inserts nothing unless menuCartState, the curated recommendation and a matching display
     * config are all present.
     */
    fun insertLinkedDishCards(
        localDataList: ArrayList<UniversalRvData>,
        addedLinkedDish: AddedLinkedDishInfoModel,
        curator: MenuDataCurator,
        menuCartState: MenuCartState?,
        index: Int,
        categoryId: String?
    ) {
        if (menuCartState == null) return

        val recommendedData = curator.getRecommendedItemData(
            addedLinkedDish.addedLinkedDishId,
            menuCartState,
            categoryId,
            addedLinkedDish.categoryId
        )
        // The config is chosen by matching its configId, ignoring case, against the
        // itemCardDisplayConfigId of the item the dish was added for, looked up in menuMap by
        // actualItemId.
        val linkedDishConfigData = sharedModel.menuInfo?.menuConfig?.linkedDishConfig?.itemCardDisplayConfigData?.firstOrNull {
            it?.configId.equals(
                sharedModel.menuMap[addedLinkedDish.actualItemId]?.linkedDishesInfo?.itemCardDisplayConfigId,
                ignoreCase = true
            )
        }

        if (recommendedData != null && linkedDishConfigData != null) {
            val itemList = ArrayList<UniversalRvData>()
            // One background colour is shared by the card data, the header and the horizontal row,
            // with a fixed fallback when the config gives none.
            val bgColor = linkedDishConfigData.bgColor ?: ColorData("orange", "100")

            recommendedData.menuItemDataType = "menu_item_data_type_linked_dish"
            recommendedData.bgColor = bgColor
            recommendedData.source = categoryId.orEmpty()
            recommendedData.menuId = addedLinkedDish.categoryId
            recommendedData.visibleCards = 1.005f
            // This tag is what isLinkedDishCard and removeAddedLinkedDish look for, and the menuId
            // set just above is what removal compares with categoryId.
            recommendedData.itemAddedFor = "linked_dish"

            itemList.add(recommendedData)

            // Header above the linked dish card
            localDataList.add(
                index + 1,
                ZTextViewItemRendererData(
                    ZTextViewItemData(
                        ZTextData.create(33, textData = linkedDishConfigData.title, colorRes = R.color.sushi_orange_700),
                        layoutConfigData = LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_page_side,
                            paddingEnd = R.dimen.sushi_spacing_page_side,
                            paddingTop = R.dimen.sushi_spacing_page_side,
                            paddingBottom = R.dimen.sushi_spacing_page_side
                        )
                    ),
                    bgColor = bgColor,
                    // type = 2 had no parameter in ZTextViewItemRendererData
                    zTriangleData = ZTriangleData(color = bgColor)

                )
            )

            // The header goes at index + 1 and this row at index + 2, so an item at 5 is followed
            // by the header at 6 and the card at 7; removal depends on this order.
            localDataList.add(
                index + 2,
                HorizontalRvData(
                    horizontalListItems = itemList,
                    bgColor = bgColor
                    // isScrollable = false had no parameter in HorizontalRvData
                )
            )
        }
    }

    /**
     * Reads currency and suffix placement from sharedModel's menu info, using an empty currency
     * and no suffix when that info is missing.
     */
    fun createCustomisationModel(
        menuItem: ZMenuItem,
        parentItemId: String?,
        repository: MenuCartRepository,
        isAddonsStyle: Boolean,
        displayPriceData: DisplayPriceEntities?
    ): LinkedDishCustomisationModel {
        val linkedDishName = menuItem.name
        // Addons style drops the description.
        val linkedDishDesc = if (isAddonsStyle) null else menuItem.desc
        // Any non-null gold state counts as membership for the final price.
        val isGoldMember = sharedModel.goldState.value != null
        val linkedDishPrice = MenuCartUIHelper.getFinalPriceText(menuItem, isGoldMember, sharedModel.menuInfo?.currency?:"",
            sharedModel.menuInfo?.isCurrencySuffix?:false, true)
        val linkedDishCurrentItemId = menuItem.id
        // Marks the row selected when its id equals parentItemId, ignoring case.
        val isSelected = menuItem.id.equals(parentItemId, true)
        val isApplicable = (sharedModel.goldState.value == null) && menuItem.itemType != "membership"
        val basePriceText = MenuCartUIHelper.getPriceText(menuItem, sharedModel.menuInfo?.currency?:"",
            sharedModel.menuInfo?.isCurrencySuffix?:false)
        val discountPriceText = MenuCartUIHelper.getDiscountedPriceText(menuItem, sharedModel.menuInfo?.currency?:"",
            sharedModel.menuInfo?.isCurrencySuffix?:false)
        // A strike price appears only when there is no gold state and the item's itemType is not
        // "membership"; otherwise it is empty.
        val showStrikePrice = if (isApplicable) MenuCartUIHelper.getStrikethroughPrice(menuItem, basePriceText, discountPriceText) else ""

        // Food tags from the curator's menu info take precedence over the repository's own list.
        val foodTags = repository.curatorModel?.menuInfo?.foodTags ?: repository.foodTags
        val primaryTags = MenuCartUIHelper.findPrimaryTagForItem(menuItem, foodTags, null)
        // The background image comes from the first primary tag, if there is one.
        val itemBgImage = primaryTags.firstOrNull()?.image?.url
        val linkedDishImage =  menuItem.media.filter { it.type == "image" }

        return LinkedDishCustomisationModel(
            linkedDishName,
            linkedDishPrice,
            showStrikePrice,
            linkedDishDesc,
            isSelected,
            linkedDishCurrentItemId,
            itemBgImage,
            linkedDishImage,
            displayPriceData
        )
    }

    /**
     * Removes both rows for every stored entry matching actualItemId and categoryId, and the entry
     * itself; a null categoryId removes nothing.
     */
    fun removeAddedLinkedDish(localDataList: ArrayList<UniversalRvData>?, viewModel: WeakReference<MenuFragmentContract>, actualItemId: String, categoryId: String?) {
        if (categoryId == null) return
        // Iterating this filtered copy lets addedLinkedDishes.remove run inside the loop without
        // changing the list being walked.
        val linkedDishList = addedLinkedDishes.filter { it.actualItemId == actualItemId && it.categoryId == categoryId }
        linkedDishList.forEach {
            // Finds the card row by its first item: the dish id, the linked_dish tag and the
            // menuId written at insertion, all compared ignoring case.
            val dataIndex = localDataList?.indexOfFirst {dataValue ->
                if (dataValue !is HorizontalRvData)
                    return@indexOfFirst false

                val innerData = getItemAt(0, dataValue.horizontalListItems) as? MenuRecommendedItemData
                innerData?.id.equals(it.addedLinkedDishId, true) && innerData?.itemAddedFor.equals("linked_dish", true) && innerData?.menuId.equals(categoryId, true)
            }
            if (localDataList != null && dataIndex != null && dataIndex != -1) {
                // Removes the header and the card placed right before it
                localDataList.removeAt(dataIndex-1)
                // After the first removal the card has shifted to dataIndex - 1, so the same index
                // removes it: with item 5, header 6 and card 7, dataIndex is 7 and index 6 is
                // removed twice.
                localDataList.removeAt(dataIndex-1)
                addedLinkedDishes.remove(it)
                // dataIndex - 2 is the item row the dish followed, 5 in the example above, clamped
                // at 0 below.
                val scrollTo = dataIndex - 2
                // subList throws when fewer than two rows follow that position, so the exception
                // is logged and the loop goes on to the next entry.
                try {
                    val validIndex = scrollTo.coerceAtLeast(0)
                    viewModel.get()?.getRecommendedScrollLiveData()?.value = Event(
                        RecommendedItemScrollData(
                            isAdded = false,
                            position = validIndex,
                            items = localDataList.subList(validIndex + 1, validIndex + 3),
                            shouldScroll = false
                        )
                    )
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }
            }
        }
    }

    /** Whether a linked dish can be offered: the check [passesMenuFilter] makes. */
    fun isLinkedDishItemAvailable(item: ZMenuItem): Boolean = passesMenuFilter(item)

    /** The linked dish's customisation row, as [createCustomisationModel] builds it. */
    fun getLinkedMenuItemData(
        menuItem: ZMenuItem,
        parentItemId: String?,
        repository: MenuCartRepository,
        isAddonsStyle: Boolean,
        displayPriceData: DisplayPriceEntities?
    ): LinkedDishCustomisationModel =
        createCustomisationModel(menuItem, parentItemId, repository, isAddonsStyle, displayPriceData)

    /**
     * Requires the item to be visible, then defers to MenuFilterCheckerImpl with the shared filter
     * and menu info; shouldFilterCustomisations is taken as false when there is no menu info.
     */
    fun passesMenuFilter(item: ZMenuItem): Boolean {
        return item.isVisible && MenuFilterCheckerImpl.isItemEligible(
            item,
            sharedModel.menuFilter,
            true,
            sharedModel.menuInfo,
            sharedModel.menuInfo?.shouldFilterCustomisations() ?: false,
            null,
            false
        )
    }

    /**
     * Returns the index of the item row the dish belongs to, or -1 when the list is null or no row
     * matches; a found index is returned even if insertLinkedDishCards added no rows.
     */
    fun insertLinkedDishIfFound( localDataList: MutableLiveData<ArrayList<UniversalRvData>>,
                                 curator: MenuDataCurator,
                                 addedLinkedDish: AddedLinkedDishInfoModel,
                                 menuCartState: MenuCartState?): Int {
        val menuId = addedLinkedDish.categoryId
        val actualItemId = addedLinkedDish.actualItemId
        if (localDataList.value == null)
            return -1
        val localDataListArrayList = localDataList.value as ArrayList<UniversalRvData>
        // Ids here are compared case-sensitively, unlike the case-insensitive checks elsewhere in
        // the class.
        val index = (localDataListArrayList).indexOfFirst { it is MenuItemData && it.id?.equals(actualItemId) == true && it.menuId?.equals(menuId) == true }
        if (index == -1)
            return index

        insertLinkedDishCards(
            localDataListArrayList,
            addedLinkedDish,
            curator,
            menuCartState,
            index,
            "VMMenuCard"
        )
        return index
    }
}
