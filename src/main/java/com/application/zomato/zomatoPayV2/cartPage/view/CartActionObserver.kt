/*
 * Routes observed values to UI actions on the cart fragment, with the mode fixed at construction
 * choosing the handler for every change. Mode 0 resolves an action item, and mode 1 shows a
 * payment dialog built from a pair. Any other mode resolves a close action and then tells the
 * fragment's listener that the cart closed. Both action paths return early unless the fragment is
 * added and its activity is neither finishing nor destroyed.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ZPayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class CartActionObserver(private val mode: Int, private val cartFragment: ZomatoPayV2CartFragment) :
    Observer<Any?> {

    /**
     * Each branch casts the value to the type it expects, so a value of another type throws
     * ClassCastException.
     */
    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> forwardAction(it)
            1 -> forwardZPayDialog(it as Pair<*, *>)
            else -> forwardCloseAction(it as ActionItemData?)
        }
    }

    private fun forwardAction(data: Any?) {
        val fragment = cartFragment.takeIf { it.isAdded } ?: return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        resolveActionItem(activity, data as ActionItemData, null)
    }

    private fun forwardZPayDialog(pair: Pair<*, *>) {
        // The pair carries ZPayData first and the message second, and either may be null. A null
        // message shows as an empty dialog body.
        val zPayData = pair.first as ZPayData?
        val message = pair.second as String?
        val context = cartFragment.context ?: return
        val builder = CustomDialog.CustomDialogBuilder(context)
        builder.message = message ?: ""
        builder.setPositiveText(R.string.ok)
        builder.actionListener = ZPayDialogListener(cartFragment, zPayData)
        // Back press and outside taps won't dismiss this dialog, so the user has to respond
        // through its button, which is handled by ZPayDialogListener.
        builder.show().setCancelable(false)
    }

    private fun forwardCloseAction(data: ActionItemData?) {
        // A null value is ignored: no action is resolved and the listener isn't told that the cart
        // closed.
        if (data == null) return
        val fragment = cartFragment.takeIf { it.isAdded } ?: return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        resolveActionItem(activity, data, null)
        // onCartClosed runs after the action has been resolved, and only when every liveness check
        // above has passed.
        cartFragment.listener?.onCartClosed()
    }
}
