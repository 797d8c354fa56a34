/*
 * Models a system chat message with optional link and background colours, and lets a newer copy
 * refresh its timestamp and internal id in place.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class SystemMessageType1Data(
    val message: TextData,
    val linkColor: ColorData?,
    var backgroundColor: ColorData?,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = true,
    override var isLastMessageInWindow: Boolean? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var timeData: TextData? = null
) : ChatCollectionData {

    /**
     * Copies only timestamp and internalMessageId; text, colours, owner and read state stay
     * unchanged.
     */
    override fun updateMessageBody(data: ChatCollectionData) {
        timestamp = data.timestamp
        internalMessageId = data.internalMessageId
    }
}
