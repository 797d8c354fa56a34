package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.ImageTextType24View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider

/**
 * Renders the network form V2ImageTextSnippetDataType24 (title, subtitle1, right_image) where no curator has turned it
 * into ZV2ImageTextSnippetDataType24 (that one is V2ImageText24ViewRenderer's): the same ImageTextType24View, fed the
 * display data built from it. The snippet carries no click action, so the interaction is only kept.
 */
class V2ImageTextType24ViewRenderer(
    val interaction: UILibBaseSnippetInteractionProvider? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType24>(V2ImageTextSnippetDataType24::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType24> {
        val view = ImageTextType24View(parent.context)
        return BaseDataViewHolder(view, object : DataSetter<V2ImageTextSnippetDataType24> {
            override fun setData(item: V2ImageTextSnippetDataType24?) = view.setData(ZV2ImageTextSnippetDataType24(item))
        })
    }
}
