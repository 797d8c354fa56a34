/*
 * Turns a network Resource into UI data, with mapperId choosing one of two mappings. With mapperId
 * 0 it returns loading-overlay data for LOADING and SUCCESS, and for ERROR an error overlay whose
 * action holds the view model. With any other id it handles the place-order call. It posts a cart
 * button that is disabled while loading and re-enabled on success or error, and it returns the
 * EditionPayBillPlaceOrderResponse only on success. On error it posts a message to messageLiveData
 * and returns null.
 */
package com.zomato.library.editiontsp.paybill

import androidx.arch.core.util.Function
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.ui.lib.snippets.GenericCartButton

class EditionPayBillResourceMapper(
    val viewModel: EditionPayBillViewModelImpl,
    val mapperId: Int
) : Function<Resource<*>, Any?> {
    override fun apply(resource: Resource<*>): Any? {
        return if (mapperId == 0) {
            when (resource.status) {
                Resource.Status.LOADING -> EditionTSPHelper.createLoadingOverlayData(true)
                Resource.Status.SUCCESS -> EditionTSPHelper.createLoadingOverlayData(false)
                // The error text falls back in order: resource.message, then the response's own
                // message, then the generic string.
                Resource.Status.ERROR -> EditionTSPHelper.buildEditionErrorOverlayData(
                    resource.message ?: (resource.data as EditionPayBillResponse?)?.message
                    ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                    "",
                    EditionPayBillOverlayAction(viewModel)
                )
            }
        } else {
            when (resource.status) {
                Resource.Status.LOADING -> {
                    viewModel.cartButtonLiveData.postValue(GenericCartButton.CartButtonData().apply {
                        paymentClickable = false
                        checkoutCardEnabled = false
                    })
                    null
                }
                Resource.Status.SUCCESS -> {
                    viewModel.cartButtonLiveData.postValue(GenericCartButton.CartButtonData().apply {
                        paymentClickable = true
                        checkoutCardEnabled = true
                    })
                    // resource.data must be null or an EditionPayBillPlaceOrderResponse here; a
                    // null data value gives a null result.
                    resource.data as EditionPayBillPlaceOrderResponse?
                }
                Resource.Status.ERROR -> {
                    viewModel.cartButtonLiveData.postValue(GenericCartButton.CartButtonData().apply {
                        paymentClickable = true
                        checkoutCardEnabled = true
                    })
                    viewModel.messageLiveData.postValue(resource.message ?: (resource.data as EditionPayBillPlaceOrderResponse?)?.message
                    ?: ResourceHelper.getString(R.string.something_went_wrong_generic))
                    null
                }
            }
        }
    }
}
