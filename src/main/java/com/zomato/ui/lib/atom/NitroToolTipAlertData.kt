package com.zomato.ui.lib.atom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class NitroToolTipAlertData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("should_show_dismiss_icon") @Expose val shouldShowDismissIcon: Boolean? = null,
    @SerializedName("tooltip_position") @Expose val tooltipPosition: String? = null
) : Serializable
