/*
 * Handles the two buttons of the delivery-closed CustomDialog. The negative button relaunches the
 * ordering feature for the restaurant through the ordering host, passing the restaurant id,
 * preferred mode and deeplink params, and then finishes the current activity. The positive button
 * opens a restaurant search that excludes this restaurant. Both buttons dismiss the dialog first
 * and do nothing further when the activity is null or gone.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.zdatakit.utils.AppIntentUtils

class OrderChangedDialogListener(activity: FragmentActivity?, val resId: Int,
                                 val preferredMode: String?, val deepLinkParams: String?) : CustomDialog.DialogActionListener {
    val activity: Activity? = activity

    override fun onNegativeClick(customDialog: CustomDialog) {
        if (AppIntentUtils.isActivityGone(activity).not()) {
            customDialog.dismiss()
        }
        if (activity != null && AppIntentUtils.isActivityGone(activity).not()) {
            val bundle = Bundle()
            bundle.putInt("res_id", resId)
            bundle.putString("preferred_mode", preferredMode)
            // Flow and MenuPageSource mark this launch as coming from the order-changed dialog.
            bundle.putString("Flow", "OrderChanged")
            bundle.putString("key_interaction_deeplink_params", deepLinkParams)
            bundle.putString("MenuPageSource", "Order_Changed_Dialog")
            OrderingUtils.orderingHost!!.launchFeature(activity, bundle)
            // The current activity is finished only after the feature launch call, so the new
            // screen is started from a live activity.
            activity.finish()
        }
    }

    override fun onPositiveClick(customDialog: CustomDialog) {
        if (AppIntentUtils.isActivityGone(activity).not()) {
            customDialog.dismiss()
        }
        if (activity != null && AppIntentUtils.isActivityGone(activity).not()) {
            val bundle = Bundle()
            bundle.putBoolean("searchRestaurants", true)
            bundle.putInt("BUNDLE_KEY_EXCLUDED_RESID", resId)
            // The search opens only when the SDK has an ordering action listener; otherwise the
            // dialog is just dismissed.
            OrderSDK.getInstance().orderingActionListener?.openActivity(activity, bundle)
        }
    }
}
