/*
 * Pairs an action with button data for one entry in the buttons lists of ZiaViewContent and
 * ZiaViewContentData.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The JSON key label fills buttonData.
 */
data class ZiaViewContentButton(@Expose @SerializedName("action") val action:ChatBaseAction?,
                                @Expose @SerializedName("label") val buttonData:ButtonData?): Serializable{
}
