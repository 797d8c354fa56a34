/*
 * Gson model of an alert with a title, message, image and one positive button, built from the
 * shared atomic UI data types.
 */
package com.application.zomato.user.profile.views.profile2fa.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is optional. Only positiveAction is a var, so it can be replaced after parsing.
 * Being Serializable lets it travel in a Bundle when the nested types are serializable too.
 */
data class AlertData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("message")
    @Expose
    val message: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("positive_action")
    @Expose
    var positiveAction: ButtonData? = null
) : Serializable
