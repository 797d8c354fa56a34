/*
 * Merges the Zia chat bubble contract with the common image bubble contract into one type for Zia
 * image messages. compareTo and updateMessageBody are routed to the Zia base interface, so
 * ordering and message-body updates follow its rules rather than the image side's. All other
 * members are restated as abstract properties. Members declared var may be reassigned after
 * creation, while val members are read-only to callers.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

interface ZiaImageChatBubbleDataInterface :
    ZiaBaseChatBubbleDataInterface,
    ImageBubbleCommonDataInterface {

    /**
     * The qualified super call selects the Zia base implementation of ordering.
     */
    override fun compareTo(other: ChatCollectionData): Int =
        super<ZiaBaseChatBubbleDataInterface>.compareTo(other)

    override var bubbleColor: ColorData?

    override var bubbleLeftIcon: IconData?

    override var bubbleLeftIconPopUp: AlertData?

    override val buttonsData: List<ButtonData>?

    override var deliveryStatus: DeliveryStatus?

    override var deliveryStatusColor: ColorData?

    override var hasPrimaryUserRead: Boolean?

    override var image: ImageData?

    override val imageBubbleMetaData: MediaMetaData?

    override val imageNetworkState: ImageNetworkState

    /**
     * Non-null; holds the visibility flag and the list of interactive children.
     */
    override val interactiveChildOptions: ZiaInteractiveChildOptions

    override var internalMessageId: String?

    override val key: String?

    override val localMediaType: LocalMediaType?

    override val locationLatitude: Double?

    override val locationLongitude: Double?

    override val messageId: String

    override val owner: OwnerData

    override var processed: Boolean

    override var replyData: ReplyData?

    override var shouldDownload: Boolean?

    override var timeData: TextData?

    override var timestamp: Long

    /**
     * Non-null list, so an empty list stands for no top-level labels.
     */
    override val topLevelMessages: List<ZiaLabelText>

    override val ttl: Long

    override var type: String?

    override val ziaBaseMetaData: ZiaBaseMetaData?

    override var isExpired: Boolean?

    override var isLastMessageInCollection: Boolean?

    override var isLastMessageInWindow: Boolean?

    override fun updateMessageBody(newData: ChatCollectionData) =
        super<ZiaBaseChatBubbleDataInterface>.updateMessageBody(newData)
}
