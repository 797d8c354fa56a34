/*
 * Supplies list holders for ZTextSnippetType6Data, each wrapping a new ZTextSnippetType6View that
 * is both the item view and the DataSetter it binds through.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View

/**
 * Renders ZTextSnippetType6Data with ZTextSnippetType6View; every view shares the interaction passed in here.
 */
class TextSnippetType6ViewRenderer(
    val interaction: ZTextSnippetType6View.ZTextSnippetType6Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ZTextSnippetType6Data>(ZTextSnippetType6Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZTextSnippetType6Data> {
        // The interaction is handed over when the view is built, so a null one stays null for that
        // holder.
        val view = ZTextSnippetType6View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
