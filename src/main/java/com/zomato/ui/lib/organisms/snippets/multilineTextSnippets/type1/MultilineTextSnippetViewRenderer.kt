/*
 * Builds recycler view holders for MultilineTextSnippetDataType1 items, each backed by a
 * MultilineTextSnippetView that gets the renderer's shared listener.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextSnippetViewRenderer(
    @JvmField val listener: MultilineTextSnippetView.MultilineTextSnippetInteraction? = null,
    width: Int = 1
) : ViewWidthRenderer<MultilineTextSnippetDataType1>(MultilineTextSnippetDataType1::class.java, width) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MultilineTextSnippetDataType1> {
        // The view is built in code with null attributes and zero style values, then filled to the
        // parent's width with wrapped height, and passed as both holder arguments.
        val view = MultilineTextSnippetView(parent.context, null, 0, 0, listener).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BaseDataViewHolder(view, view)
    }
}
