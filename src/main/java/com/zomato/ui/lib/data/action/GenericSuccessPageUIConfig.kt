/*
 * Describes a success page's visuals from the JSON keys animation, image, title and subtitle.
 * Every part defaults to null, so a config may set any subset and leave the rest empty.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class GenericSuccessPageUIConfig(
    @SerializedName("animation") @Expose val animationData: AnimationData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null
) : Serializable
