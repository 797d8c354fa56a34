/*
 * Observer whose kind chooses how the fragment reacts to payment-related LiveData. Kind 0 shows
 * the no-CVV flow, kind 1 fills or hides the generic cart button, and any other kind binds the
 * loader button. Each branch writes to the fragment's binding and reads view-model state, so the
 * outcome depends on what those LiveData hold when the change is delivered.
 */
package com.application.zomato.zomatoPayV3.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.library.zomato.ordering.utils.NoCvvFlowUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.models.NoCvvDetailsData

class ZomatoPayV3CartObserver2(
    private val kind: Int,
    private val fragment: ZomatoPayV3CartFragment
) :  Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as NoCvvDetailsData?
                if (it != null) {
                    val fragment = if (fragment.isAdded) fragment else null
                    if (fragment != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val activityOrNull =
                                if (activity.isFinishing or activity.isDestroyed) null else activity
                            if (activityOrNull != null) {
                                NoCvvFlowUtils.showNoCvvFragment(
                                    this.fragment,
                                    this.fragment.childFragmentManager,
                                    this.fragment.binding.noCvvFlowContainer,
                                    it
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                val it = value as GenericCartButton.CartButtonData?
                if (it != null) {
                    // While placeOrderInProgressLD holds any value, the button stays hidden even
                    // though its data and listener are still updated. A fresh CartButtonListener
                    // is attached on each change.
                    fragment.binding.genericCartButton.visibility =
                        if (fragment.viewModel.placeOrderInProgressLD.value != null) View.GONE else View.VISIBLE
                    fragment.binding.genericCartButton.setCartButtonData(it)
                    fragment.binding.genericCartButton.setCartClickListener(CartButtonListener(fragment))
                } else {
                    fragment.binding.genericCartButton.visibility = View.GONE
                }
            }
            else -> {
                val it = value as ButtonData?
                ZButtonWithLoader.setButtonData(fragment.binding.buttonWithLoader, it)
                // This branch only ever sets GONE. Showing the button again depends on visibility
                // set elsewhere, such as the editable-mode branch of
                // ZomatoPayV3CartLayoutObserver.
                if(fragment.viewModel.shouldHidePaymentButton())
                    fragment.binding.buttonWithLoader.visibility = View.GONE
                fragment.binding.buttonWithLoader.setOnClickListener(ClickActionListener(fragment, 11, it))
            }
        }
    }
}
