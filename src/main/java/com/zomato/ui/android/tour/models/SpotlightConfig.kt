/*
 * Holds the look and timing settings of a spotlight tour overlay. Colours and sizes are read from
 * app resources when the object is built. Durations are scaled by animFactor, and every property
 * stays mutable.
 */
package com.zomato.ui.android.tour.models

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

/**
 * Defaults are evaluated in order, so a passed animFactor or baseFadeDuration feeds the later
 * defaults. For example, animFactor = 2 gives introFadeDuration 700, baseFadeDuration 400 and
 * skipButtonFadeAnimDuration 200 + 400 = 600. Setting animFactor after construction does not
 * rescale them.
 */
data class SpotlightConfig(
    var canSkip: Boolean = true,
    var takeFocus: Boolean = true,
    var maskColor: Int = ResourceHelper.getColor(R.color.mask_color),
    var lineColor: Int = ResourceHelper.getColor(R.color.sushi_color_white),
    var titleColor: Int = ResourceHelper.getColor(R.color.sushi_color_white),
    var subtitleColor: Int = ResourceHelper.getColor(R.color.sushi_color_white),
    var nextButtonColor: Int = ResourceHelper.getColor(R.color.sushi_color_white),
    var animFactor: Long = 1L,
    var introFadeDuration: Long = 350 * animFactor,
    var baseFadeDuration: Long = 200 * animFactor,
    var detailsFadeAnimDuration: Long = baseFadeDuration,
    var skipButtonFadeAnimDuration: Long = 100 * animFactor + baseFadeDuration,
    var lineAnimDuration: Long = baseFadeDuration,
    var titleSize: Float = ResourceHelper.getDimensionPixelSize(R.dimen.tour_title_size).toFloat(),
    var subtitleSize: Float = ResourceHelper.getDimensionPixelSize(R.dimen.tour_subtitle_size).toFloat(),
    var nextButtonSize: Float = ResourceHelper.getDimensionPixelSize(R.dimen.tour_next_button_size).toFloat(),
    var lineStroke: Int = ResourceHelper.getDimensionPixelSize(R.dimen.tour_line_stroke),
    var circleRadius: Float = ResourceHelper.getDimensionPixelSize(R.dimen.tour_circle_radius).toFloat(),
    var statusBarHeight: Int = 0
)
