/*
 * Gson model of a type 1 accordion header: a title, a first subtitle, a left image and a right
 * icon, each null when its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.IconData
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implements Serializable. Only title is var and can be replaced after parsing.
 */
data class Header(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null
) : Serializable
