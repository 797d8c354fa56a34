/*
 * Holds the server's display settings for a linked-dish customisation block, which Gson fills from
 * JSON keys such as "template_type", "position" and "info_tool_tip"; every field is nullable and
 * stays null when its key is missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.atom.NitroToolTipAlertData
import java.io.Serializable

class LinkedDishCustomisationConfigData : Serializable {
    @SerializedName("id")
    @Expose
    var configId: String? = null
        /**
         * Gson writes backing fields directly, so these private setters block only outside Kotlin
         * code from changing parsed values.
         */
        private set

    @SerializedName("template_type")
    @Expose
    var templateType: String? = null
        private set

    @SerializedName("position")
    @Expose
    var viewPosition: String? = null
        private set

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null
        private set

    @SerializedName("info_tool_tip")
    @Expose
    var infoToolTipData: NitroToolTipAlertData? = null
        private set
}
