package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Content of a "pair" card segment: its margin and the key/value rows. Rows missing a key or a
 * value are dropped when the card is mapped.
 */
data class ZiaBotCardSegmentContentResponse(
    @Expose @SerializedName("margin") val margin: String?,
    @Expose @SerializedName("items") val items: List<ZiaBotCardSegmentItem>?
) : Serializable

data class ZiaBotCardSegmentItem(
    @Expose @SerializedName("key") val key: TextData?,
    @Expose @SerializedName("value") val value: TextData?
) : Serializable
