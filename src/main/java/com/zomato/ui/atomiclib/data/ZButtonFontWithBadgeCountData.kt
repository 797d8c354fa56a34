/*
 * Button data extended with an optional badge, read from "badge_data", and an optional icon, read
 * from "icon".
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ActionItemHighlightData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ZButtonFontWithBadgeCountData : ButtonData() {
    @Expose
    @SerializedName("badge_data")
    var actionItemHighlightData: ActionItemHighlightData? = null
        /**
         * Code outside this class can only read the badge; Gson assigns the field by reflection.
         */
        private set

    @Expose
    @SerializedName("icon")
    var iconData: IconData? = null
}
