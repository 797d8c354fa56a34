package com.application.zomato.user.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.Follow
import java.io.Serializable

/**
 * One page of the people who liked a post. hasMore is 1 while more pages follow, and start is the
 * offset the next page is requested from.
 */
class PostLikesResponse(
    @Expose
    @SerializedName("has_more")
    val hasMore: Int = 0,

    @Expose
    @SerializedName("start")
    val start: Int = 0,

    @Expose
    @SerializedName("likes")
    val likes: List<Follow>? = null
) : Serializable
