package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The data class [ChatHeaderData] representing Chat header data.
 *
 * @property title An optional [TextData] object representing the chat title.
 * @property subtitle An optional [TextData] object representing the chat subtitle.
 * @property profileImage An optional [ImageData] object representing the chat profile image.
 * @property rightIcons An optional list of [ActionIcon] objects representing the icons displayed on the right.
 */
data class ChatHeaderData(

    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,

    @SerializedName("image")
    @Expose
    val profileImage: ImageData?,

    @SerializedName("right_icons")
    @Expose
    val rightIcons: List<ActionIcon>?

): Serializable
