/*
 * Describes a Lottie animation loaded from a url, with its size, repeat rules and a fallback
 * image. Playback progress lives on the instance itself in the mutable lottiePlayedCount and
 * currentState fields. shouldPlayLottie checks the played count against repeatCount, and uses
 * remainingRepeatCount to decide whether any limit applies.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * AnimationData acts as a wrapper for meta of a lottie being played
 */
data class AnimationData(
    @Expose
    @SerializedName("url")
    var url: String? = null,

    @Expose
    @SerializedName("height")
    var height: String? = null,

    @Expose
    @SerializedName("width")
    val width: String? = null,

    @Expose
    @SerializedName("image_name")
    val imageName: String? = null,

    @Expose
    @SerializedName("animate")
    var animate: Boolean? = true,

    @Expose
    @SerializedName("repeat")
    val repeat: Boolean? = null,

    @Expose
    @SerializedName("repeat_count")
    val repeatCount: Int? = null,

    @Expose
    @SerializedName(value = "height_ratio", alternate = ["aspect_ratio"])
    val heightRatio: Float = 1f,

    @Expose
    @SerializedName(value = "type")
    val type: String? = null,

    @Expose
    @SerializedName("duration_per_step")
    val durationPerStep: Long? = null,

    @Expose
    @SerializedName("fallback_image")
    val fallbackImage: ImageData? = null,

    var lottiePlayedCount: Int = 0
) : Serializable {
    companion object {
        const val DEFAULT: Int = 0x0000
        const val LOADED: Int = 0x0001
        const val PLAYED: Int = 0x0002
        const val PLAYING: Int = 0x0003
        const val TYPE_BOUNCE: String = "bounce"
        const val TYPE_SHIMMER: String = "shimmer"
    }

    var currentState = DEFAULT

    fun shouldPlayLottie(): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        // A limit applies if repeatCount is set or repeat is false. For example, with repeat false
        // and repeatCount null the cap defaults to 1, so playback stops once the count reaches 2.
        if (repeatCount != null || remainingRepeatCount() != -1) {
            if (lottiePlayedCount > (repeatCount ?: 1)) {
                return false
            }
        }
        return true
    }

    /**
     * Gives -1 when repeat is not false and repeatCount is null. With repeatCount 3 after one play
     * it gives 2. When repeat is false it always gives 1.
     */
    fun remainingRepeatCount(): Int {
        return if (repeat != false) {
            repeatCount?.minus(lottiePlayedCount) ?: -1
        } else 1
    }
}
