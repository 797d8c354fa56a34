/*
 * Refreshes the fragment's data on every event received, ignoring the event's contents, even null.
 */
package com.library.zomato.ordering.leaderboard

import androidx.lifecycle.Observer
import com.zomato.commons.events.EventMessage

class LeaderBoardObserver (private val fragment: LeaderBoardFragment): Observer<EventMessage?> {
    override fun onChanged(value: EventMessage?) {
        (fragment).refreshData()
    }
}
