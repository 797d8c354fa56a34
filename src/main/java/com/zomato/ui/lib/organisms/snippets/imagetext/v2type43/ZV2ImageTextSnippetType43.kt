/*
 * Holds the bound V2ImageTextSnippetDataType43 in data and leaves tap handling to a
 * ClickDispatcher built once in init with this view; setData only stores the item and sets
 * clickability.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type43

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.atom.ClickDispatcher

/**
 * Image-text snippet v2 type 43. A tap hands the bound data's click action to [listener]
 * (through ClickDispatcher case 20).
 */
class ZV2ImageTextSnippetType43 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType43> {

    interface Interaction {
        fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?)
    }

    var data: V2ImageTextSnippetDataType43? = null
        private set

    init {
        setOnClickListener(ClickDispatcher(this, 20))
    }

    override fun setData(item: V2ImageTextSnippetDataType43?) {
        data = item
        // A null item or null clickAction makes the view unclickable, undoing the clickable state
        // set by setOnClickListener.
        isClickable = item?.clickAction != null
    }
}
