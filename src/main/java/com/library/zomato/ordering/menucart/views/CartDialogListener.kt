/*
 * Handles the two buttons of a cart dialog by handing the dialog data's action item to the cart
 * fragment's view model, falling back to the matching next-action data. Both buttons dismiss the
 * dialog; only the positive one sends tracking data.
 */
package com.library.zomato.ordering.menucart.views

import android.text.TextUtils
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.zdatakit.utils.AppIntentUtils

class CartDialogListener(val dialogData: CartDialogData, val fragment: BaseCartFragment) : CustomDialog.DialogActionListener {
    override fun onPositiveClick(customDialog: CustomDialog) {
        // Falls back to the next action when no action item could be handed to the view model
        if (dialogData.positiveActionData == null ||
                dialogData.positiveActionData?.actionData == null ||
                fragment.viewModel?.handleActionItem(dialogData.positiveActionData as ActionItemData) == null) {
            fragment.viewModel?.handleNextAction(dialogData.nextActionData, null)
        }
        // Tracking runs on either path, but only when tracking data exists.
        dialogData.cartDialogTrackingData?.let { AnalyticsTracker.instance.trackCartDialog(it) }
        customDialog.dismiss()
    }

    override fun onNegativeClick(customDialog: CustomDialog) {
        if (dialogData.negetiveActionData == null ||
                dialogData.negetiveActionData?.actionData == null ||
                fragment.viewModel?.handleActionItem(dialogData.negetiveActionData as ActionItemData) == null) {
            fragment.viewModel?.handleNextAction(dialogData.negativeNextActionData, null)
            // The deep link is only reached on the fallback path, and only with a cart context;
            // the cart state is refreshed before leaving for it.
            if (!TextUtils.isEmpty(dialogData.negativeActionDeepLink)) {
                fragment.cartContext?.let {
                    fragment.cartState?.onRefresh()
                    AppIntentUtils.openDeepLink(it, dialogData.negativeActionDeepLink, null)
                }
            }
        }
        customDialog.dismiss()

    }
}
