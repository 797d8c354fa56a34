/*
 * Holds the data for one chat bubble: its top-level messages, optional buttons, interactive child
 * options, ttl, identity, owner, timing, delivery and display state. Ordering is handed to the
 * inherited compareTo. updateMessageBody first applies the inherited update, then copies the
 * interactive-children visibility from the incoming item.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Most properties are var so one instance can be changed in place after it is built, for example
 * its delivery status or read state. isLastMessageInCollection starts as true, while the other
 * optional flags start as null.
 */
data class ZiaBaseChatBubbleData(
    override val topLevelMessages: List<ZiaLabelText>,
    override val buttonsData: List<ButtonData>?,
    override val interactiveChildOptions: ZiaInteractiveChildOptions,
    override val ttl: Long,
    override var type: String? = null,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timeData: TextData?,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = true,
    override var isLastMessageInWindow: Boolean? = null,
    override var replyData: ReplyData? = null,
    override var deliveryStatus: DeliveryStatus? = null,
    override var deliveryStatusColor: ColorData? = null,
    override var hasPrimaryUserRead: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override var isExpired: Boolean? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bubbleColor: ColorData? = null
): ZiaBaseChatBubbleDataInterface {

    override fun compareTo(other: ChatCollectionData): Int {
        return super.compareTo(other)
    }

    override fun updateMessageBody(data: ChatCollectionData) {
        // The inherited update runs first, so the visibility set below overrides anything it
        // wrote. If data is any other ChatCollectionData type, the safe cast yields null and
        // visibility becomes false. The options object is a val; only its visibility field
        // changes.
        super.updateMessageBody(data)

        // Visible only when the incoming message is a bubble whose interactive children are visible
        interactiveChildOptions.visibility =
            (data as? ZiaBaseChatBubbleData)?.interactiveChildOptions?.visibility ?: false
    }

}
