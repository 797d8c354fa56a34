/*
 * Supplies EditionCardSnippetView items for ZEditionCardSnippetType1Data, sized by
 * ViewWidthRenderer from widthProportion, which defaults to 1. Each created view gets the
 * renderer's interaction before it is wrapped in a BaseDataViewHolder, with the same view passed
 * as both arguments.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup
import com.zomato.library.editiontsp.misc.models.ZEditionCardSnippetType1Data
import com.zomato.library.editiontsp.misc.views.EditionCardSnippetView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EditionCardSnippetType1Renderer(
    private val interaction: EditionCardSnippetView.CardInteraction,
    widthProportion: Int = 1,
) : ViewWidthRenderer<ZEditionCardSnippetType1Data>(
    clazz = ZEditionCardSnippetType1Data::class.java,
    viewWidth = widthProportion,
) {
    override fun createViewHolder(parent: ViewGroup) =
        EditionCardSnippetView(parent.context).apply {
            this.interaction = this@EditionCardSnippetType1Renderer.interaction
        }.let {
            BaseDataViewHolder(it, it)
        }
}
