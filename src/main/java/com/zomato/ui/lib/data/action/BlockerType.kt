/*
 * Blocker kinds that Gson reads from JSON strings, each matched by its @SerializedName value.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class BlockerType {
    @Expose
    @SerializedName("app_rating")
    APP_RATING,

    @Expose
    @SerializedName("alert")
    ALERT,

    @Expose
    @SerializedName("click_action")
    CLICK_ACTION,

    /**
     * Read from dine_bottom_sheet, not from the constant's name.
     */
    @Expose
    @SerializedName("dine_bottom_sheet")
    BOTTOM_SHEET,

    @Expose
    @SerializedName("tooltip")
    TOOLTIP,

    @Expose
    @SerializedName("notification_permission")
    NOTIFICATION_PERMISSION,
}
