/*
 * Turns chat messages from the network into bubble models for the chat UI, and arranges stored
 * bubbles into a list of day headers followed by bubbles. toChatCollectionData maps one
 * MessageBody to a bubble type chosen by the class of its content, and recurses into the parent
 * message so that toReplyData can build the quoted preview. The card and question helpers turn
 * segments and options into InteractiveType values for the bot bubbles. The instance methods read
 * the day buckets held by ChatSDKMainActivityRepo. buildChatItems rebuilds the whole window, while
 * addMessage and buildItemsWithHeader return only the items to append for one new bubble. A
 * message that cannot be mapped yields null; undecodable content also logs a tracking event.
 */
package com.zomato.chatsdk.curator

import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageData
import com.zomato.chatsdk.chatcorekit.network.response.DocumentMessageData
import com.zomato.chatsdk.chatcorekit.network.response.EventUser
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageData
import com.zomato.chatsdk.chatcorekit.network.response.LocationMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import com.zomato.chatsdk.chatcorekit.network.response.VideoMessageData
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentContentResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotQuestionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaViewContentDataOptions
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ChatSectionHeaderData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaCardItem
import com.zomato.chatsdk.chatuikit.data.ZiaCardItemContent
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.data.InteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildContent
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildOptions
import com.zomato.chatsdk.chatuikit.data.ZiaLabelText
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextBoxInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getItemAt

import java.util.Date

/**
 * Holds no state of its own: every list it builds is read fresh from chatRepo's buckets on each
 * call, so the result reflects whatever the repository stores at that moment.
 */
class MessageBubbleMapper(val chatRepo: ChatSDKMainActivityRepo) {

    /**
     * Builds the full window from scratch: one header per day bucket, then that bucket's messages
     * in stored order, then a second pass that sets the grouping flags on every bubble.
     */
    fun buildChatItems(): ArrayList<ChatWindowData> {
        // sort buckets
        val buckets = chatRepo.getBuckets().sorted()

        // Mixes headers and bubbles in one list. The flag pass below depends on headers sitting
        // between days, because a header breaks a run of bubbles.
        val items = ArrayList<ChatWindowData>()

        // Only the first header (index 0) gets a top margin. Later day headers follow a bubble and
        // get none.
        buckets.forEachIndexed { index, dayBucket ->
            val startOfDay = dayBucket.timestamp

            val header = ChatSectionHeaderData(
                date = ChatDateUtils.formatDate(startOfDay),
                shouldAddTopMargin = index == 0
            )
            items.add(header)

            // add all messages after the header
            items.addAll(dayBucket.messages)
        }

        // Runs after the list is complete because each flag depends on the item that follows. Only
        // BaseBubbleData items are touched; headers keep their defaults.
        items.forEachIndexed { index, item ->
            if (item is BaseBubbleData) {
                // A bubble ends its collection when the next item is not a bubble, such as a day
                // header, or when the next bubble's owner differs, compared with !=, that is,
                // equals. For example, [Header, A(X), B(X), C(Y), Header, D(X)] gives A false, B
                // true, C true and D true.
                item.isLastMessageInCollection = if (getItemAt(index + 1, items) is BaseBubbleData) {
                    (getItemAt(index + 1, items) as? BaseBubbleData)?.owner != (item as? BaseBubbleData)?.owner ||
                            index == items.size - 1
                } else {
                    // Covers the last item of the list and any bubble followed by a header, so a
                    // day's final bubble always closes its group.
                    true
                }
                (item as? BaseBubbleData)?.isLastMessageInWindow = index == items.size - 1
            }
        }

        // isLastMessageInWindow is true for at most one item: the final list entry, and only when
        // it is a bubble.
        return items
    }

    /**
     * Returns the items to append for one bubble that is already stored in the repository. The
     * caller must store it first, as addMessage does, or the bucket lookup cannot find it.
     */
    fun buildItemsWithHeader(data: ChatCollectionData): ArrayList<ChatWindowData>
    {
        val items = ArrayList<ChatWindowData>()
        // Looks up the bucket by contains, which uses equals, so an equal message stored in
        // another bucket could be matched instead.
        val activeBucket = chatRepo.getBuckets().firstOrNull { it.messages.contains(data) }

        // A bucket that holds only this message was just created for a new day, so a header must
        // come before it. If no bucket contains the message, only the bubble is returned.
        if(activeBucket != null && activeBucket.messages.size == 1)
        {
            // add header first
            val startOfDay = ChatDateUtils.startOfDayMillis(Date(data.timestamp))

            // The header date comes from the message's own timestamp truncated to the start of its
            // day, not from the bucket's timestamp as in buildChatItems.
            val header = ChatSectionHeaderData(
                date = ChatDateUtils.formatDate(startOfDay),
                shouldAddTopMargin = chatRepo.getBuckets().size == 1
            )

            items.add(header)
        }
        // The new bubble is treated as closing both its collection and the window. Flags on
        // bubbles already shown are not changed here.
        data.isLastMessageInWindow = true
        data.isLastMessageInCollection = true

        items.add(data)

        return items
    }

    /**
     * Stores a bubble made on this device and returns the items to append for it; a message
     * already stored gives an empty list.
     */
    fun addMessage(data: ChatCollectionData): ArrayList<ChatWindowData> =
        if (chatRepo.addMessage(data) != null) buildItemsWithHeader(data) else arrayListOf()

    companion object {
        // Maps one server message to a bubble, or returns null when a required field is missing or
        // the content type is not handled. Each branch of the content switch returns directly;
        // only failing cases reach the tracking call at the end.
        @JvmStatic
        fun toChatCollectionData(data: MessageBody): ChatCollectionData? {

            // Computed before the null checks below, so it may receive null ids. The result only
            // matters once the checks pass.
            val isSender = ChatUtils.isOwnMessage(
                data.senderInfo?.senderClientId,
                data.senderInfo?.senderId
            )

            val senderClientId = data.senderInfo?.senderClientId
            val senderName = data.senderInfo?.senderName
            val senderId = data.senderInfo?.senderId
            val messageId = data.messageId
            val messageTimestamp = data.timestamp

            // Missing sender client id, name, id, message id or timestamp rejects the message
            // silently. No tracking event is logged for this case.
            if (senderClientId == null || senderName == null || senderId == null || messageId == null || messageTimestamp == null) {
                return null
            }

            val timestamp = messageTimestamp.toLong()

            // Own messages become SENDER and everything else RECEIVER. The name text is left null
            // for own messages, which toReplyData later replaces.
            val ownerType = if (isSender) OwnerType.SENDER else OwnerType.RECEIVER
            val senderData = OwnerData(
                ownerType,
                senderClientId,
                senderId,
                if (isSender) null else TextData(senderName, ChatColors.getUsernameColor())
            )
            // Time label alignment and styling depend on the owner type, so this must come after
            // senderData is built.
            val timeStampData = ChatUiDataMapper.createTimeTextData(senderData.ownerType, timestamp)

            // Delivery status exists only for own messages. An explicit deliveryStatus string wins
            // over isReadByAll. For example, deliveryStatus null with isReadByAll true gives READ,
            // and an unrecognized string gives DELIVERED.
            val sendingStatus: DeliveryStatus? = if (isSender) {
                if (data.deliveryStatus != null) {
                    when (data.deliveryStatus) {
                        "read" -> DeliveryStatus.READ
                        "delivered" -> DeliveryStatus.DELIVERED
                        "awaiting" -> DeliveryStatus.FAILED
                        else -> DeliveryStatus.DELIVERED
                    }
                } else if (data.isReadByAll == true) {
                    DeliveryStatus.READ
                } else {
                    DeliveryStatus.DELIVERED
                }
            } else {
                null
            }
            // For received messages sendingStatus is null, and that null is passed to the color
            // lookup as is.
            val replyActionDrawable = ChatColors.getStatusIconColor(sendingStatus)

            // Read receipts are checked only on received messages: true when the current user
            // appears among the message's read users.
            val isReadReceipts = if(isSender) null else{
                isReadByCurrentUser(data.events?.readUsers)
            }

            // The parent is parsed with this same function, so nested parents are handled
            // recursively. A parent that fails to parse, or does not map to a BaseBubbleData,
            // gives no reply preview. The reply colors depend on whether the current message is
            // our own, not on who owns the parent.
            val replyData =  data.parentMessage?.let {
                val parentMessage = toChatCollectionData(it)
                if(parentMessage is BaseBubbleData)
                {
                    toReplyData(parentMessage, isSender)
                }else{
                    null
                }
            }

            // A background color sent by the server overrides the default for this owner type.
            val bgColor = data.bubbleProperties?.backgroundColor ?: ChatColors.getBubbleBgColor(senderData.ownerType)
            val textColor = ChatColors.getTextColor(senderData.ownerType)
            val iconColor = ChatColors.getControlsColor(senderData.ownerType)

            // Dispatches on the runtime class of the content. Each matched branch casts the same
            // expression again to reach the typed fields.
            when (data.content?.data) {
                is TextMessageData -> {
                    val textContent = data.content?.data as TextMessageData

                    // The third argument is true only when the text has at most 512 characters.
                    // Null text counts as length 0 and so gives true, while 600 characters gives
                    // false.
                    return TextBubbleData(
                        TextData(textContent.content, textColor, isMarkdown = 1, markDownVersion = 2),
                        iconColor,
                        (textContent.content?.length ?: 0) <= 512,
                        messageId,
                        data.internalMessageId,
                        timeStampData,
                        timestamp,
                        senderData,
                        replyData,
                        sendingStatus,
                        replyActionDrawable,
                        hasPrimaryUserRead = isReadReceipts,
                        bubbleLeftIcon = data.bubbleProperties?.leftIcon,
                        bubbleLeftIconPopUp = data.leftIconPopUp,
                        bubbleColor = bgColor
                    )
                }

                is ImageMessageData -> {
                    val textContent = data.content?.data as ImageMessageData

                    // The image starts as TO_BE_DOWNLOADED, and auto-download follows the SDK
                    // config. The server key is used both as the image cache key and as the bubble
                    // key, and a missing url becomes an empty string.
                    return ImageBubbleData(
                        ImageData(
                            url = textContent.url ?: "",
                            width = textContent.width,
                            height = textContent.height,
                            cacheKey = textContent.key
                        ),
                        ImageNetworkState.TO_BE_DOWNLOADED,
                        ChatSdkConfig.isImageAutoDownloadEnabled(),
                        TextData(textContent.caption, textColor, isMarkdown = 1, markDownVersion = 2),
                        iconColor,
                        (textContent.caption ?: "").length <= 512,
                        messageId,
                        data.internalMessageId,
                        timeStampData,
                        timestamp,
                        senderData,
                        replyData,
                        sendingStatus,
                        replyActionDrawable,
                        imageBubbleMetaData = null,
                        hasPrimaryUserRead = isReadReceipts,
                        bubbleLeftIcon = data.bubbleProperties?.leftIcon,
                        bubbleLeftIconPopUp = data.leftIconPopUp,
                        bubbleColor = bgColor,
                        key = textContent.key,
                        localMediaType = LocalMediaType.IMAGE
                    )
                }
                is VideoMessageData -> {
                    val textContent = data.content?.data as VideoMessageData

                    // Videos reuse ImageBubbleData. They differ from images only in
                    // LocalMediaType.VIDEO and in the duration carried in the metadata.
                    return ImageBubbleData(
                        ImageData(
                            url = textContent.url ?: "",
                            width = textContent.width,
                            height = textContent.height,
                            cacheKey = textContent.key
                        ),
                        ImageNetworkState.TO_BE_DOWNLOADED,
                        ChatSdkConfig.isImageAutoDownloadEnabled(),
                        TextData(textContent.caption, textColor, isMarkdown = 1, markDownVersion = 2),
                        iconColor,
                        (textContent.caption ?: "").length <= 512,
                        messageId,
                        data.internalMessageId,
                        timeStampData,
                        timestamp,
                        senderData,
                        replyData,
                        sendingStatus,
                        replyActionDrawable,
                        imageBubbleMetaData = MediaMetaData(duration = textContent.videoAttributes?.duration),
                        hasPrimaryUserRead = isReadReceipts,
                        bubbleLeftIcon = data.bubbleProperties?.leftIcon,
                        bubbleLeftIconPopUp = data.leftIconPopUp,
                        bubbleColor = bgColor,
                        key = textContent.key,
                        localMediaType = LocalMediaType.VIDEO
                    )

                }

                is AudioMessageData -> {
                    val textContent = data.content?.data as AudioMessageData

                    // controlsColorData repeats the value already held in iconColor. A missing
                    // duration stays null in the metadata.
                    return AudioBubbleData(
                        MediaMetaData(duration = textContent.audioAttributes?.duration),
                        textContent.url ?: "",
                        TextData(textContent.caption, textColor, isMarkdown = 1, markDownVersion = 2),
                        iconColor,
                        (textContent.caption ?: "").length <= 512,
                        replyData = replyData,
                        deliveryStatus = sendingStatus,
                        deliveryStatusColor = replyActionDrawable,
                        hasPrimaryUserRead = isReadReceipts,
                        messageId = messageId,
                        internalMessageId = data.internalMessageId,
                        owner = senderData,
                        timeData = timeStampData,
                        timestamp = timestamp,
                        bubbleLeftIcon = data.bubbleProperties?.leftIcon,
                        bubbleLeftIconPopUp = data.leftIconPopUp,
                        bubbleColor = bgColor,
                        key = textContent.key,
                        controlsColorData = ChatColors.getControlsColor(senderData.ownerType)
                    )

                }

                is DocumentMessageData -> {
                    val textContent = data.content?.data as DocumentMessageData

                    // When no display file name arrives, the localized document string is used.
                    // The size comes from the content's metadata and may be null.
                    return DocBubbleData(
                        textContent.url ?: "",
                        TextData(textContent.caption, textColor, isMarkdown = 1, markDownVersion = 2),
                        iconColor,
                        (textContent.caption ?: "").length <= 512,
                        replyData = replyData,
                        deliveryStatus = sendingStatus,
                        deliveryStatusColor = replyActionDrawable,
                        hasPrimaryUserRead = isReadReceipts,
                        messageId = messageId,
                        internalMessageId = data.internalMessageId,
                        owner = senderData,
                        timeData = timeStampData,
                        timestamp = timestamp,
                        bubbleLeftIcon = data.bubbleProperties?.leftIcon,
                        bubbleLeftIconPopUp = data.leftIconPopUp,
                        bubbleColor = bgColor,
                        key = textContent.key,
                        progressColorData = ChatUiKit.getPrimaryColor(),
                        icon = ChatSdkConfig.pdfAttachmentConfig.bubbleImage,
                        displayFileName = TextData(
                            textContent.documentAttributes?.displayFileName ?: ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_doc),
                            textColor,
                            isMarkdown = 1,
                            markDownVersion = 2
                        ),
                        docMediaData = MediaMetaData(size = textContent.metadata?.size)
                    )

                }

                is UnSupportedBubbleType -> {
                    // This local textColor shadows the outer one, so the fallback text and its
                    // icon use the unsupported-message color.
                    val textColor = ChatColors.getUnsupportedTextColor(senderData.ownerType)

                    // Shows a fixed localized text instead of the content. The length flag is
                    // hardcoded true, and no bubble left icon or popup is passed. The text and
                    // left icon set here are what toReplyData reuses when this bubble is quoted.
                    return TextBubbleData(
                        TextData(
                            ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_un_supported_message_text),
                            textColor,
                            isMarkdown = 1,
                            markDownVersion = 2
                        ),
                        iconColor,
                        true,
                        messageId,
                        data.internalMessageId,
                        timeStampData,
                        timestamp,
                        senderData,
                        replyData,
                        sendingStatus,
                        replyActionDrawable,
                        leftIcon = IconData(
                            code = "E880",
                            color = textColor
                        ),
                        hasPrimaryUserRead = isReadReceipts,
                        bubbleColor = bgColor
                    )
                }

                is SystemMessageTextData -> {
                    val textContent = data.content?.data as SystemMessageTextData

                    // System messages carry no reply, delivery status, time label or owner name.
                    // The same background color is passed twice.
                    return SystemMessageType1Data(
                        TextData(textContent.content, ChatColors.getSystemMessageTextColor(), isMarkdown = 1, markDownVersion = 2),
                        ChatColors.getSystemMessageBgColor(),
                        ChatColors.getSystemMessageBgColor(),
                        messageId,
                        data.internalMessageId,
                        OwnerData(senderData.ownerType, senderClientId, senderId, null),
                        timestamp,
                        hasPrimaryUserRead = isReadReceipts
                    )
                }

                is ZiaBotCardResponse -> {
                    // A card needs both a header and segments. Without them, or with media that is
                    // neither an image nor a video, control falls out of the when to the tracking
                    // call and null.
                    val response = data.content?.data as ZiaBotCardResponse
                    val label = response.header
                    val segments = response.segments

                    if (label != null && segments != null) {

                        if (response.media == null) {

                            // zia bot card
                            label.color = textColor

                            val labels = ArrayList<ZiaLabelText>()

                            labels.add(ZiaLabelText(null, label))

                            val children = ArrayList<ZiaInteractiveChildData>()

                            // Every segment becomes one child with placeholder id -1, value id
                            // "-1", no labels and no action. Its look comes only from the
                            // InteractiveType chosen by toCardSegmentType.
                            segments.forEach {segment ->

                                val type = toCardSegmentType(segment)

                                val childContent = ZiaInteractiveChildContent(emptyList<ZiaLabelText>())

                                children.add(ZiaInteractiveChildData(type, -1L, "-1", childContent, null))
                            }

                            // Card options are always created visible.
                            val options = ZiaInteractiveChildOptions(true, children)

                            // The wait time is 0 because cards carry no ttl.
                            return ZiaBaseChatBubbleData(
                                labels,
                                null,
                                options,
                                0L,
                                messageId = messageId,
                                internalMessageId = data.internalMessageId,
                                owner = senderData,
                                timeData = timeStampData,
                                timestamp = timestamp,
                                bubbleColor = bgColor
                            )

                        } else {

                            val mediaContent = response.media?.mediaContent

                            // Image media gives the same card, wrapped in ZiaImageChatBubbleData
                            // with an IMAGE media type and no metadata.
                            if(mediaContent is ImageMessageData)
                            {
                                // zia bot card

                                label.color = textColor

                                val labels = ArrayList<ZiaLabelText>()

                                labels.add(ZiaLabelText(null, label))

                                val children = ArrayList<ZiaInteractiveChildData>()

                                segments.forEach {segment ->

                                    val type = toCardSegmentType(segment)

                                    val childContent = ZiaInteractiveChildContent(emptyList<ZiaLabelText>())

                                    children.add(ZiaInteractiveChildData(type, -1L, "-1", childContent, null))
                                }

                                val options = ZiaInteractiveChildOptions(true, children)
                                return ZiaImageChatBubbleData(
                                    labels,
                                    null,
                                    options,
                                    0L,
                                    messageId = messageId,
                                    internalMessageId = data.internalMessageId,
                                    owner = senderData,
                                    timeData = timeStampData,
                                    timestamp = timestamp,
                                    bubbleColor = bgColor,
                                    image = ImageData(
                                        url = mediaContent.url ?: "",
                                        width = mediaContent.width,
                                        height = mediaContent.height,
                                        cacheKey = mediaContent.key
                                    ),
                                    imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                    key = mediaContent.key,
                                    localMediaType = LocalMediaType.IMAGE,
                                    shouldDownload = ChatSdkConfig.isImageAutoDownloadEnabled(),
                                    imageBubbleMetaData = null
                                )
                            }
                            else if(mediaContent is VideoMessageData)
                            {
                                // Video media reuses the image card bubble with a VIDEO media type
                                // and the video duration.
                                label.color = textColor

                                val labels = ArrayList<ZiaLabelText>()

                                labels.add(ZiaLabelText(null, label))

                                val children = ArrayList<ZiaInteractiveChildData>()

                                segments.forEach {segment ->

                                    val type = toCardSegmentType(segment)

                                    val childContent = ZiaInteractiveChildContent(emptyList<ZiaLabelText>())

                                    children.add(ZiaInteractiveChildData(type, -1L, "-1", childContent, null))
                                }

                                val options = ZiaInteractiveChildOptions(true, children)
                                return ZiaImageChatBubbleData(
                                    labels,
                                    null,
                                    options,
                                    0L,
                                    messageId = messageId,
                                    internalMessageId = data.internalMessageId,
                                    owner = senderData,
                                    timeData = timeStampData,
                                    timestamp = timestamp,
                                    bubbleColor = bgColor,
                                    image = ImageData(
                                        url = mediaContent.url ?: "",
                                        width = mediaContent.width,
                                        height = mediaContent.height,
                                        cacheKey = mediaContent.key
                                    ),
                                    imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                    key = mediaContent.key,
                                    localMediaType = LocalMediaType.VIDEO,
                                    shouldDownload = ChatSdkConfig.isImageAutoDownloadEnabled(),
                                    imageBubbleMetaData = MediaMetaData(duration = mediaContent.videoAttributes?.duration)
                                )
                            }
                        }
                    }

                }

                is ZiaBotQuestionResponse -> {
                    // A question needs view, ttl, labels and options. Any one of them missing
                    // makes the message fall through to the tracking call and return null.
                    val response = data.content?.data as ZiaBotQuestionResponse

                    val view = response.view
                    val waitTime = response.ttl
                    val label = response.view?.content?.labels
                    val options = response.view?.content?.optionInfo?.options

                    if (view != null && waitTime != null && label != null && options != null) {

                        if(response.media == null)
                        {
                            // zia bot question

                            val labels = ArrayList<ZiaLabelText>()

                            // Each label's color is overwritten in place in the response, as in
                            // the card branch.
                            label.forEach{ labelData ->
                                labelData.color = textColor
                                labels.add(ZiaLabelText(null, labelData))
                            }

                            val children = ArrayList<ZiaInteractiveChildData>()
                            // Options are shown only when this value is exactly "visible". Any
                            // other value, or null, hides them.
                            val option = response.view?.content?.optionInfo?.view

                            // Options missing an id, value id, labels or action are dropped. The
                            // remaining ones keep their server order.
                            options.forEach{ optionData ->

                                val id = optionData.id
                                val valueId = optionData.valueId
                                val childLabels = optionData.content?.labels
                                val action = optionData.content?.action

                                if (id != null && valueId != null && childLabels != null && action != null) {
                                    // Entries whose buttonData is null are dropped, so the button
                                    // list may be shorter than the list received.
                                    val childButtons = optionData.content?.buttons?.mapNotNull { it.buttonData }
                                    val type = toOptionInteractiveType(optionData)
                                    val childContent = ZiaInteractiveChildContent(childLabels.map { ZiaLabelText(null, it) })
                                    // id is converted with toLong. The action is passed on for the
                                    // child to use when the option is chosen.
                                    children.add(ZiaInteractiveChildData(type, id.toLong(), valueId, childContent, action, childButtons))
                                }

                            }

                            val optionsContainer = ZiaInteractiveChildOptions(option == "visible", children)

                            // Positional order here is labels, top-level buttons, options, ttl as
                            // a Long, view type, then ids, owner, time label and timestamp. Unlike
                            // the card branch, no named arguments guard it.
                            return  ZiaBaseChatBubbleData(
                                labels,
                                response.view?.content?.buttons?.mapNotNull { it.buttonData },
                                optionsContainer,
                                waitTime.toLong(),
                                view.type,
                                messageId,
                                data.internalMessageId,
                                senderData,
                                timeStampData,
                                timestamp,
                                bubbleColor = bgColor
                            )


                        }else {

                            //handle media
                            val mediaContent = response.media?.mediaContent

                            // Image media builds the same labels and options as above, in a
                            // ZiaImageChatBubbleData with the IMAGE type.
                            if(mediaContent is ImageMessageData)
                            {
                                val labels = ArrayList<ZiaLabelText>()

                                label.forEach{ labelData ->
                                    labelData.color = textColor
                                    labels.add(ZiaLabelText(null, labelData))
                                }
                                val children = ArrayList<ZiaInteractiveChildData>()
                                val option = response.view?.content?.optionInfo?.view

                                options.forEach{ optionData ->

                                    val id = optionData.id
                                    val valueId = optionData.valueId
                                    val childLabels = optionData.content?.labels
                                    val action = optionData.content?.action

                                    if (id != null && valueId != null && childLabels != null && action != null) {
                                        val childButtons = optionData.content?.buttons?.mapNotNull { it.buttonData }
                                        val type = toOptionInteractiveType(optionData)
                                        val childContent = ZiaInteractiveChildContent(childLabels.map { ZiaLabelText(null, it) })
                                        children.add(ZiaInteractiveChildData(type, id.toLong(), valueId, childContent, action, childButtons))
                                    }

                                }

                                val optionsContainer = ZiaInteractiveChildOptions(option == "visible", children)

                                return ZiaImageChatBubbleData(
                                    labels,
                                    response.view?.content?.buttons?.mapNotNull { it.buttonData },
                                    optionsContainer,
                                    waitTime.toLong(),
                                    view.type,
                                    messageId,
                                    data.internalMessageId,
                                    senderData,
                                    timeStampData,
                                    timestamp,
                                    bubbleColor = bgColor,
                                    image = ImageData(
                                        url = mediaContent.url ?: "",
                                        width = mediaContent.width,
                                        height = mediaContent.height,
                                        cacheKey = mediaContent.key
                                    ),
                                    imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                    key = mediaContent.key,
                                    localMediaType = LocalMediaType.IMAGE,
                                    shouldDownload = ChatSdkConfig.isImageAutoDownloadEnabled(),
                                    imageBubbleMetaData = null
                                )
                            }
                            else if(mediaContent is VideoMessageData)
                            {
                                // Video media matches the image case except for the VIDEO type and
                                // the duration metadata. Media of any other class falls through to
                                // null.
                                val labels = ArrayList<ZiaLabelText>()

                                label.forEach{ labelData ->
                                    labelData.color = textColor
                                    labels.add(ZiaLabelText(null, labelData))
                                }
                                val children = ArrayList<ZiaInteractiveChildData>()
                                val option = response.view?.content?.optionInfo?.view

                                options.forEach{ optionData ->

                                    val id = optionData.id
                                    val valueId = optionData.valueId
                                    val childLabels = optionData.content?.labels
                                    val action = optionData.content?.action

                                    if (id != null && valueId != null && childLabels != null && action != null) {
                                        val childButtons = optionData.content?.buttons?.mapNotNull { it.buttonData }
                                        val type = toOptionInteractiveType(optionData)
                                        val childContent = ZiaInteractiveChildContent(childLabels.map { ZiaLabelText(null, it) })
                                        children.add(ZiaInteractiveChildData(type, id.toLong(), valueId, childContent, action, childButtons))
                                    }

                                }

                                val optionsContainer = ZiaInteractiveChildOptions(option == "visible", children)

                                return ZiaImageChatBubbleData(
                                    labels,
                                    response.view?.content?.buttons?.mapNotNull { it.buttonData },
                                    optionsContainer,
                                    waitTime.toLong(),
                                    view.type,
                                    messageId,
                                    data.internalMessageId,
                                    senderData,
                                    timeStampData,
                                    timestamp,
                                    bubbleColor = bgColor,
                                    image = ImageData(
                                        url = mediaContent.url ?: "",
                                        width = mediaContent.width,
                                        height = mediaContent.height,
                                        cacheKey = mediaContent.key
                                    ),
                                    imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                    key = mediaContent.key,
                                    localMediaType = LocalMediaType.VIDEO,
                                    shouldDownload = ChatSdkConfig.isImageAutoDownloadEnabled(),
                                    imageBubbleMetaData = MediaMetaData(duration = mediaContent.videoAttributes?.duration)
                                )
                            }

                        }

                    }
                }

                is LocationMessageData -> {
                    val textContent = data.content?.data as LocationMessageData
                    // Locations reuse ImageBubbleData with the LOCATION network state, which
                    // toReplyData checks to pick the location wording and icon. The url is the
                    // only image field set, and the content text becomes the caption.
                    return ImageBubbleData(
                        ImageData(textContent.url ?: ""),
                        ImageNetworkState.LOCATION,
                        ChatSdkConfig.isImageAutoDownloadEnabled(),
                        TextData(textContent.content, textColor, isMarkdown = 1, markDownVersion = 2),
                        iconColor,
                        (textContent.content ?: "").length <= 512,
                        messageId,
                        data.internalMessageId,
                        timeStampData,
                        timestamp,
                        senderData,
                        replyData,
                        sendingStatus,
                        replyActionDrawable,
                        imageBubbleMetaData = null,
                        hasPrimaryUserRead = isReadReceipts,
                        locationLatitude = textContent.latitude,
                        locationLongitude = textContent.longitude,
                        bubbleColor = bgColor,
                        localMediaType = LocalMediaType.IMAGE
                    )
                }
            }

            // Event tracking to find message types that could not be decoded
            ChatEventTracker.TRACKER.trackNamedEvent(
                "COULD_NOT_DECODE_MESSAGE",
                mapOf(
                    "type" to data.contentType.toString(),
                    "version" to (data.content?.version).toString(),
                    "messageID" to data.messageId.toString(),
                    "internal_message_id" to data.internalMessageId.toString(),
                )
            )

            // Reached for unmatched content classes and for card or question content that failed
            // its checks. The tracking call above runs in both cases, converting null fields to
            // the text "null".
            return null
        }

        // Builds the quoted preview of a parent bubble. isSender refers to the message doing the
        // quoting and picks the icon, name and border colors. Bubble types not handled below are
        // tracked and return null.
        @JvmStatic
        fun toReplyData(data: BaseBubbleData, isSender: Boolean): ReplyData? {
            // True for parents owned by SENDER or ZIA_SENDER. It only selects the reply background
            // color.
            val isParentMessageFromZia = (data.owner?.ownerType == OwnerType.SENDER || data.owner?.ownerType == OwnerType.ZIA_SENDER)

            val replyIconColor = ChatColors.getReplyIconColor(isSender)
            val replyMessageTextColor = ChatColors.getReplyUsernameColor(isSender)


            // copy leaves the parent's owner untouched. An empty or null name becomes the
            // localized "you" string, which is the case for every own message built above.
            // A bubble without an owner cannot be quoted.
            var owner = (data.owner ?: return null).copy(
                ownerName = TextData(
                    text = data.owner?.ownerName?.text.takeUnless { it.isNullOrEmpty() } ?: ChatUiKit.getString(
                        R.string.chat_sdk_owner_you
                    ),
                    color = replyMessageTextColor
                )
            )

            val  borderColor = ChatColors.getVerticalSeparatorColor(isSender)

            val bgColor = ChatColors.getReplyBgColor(isParentMessageFromZia)

            // Each branch keeps the parent's internal id, or "" when it has none, so the preview
            // can point back to it.
            return when (data) {
                is TextBubbleData -> {
                    data.let {
                        val replyText = TextData(
                            text = data.text.text,
                            color = replyIconColor,
                            isMarkdown = 1,
                            markDownVersion = 2
                        )
                        // A text parent keeps its own text. Its left icon is carried over,
                        // recolored, only when the icon has a code; this is the case for the
                        // unsupported-message bubble.
                        ReplyData(
                            data.internalMessageId ?: "",
                            owner,
                            data.leftIcon?.let { icon ->
                                icon._code?.let {
                                    IconData(code = it, color = replyIconColor)
                                }
                            },
                            replyText,
                            null,
                            borderColor,
                            bgColor
                        )
                    }
                }

                is ImageBubbleData -> {
                    data.let {
                        // An empty caption is replaced by a label from the bubble's state.
                        // LOCATION gives the location string, a VIDEO media type gives the video
                        // string, and everything else gives the photo string.
                        val replyText = TextData(
                            text = data.text.text.takeUnless { it.isNullOrEmpty() } ?: when(data.imageNetworkState) {
                                ImageNetworkState.LOCATION -> {
                                    ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_location)
                                }
                                else -> {
                                    when(data.localMediaType) {
                                        LocalMediaType.VIDEO -> {
                                            ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_video)
                                        }
                                        else -> {
                                            ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_photo)
                                        }
                                    }
                                }
                            },
                            color = replyIconColor,
                            isMarkdown = 1,
                            markDownVersion = 2
                        )
                        ReplyData(
                            data.internalMessageId ?: "",
                            owner,
                            IconData(
                                code = when(data.imageNetworkState) {
                                    ImageNetworkState.LOCATION -> {
                                        "E92B"
                                    }
                                    else -> {
                                        when(data.localMediaType) {
                                            LocalMediaType.VIDEO -> {
                                                "E8A2"
                                            }
                                            else -> {
                                                "E94D"
                                            }
                                        }
                                    }
                                },
                                color = replyIconColor
                            ),
                            replyText,
                            data.image?.also { it.cacheKey = data.key },
                            borderColor,
                            bgColor
                        )
                    }
                }

                is ZiaBaseChatBubbleData -> {
                    data.let {
                        // Uses the text of the first top-level message only. When there are no
                        // messages, the text is null.
                        val replyText = TextData(
                            text = getItemAt(0, data.topLevelMessages)?.textData?.text,
                            color = replyIconColor,
                            isMarkdown = 1,
                            markDownVersion = 2
                        )
                        ReplyData(
                            data.internalMessageId ?: "",
                            owner,
                            null,
                            replyText,
                            null,
                            borderColor,
                            bgColor
                        )
                    }
                }

                is AudioBubbleData -> {
                    data.let {
                        // An empty caption falls back to the audio duration formatted as a timer,
                        // with 0 when the duration is missing.
                        val replyText = TextData(
                            text = data.text.text.takeUnless { it.isNullOrEmpty() } ?: ChatDateUtils.formatTimer((data.audioMetaData?.duration ?: 0).toLong()),
                            color = replyIconColor,
                            isMarkdown = 1,
                            markDownVersion = 2
                        )
                        ReplyData(
                            data.internalMessageId ?: "",
                            owner,
                            IconData(
                                code = "E967",
                                color = replyIconColor
                            ),
                            replyText,
                            null,
                            borderColor,
                            bgColor
                        )
                    }
                }

                is DocBubbleData ->{
                    data.let {
                        // Uses the display file name, or the localized document string when that
                        // name is null or empty.
                        val replyText = TextData(
                            text = data.displayFileName?.text.takeUnless { it.isNullOrEmpty() } ?:
                            ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_doc),
                            color = replyIconColor,
                            isMarkdown = 1,
                            markDownVersion = 2
                        )
                        ReplyData(
                            data.internalMessageId ?: "",
                            owner,
                            IconData(
                                code = "E9BC",
                                color = replyIconColor
                            ),
                            replyText,
                            null,
                            borderColor,
                            bgColor
                        )
                    }
                }

                else -> {
                    // The tracked value is the bubble's toString, so it carries whatever that
                    // class prints.
                    ChatEventTracker.trackEvent("REPLY_PARSING_FAILED", data.toString())
                    null
                }
            }
        }

        // Flattens a reply preview into the repository's form. The sender name stored is the one
        // set in toReplyData, so own parents store the localized "you" text rather than a real
        // name.
        @JvmStatic
        fun toReplyMessageData(replyData: ReplyData) : ReplyMessageData
        {
           return ReplyMessageData(
                replyData.internalMessageId,
                replyData.message.text,
                replyData.thumbImage?.url,
                replyData.leftIcon?._code,
                replyData.sender.ownerName?.text,
                replyData.sender.ownerId,
                replyData.sender.ownerClientId
            )
        }

        // Chooses how one card segment is drawn. Only a segment with a non-null type and either
        // structured content or TextData becomes a non-interactive card. Every other case becomes
        // the normal type.
        @JvmStatic
        fun toCardSegmentType(segment: ZiaBotCardSegmentResponse): InteractiveType {

            val content = segment.content
            return when(content) {
                is ZiaBotCardSegmentContentResponse -> {

                    val type = segment.type
                    if(type != null)
                    {
                        // Key and value pairs with either side null are dropped, so an items list
                        // with only incomplete entries becomes empty rather than null.
                        ZiaCardNonInteractiveType(
                            cardType = type,
                            cardContent = ZiaCardItem(
                                content.margin,
                                content.items?.mapNotNull {
                                    val key = it.key
                                    val value = it.value
                                    if (key != null && value != null) {
                                        ZiaCardItemContent(key, value)
                                    } else {
                                        null
                                    }
                                },
                                null
                            )
                        )
                    }else{
                        ZiaNormalInteractiveType()
                    }
                }

                is TextData -> {

                    val type = segment.type
                    if(type != null)
                    {
                        // Text content is placed as the card's third field, and margin and items
                        // stay null.
                        ZiaCardNonInteractiveType(
                            cardType = type,
                            cardContent = ZiaCardItem(null, null, content)
                        )
                    }else{
                        ZiaNormalInteractiveType()
                    }

                }
                else -> ZiaNormalInteractiveType()
            }
        }

        // Maps an option's type string with exact, case-sensitive matching. An unknown or null
        // type becomes the normal type.
        @JvmStatic
        fun toOptionInteractiveType(options: ZiaViewContentDataOptions): InteractiveType {

            return when(options.type) {
                "normal" -> ZiaNormalInteractiveType()
                "stepper" ->  {

                    // A stepper needs StepperActionContent in its action. Without it, the option
                    // falls back to the normal type, with no maximum.
                    val actionContent = options.content?.action?.content as? StepperActionContent
                    if(actionContent != null)
                    {
                        ZiaStepperInteractiveType(
                            maximum = actionContent.maxValue
                        )
                    }else{
                        ZiaNormalInteractiveType()
                    }

                }
                "textBox" -> ZiaTextBoxInteractiveType()
                else -> ZiaNormalInteractiveType()
            }
        }

        // Returns true as soon as one read user is the current user. A null or empty list gives
        // false.
        @JvmStatic
        fun isReadByCurrentUser(readEvents: List<EventUser>?): Boolean {
            readEvents?.forEach { user ->
                if (ChatUtils.isOwnMessage(user.clientId, user.userId)) {
                    return true
                }
            }
            return false
        }
    }

}
