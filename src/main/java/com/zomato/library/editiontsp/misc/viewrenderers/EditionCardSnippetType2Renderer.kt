/*
 * Supplies EditionCardSnippetType2View items for EditionCreditLimitData, with the view width
 * handed to ViewWidthRenderer from widthProportion, which defaults to 1. The interaction is
 * optional: with the default null, every created view gets a null interaction. The view is passed
 * as both arguments of BaseDataViewHolder.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup
import com.zomato.library.editiontsp.misc.models.EditionCreditLimitData
import com.zomato.library.editiontsp.misc.views.EditionCardSnippetType2View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EditionCardSnippetType2Renderer(
    private val interaction: EditionCardSnippetType2View.CardInteraction? = null,
    widthProportion: Int = 1,
) : ViewWidthRenderer<EditionCreditLimitData>(
    clazz = EditionCreditLimitData::class.java,
    viewWidth = widthProportion,
) {
    override fun createViewHolder(parent: ViewGroup) =
        EditionCardSnippetType2View(parent.context).apply {
           this.interaction = this@EditionCardSnippetType2Renderer.interaction
        }.let {
            BaseDataViewHolder(it, it)
        }
}
