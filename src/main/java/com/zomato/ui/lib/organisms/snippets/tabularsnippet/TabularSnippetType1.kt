package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

/**
 * Tabular snippet type 1: its tiles side by side in equal widths, each a value over its label
 * on a white rounded background with a border (grey 300 when the tile has no border colour).
 */
class TabularSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZTabularSnippetType1Data> {

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setData(item: ZTabularSnippetType1Data?) {
        // Rebinding a recycled view starts from no tiles.
        removeAllViews()
        val spacing = getDimenPixels(R.dimen.sushi_spacing_micro, context)
        item?.items?.forEachIndexed { index, tile ->
            val tileView = TabularSnippetItemView(context)
            bindTextDataWithDefaults(tileView.titleView, ZTextData.create(44, tile.titleData))
            bindTextDataWithDefaults(tileView.subtitleView, ZTextData.create(23, tile.subtitleData))
            setRectBackgroundWithDefaults(
                tileView.container,
                ContextCompat.getColor(context, R.color.sushi_white),
                getDimenPixels(R.dimen.dimen_10, context),
                resolveColorData(context, tile.borderColor ?: ColorData("grey", "300"))
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                getDimenPixels(R.dimen.dimen_point_five, context)
            )
            addView(tileView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                // Neighbouring tiles are one spacing apart.
                if (index > 0) marginStart = spacing
            })
        }
    }
}
