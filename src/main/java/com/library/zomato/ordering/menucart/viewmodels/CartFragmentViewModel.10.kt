package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.x
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.data.BottomStickySnippetData
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.helpers.DeliveryAddressUtils
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.models.NoCvvDetailsData

class CartFragmentViewModel : ViewModel, GoldPlanActionListener,
    TextButtonViewHolder.ActionListener, ImageTextType15ActionListener {

    val cartRepo: CartRepoImpl
    val voidEvent: SingleEventLiveData<Void>
    val featureFlags: HashMap<String, Boolean>
    val genericLiveData: x<*>
    val noCvvDetailsLiveData: x<NoCvvDetailsData>
    val dismissEvent: SingleEventLiveData<Void>

    companion object

    class Factory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentSdkClient,
        val sharedModel: MenuCartRepo
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    fun isItemVisible(identifier: String?): Boolean {
        if (identifier == null) {
            return false
        }
        return featureFlags[identifier] ?: true
    }

    fun checkChooseSidesAndRecommendations() {
        if (!cartRepo.cartData.chooseSidesBottomSheetShown) {
            if (cartRepo.cartData.recommendedData != null) {
                // The cart is not refreshed when a recommended item is already selected
                val isRecommendedItemSelected =
                    cartRepo.cartData.recommendedData?.railData?.items?.any {
                        cartRepo.selectedItems.containsKey(it.itemId)
                    } == true ||
                        cartRepo.cartData.recommendedData?.orderItemsData?.items?.any {
                            cartRepo.selectedItems.containsKey(it.itemId)
                        } == true
                if (isRecommendedItemSelected) {
                    return
                }
            }
            cartRepo.refreshCart()
        }
    }

    fun showErrorDialog(msg: String) {
        val message = if (msg.isEmpty()) ResourceUtils.getString(R.string.order_place_failed) else msg
        postDialogData(
            CartDialogData("", message, "", ResourceUtils.getString(R.string.ok), "", false)
        )
    }

    // Returns true if the interstitial page is shown
    fun handleInterstitial(): Boolean {
        val calculatedInterstitialData =
            cartRepo.calculateCartLive.value?.data?.interstitialData ?: return false
        val userInteractedPageIds = OrderPrefsHelper.getInteractionIds()
        val popupIds = OrderPrefsHelper.getInterstitialIds()
        val interstitialData = when {
            popupIds.contains(calculatedInterstitialData.identificationData?.comparisonHash) -> null
            calculatedInterstitialData.hideForIds?.firstOrNull {
                    userInteractedPageIds.contains(it)
                } != null -> null
            else -> calculatedInterstitialData
        }
        if (interstitialData != null) {
            val shownIds = OrderPrefsHelper.getInterstitialIds()
            shownIds.add(interstitialData.identificationData?.comparisonHash)
            SharedPrefs.putStringSet("interstitial_id", shownIds)
            val interstitialBlockerData =
                interstitialData.blockerData?.blockerData
            handleActionItem(interstitialBlockerData as? ActionItemData, null)
            return true
        }
        return false
    }

    fun buildLocationSearchConfig(
        repo: CartRepoImpl,
        source: LocationSearchSource?
    ): LocationSearchActivityStarterConfig {
        val entityName = if (LocationController.LocationHelper.location?.addressId == 0) {
            LocationController.LocationHelper.location?.entityName
        } else {
            null
        }
        val contextCheckpoint =
            cartRepo.cartState.menuCartInitModelProvider.contextMap?.get("location_context_checkpoint")
        return LocationSearchActivityStarterConfig(
            SearchType.INVALID,
            true,
            false,
            true,
            true,
            null,
            repo.resId,
            ResourceUtils.getString(R.string.location_search_city_hint),
            "",
            source,
            ResourceUtils.getString(R.string.select_address),
            false,
            false,
            false,
            true,
            ResultType.EXTERNAL,
            true,
            null,
            null,
            false,
            entityName,
            false,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            contextCheckpoint
        )
    }

    fun handlePopup(popupObject: PopupObject) {
        val checkoutState =
            when {
                popupObject.type.equals(
                    "REVERT_GOLD_UNLOCK",
                    ignoreCase = true
                ) -> {
                    NextActionType.REVERT_GOLD_UNLOCK_AND_SHOW_PROMO
                }
                popupObject.type.equals(
                    "UNLOCK_GOLD",
                    ignoreCase = true
                ) -> {
                    NextActionType.UNLOCK_GOLD
                }
                popupObject.btnLabel.isNullOrEmpty() -> {
                    NextActionType.NONE
                }
                else -> {
                    NextActionType.CHANGE_PAYMENT
                }
            }
        postDialogData(
            CartDialogData(
                popupObject.title,
                popupObject.msg,
                "",
                popupObject.btnLabel,
                if (popupObject.btnLabel.isNullOrEmpty()) "" else popupObject.cancelBtnLabel,
                false,
                checkoutState
            )
        )
    }

    fun buildCartLocationData(
        data: BottomStickySnippetData,
    ): CartLocationData {
        val wrappingFactor = 2
        val wrappingFactorOne = 1

        return if (data.hideLocationSubtitle == true) {
            val selectedLocation = cartRepo.selectedLocation
            val actionLabel = getAddressActionLabel()
            val isO2Serviceable = DeliveryAddressUtils.isO2Serviceable(selectedLocation)

            val title = data.title ?: if (isO2Serviceable) {
                // Saved addresses show their alias before the address text
                val locationText = if (selectedLocation.userAddress != null) {
                    "**${selectedLocation.userAddress?.alias} **| ${DeliveryAddressUtils.getLocationSubtitle(selectedLocation)}"
                } else if (selectedLocation.zomatoLocation != null) {
                    "${DeliveryAddressUtils.getLocationDisplayName(selectedLocation.zomatoLocation)}"
                } else {
                    ""
                }
                TextData(
                    locationText, null, null, null, null, null, null, null, null,
                    wrappingFactorOne, null, null, wrappingFactorOne
                )
            } else {
                TextData(
                    DeliveryAddressUtils.getLocationTitle(selectedLocation, isO2Serviceable),
                    null, null, null, null, null, null, null, null,
                    wrappingFactor, null, null, wrappingFactorOne
                )
            }
            val subtitle1 = data.subtitle1 ?: if (!isO2Serviceable) {
                TextData(
                    DeliveryAddressUtils.getLocationSubtitle(selectedLocation),
                    ColorData("grey", "600"),
                    TextSizeData("medium", "100"),
                    null, null, null, null, null, null, null, null, null,
                    wrappingFactorOne
                )
            } else {
                null
            }
            val subtitle2 = if (isO2Serviceable) {
                data.subtitle2?.apply {
                    color = color ?: ColorData("grey", "800")
                    font = font ?: TextSizeData("medium", "100")
                }
            } else {
                TextData(
                    ResourceUtils.getString(R.string.this_restaurant_does_not_deliver_here),
                    ColorData("red", "500"),
                    TextSizeData("medium", "100")
                )
            }
            val subtitle3 = if (data.subtitle3LeftIcon != null && !isO2Serviceable) null else data.subtitle3
            val leftIcon = if (data.leftImage == null) {
                data.leftIcon ?: IconData(
                    if (!isO2Serviceable) "" else "", null, null,
                    if (isO2Serviceable) ColorData("red", "500") else ColorData("red", "700"),
                    null, null, null, null, "5"
                )
            } else {
                null
            }
            val rightButton = data.rightButton ?: ButtonData().apply {
                text = actionLabel
                color = ColorData("red", "500")
            }
            val filterInfo = data.radioSnippetData?.let { radioData ->
                val selectedTabId = radioData.id
                val items = radioData.items
                items?.forEach { item ->
                    item.parentId = radioData.id
                    item.shouldHideCross = radioData.shouldHideCross ?: true
                }
                SearchData.FilterInfo(null, items, null, null, null, null, selectedTabId)
            }

            val template = CartLocationData(
                title,
                leftIcon,
                subtitle1,
                subtitle2,
                rightButton,
                data.bgColor,
                false,
                false,
                data.leftImage,
                null,
                false,
                data.id,
                subtitle3,
                data.subtitle4,
                data.checkBoxData,
                if (isO2Serviceable) data.subtitle5TopSeparator else null,
                if (isO2Serviceable) data.bottomCheckboxContainer else null,
                if (isO2Serviceable) data.subtitle3LeftIcon else null,
                ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
                null,
                null,
                filterInfo,
                data.contentDescription?.accessibilityTextToRead
            )
            template.extractAndSaveBaseTrackingData(data)
            template
        } else {
            val selectedLocation = cartRepo.selectedLocation
            val actionLabel = getAddressActionLabel()
            val isO2Serviceable = DeliveryAddressUtils.isO2Serviceable(selectedLocation)

            val title = data.title ?: TextData(
                DeliveryAddressUtils.getLocationTitle(selectedLocation, isO2Serviceable),
                null, null, null, null, null, null, null, null,
                wrappingFactor, null, null, wrappingFactorOne
            )
            val subtitle1 = data.subtitle1 ?: TextData(
                DeliveryAddressUtils.getLocationSubtitle(selectedLocation),
                ColorData("grey", "600"),
                TextSizeData("medium", "100"),
                null, null, null, null, null, null, null, null, null,
                wrappingFactorOne
            )
            val subtitle2 = if (isO2Serviceable) {
                data.subtitle2?.apply {
                    color = color ?: ColorData("grey", "800")
                    font = font ?: TextSizeData("medium", "100")
                }
            } else {
                TextData(
                    ResourceUtils.getString(R.string.this_restaurant_does_not_deliver_here),
                    ColorData("red", "500"),
                    TextSizeData("medium", "100")
                )
            }
            val subtitle3 = if (data.subtitle3LeftIcon != null && !isO2Serviceable) null else data.subtitle3
            val leftIcon = if (data.leftImage == null) {
                data.leftIcon ?: IconData(
                    if (!isO2Serviceable) "" else "", null, null,
                    if (isO2Serviceable) ColorData("red", "500") else ColorData("red", "700"),
                    null, null, null, null, "5"
                )
            } else {
                null
            }
            val rightButton = data.rightButton ?: ButtonData().apply {
                text = actionLabel
                color = ColorData("red", "500")
            }
            val filterInfo = data.radioSnippetData?.let { radioData ->
                val selectedTabId = radioData.id
                val items = radioData.items
                items?.forEach { item ->
                    item.parentId = radioData.id
                    item.shouldHideCross = radioData.shouldHideCross ?: true
                }
                SearchData.FilterInfo(null, items, null, null, null, null, selectedTabId)
            }

            val template = CartLocationData(
                title,
                leftIcon,
                subtitle1,
                subtitle2,
                rightButton,
                data.bgColor,
                false,
                false,
                data.leftImage,
                null,
                false,
                data.id,
                subtitle3,
                data.subtitle4,
                data.checkBoxData,
                if (isO2Serviceable) data.subtitle5TopSeparator else null,
                if (isO2Serviceable) data.bottomCheckboxContainer else null,
                if (isO2Serviceable) data.subtitle3LeftIcon else null,
                ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
                null,
                null,
                filterInfo,
                data.contentDescription?.accessibilityTextToRead
            )
            template.extractAndSaveBaseTrackingData(data)
            template
        }
    }
}
