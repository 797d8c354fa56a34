/*
 * Top of a nested view payload, where optionInfo lists options whose content is a
 * ZiaViewContentData.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Same buttons and labels as ZiaViewContentData, but optionInfo takes the place of action.
 */
data class ZiaViewContent(@Expose @SerializedName("buttons") val buttons: List<ZiaViewContentButton>?,
                          @Expose @SerializedName("labels") val labels: List<TextData>?,
                          @Expose @SerializedName("optionInfo") val optionInfo: ZiaViewContentDataOptionsInfo?) : Serializable{
}
