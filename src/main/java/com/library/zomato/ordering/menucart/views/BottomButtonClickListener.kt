/*
 * Handles a tap on a bottom button: it logs a "tap" event, hands the button data to the fragment's
 * communicator, and puts the loader button into its loading state.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class BottomButtonClickListener(
    private val actionButtonData: AtomicTrackingInteraction?,
    private val fragment: MenuFragment,
    private val bottomButtons: BottomButtons,
    private val loaderButton: ZButtonWithLoader
) : View.OnClickListener {
    override fun onClick(v: View?) {
        UIKitDataTrackerProviderImpl.trackAll(actionButtonData, "tap", null, null, null)
        fragment.communicator.onBottomButtonClicked(bottomButtons)
        // Loading starts after the communicator call, and nothing in this listener turns it off
        // again.
        loaderButton.setLoading(true)
    }
}
