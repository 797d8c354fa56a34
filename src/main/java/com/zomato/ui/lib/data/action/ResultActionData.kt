/*
 * Pairs a positive and a negative follow-up action, each a nullable ActionItemData. It is
 * Serializable but is not an ActionData itself.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ResultActionData(
        @SerializedName("positive_action")
        @Expose
        val positiveAction: ActionItemData? = null,
        @SerializedName("negative_action")
        @Expose
        val negativeAction: ActionItemData? = null
) : Serializable
