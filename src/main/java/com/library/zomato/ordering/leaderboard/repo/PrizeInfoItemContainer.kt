/*
 * Groups the prize items shown under the header with two optional colors.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * A missing items key leaves items null rather than empty, and the key color fills colorData.
 */
data class PrizeInfoItemContainer(@SerializedName("items") @Expose val items: List<PrizeInfoItem>? = null,
             @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
             @SerializedName("color") @Expose val colorData: ColorData? = null):Serializable
