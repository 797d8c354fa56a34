/*
 * Action carrying one text value, null by default, typed as ActionData so it can travel with other
 * actions.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class CopyToClipboardData(
    @Expose
    @SerializedName("text")
    val text: String? = null
) : ActionData {
    override fun toString(): String {
        return "CopyToClipboardData(text=$text)"
    }
}
