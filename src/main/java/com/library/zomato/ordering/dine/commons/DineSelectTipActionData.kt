/*
 * Action payload for selecting a tip, usable as ActionData. It holds postback params and a plain
 * title string, both nullable and read from their JSON keys.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class DineSelectTipActionData(
    @Expose @SerializedName("postback_params")
    val postbackParams: String? = null,
    @Expose @SerializedName("title")
    val title: String? = null,
) : ActionData, Serializable {
    override fun toString(): String {
        return "DineSelectTipActionData(postbackParams=$postbackParams, title=$title)"
    }
}
