/*
 * Connects MultilineType8View to the recycler framework for MultilineTextSnippetDataType8 items.
 * It passes the data class and a width value, default 1, to ViewWidthRenderer. Each new holder
 * gets its own view built from the parent's context.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineType8ViewRenderer
@JvmOverloads
constructor(width: Int = 1) :
    ViewWidthRenderer<MultilineTextSnippetDataType8>(
        MultilineTextSnippetDataType8::class.java,
        width,
    ) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MultilineTextSnippetDataType8> {
        val multilineType8View = MultilineType8View(parent.context)
        // The view fills the parent's width and wraps its height, so the card grows or shrinks
        // with the containers setData shows.
        multilineType8View.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        // The same view is passed as both arguments because it is also the DataSetter for this
        // data type.
        return BaseDataViewHolder(multilineType8View, multilineType8View)
    }
}
