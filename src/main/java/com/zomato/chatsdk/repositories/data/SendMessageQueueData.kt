/*
 * Describes one queued outgoing message as Gson-mapped fields, each keyed by its SerializedName,
 * carrying a reply, a version, a type and a retry count.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * retryCount and pillId are var, so a queued entry can be changed in place without a copy.
 */
data class SendMessageQueueData(
    @Expose
    @SerializedName("message")
    val message: Any?,

    @Expose
    @SerializedName("messageId")
    val messageId: String?,

    @Expose
    @SerializedName("replyMessage")
    val replyMessage: ReplyMessageData?,

    @Expose
    @SerializedName("version")
    val version: Int?,

    @Expose
    @SerializedName("message_type")
    val message_type: String?,

    @Expose
    @SerializedName("retryCount")
    var retryCount: Int? = 0,

    @Expose
    @SerializedName("pillId")
    var pillId: Int? = null,
) : Serializable
