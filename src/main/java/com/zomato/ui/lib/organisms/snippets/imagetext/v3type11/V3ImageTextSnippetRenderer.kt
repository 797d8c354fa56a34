/*
 * Adapts V3ImageTextSnippetDataType11 items to the list by building a V3ImageTextSnippetView for
 * each holder and handing it the renderer's Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type11

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextSnippetRenderer(
    val interaction: V3ImageTextSnippetView.Interaction?
) : ViewWidthRenderer<V3ImageTextSnippetDataType11>(V3ImageTextSnippetDataType11::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType11> {
        val context = parent.context
        val view = V3ImageTextSnippetView(context, interaction = interaction)
        // The same view fills both constructor arguments, because it is the row's view and also
        // the DataSetter that receives the bound data.
        return BaseDataViewHolder(view, view)
    }
}
