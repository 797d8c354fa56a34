/*
 * Fetches the leaderboard by passing every argument straight to the Retrofit service, which
 * returns Call<LeaderBoardAPIResponse>, a narrower type than the interface's Call<*>.
 */
package com.library.zomato.ordering.leaderboard.repo

import java.util.HashMap

class LeaderBoardRepositoryImpl(val service: LeaderBoardService) : LeaderBoardRepository {
    override fun fetchLeaderBoard(url: String, postBackParams: String, queryMap: HashMap<String, String>) = service.fetchLeaderBoard(url, postBackParams, queryMap)
}
