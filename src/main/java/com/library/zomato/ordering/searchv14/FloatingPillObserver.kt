/*
 * Observer for the auto-suggestion fragment, chosen by kind: kind 0 turns a FloatingPillWidget
 * into data for the floating pill view, and any other kind treats the event as a request to fetch
 * again.
 */
package com.library.zomato.ordering.searchv14

import androidx.lifecycle.Observer
import com.zomato.commons.events.EventMessage
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData

class FloatingPillObserver(val target: AutoSuggestionV14Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val widget = value as FloatingPillWidget?
                target.floatingPillView?.setData(ZFloatingPillWidgetData.Companion.fromWidget(widget))
            }
            else -> {
                value as EventMessage?
                val isVisible = target.isUserVisible
                // Fetches now only while the fragment is visible to the user; otherwise
                // pendingFetch records that a fetch is still owed.
                if (isVisible) {
                    target.pendingFetch = false
                    target.viewModel?.triggerAutoSuggestionFetch(target.currentQuery, false)
                } else {
                    target.pendingFetch = true
                }
            }
        }
    }
}
