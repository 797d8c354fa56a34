/*
 * Forwards a dialog callback to the fragment's cart dismiss listener, if set, ignoring the dialog
 * itself.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.DialogInterface

class CartDismissDialogAction(private val fragment: FeedingIndiaCartFragment) : Function1<DialogInterface, Unit> {
    override fun invoke(dialogInterface: DialogInterface) {
        fragment.dismissListener?.onCartDismissed()
    }
}
