/*
 * On a button click, posts an ActionRunnable built with the dialog to the view's queue, to run
 * after a 200 ms delay.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.library.zomato.ordering.menucart.rv.viewholders.ActionRunnable

class DelayedDialogCallback(
    private val view: View,
    private val dialog: AlertDialog
) : MenuItemViewHolder.ButtonClickListener {
    override fun onButtonClicked() {
        view.postDelayed(ActionRunnable(dialog, 4), 200)
    }

}
