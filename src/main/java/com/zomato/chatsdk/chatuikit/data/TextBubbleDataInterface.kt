/*
 * Declares the contract for text bubbles on top of BaseBubbleData: it restates shared properties
 * with override and adds text-specific ones, all of which TextBubbleData supplies.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

interface TextBubbleDataInterface : BaseBubbleData {

    /**
     * These overrides are var, so implementers must let delivery and read state be reassigned.
     */
    override var deliveryStatus: DeliveryStatus?
    override var deliveryStatusColor: ColorData?
    override var isLastMessageInCollection: Boolean?
    override var isLastMessageInWindow: Boolean?
    override var replyData: ReplyData?
    override var timeData: TextData?
    override var hasPrimaryUserRead: Boolean?
    val text: TextData
    /**
     * Unlike the members marked override, text, linkColor, isExpanded and leftIcon are new to this
     * interface.
     */
    val linkColor: ColorData?
    var isExpanded: Boolean
    override val messageId: String
    override var internalMessageId: String?
    override var timestamp: Long
    override val owner: OwnerData
    var leftIcon: IconData?
    override var isExpired: Boolean?
    override val ziaBaseMetaData: ZiaBaseMetaData?
    override var bubbleLeftIcon: IconData?
    override var bubbleLeftIconPopUp: AlertData?
    override var bubbleColor: ColorData?
}
