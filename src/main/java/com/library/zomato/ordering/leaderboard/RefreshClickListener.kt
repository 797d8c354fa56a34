/*
 * Reloads the fragment's data on any click, whatever view is passed, including null.
 */
package com.library.zomato.ordering.leaderboard

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ClickListener

class RefreshClickListener (private val fragment: LeaderBoardFragment): ClickListener {
    override fun onClick(view: View?) {
        (fragment).refreshData()
    }
}
