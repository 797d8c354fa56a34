/*
 * Restaurant details within the restaurant section: pre-title, title, subtitle, an image, and the
 * JSON key animate mapped to showAnimation as an Int flag; every field is nullable.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ZomatoPayResDetail(
    @Expose
    @SerializedName("pre_title")
    val preTitle: TextData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("animate")
    val showAnimation: Int? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
) : Serializable
