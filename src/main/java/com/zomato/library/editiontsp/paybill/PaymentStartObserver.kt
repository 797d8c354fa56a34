/*
 * Starts the payment flow when checkout data arrives, with kind choosing the branch. Kind 0 shows
 * the given overlay data full size. Any other kind puts a shimmering cart button in place, sets up
 * a payment client on the view model and registers the default payment method. Every request field
 * comes from the view model's state. The verification listener supplies the context for the client
 * and a fallback acceptance id, and registration results go to an EditionPayBillPaymentCallback
 * bound to the same view model.
 */
package com.zomato.library.editiontsp.paybill

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

class PaymentStartObserver(private val fragment: EditionPayBillFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val t = value as NitroOverlayData?
                EditionTSPHelper.showOverlayFullSize(fragment.overlay, t)
            }
            else -> {
                val t = value as GenericCartButton.CheckoutData?
                if (t != null) {
                    val cartData = GenericCartButton.CartButtonData()
                    cartData.showShimmer = true
                    // Because the amount is compared as a nullable value, a null amount also
                    // enables the card; only exactly 0 disables it.
                    cartData.checkoutCardEnabled = fragment.viewModel.state.amount != 0F
                    cartData.checkoutData = t
                    fragment.cartButton?.setCartButtonData(cartData)

                    val vm = fragment.viewModel

                    val verificationListener = EditionDialogHelper.verificationListener

                    val context = verificationListener?.getContext()

                    // Without a listener context no new client is built, so the registration below
                    // uses whatever paymentHelper the view model already holds, or is skipped if
                    // that is null.
                    if (context != null) {
                        val tabId = vm.state.serviceType ?: "EDITION"
                        val countryId = vm.state.countryId?.toString()
                        // The token request needs a country id; without one no client is built and
                        // a logged error overlay is shown instead.
                        if (countryId != null) {
                            val tokenRequest = TokenRequest(
                                serviceType = tabId,
                                countryID = countryId
                            )
                            vm.paymentHelper = PaymentSdkClient(
                                context = context,
                                tokenRequest = tokenRequest
                            )
                        } else {
                            vm.showErrorOverlay(EditionErrorCodes.logErrorCode(EditionErrorCodes.SOUFFLE))
                        }
                    }

                    val requestCode: Int? = verificationListener?.getRequestCode()

                    // Runs only when a payment client exists. For the acceptance id, cityId 12
                    // gives "12"; with no city, request code 7 gives "7", and request code 0 or
                    // null gives null.
                    vm.paymentHelper?.registerDefaultPaymentMethod(
                        EditionPayBillPaymentCallback(vm),
                        DefaultPaymentMethodRequest(
                            amount = vm.state.amount?.toString(),
                            companyId = vm.state.paymentParams.companyId?.toString(),
                            paymentMethodId = vm.state.paymentParams.paymentInstrument?.paymentMethodId,
                            paymentMethodType = vm.state.paymentParams.paymentInstrument?.paymentMethodType,
                            paymentSource = vm.state.paymentParams.paymentSource,
                            sessionId = vm.state.sessionId,
                            paymentSubType = vm.state.paymentParams.paymentSubType,
                            // Falls back to the listener's non-zero value when no city id is set
                            providedAcceptanceId = vm.state.cityId?.toString()
                                ?: requestCode
                                    ?.takeIf { it != 0 }
                                    ?.toString(),
                            merchantId = vm.state.paymentParams.merchantId
                        )
                    )
                }
            }
        }
    }
}
