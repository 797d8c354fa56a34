/*
 * Turns TextSnippetType1Data into a padded vertical card of three texts for the list.
 * createViewHolder builds one TextSnippetType1View per new holder and passes that same object as
 * both the item view and the DataSetter, so every bind calls its setData directly. setData rebinds
 * all three texts and replaces the whole background on each call, so a recycled view keeps nothing
 * from the item it showed before.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

/**
 * Renders TextSnippetType1Data ("text_snippet_type_1"): title, subtitle1 and subtitle2 stacked on
 * the snippet's bg colour inside its border colour. The data carries no click action, so the
 * interaction the factory hands over is kept but nothing is reported to it.
 */
class TextSnippetType1ViewRenderer(
    val interaction: Any? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<TextSnippetType1Data>(TextSnippetType1Data::class.java, spanCount) {

    /**
     * Runs once per new holder, not on every bind.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextSnippetType1Data> {
        val view = TextSnippetType1View(parent.context)
        return BaseDataViewHolder(view, view)
    }

    class TextSnippetType1View(context: Context) : LinearLayout(context), DataSetter<TextSnippetType1Data> {

        /**
         * The three text views are created once with the layout and reused for every item bound to
         * it.
         */
        private val title = ZTextView(context)
        private val subtitle1 = ZTextView(context)
        private val subtitle2 = ZTextView(context)

        init {
            orientation = VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // One base spacing value pads all four sides.
            val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(subtitle1)
            addView(subtitle2)
        }

        override fun setData(item: TextSnippetType1Data?) {
            // Text types follow the other text snippets: a bold title over regular subtitles.
            bindTextDataWithDefaults(title, ZTextData.create(24, item?.titleData))
            bindTextDataWithDefaults(subtitle1, ZTextData.create(22, item?.subtitle1Data))
            bindTextDataWithDefaults(subtitle2, ZTextData.create(21, item?.subtitle2Data))
            // A new GradientDrawable on every bind means a border set for an earlier item is
            // dropped when the next item has none.
            background = GradientDrawable().apply {
                // When the bg colour is missing or resolves to null, the fill falls back to
                // Color.TRANSPARENT.
                setColor(resolveColorData(context, item?.bgColor) ?: Color.TRANSPARENT)
                // The stroke, pico spacing wide, is drawn only when the border colour resolves.
                resolveColorData(context, item?.borderColor)?.let {
                    setStroke(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), it)
                }
            }
        }
    }
}
