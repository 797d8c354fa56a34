package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Image-text snippet v2 type 71. Its data carries only click_action, so the view is a tappable
 * card: a tap hands the bound data to [interaction].
 */
class V2ImageTextSnippetType71Actions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetType71Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType71> {

    interface V2ImageTextSnippetType71Interaction {
        fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)
        fun onV2Type71ButtonClick(data: ActionItemData?)
    }

    var data: V2ImageTextSnippetDataType71? = null
        private set

    init {
        setOnClickListener { interaction?.onV2Type71SnippetClick(data) }
    }

    override fun setData(item: V2ImageTextSnippetDataType71?) {
        data = item
        isClickable = item?.clickAction != null
    }
}
