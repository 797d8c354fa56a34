/*
 * Holds a Gson-mapped button list and its orientation. The list can be set only by deserialization
 * or inside this class, and orientation defaults to "horizontal".
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

class ButtonItems : Serializable {
    @SerializedName("items")
    @Expose
    var buttonList: ArrayList<ButtonData>? = null
        private set

    @SerializedName("orientation")
    @Expose
    val orientation: String? = "horizontal"
}
