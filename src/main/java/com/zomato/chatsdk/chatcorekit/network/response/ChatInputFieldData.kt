package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a ticket-form input (BaseChatInputField.content): whether what the user gave is
 * acceptable, and whether nothing was given.
 */
interface ChatInputFieldData : Serializable {
    fun isValid(): Boolean

    fun isEmpty(): Boolean
}
