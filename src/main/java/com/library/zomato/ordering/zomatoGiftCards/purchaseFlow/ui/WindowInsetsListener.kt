/*
 * Handles window insets for the landing page activity by passing the top system window inset to
 * every current fragment that implements IndexInteraction. It then returns the insets unchanged,
 * without consuming them.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.view.View
import android.view.WindowInsets
import com.zomato.ui.lib.organisms.snippets.interactions.IndexInteraction

class WindowInsetsListener(val activity: GiftCardLandingPageActivity) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val windowInsetTop =
            insets.systemWindowInsetTop
        // Only fragments attached to the activity's fragment manager at that moment are notified,
        // and fragments added later get nothing until insets are applied again.
        activity.supportFragmentManager.fragments.forEach { fragment ->
            (fragment as? IndexInteraction)?.onIndexSelected(windowInsetTop)
        }
        return insets
    }
}
