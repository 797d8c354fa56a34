/*
 * Builds V3ImageTextSnippetType38View instances for the recycler list. It gives each view the
 * renderer's listener and wraps the view in a BaseDataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextSnippetType38ViewRenderer(
    private val interaction: V3ImageTextSnippetType38View.V3ImageTextSnippetType38Listener? = null,
    viewType: Int = 1,
) : ViewWidthRenderer<V3ImageTextSnippetDataType38>(V3ImageTextSnippetDataType38::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType38> {
        // The view is built in code with no XML attributes, and every view this renderer creates
        // shares the same interaction.
        val snippet = V3ImageTextSnippetType38View(parent.context, interaction = interaction)
        // The snippet is passed twice because it is both the item view and, through DataSetter,
        // the object that receives bound data.
        return BaseDataViewHolder(snippet, snippet)
    }
}
