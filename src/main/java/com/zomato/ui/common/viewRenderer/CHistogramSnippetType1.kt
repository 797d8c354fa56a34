/*
 * Renders a histogram rating row in Compose: histogramSnippetRenderer registers
 * renderHistogramSnippetType1 for HistogramSnippetType1Data, which styles the title and subtitle
 * as text, resolves the bar's background and fill colours with fallbacks, and passes them with the
 * progress value to RatingRow.
 */
package com.zomato.ui.common.viewRenderer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.common.ComposeDataBindableVR
import com.zomato.ui.common.views.RatingData
import com.zomato.ui.common.views.RatingRow
import com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1.HistogramSnippetType1Data

val histogramSnippetRenderer = ComposeDataBindableVR(HistogramSnippetType1Data::class.java) {
    renderHistogramSnippetType1(it)
}

@Composable
fun renderHistogramSnippetType1(data: HistogramSnippetType1Data) {
    val context = LocalContext.current

    val titleData = ZTextData.Companion.create(textData = data.titleData,
        type = 13, textColorId = R.color.sushi_grey_900
    )
    val valueData = ZTextData.Companion.create(textData = data.subtitleData,
        type = 13, textColorId = R.color.sushi_grey_900
    )

    val progressColor = ContextCompat.getColor(context, R.color.sushi_red_500)
    val progressEmptyColor = ContextCompat.getColor(context, R.color.sushi_grey_200)

    // A missing or unresolved background colour falls back to grey 200, the same colour used for
    // the empty track.
    val bgColor: Int = resolveColorData(context, data.progressBarData?.bgColorData)
        ?: progressEmptyColor
    val colorAnimated =
        Color(bgColor)

    // Only the first progress colour is used; an empty or missing list, or a colour that doesn't
    // resolve, gives red 500.
    val colorsList = resolveColorData(context, data.progressBarData?.progressColors?.getOrNull(0))
        ?: progressColor
    val colorFilled: Color = Color(colorsList)

    // Missing progress bar data shows a rating of 0.
    RatingRow(
        RatingData(
            name = titleData,
            rating = data.progressBarData?.totalProgress ?: 0,
            color = colorFilled,
            bgColor = colorAnimated,
            description = valueData
        )
    )
}
