/*
 * Holds the state of one text chat bubble as a data class implementing TextBubbleDataInterface, so
 * equals, hashCode and copy cover every constructor property. Most properties are var, so
 * delivery, time, reply and read state can be changed on an existing instance.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Of the nullable status properties, only hasPrimaryUserRead has no default, so every caller must
 * pass it, even if only as null.
 */
data class TextBubbleData(
    override val text: TextData,
    override val linkColor: ColorData?,
    override var isExpanded: Boolean,
    override val messageId: String,
    override var internalMessageId: String?,
    override var timeData: TextData?,
    override var timestamp: Long,
    override val owner: OwnerData,
    override var replyData: ReplyData?,
    override var deliveryStatus: DeliveryStatus? = null,
    override var deliveryStatusColor: ColorData? = null,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var leftIcon: IconData? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bubbleColor: ColorData? = null
) : TextBubbleDataInterface
