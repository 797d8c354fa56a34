package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.home.HomeSnippetActionHandler
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.CartPoller
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.repo.MenuCartDefaults
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import java.util.HashMap
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.AbstractChannel

class MenuFragmentViewModelImpl(
    private val menuRepository: MenuCartSharedModel,
    private val bottomButtonsLiveData: MutableLiveData<BottomButtons>,
    private var cartModel: CartPoller,
    private val refreshEvent: SingleEventLiveData<Void?>,
    private val restaurantLiveData: MutableLiveData<Event<Restaurant>>,
    private val checkoutButtonData: MutableLiveData<MenuCheckoutButtonData>,
    private val offerSnackBarLiveData: MutableLiveData<OfferSnackBarData?>,
    private val snackbarActionLiveData: MutableLiveData<Pair<ActionItemData, OfferSnackBarData>>,
    private val searchBarLiveData: MutableLiveData<SearchBarData>,
    private val bundleLiveData: MutableLiveData<Event<Bundle>>,
    private val snackbarMessageLiveData: MediatorLiveData<Event<String>>,
    private val loadCachedCartLiveData: MediatorLiveData<Event<Void?>>,
    private val goldUnlockPopupLiveData: MutableLiveData<Event<GoldUnlockPopupData>>,
    private val customizationLiveData: MutableLiveData<Event<CustomizationHelperData?>>,
    private val actionItemLiveData: MutableLiveData<Event<ActionItemData>>,
    private val couponCodeLiveData: MutableLiveData<Event<String>>,
    private val nitroOverlayLiveData: MediatorLiveData<NitroOverlayData?>,
    private var menuCartStatusHelper: SnackbarOfferHelper,
    private val menuCheckoutLD: MutableLiveData<Boolean>,
    private val handler: Handler,
    private val tag: String,
    private var itemTimeStampMap: HashMap<String, ItemTimeStampData>,
    private val favCategoryLiveData: MediatorLiveData<FavoriteCategoryData>,
    private val updateMenuCheckoutLD: MediatorLiveData<Boolean>,
    private val updateItemEvent: MediatorLiveData<Any>,
    private val subcategoryRailChannel: AbstractChannel<MenuSubcategoryRailData>
) : ViewModel(),
    FilterDialogCallbacks,
    MenuCartViewContract,
    CartPoller.CartPollCommunicator,
    HomeSnippetActionHandler,
    FilterSectionsListener {

    private var menuFlag = false

    // Hides a pro snackbar that depends on the menu while filters are applied
    private var filtersApplied = false

    // Clearing happens only when shouldShow is false. With shouldShow true, the snackbar is picked
    // in a fixed order: minimum order value first, then bottom sticky text, then the offer
    // snackbar.
    override fun setFabVisibility(shouldShow: Boolean, updateImpressionTracking: Boolean) {
        if (shouldShow) {
            // A non-empty cart returns without touching the LiveData, so whatever snackbar is
            // already set stays in place rather than being cleared.
            if (MenuCartDefaults.getSelectedCartItemCount(menuRepository) != 0) return
            val helper = menuCartStatusHelper
            val menuInfo = helper.repository.getMenuInfo()
            val data: OfferSnackBarData? = run computeData@{
                if (menuInfo == null) return@computeData null
                // Skipped on impression-tracking calls, so those calls never give way to the
                // minimum order value snackbar.
                if (!updateImpressionTracking &&
                    MenuCartUIHelper.shouldShowMovSnackbar(MenuCartDefaults.getSubTotal(helper.repository), menuInfo)
                ) {
                    // Only the first minimum order value entry is consulted, and only its state
                    // named "initial".
                    val minimumOrderValue: MinimumOrderValue? =
                        menuInfo.minimumOrderValues?.let { CommonExtensions.getSafely(0, it) }
                    val initial = minimumOrderValue?.snackbar?.states
                        ?.firstOrNull { it.state == "initial" }?.initial
                    // The minimum order value snackbar takes the place of any offer snackbar
                    if (initial != null) return@computeData null
                }
                // On impression-tracking calls the bottom sticky text is considered even when it
                // carries a config; otherwise a config keeps this branch out and falls through to
                // the offer snackbar.
                if ((updateImpressionTracking || menuInfo.bottomStickyText?.config == null) &&
                    MenuCartUIHelper.shouldShowBottomSticky(menuInfo)
                ) {
                    val animationData = menuInfo.bottomStickyText?.leftImageData?.animationData
                    // Animated left image data selects the richer type 3 snippet with full
                    // styling; without it, a type 1 snippet carries only the tag, title, button
                    // and background colour.
                    if (animationData != null) {
                        val snackbarData = SnackbarSnippetDataType3(menuInfo.bottomStickyText?.leftImageData).apply {
                            titleData = menuInfo.bottomStickyText?.titleData
                            subtitleData = menuInfo.bottomStickyText?.subtitleData
                            iconData = menuInfo.bottomStickyText?.rightIconData
                            gradientColorData = menuInfo.bottomStickyText?.bgGradient
                            border = menuInfo.bottomStickyText?.borderData
                            clickAction = menuInfo.bottomStickyText?.clickAction
                            button = menuInfo.bottomStickyText?.buttonData
                            bgColor = menuInfo.bottomStickyText?.bgColor
                            shouldComputeTitleContainerHeight = false
                            trackingDataList = menuInfo.bottomStickyText?.trackingDataList
                        }
                        return@computeData OfferSnackBarData(
                            MessageType.TYPE_BOTTOM_STICKY,
                            null,
                            snackbarData,
                            isBottomSticky = true
                        )
                    }
                    val snackbarData: BaseSnackbarData =
                        SnackbarSnippetDataType1(tag = menuInfo.bottomStickyText?.tag).apply {
                            titleData = menuInfo.bottomStickyText?.titleData
                            button = menuInfo.bottomStickyText?.buttonData
                            bgColor = menuInfo.bottomStickyText?.bgColor
                        }
                    return@computeData OfferSnackBarData(
                        MessageType.TYPE_BOTTOM_STICKY,
                        null,
                        snackbarData,
                        isBottomSticky = true
                    )
                }
                // Impression-tracking calls never compute an offer snackbar, so reaching this
                // point yields null and the snackbar is cleared below.
                if (updateImpressionTracking) return@computeData null
                val bxGyItems = helper.repository.getBxGyItems()
                val discountItems = helper.repository.getDiscountItems()
                val freeFreebieOfferItemCount = helper.repository.getFreeFreebieOfferItemCount()
                val subTotalForFreebieOffer = helper.repository.getSubTotalForFreebieOffer()
                val subtotalWithoutPlanItem = helper.repository.getSubtotalWithoutPlanItem()
                val subTotal = MenuCartDefaults.getSubTotal(helper.repository)
                val states: SnackbarStates? =
                    CommonExtensions.getSafely(0, helper.repository.getOfferSnackBarData())
                // The first states entry is stored on the helper before the computation;
                // afterwards it is re-read and updated with the result.
                helper.currentSnackbarState = states
                val offerData = helper.computeOfferSnackBarData(
                    bxGyItems,
                    discountItems,
                    freeFreebieOfferItemCount,
                    subTotalForFreebieOffer,
                    subtotalWithoutPlanItem,
                    subTotal,
                    states?.offerId ?: ""
                )
                val updatedStates: SnackbarStates? =
                    CommonExtensions.getSafely(0, helper.repository.getOfferSnackBarData())
                // The helper's state is only updated when a states entry exists, but listeners are
                // notified either way.
                if (updatedStates != null) {
                    updatedStates.currentState = offerData?.newSnackbarState
                    updatedStates.isOfferUnlockedAlready = offerData?.isOfferUnlockedAlready ?: false
                    helper.currentSnackbarState = updatedStates
                    updatedStates.currentPostStateConfig = offerData?.postStateConfig
                }
                helper.notifyStateChanged()
                offerData
            }
            // A snackbar whose title text is missing or blank is never shown. A pro snackbar with
            // menuDependentVisibility of 1 is also hidden while filters are applied.
            val shouldShowSnackbar = if (data?.snackbarSnippetData?.titleData?.text?.isNotBlank() == true) {
                if (data?.offerType == MessageType.TYPE_PRO) {
                    !(data?.snackbarSnippetData?.menuDependentVisibility == 1 && filtersApplied)
                } else {
                    true
                }
            } else {
                false
            }
            if (shouldShowSnackbar) {
                offerSnackBarLiveData.value = data
                if (data != null) {
                    val offerType = data.offerType
                    if (offerType != null) {
                        trackMessageSnackBar(
                            offerType,
                            CommonExtensions.orEmptyString(data.snackbarSnippetData?.titleData?.text),
                            data
                        )
                        val snippetData = data.snackbarSnippetData
                        // isTracked keeps the impression event to one firing per snippet instance,
                        // however often this method runs.
                        if (snippetData != null && !snippetData.isTracked && !snippetData.disableImpressionTracking()) {
                            UIKitDataTrackerProviderImpl.trackAll(snippetData, "impression", null, null, null)
                            snippetData.isTracked = true
                        }
                    }
                }
            } else {
                // Anything not shown is cleared explicitly so a stale snackbar does not linger.
                offerSnackBarLiveData.value = null
            }
            return
        }
        offerSnackBarLiveData.value = null
    }

    override fun getAddOrRemoveItemFromFavCategory() = favCategoryLiveData

    override fun getBottomButtonLD() = bottomButtonsLiveData

    // Null whenever the filter button's action data is not FilterActionData.
    override fun getFilterDialogObject(): SearchData.FilterDialogObject? =
        ((menuRepository.getMenuInfo()?.headerData?.filterButton?.clickAction?.actionData as? FilterActionData)?.filterInfo)?.filterDialogObject

    override fun getFilterInfo(): SearchData.FilterInfo? =
        (menuRepository.getMenuInfo()?.headerData?.filterButton?.clickAction?.actionData as? FilterActionData)?.filterInfo

    override fun getLoadCachedCart() = loadCachedCartLiveData

    override fun getOpenIndividualPhotoEvent() = bundleLiveData

    override fun getOverlayLD() = nitroOverlayLiveData

    override fun getSearchBarData() = searchBarLiveData

    override fun getToastEvent() = snackbarMessageLiveData

    override fun getUpdateItemEvent() = updateItemEvent

    override fun getUpdateMenuCheckoutLD() = updateMenuCheckoutLD

    override fun getGoldUnlockPopupEvent() = goldUnlockPopupLiveData

    override fun getActionItemEvent() = actionItemLiveData

    override fun getCouponCodeEvent() = couponCodeLiveData

    // The send runs inside a coroutine because a channel send can suspend. A null selectItem sends
    // a null id.
    override fun updateSubcategoryRailItem(selectItem: MenuCategoryHeaderData?) {
        ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.Main) {
            subcategoryRailChannel.send(MenuSubcategoryRailData(null, selectItem?.id))
        }
    }

    companion object
}
