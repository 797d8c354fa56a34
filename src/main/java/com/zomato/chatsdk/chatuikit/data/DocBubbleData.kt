/*
 * Holds one document message bubble's state; each constructor property overrides a member of
 * DocBubbleDataInterface, so code typed against that interface can read it, and the many vars let
 * delivery status, read state, expiry and download progress change in place.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * As a data class, equals, hashCode and copy cover every constructor property, vars included, so
 * mutating isDownloading or deliveryStatus changes equality. Nullable parameters without defaults,
 * such as path and replyData, must still be passed.
 */
data class DocBubbleData(
    override var path: String?,
    override val text: TextData,
    override val linkColor: ColorData?,
    override var isExpanded: Boolean,
    override var leftIcon: IconData? = null,
    override var replyData: ReplyData?,
    override var deliveryStatus: DeliveryStatus? = null,
    override var deliveryStatusColor: ColorData? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData,
    override var timeData: TextData?,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bubbleColor: ColorData? = null,
    override var key: String? = null,
    override var isDownloading: Boolean = false,
    override val progressColorData: ColorData?,
    override val icon: ImageData?,
    override val displayFileName: TextData?,
    override val docMediaData: MediaMetaData?
) : DocBubbleDataInterface
