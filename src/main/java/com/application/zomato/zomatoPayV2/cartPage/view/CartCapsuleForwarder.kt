/*
 * Passes capsule snippet events on to the fragment's view model and progress dialog. Every
 * view-model call is skipped while the view model is null.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.text.InputFilter
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.CapsuleSnippetView
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleData
import java.text.DecimalFormat

class CartCapsuleForwarder(private val cartFragment: ZomatoPayV2CartFragment) :
    CapsuleSnippetView.CapsuleInteraction {

    override fun onValueChanged(data: String, capsuleData: ZomatoPayV2CapsuleData?) {
        cartFragment.viewModel?.onCapsuleSelected(data, capsuleData)
    }

    override fun onCapsuleTap() {
        // Progress shows on tap unless the view model reports that payment is in progress or
        // loading. A null view model counts as neither, so progress still shows.
        if (cartFragment.viewModel?.isPaymentInProgress != true &&
            cartFragment.viewModel?.isLoading != true
        ) {
            cartFragment.showProgressDialog()
        }
    }

    /**
     * The section is marked as viewed before progress is dismissed, whether or not progress was
     * shown.
     */
    override fun onEditingFinished() {
        cartFragment.viewModel?.onCapsuleSectionViewed()
        cartFragment.dismissProgressDialog()
    }

    override fun onCapsuleDismissed() = cartFragment.showProgressDialog()

    /**
     * The view model builds the filter from the start value and the currency formatter. With no
     * view model, this returns null.
     */
    override fun createInputFilter(from: Int, currencyFormatter: DecimalFormat): InputFilter? =
        cartFragment.viewModel?.getFormattedPrice(from, currencyFormatter)
}
