/*
 * Gson-mapped vote value that stays null when absent; the companion constants give 5 for upvote, 1
 * for downvote and 0 for neutral.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoteRatingData(
    @SerializedName("value") @Expose var value: Int? = null
) : Serializable {
    companion object {
        const val VALUE_UPVOTE = 5
        const val VALUE_DOWNVOTE = 1
        const val VALUE_NEUTRAL = 0
    }
}
