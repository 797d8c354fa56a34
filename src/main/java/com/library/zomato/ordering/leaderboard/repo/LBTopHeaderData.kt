package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The month header of the leaderboard: title, subtitle and the previous / next icons.
 */
data class LBTopHeaderData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null
) : Serializable
