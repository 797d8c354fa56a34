/*
 * Gson-mapped stepper settings for the snippet; the renderer reads a null count type or count as
 * 0.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExtraData(
    @SerializedName("item_type")
    @Expose
    val countType: Int? = 0,
    @SerializedName("item_count")
    @Expose
    val count: Int? = 0,
): Serializable
