/*
 * Contract for starting a leaderboard load from a given API URL.
 */
package com.library.zomato.ordering.leaderboard.viewmodel

interface LeaderBoardDataLoader {
    fun loadLeaderBoardData(apiUrl: String)
}
