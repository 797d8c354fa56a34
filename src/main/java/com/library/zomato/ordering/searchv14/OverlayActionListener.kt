/*
 * Click handler for the fragment's overlay: in blank state it asks the view model for blank-state
 * data again; otherwise it retries the auto-suggestion fetch for the current query.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class OverlayActionListener(val isBlankState: Boolean, val target: AutoSuggestionV14Fragment) : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData) {
        if (isBlankState) {
            val model: AutoSuggestViewModel? = target.viewModel
            model?.getBlankStateData()
        } else {
            val isVisible = target.isUserVisible
            // If the fragment is hidden, only pendingFetch is set and the fetch waits.
            if (isVisible) {
                target.pendingFetch = false
                target.viewModel?.triggerAutoSuggestionFetch(target.currentQuery, false)
            } else {
                target.pendingFetch = true
            }
        }
    }
}
