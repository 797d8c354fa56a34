/*
 * Holds the image list and animation settings that Gson reads from JSON, plus two mutable fields
 * that track animation state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Every JSON field is nullable, and animationDuration and shouldAnimate default to 0 and false;
 * the unannotated vars start at 0 and Int.MIN_VALUE.
 */
data class V2ImageTextSnippetDataType15ImageContainerData(
    @SerializedName("images")
    @Expose
    val images: List<ImageData>? = null,
    @SerializedName("animation_duration")
    @Expose
    val animationDuration: Long? = 0,
    @SerializedName("repeat_count")
    @Expose
    val repeatCount: Int? = null,
    @SerializedName("should_animate")
    @Expose
    val shouldAnimate: Boolean? = false,
    var animationPlayedCurrentCount: Int = 0,
    var animationCurrentImagePosition: Int = Int.MIN_VALUE
) : Serializable
