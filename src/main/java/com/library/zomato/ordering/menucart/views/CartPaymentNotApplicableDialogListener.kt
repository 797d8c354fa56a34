/*
 * Handles the two buttons of the dialog shown when a cart payment method does not apply. Negative
 * asks the view model to switch payment; positive applies the dialog's method and reloads the
 * cart. Both always dismiss.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

class CartPaymentNotApplicableDialogListener(
    private val data: CartPaymentMethodNotApplicableDialogData,
    private val fragment: BaseCartFragment
) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        fragment.viewModel?.handleNextAction(
            NextActionType.CHANGE_PAYMENT,
            null
        )
        zCustomDialog.dismiss()
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        // Nothing changes without a payment method or a view model; the instrument is set before
        // the cart reloads with defaults.
        data.paymentMethodModel?.let{
            fragment.viewModel?.let { viewModel ->
                viewModel.cartRepo.paymentDataProvider.setPaymentInstrument(it)
                viewModel.cartRepo.loadCartWithDefaults()
            }
        }
        zCustomDialog.dismiss()
    }
}
