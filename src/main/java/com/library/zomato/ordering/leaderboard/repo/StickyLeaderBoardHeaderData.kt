/*
 * Gson model for the sticky leaderboard header. It holds an optional top container and an optional
 * bottom container, and both are null when the payload leaves them out.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StickyLeaderBoardHeaderData(

    @SerializedName("top_container")
    @Expose
    val topHeader: LBTopHeaderData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomHeader: LBBottomHeaderData? = null
) : Serializable
