/*
 * Click action that sends the event bound to an EventViewModel to that view model's listener.
 */
package com.application.zomato.search.events.viewModel

import com.zomato.ui.android.internal.listeners.DelayedClickListener

class EventClickForwarder(val viewModel: EventViewModel): DelayedClickListener.Action2 {

    override fun execute() {
        // A click with no bound event or no listener is dropped.
        viewModel.event?.let {
            viewModel.listener?.onEventClicked(it)
        }
    }
}
