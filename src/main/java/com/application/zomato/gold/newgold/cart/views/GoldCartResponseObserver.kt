/*
 * Reacts to each emission of a cart resource by branching on its status. Loading and error only
 * forward numeric codes, and the error message, to the fragment view model's showError. Success
 * copies fields of the server response into the view model's cartData, then hands the response to
 * the view model's interaction. When the response carries cartButtonNetworkData, it also builds a
 * PaymentSdkClient, registers a default payment method and wraps the client in a
 * GoldPaymentSdkHandler. The shouldCallStartCheckout flag is fixed at construction; it picks which
 * codes are sent and is passed on to updateCart.
 */
package com.application.zomato.gold.newgold.cart.views

import androidx.lifecycle.Observer

import com.application.zomato.gold.newgold.cart.models.GoldCartDataContainer
import com.application.zomato.gold.newgold.cart.models.GoldPaymentSdkHandler
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartPaymentListener
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest

import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

/**
 * Observes the gold cart response and copies its data into the cart view model.
 */
class GoldCartResponseObserver(val fragment: GoldCartFragment, val shouldCallStartCheckout: Boolean) :
    Observer<Resource<GoldCartDataContainer>?> {
    /**
     * A null resource is ignored: no code is sent and no state changes.
     */
    override fun onChanged(resource: Resource<GoldCartDataContainer>?) {
        if (resource != null) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // This check runs before any data is read, so code 200 can be sent even when
                    // the data later turns out to be null.
                    if (!shouldCallStartCheckout) {
                        if (!fragment.viewModel.shouldShowPaymentSelection()) {
                            fragment.viewModel.showError(200)
                        } else if (!fragment.viewModel.shouldShowPaymentSelection()) {
                            fragment.viewModel.showError(300)
                        }
                    }
                    // A null data container or a null response leaves cartData untouched even
                    // though the status is SUCCESS.
                    val dataContainer: GoldCartDataContainer? = resource.data
                    if (dataContainer != null) {
                        val response = dataContainer.response
                        if (response != null) {
                            val viewModel = fragment.viewModel
                            // cartResponse holds the inner payload, response.response, which may
                            // itself be null, so every later read goes through safe calls.
                            viewModel.cartResponse = response.response
                            if (viewModel.canShowPayment) {
                                val paymentMethodTypeStr: String =
                                    viewModel.cartData.paymentInstrument?.paymentMethodType ?: ""
                                viewModel.trackPageSuccess(response.response, paymentMethodTypeStr)
                            }
                            // The match on "failed" is exact and case-sensitive. The early return
                            // skips every cartData write below and leaves canShowPayment
                            // unchanged.
                            if (response.status == "failed") {
                                // A missing title or subtitle becomes an empty string, while
                                // either button data may be passed to showDialog as null.
                                val textString: String = response.response?.failureData?.titleData?.text ?: ""
                                var subtitleText = ""
                                val text = response.response?.failureData?.subtitleData?.text
                                if (text != null) {
                                    subtitleText = text
                                }
                                val buttonData = response.response?.failureData?.buttonData
                                val button2Data = response.response?.failureData?.button2Data
                                viewModel.interaction.showDialog(textString, subtitleText, buttonData, button2Data)
                                viewModel.showError(500)
                                return
                            }
                            // restaurantId and sessionId both take the SDK amount string, and are
                            // overwritten with null when paymentSdkData is missing.
                            viewModel.cartData.restaurantId = response.response?.paymentSdkData?.amount
                            viewModel.cartData.sessionId = response.response?.paymentSdkData?.amount
                            val amountObj2: String? = response.response?.paymentSdkData?.amount
                            viewModel.cartData.amount = if (amountObj2 != null) amountObj2.toDouble() else null
                            viewModel.cartData.dinePaymentSdkData = response.response?.paymentSdkData
                            val phoneNumber = response.response?.paymentSdkData?.userDetails?.phoneNumber
                            if (phoneNumber != null) {
                                viewModel.cartData.payerEmail = phoneNumber
                            }
                            val userEmail = response.response?.paymentSdkData?.userDetails?.userEmail
                            if (userEmail != null) {
                                viewModel.cartData.payerPhone = userEmail
                            }
                            val userName = response.response?.paymentSdkData?.userDetails?.userName
                            if (userName != null) {
                                viewModel.cartData.payerName = userName
                            }
                            val additonalParams = response.response?.paymentSdkData?.additonalParams
                            if (additonalParams != null) {
                                viewModel.cartData.currencyCode = additonalParams
                            }
                            val appliedPromoCode = response.response?.cartState?.promoStatusContainer?.promoCode
                            if (appliedPromoCode != null) {
                                viewModel.cartData.promoCode = appliedPromoCode
                            }
                            val onlinePaymentFlagObj: String? = response.response?.paymentSdkData?.onlinePaymentFlag
                            if (onlinePaymentFlagObj != null) {
                                viewModel.cartData.userEmail = onlinePaymentFlagObj
                            }
                            val criteria = response.response?.paymentSdkData?.criteria
                            if (criteria != null) {
                                viewModel.cartData.additionalParams = criteria
                            }
                            // Unlike the guarded writes above, source is overwritten with null
                            // when termsConditionContainer or tncKey is absent.
                            viewModel.cartData.source = response.response?.cartState?.termsConditionContainer?.tncKey
                            val defaultInt: Int? = response.response?.cartState?.termsConditionContainer?.default
                            // retryCount falls back to 0 when the terms default is absent.
                            viewModel.cartData.retryCount = if (defaultInt != null) defaultInt else 0
                            val collapsableHeaderSupport: Boolean? =
                                response.response?.cartState?.termsConditionContainer?.required
                            viewModel.cartData.isCodAllowed = if (collapsableHeaderSupport != null) collapsableHeaderSupport else false
                            val cartDataHelper8 = viewModel.cartData
                            val codAllowed: Boolean? = cartDataHelper8.isCodAllowed
                            // isPaymentRequired copies isCodAllowed, which was just set to a
                            // non-null value, so the two match after this line.
                            cartDataHelper8.isPaymentRequired = if (codAllowed == null) false else codAllowed
                            val requiredVatInfo: Boolean? = response.response?.cartState?.vatInfoContainer?.required
                            // isProcessing takes the VAT required flag, or false when it is
                            // absent; paymentSubtitle below takes the VAT key or null.
                            cartDataHelper8.isProcessing = if (requiredVatInfo != null) requiredVatInfo else false
                            viewModel.cartData.paymentSubtitle =
                                response.response?.cartState?.vatInfoContainer?.vatKey
                            val promoStatusContainer: String? = response.response?.cartState?.promoStatusContainer?.promoCode
                            viewModel.cartData.paymentCode =
                                if (promoStatusContainer != null) promoStatusContainer else viewModel.cartData.paymentCode
                            val promoKey: String? = response.response?.cartState?.promoStatusContainer?.promoKey
                            viewModel.cartData.errorMessage =
                                if (promoKey != null) promoKey else viewModel.cartData.errorMessage
                            val promoState: String? = response.response?.cartState?.promoStatusContainer?.promoState
                            viewModel.cartData.statusMessage =
                                if (promoState != null) promoState else viewModel.cartData.statusMessage
                            response.response?.cartState?.promoStatusContainer
                            // The cartButtonNetworkData stored here is also what the check further
                            // down reads from the response to decide on payment setup.
                            viewModel.cartData.cartButtonNetworkData = response.response?.cartButtonNetworkData
                            viewModel.cartData.callbackUrl = response.response?.postbackParams
                            val paymentDataRequest: String? =
                                response.response?.cartState?.promoStatusContainer?.paymentDataRequestString
                            // Without a payment data request string, label becomes an empty
                            // string, not null.
                            viewModel.cartData.label = if (paymentDataRequest != null) paymentDataRequest else ""
                            response.response?.cartState?.promoStatusContainer?.isPaymentBasedPromo

                            val promoCode: String? = response.response?.cartState?.promoStatusContainer?.promoCode
                            // Both a null and an empty promo code set vatNumber to null, so this
                            // path never stores an empty string.
                            if (promoCode.isNullOrEmpty()) viewModel.cartData.vatNumber = null
                            else viewModel.cartData.vatNumber = promoCode

                            // Every successful update reaching this point sets checkout to
                            // disabled.
                            viewModel.cartData.isCheckoutEnabled = false
                            viewModel.cartData.uiTrackingData = response.response
                            viewModel.cartData.toastData = response.response?.toastData
                            val planId: String? = response.response?.cartState?.planId
                            // orderId keeps its previous value when the cart state has no planId.
                            viewModel.cartData.orderId = if (planId != null) planId else viewModel.cartData.orderId
                            // updateCart runs after cartData is filled, so the interaction sees
                            // the new values. It receives the container-level response, not the
                            // inner payload.
                            viewModel.interaction.updateCart(response, shouldCallStartCheckout)
                            if (!viewModel.shouldShowPaymentSelection()) {
                                if (!shouldCallStartCheckout) {
                                    viewModel.showError(200)
                                } else viewModel.showError(300)
                            }
                            // Without cartButtonNetworkData, code 300 is sent and paymentHelper
                            // and paymentSdkHelper keep whatever they held before.
                            if (response.response?.cartButtonNetworkData != null) {
                                // Without a context, no new client is created, and any
                                // paymentHelper left from an earlier response is used below.
                                val context = viewModel.interaction.getContext()
                                if (context != null) {
                                    // If countryID is null, Kotlin's toString on a nullable value
                                    // passes the text "null".
                                    val token = TokenRequest("RED", response.response?.paymentSdkData?.countryID.toString())
                                    viewModel.paymentHelper = PaymentSdkClient(context, token)
                                }
                                // A cityId of 0 is sent as null in the request.
                                val cityId = LocationController.LocationHelper.getCityId()
                                if (!viewModel.shouldShowPaymentSelection()) {
                                    viewModel.showError(600)
                                }
                                // postValue delivers the loader value to observers later on the
                                // main thread.
                                viewModel.loaderLiveData.postValue(true)
                                val paymentHelper: PaymentSdkClient? = viewModel.paymentHelper
                                // The amount goes into the request as text, e.g. 149.0 becomes
                                // "149.0", or null if unset. Results go to a
                                // GoldCartPaymentListener built from this view model and response.
                                if (paymentHelper != null) {
                                    paymentHelper.registerDefaultPaymentMethod(
                                        GoldCartPaymentListener(viewModel, response),
                                        DefaultPaymentMethodRequest(
                                            viewModel.cartData.amount?.toString(), viewModel.cartData.userEmail, viewModel.cartData.paymentInstrument?.paymentMethodId,
                                            viewModel.cartData.paymentInstrument?.paymentMethodType, viewModel.cartData.additionalParams, viewModel.cartData.payerEmail,
                                            cityId = if (cityId != 0) cityId.toString() else null, additionalParams = viewModel.cartData.currencyCode
                                        ))
                                }
                                // paymentSdkHelper is rebuilt on each pass through this branch,
                                // and set to null when no client exists.
                                val paymentSdkClient: PaymentSdkClient? = viewModel.paymentHelper
                                viewModel.paymentSdkHelper =
                                    if (paymentSdkClient != null) GoldPaymentSdkHandler(viewModel.cartData, paymentSdkClient) else null
                            }
                            else viewModel.showError(300)
                            val trackingResponse = response.response
                            val message: String? = trackingResponse?.cartState?.promoStatusContainer?.promoState
                            // The "promo_applied" event is tracked only when promoState equals
                            // "applied" exactly.
                            if (trackingResponse != null && message == "applied") {
                                UIKitDataTrackerProviderImpl.trackEvent(trackingResponse, "promo_applied")
                            }
                            // Clearing this flag means the trackPageSuccess call above runs at
                            // most once until canShowPayment is set true again.
                            viewModel.canShowPayment = false
                        }
                    }
                }
                // A loading state sends 100 when checkout is not to be started and 600 when it is.
                Resource.Status.LOADING -> {
                    if (!shouldCallStartCheckout) {
                        fragment.viewModel.showError(100)
                    } else {
                        fragment.viewModel.showError(600)
                    }
                }
                Resource.Status.ERROR -> {
                    // A null error message is passed as an empty string along with code 400.
                    fragment.viewModel.showError(400, resource.message ?: "")
                }
                else -> Unit
            }
        }
    }
}
