package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.HomeSnippetActionHandler
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.gold.helpers.GoldCartUtils
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.CartPoller
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.android.fab.MenuFabButtonData
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.ArrayList
import java.util.HashMap

class MenuFragmentViewModelImpl : ViewModel(),
    MenuViewModelContract,
    CartPoller.CartPollCommunicator,
    HomeSnippetActionHandler,
    FilterSectionsListener,
    FilterDialogCallbacks {

    companion object

    lateinit var cartModel: CartPoller

    lateinit var menuRepository: MenuCartSharedModel

    lateinit var menuHelper: MenuDataCurator

    lateinit var menuInteraction: MenuFilterCallbacks

    lateinit var rvDataLiveData: MediatorLiveData<ArrayList<UniversalRvData>>
    lateinit var bottomButtonsLiveData: MutableLiveData<BottomButtons?>

    lateinit var snippetResponseLiveData: MutableLiveData<SnippetResponseData>

    lateinit var refreshEvent: SingleEventLiveData<Void?>

    lateinit var offerSnackBarLiveData: MutableLiveData<OfferSnackBarData>
    lateinit var actionOfferPairLiveData: MutableLiveData<Pair<ActionItemData, OfferSnackBarData>>

    lateinit var searchBarLiveData: MutableLiveData<SearchBarData>

    lateinit var universalRvLiveData: MutableLiveData<UniversalRvData>

    lateinit var menuFabButtonLiveData: MutableLiveData<MenuFabButtonData?>

    lateinit var alertActionLiveData: MutableLiveData<AlertActionData?>

    lateinit var goldElementLiveData: MutableLiveData<GoldElementData?>

    lateinit var actionItemLiveData: MutableLiveData<Event<ActionItemData>>

    lateinit var booleanStringData: MutableLiveData<Pair<Boolean, String?>>

    lateinit var colorConfigLiveData: MutableLiveData<MenuColorConfig?>

    lateinit var booleanLiveData: MutableLiveData<Boolean>

    lateinit var itemTimeStampMap: HashMap<String, ItemTimeStampData>

    var isInitialLoad = false

    lateinit var mergedLiveData: MediatorLiveData<Any>

    /**
     * Rebuilds every menu LiveData from menuRepository. The setValue calls need the main thread;
     * the alert and FAB are posted instead.
     */
    fun refreshMenu3() {
        // Freebie availability is recalculated only when the cart already holds freebie items.
        if (MenuCartHelper.getFreebieCartItems(menuRepository.selectedItems).size > 0) {
            menuRepository.calculateFreebieItemsAvailability(menuRepository.selectedItems, null)
        }
        if (menuRepository.initModel.orderType == OrderType.DINEOUT) {
            val menuInfo = menuRepository.menuInfo
            // The check is `== false`, so a null restaurant or a null flag leaves the cart
            // untouched. Only an explicit closed kitchen shows the dialog, empties the selection
            // and drops the saved dine cart for this resId.
            if (menuInfo?.restaurant?.isDineKitchenOpenRightNow == false) {
                alertActionLiveData.postValue(menuInfo?.kitchenClosedErrorDialog)
                menuRepository.selectedItems.clear()
                DineUtils.clearSavedDineCartIfMatches(menuRepository.resId)
            }
        }
        val menuCurator = menuRepository.curatorModel
        // Without a curator model, the search bar, header, list and bottom buttons keep their
        // previous values.
        if (menuCurator != null) {
            menuCurator.uiDataList = menuRepository.snippets
            // Cart handling runs after the snippets are attached and before the list is built from
            // the same curator.
            cartItemHandling()
            searchBarLiveData.value = menuHelper.getSearchBar(menuCurator)
            universalRvLiveData.value = menuHelper.getHeaderData(menuCurator, menuRepository.isLoading)
            rvDataLiveData.value = menuHelper.buildSnippetList(menuCurator, menuInteraction.isMenuVisible,
                getSelectedTabName())
            bottomButtonsLiveData.value = menuRepository.menuInfo?.bottomButtons
        }

        menuRepository.menuInfo?.tabSnippet?.let {
            val snippetResponseRda = it

            // Tab images get a slightly taller frame with a white border
            (snippetResponseRda.snippetData as? TabSnippetType5Data)?.items?.forEach { item ->
                item.topImage?.let { imageData ->
                    imageData.url?.let { url ->
                        item.topImage = ImageData(
                            url = url,
                            aspectRatio = imageData.aspectRatio,
                            height = imageData.height?.let { it + 6 },
                            type = imageData.type,
                            border = Border(
                                3f,
                                arrayListOf(
                                    ColorData(
                                        "white",
                                        "500"
                                    )
                                )
                            )
                        )
                    }
                }
            }

            snippetResponseLiveData.value = it
        }

        // The source tag is "curation_source_default" only on the first call after isInitialLoad
        // was set, because the flag is cleared right after.
        booleanStringData.value = Pair(true,
            if (isInitialLoad) "curation_source_default"
            else "curation_source_page_refresh")
        isInitialLoad = false

        menuFabButtonLiveData.postValue(menuRepository.menuInfo?.menuFabButtonData)

        // refreshRequired is cleared, so that flag triggers one refresh event. While
        // isGlideCacheReset stays true, every call sends the event again.
        if (menuRepository.initModel.refreshRequired || GlobalStateHandler.isGlideCacheReset) {
            menuRepository.initModel.refreshRequired = false
            refreshEvent.value = null
        }

        menuRepository.menuColorConfig?.let {
            colorConfigLiveData.value = it
        }

        // Opens the customisation sheet for the configured item only when both the curator model
        // and that item are found.
        menuRepository.menuInfo?.customisationConfig?.openCustomisationSheetItemId?.let { customItemId ->
            menuRepository.curatorModel?.let {
                menuHelper.getMenuItemData(it, customItemId)?.let { item ->
                    convertItemData(item, null, getSelectedTabName(), false)
                }
            }
        }
    }

    /**
     * Tapping the already selected tab does nothing. The first id seen only records the initial
     * selection, with no filtering or curator update. Later changes re-post the snippet, filter
     * the items and re-curate.
     */
    override fun onTabSnippetItemClicked(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        if (menuRepository.filterResId == item?.getId()) return
        if (menuRepository.filterResId == null) {
            menuRepository.filterResId = item?.getId()
            return
        }
        if (snippet != null) {
            snippetResponseLiveData.value = SnippetResponseData().apply { snippetData = snippet }
        }
        menuRepository.filterResId = item?.getId()
        filterVisibleItems()
        updateCurator("curation_source_filter_update")
    }

    override fun getOfferSnackBarActionLiveData(): LiveData<Pair<ActionItemData, OfferSnackBarData>> {
        return actionOfferPairLiveData
    }

    /**
     * Builds the gold snackbar text from cart state and publishes it with `data`, whose fab and
     * snackbar source fields are overwritten. Nothing is emitted while menuInfo is null.
     */
    fun updateGoldUi(data: OrderGoldStateData?, source: Int, isEnabled: Boolean) {
        menuRepository.menuInfo?.let { menuInfo ->
            val totalCartValue = menuRepository.subtotalWithoutPlanItem
            val subTotal = menuRepository.selectedDiscountedSubtotal
            val selectedItems = menuRepository.selectedItems
            val goldState = menuRepository.goldState.value?.first
            val goldMinOrderValue = menuRepository.goldMinOrderValue
            val isSaltDiscountHigherThanGold = menuRepository.isSaltDiscountHigherThanGold
            val saltDiscount = menuRepository.saltDiscount
            var text = ""
            var zText: TextData? = null
            // Gold removed due to SALT is looked up as the visible state.
            val modifiedGoldState = if (goldState == GoldState.UNLOCK_REMOVED_DUE_TO_SALT) GoldState.UNLOCK_VISIBLE else goldState
            val goldStateSnackbarData = menuInfo.goldData?.states?.find { it.stateType == modifiedGoldState?.state }?.stateData?.snackBarData
            // The state's snackbar title is the default heading, even when the branch below is
            // skipped.
            zText = goldStateSnackbarData?.title
            if (MenuCartUIHelper.shouldShowGoldSnackbar(goldState, subTotal, menuInfo)) {
                val goldUiConfig = menuInfo.goldData?.goldUiConfig
                val modifiedGoldState2 = if (goldState == GoldState.UNLOCK_REMOVED_DUE_TO_SALT) GoldState.UNLOCK_VISIBLE else goldState
                val goldStateData = menuInfo.goldData?.states?.find { it.stateType == modifiedGoldState2?.state }?.stateData
                zText = goldStateData?.snackBarData?.title
                val isGoldCompleted =
                    goldState == GoldState.UNLOCK_COMPLETED || goldState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                val totalQuantity = MenuCartHelper.flattenCart(selectedItems).sumBy { it.quantity }
                val goldItemCount = GoldCartUtils.countGoldApplicableItems(selectedItems)
                val cartSubtotal = GoldCartUtils.getCartTotal(selectedItems)
                // The branches run in order. SALT savings come first, when gold is not completed,
                // the cart is eligible and SALT beats gold. Next is fewer than two gold-applicable
                // items with a non-empty cart. Then comes a subtotal below the gold minimum.
                // Otherwise the text is empty.
                text = if (!isGoldCompleted && GoldCartUtils.isGoldEligible(selectedItems, goldMinOrderValue) && isSaltDiscountHigherThanGold) {
                    // show SALT savings data
                    zText = menuInfo.goldData?.saltDiscountTextData
                    val saltTextDataString = menuInfo.goldData?.saltDiscountTextData?.text.orEmpty()
                    saltTextDataString.replace("@@",
                        MenuCartUIHelper.formatPriceWithCurrency(saltDiscount, menuInfo.currency, menuInfo.isCurrencySuffix, true)).orEmpty()
                } else if (totalQuantity > 0 && goldItemCount < 2) {
                    goldStateData?.incompleteCartMessage.orEmpty()
                } else if (totalQuantity > 0 && cartSubtotal < goldMinOrderValue) {
                    // With a minimum of 199 and a cart subtotal of 150, the message shows 49 in
                    // the menu currency.
                    val formattedValue = MenuCartUIHelper.formatPriceWithCurrency(
                        (goldMinOrderValue - cartSubtotal), menuInfo.currency, menuInfo.isCurrencySuffix, true)
                    val goldMinValReq = goldStateData?.minOrderRequirementMessage
                    // The state's own "@@" message takes priority. The gold UI config "var1"
                    // messages are used only when it is blank.
                    if (goldMinValReq.isNullOrBlank().not()) {
                        goldMinValReq.orEmpty().replace("@@", formattedValue)
                    } else {
                        if (isGoldCompleted) {
                            replacePlaceholders(goldUiConfig?.orderUnlockCompletedMessage?.text,
                                mapOf("var1" to formattedValue)) ?: ""
                        } else {
                            replacePlaceholders(goldUiConfig?.orderGoldUnlockMessage?.text,
                                mapOf("var1" to formattedValue)) ?: "" // show amount left to unlock gold
                        }
                    }
                } else {
                    ""
                }
            }

            // Blank text yields no ZTextData, and the element is flagged by `finalZText == null`.
            val finalZText = if (text.isNotBlank()) ZTextData.create(
                23, zText, text,
                textColorAttr = android.R.attr.textColorPrimary,
                maxLines = 2
            ) else null
            data?.stateData?.fabData?.source = source
            data?.stateData?.snackBarData?.source = source

            // The last flag is true only when the subtotal without the plan item is positive.
            val goldElementData = GoldElementData(data, finalZText, isEnabled, finalZText == null, totalCartValue > 0)
            goldElementLiveData.value = goldElementData
        }
    }

    override fun getCategoryPosition(category: ZMenuCategory): Int {
        // Falls back to position 0 when no curator model is loaded.
        return menuRepository.curatorModel?.let { menuHelper.getCategoryIndex(category, it) } ?: 0
    }

    override fun getOfferSnackBarLiveData(): LiveData<OfferSnackBarData> {
        return offerSnackBarLiveData
    }
}
