/*
 * Describes one queued message as Gson-mapped fields: its text, an optional answer blueprint, item
 * selections, a parent message id and a TTL value.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import java.io.Serializable

/**
 * text is the only non-null field with no default, and isPrimaryMessage defaults to false.
 * ziaOptionData and isPrimaryMessage are var, so they can change after construction. The TTL key
 * is uppercase, unlike the other keys.
 */
data class ZiaMessageQueueData(
    @Expose
    @SerializedName("text")
    val text: String,

    @Expose
    @SerializedName("ziaOptionData")
    var ziaOptionData: BotAnswerBluePrint?,

    @Expose
    @SerializedName("isPrimaryMessage")
    var isPrimaryMessage: Boolean = false,

    @Expose
    @SerializedName("associatedParentMessageId")
    val associatedParentMessageId: String?,

    @Expose
    @SerializedName("TTL")
    val ttl: Long?,

    @Expose
    @SerializedName("itemSelectionV2Input")
    val itemSelectionV2Input: List<OptionsItemSelectionV2>?,

) : Serializable
