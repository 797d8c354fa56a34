/*
 * Gallery data: a reassignable list of image URLs plus an immutable position, stored without range
 * checks.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PdpGalleryData(
    @Expose
    @SerializedName("image_urls")
    var imageUrls: List<String>,
    @Expose
    @SerializedName("position")
    val position: Int): Serializable
