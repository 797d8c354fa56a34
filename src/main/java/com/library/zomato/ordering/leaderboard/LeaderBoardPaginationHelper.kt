/*
 * Shows the pagination footer only once the view model reports no further pages to load.
 */
package com.library.zomato.ordering.leaderboard

import com.library.zomato.ordering.home.FooterRendererProvider

class LeaderBoardPaginationHelper (private val fragment: LeaderBoardFragment) : FooterRendererProvider(){
    override fun shouldShowFooter(): Boolean {
        return !((fragment).viewModel.hasMore)
    }
}
