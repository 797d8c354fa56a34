/*
 * Gson model for a menu FAB button, adding FAB images, list config, tooltip and a placement key to
 * ButtonData; menuFabPosition turns that key into an index.
 */
package com.zomato.ui.android.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

class MenuFabButtonData : ButtonData() {
    @SerializedName("fab_image")
    @Expose
    val fabImageData: MenuFabButtonImageData? = null

    @SerializedName("fab_list_config")
    @Expose
    val fabListConfigData: MenuFabListConfigData? = null

    /**
     * Raw placement key; menuFabPosition maps it, so "top_right" gives 1 while null or "left"
     * gives 0.
     */
    @SerializedName("position")
    @Expose
    val fabPosition: String? = null

    @SerializedName("tooltip_config")
    @Expose
    val tooltipConfig: ToolTipConfigData? = null

    // Maps the position key to its index; unknown or missing keys fall back to bottom right
    val menuFabPosition: Int
        get() =
            when (fabPosition) {
                "bottom_right" -> 0
                "top_right" -> 1
                "bottom_center" -> 2
                else -> 0
            }
}
