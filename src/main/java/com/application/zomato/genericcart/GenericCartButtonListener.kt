/*
 * Handles the cart button. A checkout tap tracks the right button, gathers client metadata from
 * the fragment's view model and starts payment. It then finishes checkout either directly or after
 * a confirmation countdown. A tap on the disabled checkout opens the payment method change, and
 * payment taps are ignored.
 */
package com.application.zomato.genericcart

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton

class GenericCartButtonListener(val fragment: GenericCartFragment) : GenericCartButton.CartButtonListener {

    override fun onDisabledCheckoutClicked() {
        fragment.viewModel.paymentHelper.onChangePaymentClicked()
    }

    override fun onCheckoutClicked() {
        val data = fragment.viewModel.cartPageResponse?.paymentSdkData?.cartButtonsData?.rightButtonData
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
        with(fragment.viewModel) {
            // Later puts overwrite earlier ones with the same key. Entries from cartInitModel can
            // therefore replace postback_params, and postbackParamsMap, added last, wins over all
            // of them.
            val clientMetaMap = hashMapOf<String, Any?>()
            repository.postbackParams?.let { postbackParams ->
                clientMetaMap.put("postback_params", postbackParams)
            }
            cartInitModel?.map?.let { clientMetaMap.putAll(it) }
            // The location is sent as a JSON string built with the shared Gson instance.
            clientMetaMap.put("location", repository.location.let { ZomatoNetworkHelper.getGson().toJson(it) })
            fragment.viewModel.paymentHelper.run {
                // A missing payment instrument gives empty strings rather than absent keys.
                clientMetaMap.put("payment_method_type", getPaymentInstrument()?.paymentMethodType ?: "")
                clientMetaMap.put("payment_method_id", getPaymentInstrument()?.paymentMethodId ?: "")
            }
            // The phone key is added with a null value even when no number is known.
            // phone_country_id is only added when the ISD code exists.
            clientMetaMap.put("phone", paymentSdkData?.userDetails?.phoneNumber?.toString())
            if (paymentSdkData?.userDetails?.countryISDCode != null) {
                clientMetaMap.put("phone_country_id", paymentSdkData?.userDetails?.countryISDCode.toString())
            }
            clientMetaMap.putAll(postbackParamsMap)

            // startPayment runs before either of the checkout paths below.
            fragment.viewModel.paymentHelper.startPayment(clientMetaMap)

            if(OrderUtils.isPaymentSdkEnabled()) {
                val confirmationData = fragment.viewModel.cartPageResponse?.paymentSdkData?.cartButtonsData?.confirmationData
                // Confirmation time is given in seconds, 3 seconds by default
                val delay = (confirmationData?.time ?: 3L) * 1000
                val dineActionProgressData = DineActionProgressData(
                    100,
                    0,
                    delay,
                    ZTextData.create(25, confirmationData?.title),
                    confirmationData?.button,
                    ColorData("green", "300"),
                    ColorData("teal", "400"),
                    { paymentHelper.onCheckoutClicked() },
                    { }
                )
                fragment.viewModel.searchBarLiveData.postValue(dineActionProgressData)
            } else {
                fragment.viewModel.paymentHelper.onCheckoutClicked()
            }
        }

    }

    override fun onPaymentClicked() {

    }
}
