/*
 * Holds one prize line, as title and subtitle text, for the list in PrizeInfoItemContainer.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * subtitle is read from the JSON key subtitle1, not subtitle.
 */
data class PrizeInfoItem (@SerializedName("title") @Expose val title:TextData? = null,
                          @SerializedName("subtitle1") @Expose val subtitle:TextData? = null):Serializable
