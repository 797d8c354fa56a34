/*
 * Groups the chat app's per-feature configuration, each group read from its own JSON key. A group
 * missing from the payload stays null, so each one needs a null check before use.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Several JSON keys differ from the property names: "typingFeature" fills typingIndicatorConfig
 * and "mqtt" fills mqttAppConfig. Renaming a property leaves parsing unchanged only while its
 * SerializedName stays the same. Java serialization of this class works only if every nested
 * config type is Serializable.
 */
data class AppConfigs(
    @SerializedName("attachment")
    @Expose
    val attachmentConfig: AttachmentConfig?,
    @SerializedName("messageReply")
    @Expose
    val messageReplyConfig: MessageReplyConfig?,
    @SerializedName("message")
    @Expose
    val messageConfig: MessageConfig?,
    @SerializedName("messageInfo")
    @Expose
    val messageInfoConfig: MessageInfoConfig?,
    @SerializedName("mqtt")
    @Expose
    val mqttAppConfig: MqttAppConfig?,
    @SerializedName("readReceipt")
    @Expose
    val readReceiptConfig: ReadReceiptConfig?,
    @SerializedName("typingFeature")
    @Expose
    val typingIndicatorConfig: TypingIndicatorConfig?,
    @SerializedName("chatWindow")
    @Expose
    val chatWindowConfig: ChatWindowConfig?,
    @SerializedName("messageInputSnippet")
    @Expose
    val messageInputSnippetConfig: MessageInputSnippetConfig?,
    @SerializedName("permissionStrings")
    @Expose
    val permissionStrings: PermissionStringConfig?,
    @SerializedName("colorConfig")
    @Expose
    val colorConfig: ColorConfig?,
) : Serializable
