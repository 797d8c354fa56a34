/*
 * Builds rows for ScratchCardSnippetDataType1 items. Each holder gets a new
 * ScratchCardSnippetType1View wired to the interaction supplied at construction. No layout params
 * or sizing are set here, so the row's size is left to the view and the RecyclerView.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1Interaction
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1View

class ScratchCardSnippetType1Renderer(
    val interaction: ScratchCardSnippetType1Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<ScratchCardSnippetDataType1>(ScratchCardSnippetDataType1::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ScratchCardSnippetDataType1> {
        // The view is created with the parent's context and handed to the holder as both
        // arguments.
        val view = ScratchCardSnippetType1View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
