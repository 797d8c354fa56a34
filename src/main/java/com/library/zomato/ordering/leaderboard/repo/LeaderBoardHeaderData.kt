/*
 * Describes the leaderboard header: title and subtitle text, a right-side tag and button, a
 * prize-info container and a sticky container, each nullable, in a class declared Serializable.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key item_container fills prizeInfoItemContainer and sticky_container fills
 * stickyContainer, while the other properties match their snake-case keys.
 */
data class LeaderBoardHeaderData(@SerializedName("title") @Expose val title: TextData? = null,
                                 @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
                                 @SerializedName("right_tag") @Expose val rightTag: TagData? = null,
                                 @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
                                 @SerializedName("item_container") @Expose val prizeInfoItemContainer: PrizeInfoItemContainer? = null,
                                 @SerializedName("sticky_container") @Expose val stickyContainer: StickyLeaderBoardHeaderData? = null):Serializable
