package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.MessageBodyJsonDeserializer
import com.zomato.ui.atomiclib.data.AlertData

import java.io.Serializable

/**
 * Gson parses this type through MessageBodyJsonDeserializer, not by field reflection;
 * parentMessage nests another MessageBody, so it is parsed the same way.
 */
@JsonAdapter(MessageBodyJsonDeserializer::class)
data class MessageBody constructor(

    /**
     * Identifier of the message.
     */
    @field:Expose @field:SerializedName(MESSAGE_ID) val messageId: String?,

    /**
     * Internal identifier of the message.
     */
    @field:Expose @field:SerializedName(INTERNAL_MESSAGE_ID) val internalMessageId: String?,

    /**
     * Message content.
     */
    @field:Expose @field:SerializedName(CONTENT) val content: MessageBodyContent?,

    /**
     * Content type of the message.
     */
    @field:Expose @field:SerializedName(CONTENT_TYPE) val contentType: String?,

    /**
     * Information about the sender.
     */
    @field:Expose @field:SerializedName(SENDER_INFO) val senderInfo: SenderInfo?,

    /**
     * Timestamp of the message.
     */
    @field:Expose @field:SerializedName(TIMESTAMP) val timestamp: Long?,

    /**
     * Events attached to the message.
     */
    @field:Expose @field:SerializedName(EVENTS) val events: Events?,

    /**
     * Parent message, if present.
     */
    @field:Expose @field:SerializedName(PARENT_MESSAGE) val parentMessage: MessageBody?,

    /**
     * Whether the message has been read by all.
     */
    @field:Expose @field:SerializedName(IS_READ_BY_ALL) val isReadByAll: Boolean?,

    /**
     * View properties of the message bubble.
     */
    @field:Expose @field:SerializedName(BUBBLE_PROPERTIES) val bubbleProperties: MessageBubbleProperties?,

    /**
     * Popup attached to the left icon of the message.
     */
    @field:Expose @field:SerializedName(LEFT_ICON_POPUP) val leftIconPopUp: AlertData?,

    /**
     * Delivery status of the message.
     */
    @field:Expose @field:SerializedName(DELIVERY_STATUS) val deliveryStatus: String?,

    /**
     * Display delay of the message.
     */
    @field:Expose @field:SerializedName(DISPLAY_DELAY) val displayDelay: Long?

) : Serializable {

    companion object {
        const val CONTENT = "content"
        const val CONTENT_TYPE = "contentType"
        const val SENDER_INFO = "senderInfo"
        const val MESSAGE_ID = "messageId"
        const val INTERNAL_MESSAGE_ID = "internalMessageId"
        const val TIMESTAMP = "timestamp"
        const val EVENTS = "events"
        const val PARENT_MESSAGE = "parentMessage"
        const val IS_READ_BY_ALL = "isReadByAll"
        /**
         * The wire key is "view", not the property name bubbleProperties.
         */
        const val BUBBLE_PROPERTIES = "view"
        const val LEFT_ICON_POPUP = "leftIconPopUp"
        const val DELIVERY_STATUS = "deliveryStatus"
        const val DISPLAY_DELAY = "displayDelay"
        /**
         * Known deliveryStatus values; the field is a plain String, so nothing here rejects other
         * values.
         */
        const val DELIVERY_STATUS_AWAITING = "awaiting"
        const val DELIVERY_STATUS_DELIVERED = "delivered"
        const val DELIVERY_STATUS_READ = "read"
    }
}
