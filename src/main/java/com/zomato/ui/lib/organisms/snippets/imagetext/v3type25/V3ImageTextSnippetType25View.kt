package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * The v3 image-text snippet type 25: a card (bg colour, border colour, stroke width and corner
 * radius from the data) holding the top image, the top title, the title and the subtitle. A tap
 * gives haptic feedback and reports the bound data to [interaction].
 */
class V3ImageTextSnippetType25View(
    context: Context,
    var interaction: V3ImageTextSnippetType25Interaction? = null
) : LinearLayout(context), DataSetter<ZV3ImageTextSnippetDataType25> {

    @set:JvmName("assignData")
    var data: ZV3ImageTextSnippetDataType25? = null

    private val topImage = ZRoundedImageView(context)
    private val topTitle = ZTextView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(topImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(topTitle)
        addView(title)
        addView(subtitle)
        setOnClickListener { view ->
            view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            interaction?.onZV3ImageTextSnippetType25Clicked(data)
        }
    }

    override fun setData(item: ZV3ImageTextSnippetDataType25?) {
        data = item
        if (item == null) return
        loadImageAndToggleVisibility(topImage, item.topImage, null)
        bindTextDataWithDefaults(topTitle, ZTextData.create(21, item.topTitle))
        bindTextDataWithDefaults(title, ZTextData.create(24, item.titleData))
        bindTextDataWithDefaults(subtitle, ZTextData.create(22, item.subtitleData))
        val density = resources.displayMetrics.density
        background = GradientDrawable().apply {
            setColor(resolveColorData(context, item.bgColor) ?: Color.TRANSPARENT)
            cornerRadius = (item.cornerRadius ?: 0) * density
            resolveColorData(context, item.borderColor)?.let { setStroke(((item.strokeWidth ?: 1) * density).toInt(), it) }
        }
        interaction?.onZV3ImageTextSnippetType25Impression(item)
    }
}
