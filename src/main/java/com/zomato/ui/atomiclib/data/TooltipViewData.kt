package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tooltip shown next to a screen's button: its title and the button text inside it.
 */
data class TooltipViewData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
) : Serializable
