/*
 * Reacts to a new default payment selection by first pushing its instrument into the pay strip,
 * then reloading the cart unless the selection asks to skip that.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.daldelia.quickdelivery.ui.base.payments.models.PostFetchDefaultAction
import com.daldelia.quickdelivery.ui.base.payments.models.SelectedPaymentInformation
import kotlin.jvm.internal.Lambda

internal class CartViewModelAddSourcesToPayStripLiveData2(private val viewModel: CartViewModel) :
    Lambda<Unit>(1), Function1<SelectedPaymentInformation?, Unit> {
    override fun invoke(selectedDefaultPaymentInformation: SelectedPaymentInformation?) {
        viewModel.updatePayStripDataWithPaymentInstrument(
            selectedDefaultPaymentInformation?.defaultPaymentInformation)
        // A null selection has a null action, which is not SKIP_CART_RELOAD, so clearing the
        // selection also reloads the cart.
        if (selectedDefaultPaymentInformation?.action
            != PostFetchDefaultAction.SKIP_CART_RELOAD
        ) {
            viewModel.reloadCart()
        }
    }
}
