/*
 * Gson-parsed click action data that carries only the nullable user id read from the "user_id"
 * key.
 */
package com.library.zomato.ordering.feed.model.clickaction

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

@Keep
data class FeedLikeFollowClickAction(
    @Expose @SerializedName("user_id") val userId: String? = null
) : ActionData
