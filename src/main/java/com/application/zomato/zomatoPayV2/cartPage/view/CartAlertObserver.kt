/*
 * Shows payment alerts for the cart fragment. With mode 0, each change is an alert that either
 * becomes a confirm dialog or, when it lacks text, lets order placement go ahead. With any other
 * mode, each change shows or hides the inline payment failure panel. The panel path writes into
 * the fragment's paymentFailureContainer and does nothing while that container is null.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.AlertActionData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

class CartAlertObserver(private val mode: Int, private val cartFragment: ZomatoPayV2CartFragment) :
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> showFailureDialog(it as AlertActionData)
            else -> showPaymentFailureContainer(it as PaymentFailureData?)
        }
    }

    private fun showFailureDialog(data: AlertActionData) {
        // A dialog is shown only when both title and message have text. If either is null or
        // empty, no dialog appears and the order proceeds through handlePlaceOrderAction.
        if (!data.title.isNullOrEmpty() && !data.message.isNullOrEmpty()) {
            val bundle = Bundle()
            // If the fragment is detached or its activity is going away, this returns without a
            // dialog and without calling handlePlaceOrderAction, so the order does not proceed.
            val fragment = cartFragment.takeIf { it.isAdded } ?: return
            val activity = fragment.activity ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            val builder = CustomDialog.CustomDialogBuilder(activity)
            builder.title = data.title.orEmpty()
            builder.message = data.message.orEmpty()
            // Each button label falls back to a string resource when the item's text is null or
            // empty. For example, a positive item with text "" shows the ok string.
            builder.positiveText = if (TextUtils.isEmpty(data.postivedialogActionItem?.text)) {
                ResourceHelper.getString(R.string.ok)
            } else {
                data.postivedialogActionItem?.text.orEmpty()
            }
            builder.negativeText = if (TextUtils.isEmpty(data.negativedialogActionItem?.text)) {
                ResourceHelper.getString(R.string.cancel)
            } else {
                data.negativedialogActionItem?.text.orEmpty()
            }
            builder.actionListener = AlertDialogListener(cartFragment, data)
            // With an image, the layout_image flag is put in the dialog's arguments; without one,
            // the bundle passed along stays empty.
            if (!TextUtils.isEmpty(data.image)) {
                builder.imageUrl = data.image
                bundle.putBoolean("layout_image", true)
            }
            builder.arguments = bundle
            // Unlike the ZPay dialog, this one can be dismissed by back press or an outside tap.
            builder.show().setCancelable(true)
            // Returning here stops the place-order call below from running. What follows is left
            // to AlertDialogListener, which receives both the fragment and the alert data.
            return
        }
        // Nothing to show, continue directly
        cartFragment.viewModel?.handlePlaceOrderAction()
    }

    private fun showPaymentFailureContainer(data: PaymentFailureData?) {
        // A null value hides the panel, but the bindings below still run and pass null texts to
        // the views.
        cartFragment.paymentFailureContainer?.visibility = if (data == null) View.GONE else View.VISIBLE
        // A new touch listener is set on every change and replaces the previous one.
        cartFragment.paymentFailureContainer?.setOnTouchListener(CartTouchListener(0))
        cartFragment.paymentFailureContainer?.findViewById<ZTextView>(R.id.tv_fail_title)?.text = data?.title
        cartFragment.paymentFailureContainer?.findViewById<ZTextView>(R.id.tv_fail_subtitle)?.text = data?.message
        cartFragment.paymentFailureContainer?.findViewById<ZButton>(R.id.btn_retry)?.let { button ->
            button.text = data?.buttonText
            // The view model is read when the click happens, so a null view model at that moment
            // makes the click do nothing.
            button.setOnClickListener { cartFragment.viewModel?.retryPayment() }
        }
        cartFragment.paymentFailureContainer?.findViewById<ZButton>(R.id.btn_change)?.let { button ->
            button.text = data?.tryAgainText
            button.setOnClickListener { cartFragment.viewModel?.onChangePaymentClicked() }
        }
    }
}
