package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.useraddress.PredictedAddressClickActionData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

class CartFragmentViewModel(
    private val cartMode: CartMode,
    private val paymentSDKClient: PaymentSdkClient,
    private val sharedModel: MenuCartRepo
) : ViewModel(), GoldPlanActionListener, TextButtonViewHolder.ActionListener,
    ImageTextType15ActionListener {

    /**
     * Must be assigned before any instance method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartRepo: CartRepoImpl

    val cartActionHolder = MediatorLiveData<Any?>()
    val voidEvent = SingleEventLiveData<Void?>()
    val locationSearchEvent = MutableLiveData<Event<LocationSearchActivityStarterConfig>>()

    val newUserLocationConfigLiveData = MutableLiveData<Event<NewUserLocationInitConfig>>()

    class Factory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentSdkClient,
        val sharedModel: MenuCartRepo
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds this view model whatever modelClass is asked for, so the unchecked
            // cast holds only for this class.
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    companion object {

        fun resolveCartActionType(actionType: String?): NextActionType {
            // Keys are matched exactly and are case-sensitive; null or unknown keys give NONE.
            // "OPEN_MENU" closes the cart rather than opening anything.
            return when (actionType) {
                "REMOVE_CONTACT" -> NextActionType.REMOVE_CONTACT
                "remove_gift" -> NextActionType.REMOVE_GIFT
                "CHANGE_PAYMENT" -> NextActionType.CHANGE_PAYMENT
                "UNLOCK_GOLD" -> NextActionType.UNLOCK_GOLD
                "REMOVE_GOLD_MEMBERSHIP" -> NextActionType.REMOVE_GOLD_MEMBERSHIP
                "REMOVE_INSTRUCTION_DATA" -> NextActionType.REMOVE_INSTRUCTION_DATA
                "CHANGE_PAYMENT_METHOD" -> NextActionType.CHANGE_PAYMENT_AFTER_INSTRUCTION_ADDED
                "CONTINUE_WITH_COD_FOR_INSTRUCTION" -> NextActionType.CONTINUE_WITH_COD_FOR_INSTRUCTION
                "REVERT_GOLD_UNLOCK" -> NextActionType.REVERT_GOLD_UNLOCK
                "change_payment_method_ofse" -> NextActionType.CHANGE_PAYMENT_FOR_OFSE
                "OPEN_MENU" -> NextActionType.CLOSE_CART
                else -> NextActionType.NONE
            }
        }

        fun isCartAnalyticsEnabled(cartRepo: CartRepoImpl): Boolean {
            // Returns true only in the pickup flow.
            return cartRepo.isPickupFlow
        }

        fun isRestaurantDeliveringToAddress(cartRepo: CartRepoImpl): Boolean {
            // A null address is treated as not delivering.
            return cartRepo.selectedLocation.userAddress?.isRestaurantDelivers ?: false
        }

        fun hasSavedAddress(cartRepo: CartRepoImpl): Boolean {
            // A missing address or an id of 0 counts as no saved address.
            return (cartRepo.selectedLocation.userAddress?.id ?: 0) > 0
        }

        fun isPhoneVerifiedUser(cartRepo: CartRepoImpl): Boolean {
            // Requires both a non-empty user name and a verified phone; a null user counts as
            // unverified.
            return cartRepo.userName.isNullOrEmpty().not() && (cartRepo.user?.isPhoneVerified ?: false)
        }

        fun buildPhoneVerificationBundle(cartRepo: CartRepoImpl): Bundle {
            val data = Bundle()
            data.putBoolean(
                "PhoneVerificationFragment",
                true
            )
            data.putInt(
                "res_id",
                cartRepo.resId
            )
            data.putBoolean(
                "display_phone_no",
                true
            )
            data.putString(
                "source",
                "order_cart_page"
            )

            if (!TextUtils.isEmpty(cartRepo.user?.phoneCountryCode)) {
                // A non-empty code must be a plain integer string; Integer.parseInt throws
                // NumberFormatException for anything else.
                val countryIsdCode = Integer.parseInt(
                    cartRepo.user?.phoneCountryCode ?: ""
                )
                data.putInt(
                    "country_isd_code",
                    countryIsdCode
                )
            } else {
                data.putInt(
                    "country_isd_code",
                    cartRepo.restaurant?.countryISDCode ?: 0
                )
            }

            data.putBoolean(
                "is_phone_verified",
                cartRepo.user?.isPhoneVerified ?: false
            )
            data.putString(
                "phone",
                cartRepo.user?.phone
            )
            data.putString(
                "delivery_alias",
                cartRepo.userName
            )
            // The user's own country id is used only when positive; otherwise the restaurant's, or
            // 0 when there is no restaurant.
            if ((cartRepo.user?.phoneCountryId ?: 0) > 0) {
                data.putInt(
                    "country_id",
                    cartRepo.user?.phoneCountryId ?: 0
                )
            } else {
                data.putInt(
                    "country_id",
                    cartRepo.restaurant?.countryID ?: 0
                )
            }

            data.putBoolean(
                "ivr_verification_flag",
                cartRepo.ivrVerificationFlag
            )
            return data
        }

        /**
         * Only a positive button; the dialog cannot be cancelled, so the given action type is the
         * only way out.
         */
        fun buildOkDialogData(message: String, type: NextActionType) = CartDialogData(
            title = "",
            message = message,
            imageUrl = "",
            positiveText = ResourceHelper.getString(R.string.ok),
            negativeText = "",
            actionCancelable = false,
            nextActionForPositiveBtn = type
        )

        /**
         * Missing button texts become empty strings, and missing action types map to NONE.
         */
        fun buildCartDialogFromAlert(data: AlertActionData) = CartDialogData(
            title = data.title,
            message = data.message,
            imageUrl = data.image,
            positiveText = CommonExtensions.getNonNullString(data.postivedialogActionItem?.text),
            negativeText = CommonExtensions.getNonNullString(data.negativedialogActionItem?.text),
            actionCancelable = data.cancellable,
            nextActionForPositiveBtn = resolveCartActionType(data.postivedialogActionItem?.type),
            nextActionForNegativeBtn = resolveCartActionType(data.negativedialogActionItem?.type),
            positiveActionData = data.postivedialogActionItem?.clickActionItemData,
            negativeActionData = data.negativedialogActionItem?.clickActionItemData
        )

        fun buildMovSnackBarData(cartRepo: CartRepoImpl): NewCartButton.CartButtonData.SnackBarMovCheckoutData? {
            val includedCharges = cartRepo.dynamicMinimumOrderValue?.includedCharges
            // Charges named in the minimum-order config are added to the subtotal before
            // comparing; without them the plain subtotal is used.
            val subtotal = if (includedCharges != null)
                cartRepo.getSubtotalAfterMovInclusions(includedCharges)
            else
                cartRepo.subtotalWithoutBxgyGoldAndFreeDishForSalt

            // A zero subtotal means nothing counts toward the minimum yet, so no snackbar is built
            // at all, not even the limits error below.
            if (subtotal == 0.0) {
                return null
            }

            cartRepo.dynamicMinimumOrderValue?.run {
                // A null minimum counts as 0.0, so no positive subtotal is ever below it and this
                // block returns nothing.
                val minimumRequiredAmount = minimumOrderAmount ?: 0.0
                val finalSnackBarMovCheckoutData =
                    when {
                        subtotal <= 0.0 -> {
                            snackbar?.states?.firstOrNull {
                                it.state == "initial"
                            }?.initial?.run {
                                val imageData =
                                    ZImageData.create(image, placeholderColor = R.color.color_transparent)
                                val textData =
                                    ZTextData.create(13, title)
                                NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                    textData,
                                    imageData,
                                    color ?: snackbar?.color
                                )
                            }
                        }
                        subtotal < minimumRequiredAmount -> {
                            val minimumRequiredSnackBarData =
                                snackbar?.states?.firstOrNull {
                                    it.state == "item_added"
                                }?.itemAdded
                            // Example: minimumOrderAmount 199.0 and subtotal 150.0 give 49.0,
                            // which is formatted and put into the title in place of the
                            // placeholder.
                            val requiredDifferenceAmount = minimumRequiredAmount - subtotal
                            val formattedMinimumDifferenceAmount = MenuCartUIHelper.formatPrice(
                                requiredDifferenceAmount
                            )
                            // The title carries a placeholder for the amount still missing
                            val finalText =
                                minimumRequiredSnackBarData?.title?.text?.orEmpty()
                                    .orEmpty()
                                    .replace(
                                        "\${min_order_amount}",
                                        formattedMinimumDifferenceAmount,
                                        false
                                    )
                            val textData =
                                ZTextData.create(
                                    13,
                                    minimumRequiredSnackBarData?.title,
                                    finalText,
                                    maxLines = 2
                                )
                            // An empty title after substitution yields null, so the code falls
                            // through to the limits-error check below instead of showing a blank
                            // snackbar.
                            if (finalText.isNotEmpty()) {
                                NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                    textData,
                                    ZImageData.create(
                                        minimumRequiredSnackBarData?.image,
                                        placeholderColor = R.color.color_transparent
                                    ),
                                    minimumRequiredSnackBarData?.color
                                        ?: snackbar?.color
                                )
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                // Reaching the minimum, or having no matching state in the config, leaves this
                // null, so the limits error below may still be shown.
                if (finalSnackBarMovCheckoutData != null) {
                    return finalSnackBarMovCheckoutData
                }
            }

            // error message snackbar with white text on a fixed black background
            if (!TextUtils.isEmpty(cartRepo.checkLimitsAndGetErrorMessage())) {
                val textData =
                    ZTextData.create(
                        13,
                        null,
                        cartRepo.checkLimitsAndGetErrorMessage(),
                        textColor = R.color.sushi_white
                    )
                return NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                    textData,
                    null,
                    ColorData("black", "500")
                )
            }

            return null
        }

        /**
         * Returns null when no verification type is given; absent post-back params become an empty
         * string.
         */
        fun buildKycFlowBundle(actionData: OpenKycFlowActionData): Bundle? =
            actionData.kycVerificationType?.let { kycType ->
                Bundle().apply {
                    putString("kyc_type", kycType)
                    putString("post_back_params", actionData.postBodyParams.orEmpty())
                }
            }

        fun acceptsBelowMinOrder(
            cartRepo: CartRepoImpl,
            snackBarData: NewCartButton.CartButtonData.SnackBarMovCheckoutData
        ): Boolean {
            // A null minimum-order config means orders below the minimum are not accepted.
            return cartRepo.dynamicMinimumOrderValue?.acceptBelowMinOrder ?: false
        }

        fun resolveNextActionType(actionItemData: ActionItemData?): NextActionType {
            // Any non-null actionData decides the result by its type alone, even when that is
            // NONE; the actionType string is read only when actionData is null.
            return actionItemData?.actionData?.let {
                when (it) {
                    is PredictedAddressClickActionData -> {
                        NextActionType.UPDATE_ADDRESS
                    }
                    is OpenKycFlowActionData -> {
                        NextActionType.KYC_VERIFICATION_FLOW
                    }
                    is AuthActionData -> {
                        NextActionType.OPEN_LOGIN
                    }
                    is VerifyPrimaryNumberActionData -> {
                        NextActionType.ADD_PHONE
                    }
                    else -> {
                        NextActionType.NONE
                    }
                }
            } ?: when (actionItemData?.actionType) {
                "place_order" -> {
                    NextActionType.PLACE_ORDER
                }
                "open_suggested_payment_options_bottomsheet" -> NextActionType.TYPE_OPEN_SUGGESTED_PAYMENT_OPTIONS_BOTTOMSHEET
                "next_page_data_select_payment_method" -> NextActionType.CHANGE_PAYMENT
                else -> NextActionType.NONE
            }
        }
    }

    fun applyDeliveryInstruction(
        instruction: String?,
        shouldClearGiftOrder: Boolean,
        action: DeliveryInstructionAction?
    ) {
        if (shouldClearGiftOrder) {
            // Gifting state is cleared before the instruction is stored and the cart reloaded.
            AppContextualParamsHelper.clearGiftingIfNotMatched(null)
        }

        // V2 instruction data takes precedence; the plain instruction string is stored only when
        // the action carries no V2 data.
        action?.deliveryInstructionV2Data?.let {
            cartRepo.deliveryInstructionV2Data = it
        }
            ?: run { cartRepo.deliveryInstructionData = instruction }
        // The checkout button is put into a loading state before the cart reload, which replaces
        // it once new data arrives.
        cartRepo.menuCheckoutButtonLiveData.postValue(Resource.loading(null))
        cartRepo.loadCartWithDefaults(true)
    }

    fun sendConfirmationViewedEvent(source: String) {
        // The order state is updated before the event values are read.
        cartRepo.updateOrderState(false, OrderStates.PAYMENT_ELIGIBILITY)

        val panTime =
            cartRepo.resId.toString()
        val amount = cartRepo.cartData.utility.totalAmount.toString()
        val paymentType = cartRepo.paymentDataProvider.selectedPaymentName
        // The voucher code is preferred; without a voucher the promo code is sent, or an empty
        // string when that is null too.
        val couponCode =
            cartRepo.cartVoucherDataProvider.voucher?.voucherCode
                ?: CommonExtensions.getNonNullString(cartRepo.cartVoucherDataProvider.promoCode)
        val deliveryMethod = cartRepo.serviceType
        val isGoldMember = cartRepo.isGoldApplied.toString()

        CleverTapTracker.sendJumboOrderEvent(
            "CartConfirmationViewCompleted",
            panTime,
            amount,
            paymentType,
            couponCode,
            deliveryMethod,
            isGoldMember,
            source
        )
    }

    fun launchLocationSearch() {
        // The flag defaults to false, so the location-search screen is used unless it is set.
        if (SharedPrefs.getBoolean(
                "is_nu_add_address_flow_enabled", false)) {
            val location = LocationController.getLocation()
            val changeLocationConfig = NewUserLocationInitConfig.ChangeLocationConfig(
                cartRepo.resId,
                LocationSearchSource.ORDER_CART,
                LocationController.getLocation()?.entityName
            )
            val initConfig = NewUserLocationInitConfig(
                LocationSearchSource.ORDER_CART,
                cartRepo.resId,
                location?.latitude ?: 0.0,
                LocationController.getLocation()?.longitude ?: 0.0,
                changeLocationConfig,
                LocationController.getLocation()?.entityName,
                LocationController.getLocation()?.entityTitle,
                LocationController.getLocation()?.entitySubtitle,
                LocationController.getLocation()?.locationType
            )
            newUserLocationConfigLiveData.postValue(Event(initConfig))
        } else {
            val locationSearchActivityConfig = LocationSearchActivityStarterConfig(
                cartRepo.resId,
                LocationSearchSource.ORDER_CART
            )
            val zomatoLocation = locationSearchActivityConfig.mapConfig?.zomatoLocation
            // An address id of 0 marks a location not tied to a saved address; only then is its
            // entity name forced. A null location gives false here.
            val isDummyLocation = zomatoLocation?.addressId == 0
            locationSearchActivityConfig.forceEntityName =
                if (isDummyLocation) zomatoLocation?.entityName else null
            locationSearchEvent.postValue(Event(locationSearchActivityConfig))
        }
    }

}
