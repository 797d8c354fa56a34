package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.InclusionListData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.commons.network.Resource

class CustomisationBottomSheetViewModel(
    cartItemId: Int,
    customisationRepo: MenuCartRepository,
    customizationType: CustomizationType,
    customizationHelperData: CustomizationHelperData
) : CustomisationRepoDelegate(
    cartItemId,
    customisationRepo,
    customizationType,
    false,
    customizationHelperData
) {
    val customisationRepo: MenuCartRepository = customisationRepo

    var imageTag: TagData? = null
    var inclusionList: InclusionListData? = null
    val bottomSnackbarLiveData: MutableLiveData<CustomisationBottomSnackBarData> = MutableLiveData()

    /** The packages sheet's title; errors share it (the repo's error text), so an error shows where the title would. */
    val titleLiveData: MutableLiveData<TextData?>
        get() = errorTextLive

    /** The item the sheet was opened for (its helper data). */
    val item: CustomizationHelperData
        get() = customizationHelperData

    /** The menu's currency, shown on each package card. */
    val currencySymbol: String?
        get() = customisationRepo.currency

    /**
     * The packages shown as cards. Read from the name only: nothing in the code fetches them (no
     * endpoint is known), so it stays empty until something posts a list.
     */
    val packagesLiveData: MutableLiveData<Resource<List<UniversalRvData>>> = MutableLiveData()

    init {
        // With a category id the item is looked up by item id within that category; otherwise it
        // is resolved from the cart item id.
        val item = if (customizationHelperData.categoryId != null) {
            ZMenuItem(findMenuItem(customizationHelperData.itemId, customizationHelperData.categoryId!!), 1, true)
        } else {
            ZMenuItem(getMenuItem2(cartItemId, customizationHelperData.itemId), 1, true)
        }

        // Stays null if any link of the config chain is null; apply writes the item's click action
        // onto that same config object.
        bottomSnackbarLiveData.value = customisationRepo.curatorModel?.menuInfo?.customisationConfig?.bottomButtonSnackbar?.apply {
            this.buttonData?.clickAction = item.customisationBottomSnackBarClickAction
        }

        // The item is allowed when nothing is selected yet or a selected item allows it
        var isRestaurantSpecificItem = true
        if (!customisationRepo.selectedItems.isNullOrEmpty()) {
            // Allowed only if some selected item lists this item id; a null allowedItemsId counts
            // as not allowing it.
            if (customisationRepo.selectedItems.values.firstOrNull { orderItems ->
                    orderItems.firstOrNull { orderItem ->
                        orderItem.allowedItemsId?.contains(customizationHelperData.itemId) == true
                    } != null
                } == null) {
                isRestaurantSpecificItem = false
            }
        }

        // The pair is (message, allowed). A hidden out-of-stock item wins and posts false; an
        // allowed item posts no message.
        val oosSnackbarData = if (!item.isVisible && item.stepper.shouldHide == true) {
            customizationHelperData.customisationConfig?.outOfStockSnackbar to false
        } else if (!isRestaurantSpecificItem) {
            customizationHelperData.customisationConfig?.itemNotAllowedMessage to isRestaurantSpecificItem
        } else {
            null to isRestaurantSpecificItem
        }
        snackbarLive.postValue(oosSnackbarData)
    }

    override fun setSelectedItem(item: ZMenuItem, inBottomSheet: Boolean) {
        // The base state is updated first, then the sheet-only fields are copied from the same
        // item.
        super.setSelectedItem(item, inBottomSheet)
        inclusionList = item.inclusionList
        imageTag = item.imageTag

        val tagsFromSlugs = customisationRepo.curatorModel?.getFoodTagsForSlugs(
            item.tags,
            item.pillTagLabels
        )
        // Tags without tagData are dropped, and a null lookup gives an empty list.
        additionalTags = tagsFromSlugs?.mapNotNull { it.tagData } ?: emptyList()
    }
}
