package com.zomato.crystal.view

import androidx.lifecycle.Observer

/**
 * Observes the view model's polling state for [fragment]. Kind 0: each emission re-evaluates
 * whether the timeline delay snippet shows, as the timeline observers do.
 */
class CrystalFragmentPollingObserver(val fragment: CrystalFragmentV2, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.updateTimelineDelayVisibility()
        }
    }
}
