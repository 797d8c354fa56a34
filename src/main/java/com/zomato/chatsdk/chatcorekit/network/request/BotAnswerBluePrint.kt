package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * How the bot expects an answer: the messages it expects and the options the user picked. Sent
 * back with a Zia submit and received with a bot question.
 */
data class BotAnswerBluePrint(
    @SerializedName("expectedMessages")
    @Expose
    val expectedMessages: List<ExpectedMessages>?,
    @SerializedName("options")
    @Expose
    val options: List<Options>?
): Serializable
