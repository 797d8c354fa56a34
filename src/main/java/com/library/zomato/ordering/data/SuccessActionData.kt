/*
 * Serializable Gson model for an action to run on success, tagged by a type string.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * type is read from either the "type" or the "action_type" key, and the JSON key "action" fills
 * data.
 */
data class SuccessActionData(
        @SerializedName("type", alternate = ["action_type"]) @Expose val type: String? = null,
        @SerializedName("action") @Expose val data: ActionItemData? = null) : Serializable {

    companion object {
        const val TYPE_THRESHOLD_SAVINGS = "threshold_savings"
        const val TYPE_DEFAULT = "default"
    }
    override fun toString(): String = "SuccessActionData(type=$type, data=$data)"
}
