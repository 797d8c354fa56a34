/*
 * Quick-reply pills payload mapped by Gson; any JSON key that is absent leaves its field null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuickReplyPillsActionContent(
    @Expose @SerializedName("status")
    val status: String?,
    @Expose @SerializedName("pills")
    val pills: List<PillsContent>?,
    @Expose @SerializedName("maxDisplayLines")
    val maxDisplayLines: Int?
) : Serializable {
    companion object {
        /**
         * Status is a free string, and this is the only value given a name here.
         */
        const val STATUS_HIDDEN = "hidden"
    }
}
