/*
 * Groups three optional colours, for background, border and text, that Gson reads from snake_case
 * JSON keys; any colour missing from the JSON stays null.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class DisabledTagColorConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("text_color") @Expose val textColor: ColorData? = null
): Serializable
