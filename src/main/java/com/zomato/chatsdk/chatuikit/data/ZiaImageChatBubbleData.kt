/*
 * Holds the state of one image chat bubble as a Kotlin data class, where every constructor
 * property overrides a member of ZiaImageChatBubbleDataInterface.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Callers must pass the image, network state, media type, metadata, IDs, owner, timing and button
 * fields. The rest default to null, except isLastMessageInCollection and processed, which default
 * to true. The var properties, such as deliveryStatus, image and processed, can change after
 * construction. Because equals, hashCode and copy cover every constructor property, changing one
 * of these changes the object's equality and hash. So an instance kept in a hashed collection
 * should not be mutated while it is stored there.
 */
data class ZiaImageChatBubbleData(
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
    override var bubbleColor: ColorData? = null,
    override var image: ImageData?,
    override val imageNetworkState: ImageNetworkState,
    override val key: String? = null,
    override val localMediaType: LocalMediaType,
    override var shouldDownload: Boolean? = null,
    override val locationLatitude: Double? = null,
    override val locationLongitude: Double? = null,
    override val imageBubbleMetaData: MediaMetaData?,
    override var processed: Boolean = true,
) : ZiaImageChatBubbleDataInterface
