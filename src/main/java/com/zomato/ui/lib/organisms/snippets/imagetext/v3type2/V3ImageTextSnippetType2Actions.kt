package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Image-text snippet v3 type 2. Its data carries only click_action (and a margin flag), so the view
 * is a tappable card: a tap hands the bound item to [interaction].
 */
class V3ImageTextSnippetType2Actions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType2Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<V3ImageTextSnippetDataType2> {

    interface V3ImageTextSnippetType2Interaction {
        fun onItemClicked(data: V3ImageTextSnippetDataType2?)
    }

    var item: V3ImageTextSnippetDataType2? = null
        private set

    init {
        setOnClickListener { interaction?.onItemClicked(item) }
    }

    override fun setData(item: V3ImageTextSnippetDataType2?) {
        this.item = item
        isClickable = item?.clickAction != null
    }
}
