/*
 * Hosts the gold cart as a dialog fragment inside an otherwise empty container activity. start()
 * packs the plan and voucher arguments into intent extras. onCreate passes them unchanged as the
 * fragment's arguments. Dismissing the bottom sheet finishes the activity, and keyboard hiding
 * falls back to the whole activity when no view is given.
 */
package com.application.zomato.gold.newgold.cart.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.models.GoldVoucherPaymentInfo
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.utils.finishActivitySafely

class GoldCartActivity: BaseActivity(), GoldCartFragment.ActivityCallbacks {

    companion object {
        /**
         * Launches the screen with the given extras; is_promo_applied, is_activation_code_applied,
         * the two strings and voucher_payment_info are always written, even when null or default.
         */
        fun start(context: Context,
                  proID: Int?,
                  proAmount: Double?,
                  isActivationCodeApplied: Int = 0,
                  deeplinkParams: String? = null,
                  isPromoApplied: Boolean = false,
                  proVoucherCode: String? = null,
                  voucherPaymentInfo: GoldVoucherPaymentInfo? = null) {

            Intent(context, GoldCartActivity::class.java).apply {
                val bundle = Bundle().apply {
                    // plan_id and plan_amount are written only when non-null, so a missing key,
                    // not a zero, marks an absent plan.
                    proID?.let { putInt("plan_id", it) }
                    proAmount?.let { putDouble("plan_amount", it) }
                    putBoolean("is_promo_applied", isPromoApplied)
                    putInt("is_activation_code_applied", isActivationCodeApplied)
                    putString("deeplink_params", deeplinkParams)
                    putString("pro_voucher_code", proVoucherCode)
                    putSerializable("voucher_payment_info", voucherPaymentInfo)
                    // Launches through this method always mark the screen as not opened from a
                    // deeplink.
                    putBoolean("is_from_deeplink", false)
                }

                putExtras(bundle)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // On recreation the fragment manager restores the shown dialog, so returning here avoids
        // showing a second copy.
        if (savedInstanceState != null) return

        val dialogFragment = GoldCartFragment()
        val extras = intent.extras
        // Without extras the fragment is shown with no arguments at all.
        if (extras != null) {
            dialogFragment.arguments = extras
        }
        dialogFragment.show(supportFragmentManager, "gold_cart_fragment")
    }

    /**
     * Closing the sheet closes the host activity, so no empty container is left behind.
     */
    override fun onBottomSheetDismissed()  = finishActivitySafely()

    /**
     * A given view's own context is used to hide the keyboard; with null the activity-wide helper
     * is used instead.
     */
    override fun hideKeyboard(view: View?) {
        if(view != null){
            KeyboardPaddingHelper.hideKeyboard(view.context, view)
        } else {
            KeyboardPaddingHelper.hideKeyboardForActivity(this)
        }
    }
}
