/*
 * Creates holders for ZTextSnippetType9Data items, each a new ZTextSnippetType9 that receives the
 * optional interaction. No spanCount is passed to ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsWithDefaults
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data

class ZTextSnippetType9ViewRenderer(
    val interaction: ZTextSnippetType9.Interaction? = null
) : ViewWidthRenderer<ZTextSnippetType9Data>(
    ZTextSnippetType9Data::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZTextSnippetType9Data> {
        val context = parent.context
        val view = ZTextSnippetType9(
            context = context,
            interaction = interaction
        )
        // The view is sized with fixed arguments instead of viewWidth, the same call the text type
        // 7 renderer makes, and the holder is given only the view.
        view.setSizeAndMarginsWithDefaults(1.0f, 1)
        return BaseDataViewHolder(view)
    }

}
