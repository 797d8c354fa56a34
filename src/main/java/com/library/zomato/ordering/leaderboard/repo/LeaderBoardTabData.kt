/*
 * Names one leaderboard tab by a nullable id and title, both read from JSON keys of the same name.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LeaderBoardTabData (@SerializedName("id") @Expose val id:String? = null,
                               @SerializedName("title") @Expose val title:String? = null):Serializable
