/*
 * Base ViewModel that owns one overlay configuration, set up at construction, whose refresh click
 * calls the subclass's onRetryClicked().
 */
package com.application.zomato.tabbed.ui.viewmodel

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

abstract class OverlayViewModel : ViewModel() {
    var overlayData = NitroOverlayData()
        private set

    init {
        overlayData.setSizeType(1)
        overlayData.setProgressBarType(1)
        overlayData.setNcvRefreshClickListener { onRetryClicked() }
    }

    abstract fun onRetryClicked()
}
