/*
 * Renderer that creates an IconTextSnippetType1 view for each ZIconTextSnippetType1Data item,
 * passing on a span count that defaults to one.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZIconTextSnippetType1Renderer @JvmOverloads constructor(
    spanCount: Int = 1
) : ViewWidthRenderer<ZIconTextSnippetType1Data>(ZIconTextSnippetType1Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZIconTextSnippetType1Data> {
        val view = IconTextSnippetType1(parent.context)
        // The single view fills both holder arguments.
        return BaseDataViewHolder(view, view)
    }

}
