/*
 * Holds one option's content: buttons, labels and a single action, reached through
 * ZiaViewContentDataOptions.content.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Java serialization of an instance also walks its lists and action.
 */
data class ZiaViewContentData(@Expose @SerializedName("buttons") val buttons: List<ZiaViewContentButton>?,
                              @Expose @SerializedName("labels") val labels: List<TextData>?,
                              @Expose @SerializedName("action") val action: ChatBaseAction?): Serializable {
}
