/*
 * Observer that either drives a GiftCartFragment's cart button or launches activities, chosen by
 * the type fixed at construction. Type 0 expects cart button data or null: data shows and fills
 * the container, null hides it. Any other type expects a Pair of an Intent and a numeric request
 * code and starts that activity for result. The fragment's hasPendingResult flag is shared state:
 * it is set when the slide-in animation starts and cleared on hide, so the animation plays once
 * each time the container appears.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.snippets.GenericCartButton

class GiftCartObserver(
    val fragment: GiftCartFragment,
    private val type: Int,
) : Observer<Any?> {
    /**
     * A non-null event of the wrong class for this observer's type makes the cast throw.
     */
    override fun onChanged(event: Any?) {
        when(type) {
            0 -> {
                val cartButtonData = event as GenericCartButton.CartButtonData?
                if (cartButtonData != null) {
                    fragment.cartButtonContainer?.visibility = View.VISIBLE
                    fragment.genericCartButton?.setCartButtonData(cartButtonData)
                    if (!fragment.hasPendingResult) {
                        fragment.hasPendingResult = true
                        val animation = AnimationUtils.loadAnimation(fragment.cartButtonContainer?.context, R.anim.item_animation_slide_from_bottom)
                        fragment.cartButtonContainer?.startAnimation(animation)
                    }
                    // Taller container when the cart button carries extra text
                    val text = cartButtonData.cartMessageData?.text
                    ViewUtils.setViewHeight(
                        ResourceHelper.getDimensionPixelOffset(
                            if (text != null && text.length > 0)
                                R.dimen.size_100
                            else
                                R.dimen.size_80), fragment.cartButtonContainer)
                } else {
                    fragment.cartButtonContainer?.visibility = View.GONE
                    fragment.hasPendingResult = false
                }
            }
            else -> {
                val pair = event as Pair<*, *>?
                if (pair != null && fragment.isAdded) {
                    fragment.activity?.let { activity ->
                        if (!(activity.isFinishing || activity.isDestroyed)) {
                            fragment.startActivityForResult(pair.first as Intent, (pair.second as Number).toInt())
                        }
                    }
                }
            }
        }

    }

}
