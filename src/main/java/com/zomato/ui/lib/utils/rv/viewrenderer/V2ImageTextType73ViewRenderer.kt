/*
 * Creates view holders for ZV2ImageTextSnippetDataType73 items. Each holder wraps a new
 * V2ImageTextType73View built from the parent's context.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type73.V2ImageTextType73View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type73.ZV2ImageTextSnippetDataType73

class V2ImageTextType73ViewRenderer @JvmOverloads constructor(
    viewWidth: Int = 1
) : ViewWidthRenderer<ZV2ImageTextSnippetDataType73>(ZV2ImageTextSnippetDataType73::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ImageTextSnippetDataType73> {
        val view = V2ImageTextType73View(parent.context)
        return BaseDataViewHolder<ZV2ImageTextSnippetDataType73>(view, view)
    }

}
