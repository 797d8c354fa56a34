package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Header type 7. Its data carries only the click action of the bottom container, so the view is
 * a container (callers may add children) whose tap reports the bound data when it has an action.
 */
class ZHeaderSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZHeaderSnippetType7Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<HeaderSnippetDataType7> {

    interface ZHeaderSnippetType7Interaction {
        fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)
    }

    private var data: HeaderSnippetDataType7? = null

    override fun setData(item: HeaderSnippetDataType7?) {
        data = item
        if (item?.actionItemData != null) {
            setOnClickListener { interaction?.onHeaderSnippetType7BottomContainerButtonClicked(data) }
        } else {
            setOnClickListener(null)
            isClickable = false
        }
    }
}
