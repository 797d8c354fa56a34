package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Image-text snippet type 24. Its data carries only id and click_action, so the view is a
 * tappable card: a tap hands the bound data to [interaction].
 */
class ImageTextSnippetType24Actions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType24> {

    interface ImageTextSnippetType24Interaction {
        fun onSnippetClicked(data: ImageTextSnippetDataType24?)
        fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    }

    var interaction: ImageTextSnippetType24Interaction? = null

    var snippetData: ImageTextSnippetDataType24? = null
        private set

    init {
        setOnClickListener { interaction?.onSnippetClicked(snippetData) }
    }

    override fun setData(item: ImageTextSnippetDataType24?) {
        snippetData = item
        isClickable = item?.clickAction != null
    }
}
