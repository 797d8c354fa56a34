/*
 * Declares what a Zia chat bubble must expose, joining BaseBubbleData and ZiaBaseUIData and
 * re-declaring many inherited members with override. ZiaBaseChatBubbleData fills them through its
 * constructor properties. The interface adds the bubble-specific members type,
 * interactiveChildOptions, ttl, topLevelMessages and buttonsData.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface ZiaBaseChatBubbleDataInterface : BaseBubbleData, ZiaBaseUIData {

    /**
     * type carries no override, so it is new here; it is mutable and is null by default in
     * ZiaBaseChatBubbleData.
     */
    var type: String?
    override val messageId: String
    override var internalMessageId: String?
    override val owner: OwnerData
    override var timeData: TextData?
    override var timestamp: Long
    override var bubbleLeftIcon: IconData?
    override var bubbleLeftIconPopUp: AlertData?
    override var isLastMessageInCollection: Boolean?
    override var isLastMessageInWindow: Boolean?
    override var replyData: ReplyData?
    override var deliveryStatus: DeliveryStatus?
    override var deliveryStatusColor: ColorData?
    override var hasPrimaryUserRead: Boolean?
    override var isExpired: Boolean?
    override val ziaBaseMetaData: ZiaBaseMetaData?
    val interactiveChildOptions: ZiaInteractiveChildOptions
    val ttl: Long
    val topLevelMessages: List<ZiaLabelText>
    /**
     * A null value means there are no buttons, whereas topLevelMessages is never null but may be
     * empty.
     */
    val buttonsData: List<ButtonData>?
    override var bubbleColor: ColorData?
}
