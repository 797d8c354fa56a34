/*
 * One Observer class serves several LiveData streams of the cart fragment, with type choosing how
 * each untyped value is cast and handled. Type 0 starts the dine action animation, 1 shows or
 * hides the payment failure overlay, 2 hands a next action to a MenuCartNavigator host, and any
 * other type shows the value as a toast. Types 2 and above act only while the fragment is added
 * and its activity is neither finishing nor destroyed.
 */
package com.application.zomato.zomatoPayV3.view

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.activities.ActionClickListener
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener as ActionSheetClickListener
import com.application.zomato.zomatoPayV2.cartPage.view.CartTouchListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.views.MenuCartNavigator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

class ZomatoPayV3CartObserver(
    val type: Int,
    val fragment: ZomatoPayV3CartFragment
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        fragment.let {
            val context = it.context
            when (type) {
                0 -> it.dineActionAnimationHelper.value.startAnimation(
                    data as DineActionProgressData,
                    UIKitDataTrackerProviderImpl
                )
                1 -> showFailMessage(data as PaymentFailureData?)
                2 -> {
                    val act = it.activity
                    // Skips the action for a detached fragment or a dying activity; a host that is
                    // not a MenuCartNavigator ignores it.
                    if (it.isAdded && act != null && !act.isFinishing && !act.isDestroyed) {
                        if (act is MenuCartNavigator) {
                            act.handleNextAction(data as CartNextActionData)
                        }
                    }
                }

                else -> {
                    val msg = data as String?
                    val act = it.activity
                    if (it.isAdded && act != null && !act.isFinishing && !act.isDestroyed) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * A null failure hides the overlay but still sets its texts to null and rebinds the listeners,
     * while a non-null one fills the title, message and both button labels.
     */
    private fun showFailMessage(paymentFailureData: PaymentFailureData?) {
        fragment.let {
            it.binding.pgFailureContainer.visibility =
                if (paymentFailureData == null) View.GONE else View.VISIBLE
            it.binding.pgFailureContainer.setOnTouchListener(CartTouchListener(1))
            it.binding.pgFailureContainer.findViewById<ZTextView>(R.id.tv_fail_title)
                .setText(paymentFailureData?.title)
            it.binding.pgFailureContainer.findViewById<ZTextView>(R.id.tv_fail_subtitle)
                .setText(paymentFailureData?.message)
            val retryButton =
                it.binding.pgFailureContainer.findViewById<ZButton>(R.id.btn_retry)
            retryButton.setText(paymentFailureData?.buttonText)
            // The retry and change-payment buttons route clicks back to the fragment through
            // listeners built with fixed action codes.
            retryButton.setOnClickListener(ActionClickListener(it, 16))
            val changePayment =
                it.binding.pgFailureContainer.findViewById<ZButton>(R.id.btn_change)
            changePayment.setText(paymentFailureData?.tryAgainText)
            changePayment.setOnClickListener(
                ActionSheetClickListener(it, 25)
            )
        }
    }

}
