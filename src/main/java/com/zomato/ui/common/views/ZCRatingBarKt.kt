/*
 * Draws a vertical list of labelled horizontal rating bars with Compose. RatingContainer and
 * RatingContainerAnimated both lay out one RatingRow per RatingData. The animated version scales
 * every bar's fill by one shared float that a transition moves between 0 and 1. Each RatingRow
 * divides its rating by 100 to get a fill fraction and hands it to ZCRatingBar, which paints a
 * grey track and a coloured fill on a Canvas. toGreyZTextData builds the grey label text that the
 * callers in this package pass in.
 */
package com.zomato.ui.common.views

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.common.views.sushi.ZCText

@Composable
fun RatingContainer(modifier: Modifier, ratings: List<RatingData>) {
    Column(modifier = modifier) {
        // Spacers go only between rows, so n rows get n-1 gaps of 12dp and the column has no
        // leading or trailing space.
        ratings.forEachIndexed { index, rating ->
            if (index != 0) Spacer(Modifier.height(12.dp))
            RatingRow(rating)
        }
    }
}

@Composable
fun RatingContainerAnimated(modifier: Modifier, ratings: List<RatingData>, progressShown: Boolean) {
    // The transition starts at the current value of progressShown and animates only when that flag
    // later changes, so flipping it to true runs the fill from 0 up to 1 and flipping it back runs
    // it down.
    val transition = updateTransition(targetState = progressShown, label = "Rating")

    val animationDuration = 1000

    // Every row reads this one animated float, so all bars fill in step over the same 1000 ms
    // tween.
    val progress by transition.animateFloat(
        transitionSpec = {
            tween(durationMillis = animationDuration)
        },
        label = "Progress",
    ) { isShowing ->
        if (isShowing) 1f else 0f
    }
    // Apart from passing the animated progress, the layout matches RatingContainer: one RatingRow
    // per entry with 12dp gaps.
    Column(modifier = modifier) {
        ratings.forEachIndexed { index, rating ->
            if (index != 0) Spacer(Modifier.height(12.dp))
            RatingRow(rating, animatedProgress = progress)
        }
    }
}

@Composable
internal fun RatingRow(ratingData: RatingData, modifier: Modifier = Modifier.fillMaxWidth(), animatedProgress: Float = 1f) {
    Row(modifier = modifier) {
        // fillMaxWidth(0.5f) gives the label half the row's width, and the bar's weight(1f) then
        // takes whatever the spacer and description leave.
        ZCText(ratingData.name, modifier = Modifier.fillMaxWidth(0.5f))
        // The fill fraction is rating times animatedProgress over 100, so a rating of 45 gives
        // 0.45 at full animation and 0.225 at animatedProgress 0.5.
        ZCRatingBar(
            modifier = Modifier.height(4.dp).weight(1f).align(Alignment.CenterVertically),
            color = ratingData.color,
            progress = ratingData.rating * animatedProgress / 100f,
        )
        Spacer(Modifier.width(12.dp))
        // With no description the row ends in the 12dp spacer, so the bar still stops 12dp short
        // of the row's end.
        ratingData.description?.let {
            ZCText(it, modifier = Modifier.wrapContentWidth())
        }
    }
}

@Composable
internal fun ZCRatingBar(modifier: Modifier, color: Color, progress: Float) {
    Canvas(modifier.progressSemantics(progress)) {
        // The stroke is as thick as the canvas is tall, so the 4dp height set in RatingRow becomes
        // the bar's thickness.
        val strokeWidth = size.height
        // Round caps extend by half the stroke width, so the line is inset by that much on each side.
        val capRadius = strokeWidth / 2
        val start = Offset(capRadius, size.height / 2)
        // Full-width track, then the progress line drawn over it.
        drawLine(
            color = Color(0xFFD6D6D6),
            start = start,
            end = Offset(size.width - capRadius, size.height / 2),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
        // Subtracting capRadius makes the rounded end land at width times progress: with a width
        // of 200px, a height of 4px and progress 0.45, capRadius is 2 and the line ends at 88, so
        // its cap reaches 90.
        val progressEnd = size.width * progress - capRadius
        // The end is clamped to at least the start point, so a tiny or zero progress never draws
        // backwards past the left cap.
        drawLine(
            color = color,
            start = start,
            end = Offset(progressEnd.coerceAtLeast(capRadius), size.height / 2),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
    }
}

/**
 * Wraps plain TextData in a ZTextData created with 13 as its first argument and the sushi grey 900
 * text colour.
 */
fun toGreyZTextData(data: TextData): ZTextData {
    return ZTextData.create(13, data, textColor = R.color.sushi_grey_900)
}
