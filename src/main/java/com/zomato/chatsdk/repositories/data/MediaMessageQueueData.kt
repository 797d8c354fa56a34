/*
 * Holds a queued media message for Gson: URI, caption, key, content type, nested MediaMetaData,
 * parent message id, optional TTL and a processed flag.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import java.io.Serializable

data class MediaMessageQueueData(
    @Expose
    @SerializedName("mediaUri")
    val mediaUri: String?,
    @Expose
    @SerializedName("caption")
    val caption: String?,
    @Expose
    @SerializedName("key")
    val key: String?,
    @Expose
    @SerializedName("contentType")
    val contentType: String?,
    @Expose
    @SerializedName("metadata")
    val metadata: MediaMetaData?,
    @Expose
    @SerializedName("associatedParentMessageId")
    val associatedParentMessageId: String?,
    @Expose
    @SerializedName("TTL")
    val ttl: Long? = null,
    @Expose
    @SerializedName("processed")
    val processed: Boolean? = false
) : Serializable
