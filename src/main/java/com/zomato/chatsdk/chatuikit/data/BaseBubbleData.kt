package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

/**
 * Chat item drawn as a bubble; updateMessageBody leaves its delivery, expiry and reply fields
 * unchanged.
 */
interface BaseBubbleData : ChatCollectionData {

    var bubbleLeftIcon: IconData?
    var bubbleLeftIconPopUp: AlertData?
    var deliveryStatus: DeliveryStatus?
    var deliveryStatusColor: ColorData?
    val ziaBaseMetaData: ZiaBaseMetaData?
    var bubbleColor: ColorData?
    var isExpired: Boolean?
    var replyData: ReplyData?

    /**
     * Copies the timestamp, internal message id and, when [data] is a bubble,
     * its left icon, left icon pop-up and bubble color.
     */
    override fun updateMessageBody(data: ChatCollectionData) {
        // A new timestamp can move this item's place in compareTo ordering.
        timestamp = data.timestamp
        internalMessageId = data.internalMessageId
        (data as? BaseBubbleData)?.let {
            // A null icon, pop-up or color in the source clears the existing value.
            bubbleLeftIcon = it.bubbleLeftIcon
            bubbleLeftIconPopUp = it.bubbleLeftIconPopUp
            bubbleColor = it.bubbleColor
        }
    }

}
