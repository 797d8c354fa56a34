/*
 * Implements one LiveData observer whose onChanged picks a handler by observerId and casts target,
 * data and the emitted value to the types that handler expects. Kind 0 turns a gold payment-status
 * Resource into tracking, failure or thank-you screens. Kind 2 refreshes a ZomatoPayV2 cart list.
 * Kind 5 replaces the offer item selection sheet on a MenuFragment, and kind 6 resizes an address
 * tag view holder. A mismatched type throws ClassCastException, and an id with no branch does
 * nothing.
 */
package com.application.zomato.gold.newgold.cart.views

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV2.cartPage.domain.ZomatoPayV2CartViewContract
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.rv.AddressTagWithTextViewHolder
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagTextViewModel
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import payments.zomato.wallet.WalletEventKeys

/**
 * Observer shared by several screens; [observerId] selects which handler runs
 * for the captured [target] and [data].
 */
class GoldCartObserver(
    val target: Any,
    val observerId: Int,
    val data: Any?,
): Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The when has no else branch, so an observerId outside 0, 1, 2, 5 and 6 makes the
        // observer a no-op.
        when(observerId) {
            // Kind 0 expects a GoldCartFragment target and a non-null String order id as data; a
            // null value is ignored.
            0 -> {
                val fragment = target as GoldCartFragment
                val orderId = data as String
                val resource = value as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        // Each LOADING emission calls showError(100) on the fragment's view model.
                        Resource.Status.LOADING -> fragment.viewModel.showError(100)
                        Resource.Status.SUCCESS -> {
                            // A SUCCESS with no response body, or with a status other than
                            // pending, failed or success, produces no effect.
                            val response = (resource.data as GoldPaymentStatusResponse?)?.response
                            if (response != null) {
                                val viewModel = fragment.viewModel
                                when (response.status) {
                                    "pending" -> {
                                        // Pending is only tracked; no screen change is requested
                                        // here.
                                        viewModel.trackPaymentStatus(viewModel.cartData.source, "pending", orderId)
                                    }
                                    "failed" -> {
                                        // A failed status shows the order failure and then a
                                        // message, with an empty string when the response has
                                        // none.
                                        viewModel.interaction.showOrderFailure(orderId, response.status, response.message)
                                        viewModel.trackPaymentStatus(viewModel.cartData.source, "failed", orderId)
                                        viewModel.showError(500)
                                        viewModel.interaction.showMessage(0, response.message ?: "")
                                    }
                                    "success" -> {
                                        // The wallet success event is posted before the thank-you
                                        // screen is shown.
                                        EventBus.post(EventMessage(WalletEventKeys.PAYMENT_SUCCESS, null))
                                        viewModel.interaction.showThankYou(response.thankYouModel, response.successAction)
                                        // The pay_success event, with the payment method type as
                                        // var1 or empty, is sent only when a cart response has
                                        // been kept; the status tracking below runs either way.
                                        val cartResponse = viewModel.cartResponse
                                        if (cartResponse != null) {
                                            val paymentMethodType = viewModel.cartData.paymentInstrument?.paymentMethodType ?: ""
                                            UIKitDataTrackerProviderImpl.trackEvent(cartResponse, "pay_success", mapOf("var1" to paymentMethodType))
                                        }
                                        viewModel.trackPaymentStatus(viewModel.cartData.source, "success", orderId)
                                    }
                                }
                            }
                        }
                        // On ERROR the failure screen appears only if the resource still carries a
                        // response body; tracking, showError(500) and the resource's own message
                        // always follow.
                        Resource.Status.ERROR -> {
                            (resource.data as GoldPaymentStatusResponse?)?.response?.let {
                                fragment.viewModel.interaction.showOrderFailure(orderId, it.status, it.message)
                            }
                            val viewModel = fragment.viewModel
                            viewModel.trackPaymentStatus(viewModel.cartData.source, "failed", orderId)
                            fragment.viewModel.showError(500)
                            fragment.viewModel.interaction.showMessage(0, resource.message ?: "")
                        }
                        else -> {}
                    }
                }
            }
            1 -> {
                // Only the captured values are checked; nothing is updated.
                target as ProfileFragment
                // Both casts throw if the observer was built with other types, even though no
                // field is changed.
                data as ZToolBar
                value as Int?
            }
            // Kind 2 expects the cart view contract as target, its fragment as data and a non-null
            // list as value.
            2 -> {
                val viewContract = target as ZomatoPayV2CartViewContract
                val fragment = data as ZomatoPayV2CartFragment
                val list = value as List<*>
                // An update that arrives while the cart is refreshing is dropped, not queued; only
                // a later emission fills the adapter.
                if (!viewContract.isCartRefreshing()) {
                    // The element cast is unchecked, so a wrong element type shows up later, when
                    // the adapter reads an item.
                    fragment.getAdapter().setItems(list as List<UniversalRvData>, true)
                }
            }
            // Kinds 3 and 4 (gift payment instruments, healthy customisation) stand in GoldCartObserverUnheldCases.kt.
            5 -> {
                // Kind 5 expects a MenuFragment target and a MenuCartViewContract as data; the
                // emitted value is only type-checked.
                val menuFragment = target as MenuFragment
                val viewContract = data as MenuCartViewContract
                value as ActionData?
                val fragment: Fragment? = if (menuFragment.isAdded) menuFragment else null
                // Work stops unless the fragment is added and its activity is neither finishing
                // nor destroyed.
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val fragmentActivity = fragment.activity
                        if (fragmentActivity != null && fragmentActivity.supportFragmentManager != null) {
                            // The action is read from the contract's live data at this moment, not
                            // taken from the emitted value.
                            val actionData = viewContract.actionDataLiveData.value as ActionData?
                            val existingSheet = menuFragment.childFragmentManager.findFragmentByTag("OfferItemSelectionSheetFragment")
                            val offerSheet = existingSheet as? OfferItemSelectionSheetFragment
                            // An added sheet already shown under the same tag is dismissed first;
                            // allowing state loss keeps the dismissal from throwing after state
                            // has been saved.
                            if (offerSheet != null && offerSheet.isAdded) {
                                offerSheet.dismissAllowingStateLoss()
                            }
                            // The added and activity checks are repeated after the dismissal
                            // before a new sheet is shown.
                            val hostFragment: Fragment? = if (menuFragment.isAdded) menuFragment else null
                            if (hostFragment != null) {
                                val hostActivity = hostFragment.activity
                                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                                    // A new sheet is shown only when the menu view model exists
                                    // and builds a model for this action.
                                    val sheetModel = menuFragment.menuViewModel?.getOfferItemSelectionSheetModel(actionData)
                                    if (sheetModel != null) {
                                        val sheet = OfferItemSelectionSheetFragment()
                                        val bundle = Bundle()
                                        // The sheet reads its model from the item_data argument;
                                        // it is shown on the child manager under the same tag, so
                                        // the next emission finds it.
                                        bundle.putSerializable("item_data", sheetModel)
                                        sheet.arguments = bundle
                                        sheet.show(hostFragment.childFragmentManager, "OfferItemSelectionSheetFragment")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                // Kind 6 expects the view holder as target, an optional AddressTagTextViewModel as
                // data and an optional AddressTag as value.
                val holder = target as AddressTagWithTextViewHolder
                val viewModel = data as AddressTagTextViewModel?
                val tag = value as AddressTag?
                if (tag != null) {
                    // The holder's root fills the parent width only when the emitted tag is the
                    // one currently selected; a null view model never matches.
                    if (tag == viewModel?.tagViewModel?.selectedTag?.addressTag) {
                        holder.binding?.root?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Every pending callback on the holder's handler is removed first, so only
                        // the newest delayed runnable stays queued.
                        holder.handler.removeCallbacksAndMessages(null)
                        // The runnable runs 400 ms later on the holder's handler.
                        holder.handler.postDelayed(SwitchActionRunnable(holder, 12), 400L)
                    } else {
                        holder.binding?.root?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                } else {
                    // With no tag the root returns to wrap-content width.
                    holder.binding?.root?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Focus is cleared and the keyboard hidden only when the tag data asks for it
                    // and the binding has an input field.
                    if (viewModel?.tagWithText?.shouldHideKeyboardOnUnSelection == true) {
                        val editText = holder.binding?.textLayout?.inputEditText
                        if (editText != null) {
                            editText.clearFocus()
                            KeyboardPaddingHelper.hideKeyboard(editText.context, editText)
                        }
                    }
                }
            }
            // Kind 7 and the else branch (add-contact result, wallet cart button) stand in
            // GoldCartObserverUnheldCases.kt: nothing builds GoldCartObserver with them.
        }
    }

}
