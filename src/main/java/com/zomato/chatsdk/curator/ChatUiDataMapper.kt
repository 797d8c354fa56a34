/*
 * Converts chat data and timestamps into UI kit models, taking colours from the global
 * ChatSdkConfig colour config. Every colour lookup is a chain of safe calls, so a missing config
 * at any level gives a null colour rather than an error. Time labels are formatted by
 * ChatDateUtils and coloured by message side. The header and input-box mappers copy response
 * fields across one to one.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.MessageInputBoxColor
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetConfig
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.ui.atomiclib.data.text.TextData

object ChatUiDataMapper {
    /**
     * The formatted text is the same for both sides, so a RECEIVER bubble and an outgoing bubble
     * with the same timestamp differ only in time label colour.
     */
    fun createTimeTextData(ownerType: OwnerType, timeStampInMillis: Long): TextData {
        // Only RECEIVER gets the incoming time colour. Every other owner type falls through to the
        // outgoing styling. Both paths use markdown (version 2) like the message texts.
        return if (ownerType == OwnerType.RECEIVER) {
            TextData(
                text = ChatDateUtils.formatTime(timeStampInMillis),
                color = ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.timeLabelColor,
                isMarkdown = 1,
                markDownVersion = 2,
            )
        } else {
            createOutgoingTimeText(timeStampInMillis)
        }
    }

    /**
     * For any owner type other than RECEIVER, createTimeTextData returns exactly this object.
     */
    fun createOutgoingTimeText(timeStampInMillis: Long): TextData {
        return TextData(
            text = ChatDateUtils.formatTime(timeStampInMillis),
            color = ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.timeLabelColor,
            isMarkdown = 1,
            markDownVersion = 2,
        )
    }

    /**
     * A null rightIcons list becomes an empty ArrayList, so the header always receives a non-null
     * list. Each icon keeps its icon and action unchanged.
     */
    fun toChatHeaderType1Data(headerData: ChatHeaderData): ChatHeaderType1Data {
        return ChatHeaderType1Data(
            title = headerData.title,
            subtitle = headerData.subtitle,
            userImage = headerData.profileImage,
            rightIcons =
                headerData.rightIcons?.map {
                    ActionableIcon(
                        iconData = it.icon,
                        action = it.iconAction,
                    )
                } ?: arrayListOf(),
        )
    }

    /**
     * A null argument is accepted. The six input-box colours then become null, while the
     * separator, reply container and cursor colours still come from ChatSdkConfig and never depend
     * on the argument.
     */
    fun toMessageInputSnippetConfig(messageInputBoxColor: MessageInputBoxColor?): MessageInputSnippetConfig {
        return MessageInputSnippetConfig(
            placeholderColor = messageInputBoxColor?.placeHolderColor,
            textColor = messageInputBoxColor?.textColor,
            bgColor = messageInputBoxColor?.bgColor,
            leftIconColor = messageInputBoxColor?.leftIconColor,
            rightIconColor = messageInputBoxColor?.rightIconColor,
            previewIconColor = messageInputBoxColor?.previewIconColor,
            outgoingMessageColor = ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.verticalSeparatorColor,
            incomingMessageColor = ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.verticalSeparatorColor,
            replyCrossIconColor = ChatSdkConfig.colorConfig?.windowComponents?.replyContainer?.cancelIconColor,
            inputFieldThemeColor = ChatSdkConfig.colorConfig?.windowComponents?.messageInputBox?.cursorColor,
            replyMessageOwnerColor = ChatSdkConfig.colorConfig?.windowComponents?.replyContainer?.usernameColor,
            replyMessageColor = ChatSdkConfig.colorConfig?.windowComponents?.replyContainer?.textColor,
        )
    }
}
