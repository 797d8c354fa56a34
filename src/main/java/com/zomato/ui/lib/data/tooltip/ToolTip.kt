/*
 * Groups a tooltip's id, its display content and its config into one JSON-mapped model.
 */
package com.zomato.ui.lib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any key missing from the JSON leaves its field null.
 */
data class ToolTip(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("data") @Expose val data: TooltipData? = null,
    @SerializedName("config") @Expose val config: ToolTipConfigData? = null
) : Serializable
