/*
 * Creates MultiButtonSnippetView holders for type-1 multi-button data, with ViewWidthRenderer
 * sizing each by spanCount, which defaults to 1.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup

import com.zomato.library.editiontsp.misc.models.EditionZMultiButtonSnippetDataType1
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.MultiButtonSnippetView

class EditionMultiButtonRenderer(val interaction : MultiButtonSnippetView.MultiButtonInteraction? = null, spanCount: Int = 1):
    ViewWidthRenderer<EditionZMultiButtonSnippetDataType1>(
        EditionZMultiButtonSnippetDataType1::class.java,
        spanCount
){
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionZMultiButtonSnippetDataType1> {
        val multiButtonView = MultiButtonSnippetView(parent.context)
        // The interaction is optional, and a null value leaves the view without a listener; the
        // view serves as both the item view and the data binder.
        multiButtonView.interaction = interaction
        return BaseDataViewHolder(multiButtonView, multiButtonView)
    }

}
