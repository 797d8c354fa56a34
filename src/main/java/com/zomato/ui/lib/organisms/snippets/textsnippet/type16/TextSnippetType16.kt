/*
 * A vertical list row that inflates a layout with a title, three subtitle text views and a
 * divider, then fills them from the TextSnippetType16Data given to setData. setData keeps that
 * data so the click listener set up in init can pass its clickAction to the optional interaction.
 * A tap with no bound data or no action does nothing. A background color shows only when
 * decoration is turned off, and the divider shows only when subtitle3 is present.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSeparatorConfig

/**
 * interaction is a var and is read at tap time, so setting it after construction still takes
 * effect.
 */
class TextSnippetType16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetType16Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<TextSnippetType16Data> {

    private val separatorView: ZSeparator
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val titleView: ZTextView

    /**
     * setData(null) never clears this, so the listener keeps using the last item that was bound.
     */
    @JvmField var data: TextSnippetType16Data? = null

    init {
        inflate(context, R.layout.text_snippet_type_16, this)
        separatorView = findViewById(R.id.item_container_divider)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        titleView = findViewById(R.id.title)

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        setOnClickListener {
            data?.clickAction?.let { interaction?.onTextSnippetType16Clicked(it) }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setData(data: TextSnippetType16Data?) {
        // A null item leaves the texts, background and stored data exactly as the last bind left
        // them.
        if (data == null) {
            return
        }
        this.data = data
        // The background color is only applied when decoration is explicitly disabled
        context.resolveColorData(data.bgColor)?.takeIf { data.shouldUseDecoration == false }?.run {
            setBackgroundColor(toInt())
        } ?: run {
            background = null
        }
        // Each text view gets its own type code and uses the theme's secondary text color when the
        // data sets no color.
        titleView.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(23, data.title, defaultTextColorAttr = android.R.attr.textColorSecondary))
        subtitleView.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(23, data.subtitle1, defaultTextColorAttr = android.R.attr.textColorSecondary))
        subtitle2View.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(33, data.subtitle2, defaultTextColorAttr = android.R.attr.textColorSecondary))
        subtitle3View.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(22, data.subtitle3, defaultTextColorAttr = android.R.attr.textColorSecondary))
        // Only subtitle3 decides whether the divider shows, and its separator config is applied in
        // either case.
        if (data.subtitle3 != null) {
            separatorView.visibility = View.VISIBLE
        } else {
            separatorView.visibility = View.GONE
        }
        separatorView.setSeparatorConfig(data.separator)
    }
}
