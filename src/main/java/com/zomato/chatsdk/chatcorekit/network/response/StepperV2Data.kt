/*
 * Groups what a second-version stepper shows: labels, an action, a price, an image and a tag, read
 * by Gson; the labels list and each entry may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class StepperV2Data(
    @Expose @SerializedName("labels") val labels: List<TextData?>?,
    @Expose @SerializedName("action") val action: ChatBaseAction?,
    @Expose @SerializedName("price") val price: TextData?,
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("tag") val tag: TagData?
): Serializable
