/*
 * Holds the server's current timestamp from a status response, left null if the key is absent.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TriviaServerStatusResponseData(
    @SerializedName("current_time_stamp")
    @Expose
    var currentServerTimestamp: Long? = null
) : TriviaBaseResponseModel()
