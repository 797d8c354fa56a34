/*
 * Holds nullable colours for the chat message input area: field text, placeholder and background,
 * side and preview icons, incoming and outgoing messages, and the reply preview's cross icon,
 * owner and text. Because the class is Serializable, any non-null ColorData must be Serializable
 * too, or Java serialization fails.
 */
package com.zomato.chatsdk.chatuikit.data.colorData

import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class MessageInputSnippetConfig(
    val placeholderColor: ColorData?,
    val textColor: ColorData?,
    val bgColor: ColorData?,
    val leftIconColor: ColorData?,
    val rightIconColor: ColorData?,
    val previewIconColor: ColorData?,
    val outgoingMessageColor: ColorData?,
    val incomingMessageColor: ColorData?,
    val replyCrossIconColor: ColorData?,
    val inputFieldThemeColor: ColorData?,
    val replyMessageOwnerColor: ColorData?,
    val replyMessageColor: ColorData?
) : Serializable {

    /**
     * Lists all twelve colours in declaration order, the same text the data class default would
     * give.
     */
    override fun toString(): String {
        return "MessageInputSnippetConfig(placeholderColor=${placeholderColor}, textColor=${textColor}, bgColor=${bgColor}, " +
                "leftIconColor=${leftIconColor}, rightIconColor=${rightIconColor}, previewIconColor=${previewIconColor}, " +
                "outgoingMessageColor=${outgoingMessageColor}, incomingMessageColor=${incomingMessageColor}, " +
                "replyCrossIconColor=${replyCrossIconColor}, inputFieldThemeColor=${inputFieldThemeColor}, " +
                "replyMessageOwnerColor=${replyMessageOwnerColor}, replyMessageColor=${replyMessageColor})"
    }
}
