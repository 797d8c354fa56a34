/*
 * Registers MultilineTextSnippetView as the RecyclerView renderer for
 * MultilineTextSnippetDataType3 items, and each holder wraps a new view.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextSnippetRenderer(
    viewWidth: Int = 1
) : ViewWidthRenderer<MultilineTextSnippetDataType3>(
    MultilineTextSnippetDataType3::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MultilineTextSnippetDataType3> {
        val view = MultilineTextSnippetView(parent.context)
        // The same view is passed as both constructor arguments, since it is a View and also
        // implements DataSetter.
        return BaseDataViewHolder<MultilineTextSnippetDataType3>(view, view)
    }
}
