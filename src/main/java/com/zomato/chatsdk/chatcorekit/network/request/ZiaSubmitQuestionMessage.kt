package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The bot question a Zia submit answers, named by its message id. The JSON key is a guess.
 */
data class ZiaSubmitQuestionMessage(
    @SerializedName("messageId")
    @Expose
    val messageId: String?
) : Serializable
