/*
 * Creates a TextSnippetView for each TextSnippetDataTypePill row and gives every view it creates
 * the same click listener. recyclerViewColumnSpan defaults to 1 and is passed on to
 * ViewWidthRenderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextSnippetViewRenderer(
    private val listener: TextSnippetView.OnTypePillClickListener?,
    recyclerViewColumnSpan: Int = 1,
) : ViewWidthRenderer<TextSnippetDataTypePill>(
    TextSnippetDataTypePill::class.java,
    recyclerViewColumnSpan,
) {
    /**
     * The same view is passed as both arguments, because it is both the item View and a DataSetter
     * for this data type.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextSnippetDataTypePill> {
        TextSnippetView(
            ctx = parent.context,
            listener = listener
        ).let { view ->
            return BaseDataViewHolder(view, view)
        }
    }
}
