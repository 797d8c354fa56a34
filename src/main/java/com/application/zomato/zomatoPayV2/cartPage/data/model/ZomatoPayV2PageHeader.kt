/*
 * Models the page header section: a title, a background image, a foreground image and a button,
 * each optional. Gson reads each one from the JSON key named on its field.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * This is a plain class, unlike its data-class siblings, so equals compares references and there
 * is no copy(). id and comparisonHash satisfy ComparisonHashData.
 */
class ZomatoPayV2PageHeader(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("hash")
    @Expose
    override val comparisonHash: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
): Serializable, ZomatoPaySectionItem
