/*
 * Alert action whose payload class is chosen at parse time from its type string.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Gson hands parsing to CustomAlertV2Deserializer, which fills alertData from the JSON key named
 * by the type value.
 */
@JsonAdapter(CustomAlertV2Deserializer::class)
data class CustomAlertV2ActionData(
    @Expose
    @SerializedName("type")
    val alertType: String? = null,
    val alertData: Any? = null
) : ActionData {
    override fun toString(): String {
        return "CustomAlertV2ActionData(alertType=$alertType, alertData=$alertData)"
    }
}
