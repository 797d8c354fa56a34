/*
 * Holds what a reply shows about the message it answers: the text, a thumbnail, an icon code and
 * the owner's details. Each field is nullable, and Gson maps it to a key equal to its property
 * name.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReplyMessageData(
    @Expose
    @SerializedName("internalMessageId")
    val internalMessageId: String?,
    @Expose
    @SerializedName("text")
    val text: String?,
    @Expose
    @SerializedName("thumbImage")
    val thumbImage: String?,
    @Expose
    @SerializedName("leftIconCode")
    val leftIconCode: String?,
    @Expose
    @SerializedName("ownerName")
    val ownerName: String?,
    @Expose
    @SerializedName("ownerId")
    val ownerId: String?,
    @Expose
    @SerializedName("ownerClientId")
    val ownerClientId: Int?
) : Serializable
