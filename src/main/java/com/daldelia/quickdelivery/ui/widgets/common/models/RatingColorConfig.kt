/*
 * Wraps one optional rating text colour from the text_color key, left null when absent.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class RatingColorConfig(
    @Expose
    @SerializedName("text_color")
    val textColor: ColorData? = null
) : Serializable
