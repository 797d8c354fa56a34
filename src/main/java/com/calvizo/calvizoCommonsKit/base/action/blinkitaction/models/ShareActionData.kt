/*
 * Share action payload with text, a link, an image given as a URL string, an ImageData object or
 * both, and a platform string; every field defaults to null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData

class ShareActionData(

    @SerializedName("text")
    @Expose
    val text: String? = null,

    @SerializedName("link")
    @Expose
    val link: String? = null,

    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("platform")
    @Expose
    val platform: String? = null,

) : ActionData
