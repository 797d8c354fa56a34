// Code 7 and the else branch of CartActionHandler, which nothing in the source constructs (the project builds it
// for codes 0, 2, 4, 5 and 6): they need the dialog binding, VerificationBaseActivity's view model and
// onDialogDismissed, and the wallet cart sheet's updateCartButton, which the source does not hold, so they stay
// outside the build. onChanged does not call this function; the codes' lines stand here as they stood in
// its when.
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.network.Resource
import payments.zomato.paymentkit.verification.view.VerificationBaseActivity
import payments.zomato.ui.android.dialogs.CustomDialog
import payments.zomato.wallet.rechargeCart.bottomSheet.ZWalletCartBottomSheetFragment
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartVM

internal fun CartActionHandler.unheldOnChanged(t: Any?) {
        when (type) {

            7 -> {
                val dialog = context as CustomDialog
                val activity = param as VerificationBaseActivity
                val resource = t as Resource<*>
                // LOADING shows the loader, SUCCESS and ERROR both close the dialog, and any other
                // status does nothing.
                when (resource.status) {
                    Resource.Status.LOADING -> dialog.binding.loader.visibility = View.VISIBLE
                    Resource.Status.SUCCESS, Resource.Status.ERROR ->
                    {
                        // The view model is told first, and the activity is called only after the
                        // dialog is dismissed.
                        activity.viewModel.onDialogResult()
                        dialog.binding.loader.visibility = View.GONE
                        dialog.dismiss()
                        activity.onDialogDismissed()
                    }
                    else -> {}
                }
            }

            else -> {
                // Every type other than 0 to 7 lands here.
                val dunFragment = context as ZWalletCartBottomSheetFragment
                val viewModel = param as ZWalletCartVM
                ZWalletCartBottomSheetFragment.updateCartButton(
                    dunFragment,
                    viewModel,
                    t as GenericCartButton.CartButtonData?
                )
            }
        }
}
