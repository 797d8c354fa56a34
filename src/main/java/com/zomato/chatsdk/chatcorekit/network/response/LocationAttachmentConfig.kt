/*
 * Gson model for a location-attachment setting: an enabled flag, an icon, its label and nested
 * ShareLocationActivityData, all nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LocationAttachmentConfig constructor(
    @SerializedName("enabled") @Expose val isEnabled: Boolean?,
    @SerializedName("icon") @Expose val icon: IconData?,
    @SerializedName("iconName") @Expose val icon_name: TextData?,
    @SerializedName("shareLocationData") @Expose val shareLocationData: ShareLocationActivityData?
) : Serializable {
    override fun toString(): String {
        return "LocationAttachmentConfig(isEnabled=$isEnabled, icon=$icon, icon_name=$icon_name, shareLocationData=$shareLocationData)"
    }
}
