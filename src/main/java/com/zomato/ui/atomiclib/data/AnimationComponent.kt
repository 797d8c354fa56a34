/*
 * Pairs a layout resource with a duration in milliseconds and an optional interpolator; Gson
 * annotations are absent, so these are built in code.
 */
package com.zomato.ui.atomiclib.data

import android.view.animation.Interpolator
import androidx.annotation.LayoutRes

import java.io.Serializable

data class AnimationComponent(
    @LayoutRes val animationLayout: Int,
    val durationMillis: Int,
    val interpolator: Interpolator? = null
): Serializable
