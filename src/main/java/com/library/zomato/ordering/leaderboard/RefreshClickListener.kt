package com.library.zomato.ordering.leaderboard

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class RefreshClickListener (private val fragment: LeaderBoardFragment): ViewClickListener {
    override fun onClick(view: View?) {
        (fragment).refreshData()
    }
}
