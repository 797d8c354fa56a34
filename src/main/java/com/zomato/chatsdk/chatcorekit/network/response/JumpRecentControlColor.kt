/*
 * Gson model of four nullable ColorData values for background, shadow, title and border, each read
 * from the JSON key of the same name.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class JumpRecentControlColor constructor(
    @SerializedName("bgColor") @Expose val bgColor: ColorData?,
    @SerializedName("shadowColor") @Expose val shadowColor: ColorData?,
    @SerializedName("titleColor") @Expose val titleColor: ColorData?,
    @SerializedName("borderColor") @Expose val borderColor: ColorData?
) : Serializable {
    /**
     * Lists all four colors by property name, in declaration order.
     */
    override fun toString(): String {
        return "JumpRecentControlColor(bgColor=$bgColor, shadowColor=$shadowColor, titleColor=$titleColor, borderColor=$borderColor)"
    }
}
