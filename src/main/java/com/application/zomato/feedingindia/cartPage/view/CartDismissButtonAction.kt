/*
 * Forwards a button press, whose data is ignored, to the fragment's cart dismiss listener, if one
 * is set.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.zomato.ui.atomiclib.data.button.ButtonData

class CartDismissButtonAction(private val fragment: FeedingIndiaCartFragment) : Function1<ButtonData?, Unit> {
    override fun invoke(buttonData: ButtonData?) {
        fragment.dismissListener?.onCartDismissed()
    }
}
