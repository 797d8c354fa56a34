/*
 * Declares the leaderboard fetch: a URL, postback parameters and query pairs in, a Retrofit call
 * out.
 */
package com.library.zomato.ordering.leaderboard.repo

import retrofit2.Call
import java.util.HashMap

interface LeaderBoardRepository {
    fun fetchLeaderBoard(url: String, postBackParams: String, queryMap: HashMap<String, String>): Call<*>
}
