/*
 * Connects type-15 snippet data to its view inside the recycler renderer framework. The renderer
 * is keyed by the data class and the type number, builds a card wired to the optional click
 * listener, and wraps it in a BaseDataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextSnippetType15ViewRenderer(val interaction: V3ImageTextSnippetType15ClickListener? = null,
                                           type: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType15>(V3ImageTextSnippetDataType15::class.java, type) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType15> {
        // The same view is passed as both holder arguments, because it is the item view and also
        // implements DataSetter for binding.
        val v = V3ImageTextSnippetDataType15View(parent.context, interaction=interaction)
        return BaseDataViewHolder(v, v)
    }
}
