/*
 * Builds list rows for MultiLineTextSnippetDataType6 items. The data class and maxWidth are handed
 * to ViewWidthRenderer, and createViewHolder builds a MultiLineTextSnippetType6 view in code and
 * wraps it in a BaseDataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextSnippetType6Renderer(maxWidth: Int = 1) :
    ViewWidthRenderer<MultiLineTextSnippetDataType6>(MultiLineTextSnippetDataType6::class.java, maxWidth) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MultiLineTextSnippetDataType6> {
        val multiLineTextSnippetType6 = MultiLineTextSnippetType6(parent.context)
        // A view built in code has no layout params of its own, so they are set here: the row
        // fills the list's width, and its height follows its content.
        multiLineTextSnippetType6.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view instance fills both constructor arguments of the holder.
        return BaseDataViewHolder(
            multiLineTextSnippetType6,
            multiLineTextSnippetType6
        )
    }
}
