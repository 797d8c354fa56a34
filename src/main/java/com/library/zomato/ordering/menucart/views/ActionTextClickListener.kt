/*
 * Handles a tap on an action text: logs a "tap" event for the given tracking data, then hides the
 * menu fragment's bottom button view if it exists.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class ActionTextClickListener(
    private val actionTextData: AtomicTrackingInteraction?,
    private val fragment: MenuFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        UIKitDataTrackerProviderImpl.trackAll(actionTextData, "tap", null, null, null)
        fragment.bottomButtonView?.visibility = View.GONE
    }
}
