/*
 * Re-requests the search view model's initial data whenever the overlay is clicked, regardless of
 * the overlay data passed in.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class InitialDataOverlayListener(private val fragment: SearchV14Fragment) : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData) {
        fragment.getSearchViewModel().getInitialData()
    }
}
