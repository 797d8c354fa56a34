/*
 * Names an option by integer ID and a message type string, with constants for option IDs 0 and 1
 * and the text_message type.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExpectedMessages(
    @SerializedName("optionId")
    @Expose
    val optionId: Int,
    @SerializedName("type")
    @Expose
    val type: String
): Serializable {

    companion object {
        const val OPTION_ID_ZERO = 0
        const val OPTION_ID_ONE = 1
        const val TYPE_TEXT_MESSAGE = "text_message"
    }
}
