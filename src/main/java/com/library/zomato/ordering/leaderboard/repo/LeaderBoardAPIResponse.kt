/*
 * Wraps a leaderboard reply: status strings sit beside a nullable payload, and each field is left
 * null when its JSON key is absent.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The JSON key response fills the data property.
 */
data class LeaderBoardAPIResponse(
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("code")
    @Expose
    val code: String? = null,
    @SerializedName("response")
    @Expose
    val data: LeaderBoardData? = null) : BaseTrackingData()
