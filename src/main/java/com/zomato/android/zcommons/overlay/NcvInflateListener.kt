package com.zomato.android.zcommons.overlay

import android.view.View
import android.view.ViewStub
import com.zomato.android.zcommons.nocontentview.NoContentView

/**
 * Runs when an overlay's no-content stub is inflated the first time: keeps the inflated
 * NoContentView on the overlay and binds the overlay's current data into it.
 */
class NcvInflateListener(private val overlay: BaseNitroOverlay<*>) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        overlay.noContentView = inflated as? NoContentView
        overlay.bindOverlayContent()
    }
}
