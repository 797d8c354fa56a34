package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data

/**
 * Header type 2: an optional image at the start, the title with subtitle1 below it, and an
 * optional right button. A tap on the header and a tap on the button go to [interaction] with the
 * last data set. Missing parts are hidden.
 */
class SnippetHeaderType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnippetHeaderType2Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<SnippetHeaderType2Data> {

    var currentData: SnippetHeaderType2Data? = null

    private val imageView = ImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val rightButton = ZButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val side = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        val base = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(side, base, side, base)
        val imageSize = resources.getDimensionPixelOffset(R.dimen.size_40)
        addView(imageView, LayoutParams(imageSize, imageSize).apply {
            marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        })
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        texts.addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { interaction?.onHeaderType2Clicked(currentData) }
        rightButton.setOnClickListener { interaction?.onHeaderType2RightButtonClicked(currentData) }
    }

    override fun setData(data: SnippetHeaderType2Data?) {
        currentData = data
        imageView.loadImageAndToggleVisibilityDefault(data?.image)
        titleView.setTextData(ZTextData.create(24, data?.title))
        subtitleView.setTextData(ZTextData.create(13, data?.subtitle1))
        rightButton.setButtonData(data?.rightButton)
    }
}
