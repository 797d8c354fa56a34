package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import kotlin.jvm.internal.Ref

/**
 * Tapping logs the tap and hides the bottom button view.
 */
class ActionTextClickListener(
    private val actionTextData: Ref.ObjectRef<AtomicTrackingInteraction?>,
    private val fragment: MenuFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The ref's element is read at tap time, not at construction.
        UIKitDataTrackerProviderImpl.trackAll(actionTextData.element, "tap", null, null, null)
        fragment.bottomButtonView?.visibility = View.GONE
    }
}
