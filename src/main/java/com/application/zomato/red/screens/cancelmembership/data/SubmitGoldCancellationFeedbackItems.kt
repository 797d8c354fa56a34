/*
 * Serializable Gson model for the content shown once cancellation feedback is submitted: an
 * optional title, subtitle, button and image, each null when its key is missing. Because it is
 * Serializable, it can be carried in an Intent extra or a Bundle.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SubmitGoldCancellationFeedbackItems(
    @SerializedName(value = "title")
    @Expose
    val title: TextData? = null,
    @SerializedName(value = "subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName(value = "button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName(value = "image")
    @Expose
    val image: ImageData? = null
) : Serializable
