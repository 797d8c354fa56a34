/*
 * Holds a queued location message for Gson: coordinates, image URL, caption, parent message id and
 * an optional TTL.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationMessageQueueData(
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @Expose
    @SerializedName("latitude")
    val latitude: Double?,
    @Expose
    @SerializedName("longitude")
    val longitude: Double?,
    @Expose
    @SerializedName("caption")
    val caption: String?,
    @Expose
    @SerializedName("associatedParentMessageId")
    val associatedParentMessageId: String?,
    @Expose
    @SerializedName("TTL")
    val ttl: Long? = null
) : Serializable
