/*
 * Shows a type-13 text snippet: a right tag, a title and a subtitle. The view inflates its layout
 * when it is built, then finds its child views. setData binds each data field to its child view
 * and sets text alignment. Taps on the whole view go through SnippetClickDispatcher.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.GravityCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.SnippetClickDispatcher

class TextSnippetType13View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType13ClickListener?): LinearLayout(context, attrs, defStyleAttr), DataSetter<TextSnippetType13Data> {

    /**
     * The init block runs before the findViewById initializers below because it is declared first,
     * so the layout exists when they look up their ids.
     */
    init {
        inflate(context, R.layout.layout_text_snippet_type_13, this)
        setOnClickListener(SnippetClickDispatcher(this, 16))
    }
    /**
     * Holds the last non-null data passed to setData; a null call leaves it unchanged.
     */
    var currentData: TextSnippetType13Data? = null
    private val rightTag: ZTag = findViewById(R.id.right_tag)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)

    override fun setData(data: TextSnippetType13Data?) {
        // Null data returns at once, so the views keep whatever they showed before.
        data?: return
        currentData = data
        // set right tag
        rightTag.bindTagData(data.rightTag)

        // set title
        titleView.setMarkdownTextDataWithDefaults(ZTextData.create(
            13,
            textData = data.title,
            textColorRes = R.color.sushi_grey_700))
        // When getGravityFromString returns null, the title aligns to START; the subtitle below
        // follows the same rule.
        titleView.gravity = getGravityFromString(data.title?.alignment) ?: GravityCompat.START

        // subtitle
        subtitleView.setMarkdownTextDataWithDefaults(ZTextData.create(
            12,
            textData = data.subtitle,
            textColorRes = R.color.sushi_grey_500))

        subtitleView.gravity = getGravityFromString(data.subtitle?.alignment) ?: GravityCompat.START
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
