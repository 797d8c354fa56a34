package com.zomato.ui.lib.organisms.snippets.imagetext.v2type77

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Image-text snippet v2 type 77. Its data carries only click_action, so the view is a tappable
 * card: a tap hands the bound data to [interaction].
 */
class V2ImageTextSnippetType77Actions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetType77Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType77> {

    interface V2ImageTextSnippetType77Interaction {
        fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)
    }

    var data: V2ImageTextSnippetDataType77? = null
        private set

    init {
        setOnClickListener { interaction?.handleV2ImageTextSnippetType77Interaction(data) }
    }

    override fun setData(item: V2ImageTextSnippetDataType77?) {
        data = item
        isClickable = item?.clickAction != null
    }
}
