/*
 * A frame view that keeps the last bound V2ImageTextSnippetDataType17 and passes it to an optional
 * Interaction on tap; a tap before any setData reports null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Image-text snippet v2 type 18 (data type 17). A tap hands the bound data to [interaction].
 */
class V2ImageTextSnippetType18Actions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType17> {

    interface Interaction {
        fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    }

    var snippetData: V2ImageTextSnippetDataType17? = null
        private set

    init {
        setOnClickListener { interaction?.onV2ImageTextSnippetType17ItemClicked(snippetData) }
    }

    override fun setData(item: V2ImageTextSnippetDataType17?) {
        snippetData = item
        // setOnClickListener in init made the view clickable; this turns it off when the item or
        // its clickAction is null, so such cards ignore taps.
        isClickable = item?.clickAction != null
    }
}
