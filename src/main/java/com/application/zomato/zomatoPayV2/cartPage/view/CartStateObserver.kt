/*
 * Reflects cart state onto views held by the fragment. Mode 0 toggles the processing-payment
 * header, and mode 1 shows a short toast. Any other mode shows, sizes and animates the cart
 * button, or hides it. The fragment's isCartButtonAnimated flag is shared state: it is set when
 * the button first appears and cleared when the button hides, so the slide-in plays again after
 * each hide followed by a show.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.lib.snippets.GenericCartButton

class CartStateObserver(private val mode: Int, private val cartFragment: ZomatoPayV2CartFragment) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> handleHeader(it as ZTextData?)
            1 -> showToast(it as String?)
            else -> handleCartButton(it as GenericCartButton.CartButtonData?)
        }
    }

    private fun handleHeader(data: ZTextData?) {
        // A null header hides the progress strip and turns the back button white. Any header shows
        // the strip, binds its text and turns the back button black.
        if (data == null) {
            cartFragment.refreshProgressContainer?.visibility = View.GONE
            cartFragment.backButton?.setTextColor(cartFragment.resources.getColor(R.color.sushi_white))
        } else {
            cartFragment.refreshProgressContainer?.visibility = View.VISIBLE
            bindTextDataWithDefaults(cartFragment.processingPaymentText, data)
            cartFragment.backButton?.setTextColor(cartFragment.resources.getColor(R.color.sushi_black))
        }
    }

    private fun showToast(message: String?) {
        // No toast is shown while the fragment is detached or its activity is finishing or
        // destroyed.
        val fragment = cartFragment.takeIf { it.isAdded } ?: return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
    }

    private fun handleCartButton(buttonData: GenericCartButton.CartButtonData?) {
        if (buttonData != null) {
            cartFragment.cartButtonContainer?.visibility = View.VISIBLE
            cartFragment.cartButton?.setCartButtonData(buttonData)
            // The slide-in animation only runs the first time the button appears
            if (!cartFragment.isCartButtonAnimated) {
                cartFragment.isCartButtonAnimated = true
                val animation = AnimationUtils.loadAnimation(
                    cartFragment.cartButtonContainer?.context,
                    R.anim.item_animation_slide_from_bottom
                )
                cartFragment.cartButtonContainer?.startAnimation(animation)
            }
            // A button with a subtitle needs a taller container
            val hasSubtitle = buttonData.cartMessageData?.text?.isNotEmpty() == true
            // For example, message text "2 items" gives size_100, while null or empty text gives
            // size_80. The height is converted to pixels and applied on every non-null update.
            val heightRes = if (hasSubtitle) R.dimen.size_100 else R.dimen.size_80
            ViewUtils.setViewHeight(
                ResourceHelper.getDimensionPixelOffset(heightRes),
                cartFragment.cartButtonContainer
            )
        } else {
            // Hiding changes only visibility and the flag; the container keeps its last set
            // height.
            cartFragment.cartButtonContainer?.visibility = View.GONE
            cartFragment.isCartButtonAnimated = false
        }
    }
}
