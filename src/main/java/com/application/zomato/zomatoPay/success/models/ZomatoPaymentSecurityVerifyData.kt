/*
 * Serializable Gson model for a security verification block with an optional image, title text and
 * button. Any absent key leaves its field null.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class ZomatoPaymentSecurityVerifyData (
    @Expose @SerializedName("image") val image : ImageData? = null,
    @Expose @SerializedName("title") val title : TextData? = null,
    @Expose @SerializedName("button") val button : ButtonData? = null,
) : Serializable
