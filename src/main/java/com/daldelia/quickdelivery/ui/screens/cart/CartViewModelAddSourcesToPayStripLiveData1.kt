/*
 * Recomputes the pay strip state each time a cart result arrives, merging the current pay strip
 * value, the selected default payment information and the new cart response.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.daldelia.quickdelivery.ui.screens.cart.models.CartResult
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils2
import kotlin.jvm.internal.Lambda

internal class CartViewModelAddSourcesToPayStripLiveData1(private val viewModel: CartViewModel) :
    Lambda<Unit>(1), Function1<CartResult, Unit> {
    override fun invoke(cartResult: CartResult) {
        // The last argument is true only while no selection exists at all; a selection whose
        // defaultPaymentInformation is null still passes false.
        viewModel._payStripData.value =
            CartUtils2.buildCheckoutModel(
                viewModel._payStripData.value,
                viewModel.selectedDefaultPaymentInformation.value?.defaultPaymentInformation,
                cartResult.cartResponse,
                viewModel.selectedDefaultPaymentInformation.value == null
            )
    }
}
