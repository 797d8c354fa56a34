/*
 * Adapts an EditionPollerActivity to EditionPollerInteraction, handing callers the activity's own
 * list adapter.
 */
package com.zomato.edition.poller

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class ActivityBridge(val activity: EditionPollerActivity) : EditionPollerInteraction {
    override fun onAddToCalendarSuccess() {
        activity.viewModel
    }

    override val adapter: UniversalAdapter
        get() = activity.adapter
}
