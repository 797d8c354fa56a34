/*
 * Carries the state of one image message in a chat collection: the image and its network state,
 * the text, the owner, reply, delivery, read and expiry flags, and the bubble styling. The class
 * adds no logic of its own. Both ordering and message-body updates go straight to the default
 * versions in ImageBubbleDataInterface, so changes to that behaviour belong there.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Kotlin generates equals, hashCode and copy from every constructor property, including the var
 * ones. So changing image, processed or the delivery fields after construction changes how two
 * instances compare.
 */
data class ImageBubbleData(
    override var image: ImageData?,
    override val imageNetworkState: ImageNetworkState,
    override var shouldDownload: Boolean? = null,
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
    override val imageBubbleMetaData: MediaMetaData?,
    override var hasPrimaryUserRead: Boolean?,
    override var isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override val locationLatitude: Double? = null,
    override val locationLongitude: Double? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bubbleColor: ColorData? = null,
    override val key: String? = null,
    override val localMediaType: LocalMediaType,
    override var processed: Boolean = false
) : ImageBubbleDataInterface {

    /**
     * Uses the interface's default ordering against any ChatCollectionData.
     */
    override fun compareTo(other: ChatCollectionData) : Int = super.compareTo(other)

    /**
     * Hands the incoming data to the interface's default update unchanged.
     */
    override fun updateMessageBody(data: ChatCollectionData) = super.updateMessageBody(data)
}
