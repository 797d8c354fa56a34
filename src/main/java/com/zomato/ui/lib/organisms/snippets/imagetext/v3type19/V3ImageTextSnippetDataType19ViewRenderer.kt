/*
 * Renders V3ImageTextSnippetDataType19 items with holders that wrap a
 * V3ImageTextSnippetDataType19View built in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type19

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextSnippetDataType19ViewRenderer(
    layoutId: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType19>(
    V3ImageTextSnippetDataType19::class.java,
    layoutId
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType19> {

        val context = parent.context

        val snippetType19View = V3ImageTextSnippetDataType19View(context = context)

        // The same view is passed twice because it is both the view that is displayed and the
        // DataSetter that receives each bound item.
        return BaseDataViewHolder(snippetType19View, snippetType19View)
    }
}
