/*
 * Immutable bundle of image and Lottie sources, small and large image sizes, timings, vertical
 * offsets and a scale factor for a scratch card intro animation; only imageSmallX and imageSmallY
 * can change later.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

data class ScratchCardIntroAnimViewData(
    val imageData: ImageData?,
    val lottieUrl: String?,
    val imageSmallWidth: Int,
    val imageSmallHeight: Int,
    val imageLargeWidth: Int,
    val imageLargeHeight: Int,
    val introAnimDuration: Long,
    val transitionStartDelay: Long,
    val transitionDuration: Long,
    val imageTranslationY: Float,
    val lottieTranslationY: Float,
    val imageTransitionScaleFactor: Float,
    var imageSmallX: Float? = null,
    var imageSmallY: Float? = null
) : Serializable {

    companion object {}
}
