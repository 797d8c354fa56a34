/*
 * Holds optional colors for parts of a message input box, filled by Gson from the JSON keys named
 * in each SerializedName; every property is nullable, so a missing key leaves null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Serializable lets an instance pass through Java serialization, which succeeds only if ColorData
 * is serializable too; the Expose marks matter only when Gson excludes unannotated fields.
 */
data class MessageInputBoxColor(
    @Expose @SerializedName("placeHolderColor") val placeHolderColor: ColorData?,
    @Expose @SerializedName("textColor") val textColor: ColorData?,
    @Expose @SerializedName("bgColor") val bgColor: ColorData?,
    @Expose @SerializedName("leftIconColor") val leftIconColor: ColorData?,
    @Expose @SerializedName("rightIconColor") val rightIconColor: ColorData?,
    @Expose @SerializedName("previewIconColor") val previewIconColor: ColorData?,
    @Expose @SerializedName("cursorColor") val cursorColor: ColorData?

) : Serializable {

}
