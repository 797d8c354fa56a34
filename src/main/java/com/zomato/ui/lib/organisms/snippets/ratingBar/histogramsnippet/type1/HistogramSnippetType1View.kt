package com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * A histogram row: label, horizontal bar and value side by side. The bar is filled to the
 * progress (out of 100) in the first progress colour (red 500 when it does not resolve) over the
 * bar's bg colour (grey 200 when it does not resolve); a missing bar draws zero.
 */
class HistogramSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<HistogramSnippetType1Data> {

    private val titleView = ZTextView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val subtitleView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val spacing = getDimenPixels(R.dimen.sushi_spacing_mini, context)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(
            progressBar,
            LayoutParams(0, getDimenPixels(R.dimen.size_8, context), 1f).apply {
                marginStart = spacing
                marginEnd = spacing
            }
        )
        addView(subtitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        progressBar.max = 100
    }

    override fun setData(item: HistogramSnippetType1Data?) {
        item ?: return
        // Title and value share text type 13 and grey 900.
        titleView.bindTextDataWithDefaults(ZTextData.create(type = 13, textData = item.titleData, colorRes = R.color.sushi_grey_900))
        subtitleView.bindTextDataWithDefaults(ZTextData.create(type = 13, textData = item.subtitleData, colorRes = R.color.sushi_grey_900))

        val progressBarData = item.progressBarData
        val filledColor = resolveColorData(context, progressBarData?.progressColors?.getOrNull(0))
            ?: ContextCompat.getColor(context, R.color.sushi_red_500)
        val emptyColor = resolveColorData(context, progressBarData?.bgColorData)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
        progressBar.progressTintList = ColorStateList.valueOf(filledColor)
        progressBar.progressBackgroundTintList = ColorStateList.valueOf(emptyColor)
        progressBar.progress = progressBarData?.totalProgress ?: 0
    }
}
