package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** An icon with an optional highlight drawn behind it. */
data class IconDataWithHighlight(
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("highlight_config") @Expose val highlightConfigData: HighlightConfigData? = null
) : Serializable
