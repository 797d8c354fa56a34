/*
 * Holds a chat agent's header data, parsed by Gson from snake_case keys: image, name, subtitle
 * with a Lottie URL string, left and right buttons and an unread count. Every field is nullable,
 * so JSON lacking any key still parses with that field null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The key unread_message_count fills messageCount, which is a MessageCount object, not a number.
 */
data class AgentDetailsData(
    @SerializedName("agent_image")
    @Expose
    val agentImage: ImageData?,

    @SerializedName("agent_name")
    @Expose
    val agentName: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,

    @SerializedName("subtitle_lottie_url")
    @Expose
    val subtitleLottieUrl: String?,

    @SerializedName("left_action_button")
    @Expose
    val leftActionButton: ButtonData?,

    @SerializedName("right_action_button")
    @Expose
    val rightActionButton: ButtonData?,

    @SerializedName("unread_message_count")
    @Expose
    val messageCount: MessageCount?

): Serializable
