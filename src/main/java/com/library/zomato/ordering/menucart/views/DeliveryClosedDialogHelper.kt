/*
 * Builds and shows a delivery-closed dialog for a FragmentActivity. It takes the message and
 * button labels from the arguments or from string resources. Button taps go to an
 * OrderChangedDialogListener carrying the restaurant id, delivery mode and deeplink params. The
 * shown dialog ignores touches outside it, and an ActivityDismissListener runs when it is
 * dismissed.
 */
package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.zdatakit.utils.AppIntentUtils

object DeliveryClosedDialogHelper {
    @JvmStatic
    fun showDeliveryClosedDialog(
        activity: FragmentActivity?,
        resId: Int,
        deliveryMode: String,
        message: String?,
        deeplinkParams: String?,
        hideNegativeButton: Boolean
    ) {
        // Returns without showing anything when there is no activity or it is already gone, so the
        // builder never gets a dead context.
        if (activity == null || AppIntentUtils.isActivityGone(activity))
            return
        val dialogBuilder = CustomDialog.CustomDialogBuilder(activity).apply {
            // A message that is one character or shorter after trimming, such as " a " or blank,
            // falls back to the default delivery-closed resource string.
            if (message != null && message.trim().length > 1) {
                this.message = message
            } else {
                this.message =
                    ResourceHelper.getString(R.string.delivery_closed_message)
            }

            if (hideNegativeButton) {
                negativeText = ""
            } else {
                negativeText =
                        ResourceHelper.getString(R.string.select_new_items)
            }
            positiveText =
                    ResourceHelper.getString(R.string.see_other_restaurants)
            actionListener = OrderChangedDialogListener(activity,
                    resId,
                    deliveryMode,
                    deeplinkParams)
        }
        dialogBuilder.show().apply {
            setCanceledOnTouchOutside(false)
            setOnDismissListener(ActivityDismissListener(activity))
        }
    }

    interface DeliveryClosedDialogListener {

        fun onSeeOtherRestaurantsClicked()

        fun onChangeItemsClicked()

        fun onDismissed()
    }
}
