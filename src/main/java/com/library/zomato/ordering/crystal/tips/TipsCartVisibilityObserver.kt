/*
 * Observes two sheet streams, chosen by type. With type 0 it shows, fills and sizes the cart
 * button container from cart button data, or hides it on null. Any other type schedules the
 * sheet's dismissal one second later. It reads and writes the sheet's isProcessingPayment flag and
 * handler, so that state carries over between emissions.
 */
package com.library.zomato.ordering.crystal.tips

import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.commons.helpers.ResourceHelper

class TipsCartVisibilityObserver(private val sheet: TipsCartBottomSheet, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val cartData = t as GenericCartButton.CartButtonData?
                with(sheet) {
                    if (cartData != null) {
                        cartButtonContainer.visibility = View.VISIBLE
                        genericCartButton.setCartButtonData(cartData)

                        // isProcessingPayment works as a once-only guard here. The slide-in
                        // animation plays on the first non-null emission and is skipped on later
                        // updates until a null emission resets the flag.
                        if (!isProcessingPayment) {
                            isProcessingPayment = true
                            cartButtonContainer.startAnimation(
                                AnimationUtils.loadAnimation(
                                    cartButtonContainer.context,
                                    R.anim.item_animation_slide_from_bottom
                                )
                            )
                        }

                        // The container gets the taller size_100 height only when the cart message
                        // text is non-empty. Null message data and an empty string both give
                        // size_80.
                        ViewUtils.setViewHeight(
                            ResourceHelper.getDimensionPixelOffset(
                                if (cartData.cartMessageData?.text?.isNotEmpty() == true) {
                                    R.dimen.size_100
                                } else {
                                    R.dimen.size_80
                                }
                            ),
                            cartButtonContainer
                        )
                    } else {
                        sheet.cartButtonContainer.visibility = View.GONE
                        sheet.isProcessingPayment = false
                    }
                }
            }

            else -> {
                // The handler is created on first use and kept on the sheet, so later emissions
                // reuse it. Each emission still posts its own delayed dismiss.
                if (sheet.handler == null) {
                    sheet.handler = Handler()
                }
                sheet.handler?.postDelayed(
                    {
                        sheet.dismiss()
                    },
                    1000
                )
            }
        }
    }
}
