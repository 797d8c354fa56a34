package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * List row for one chat. As a data class, equality covers every field, so snapshots sharing an id
 * still differ when unreadCount or deliveryStatus changes.
 */
data class ChatSnippetData(
    /** Will be used to identify a chat uniquely **/
    val id : String,

    /** Title of the chat **/
    val title : TextData?,

    /** Subtitle of the chat **/
    val subtitle : TextData?,

    /** A prefix with the subtitle **/
    val prefixSubtitle : TextData?,

    /** An icon displayed with the subtitle **/
    val subtitleIcon : IconData?,

    /** Group picture of the chat **/
    val groupPicture : ImageData?,

    /** Delivery status shown for the chat **/
    val deliveryStatus : DeliveryStatus?,

    /** Number of unread messages in this chat, [0] by default **/
    val unreadCount : Int = 0,

    ): UniversalRvData
