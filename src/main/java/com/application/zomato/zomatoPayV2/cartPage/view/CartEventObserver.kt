/*
 * Turns one-off cart events into navigation or UI effects, with the mode choosing the handler for
 * every change. Mode 0 opens the promo screen from a Bundle, and mode 1 hides the progress dialog
 * whatever the value is. Any other mode starts the dine action animation from
 * DineActionProgressData.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.anim.DineActionProgressData

class CartEventObserver(private val mode: Int, private val cartFragment: ZomatoPayV2CartFragment) :
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> openPromoScreen(it)
            1 -> cartFragment.dismissProgressDialog()
            else -> cartFragment.dineActionHelperLazy.value.startAnimation(
                it as DineActionProgressData,
                UIKitDataTrackerProviderImpl
            )
        }
    }

    /**
     * The value must be a Bundle; its extras are copied into the intent for PromoActivity.
     */
    private fun openPromoScreen(bundle: Any?) {
        val fragment = cartFragment.takeIf { it.isAdded } ?: return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val intent = Intent(fragment.context, PromoActivity::class.java)
        intent.putExtras(bundle as Bundle)
        // The activity is started from the fragment, so its result comes back to the fragment with
        // request code 2929.
        fragment.startActivityForResult(intent, 2929)
    }
}
