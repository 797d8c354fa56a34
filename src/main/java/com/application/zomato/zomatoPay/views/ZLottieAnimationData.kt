/*
 * Describes a Lottie animation item: playback flags, a repeat mode defaulting to
 * ValueAnimator.RESTART, and five optional animation sources, of which ZLottieAnimationRenderer
 * uses the first non-null one in declared order.
 */
package com.application.zomato.zomatoPay.views

import android.animation.ValueAnimator.RESTART
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.InputStream

class ZLottieAnimationData(
    val autoPlay: Boolean = true,
    val loop: Boolean = true,
    val repeatMode: Int = RESTART,
    val rawRes: Int? = null,
    val assetName: String? = null,
    val jsonString: String? = null,
    val cacheKey: String? = null,
    val reader: InputStream? = null,
    val url: String? = null,
    override var bgColor: ColorData? = null
) : UniversalRvData, BgColorAware
