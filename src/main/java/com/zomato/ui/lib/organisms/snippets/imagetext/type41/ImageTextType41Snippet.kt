/*
 * Builds the type 41 card in code as a padded FrameLayout holding one title view, and fills it
 * from ImageTextSnippetDataType41 through setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Image-text snippet type 41: a tappable title card; the title keeps at least titleMinLines lines
 * so cards in one row line up. A tap reports snippetData to [interaction].
 */
class ImageTextType41Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextSnippetType41Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType41> {

    var snippetData: ImageTextSnippetDataType41? = null

    private val titleView = ZTextView(context)

    init {
        val base = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(base, base, base, base)
        // The title is centred vertically, so a card taller than its text keeps the title in the
        // middle.
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        setOnClickListener { interaction?.onImageTextType41Click(snippetData) }
    }

    override fun setData(item: ImageTextSnippetDataType41?) {
        // The elvis return runs before the assignment. Binding null therefore keeps the previous
        // snippetData and the old text, and a tap still reports the earlier item.
        snippetData = item ?: return
        titleView.setTextData(ZTextData.create(24, item.titleData))
        // A titleMinLines of 0 sets no lower bound beyond what the text itself needs.
        titleView.minLines = item.titleMinLines
    }
}
