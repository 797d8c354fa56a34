/*
 * Adds a button_type string, read by Gson, to ButtonData.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

data class ButtonDataWithActionType(
        @SerializedName("button_type")
        @Expose
        val buttonType: String? = null
) : ButtonData() {
    /**
     * Prints only buttonType, so inherited ButtonData fields never show in this output.
     */
    override fun toString(): String {
        return "ButtonDataWithActionType(buttonType=$buttonType)"
    }
}
