package com.application.zomato.user.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.Follow
import java.io.Serializable

/**
 * People suggested to follow; a null list means the reply carried none.
 */
class FollowSuggestionsResponse(
    @Expose
    @SerializedName("suggestions")
    val suggestions: List<Follow>? = null
) : Serializable
