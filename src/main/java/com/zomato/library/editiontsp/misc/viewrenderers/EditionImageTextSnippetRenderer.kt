/*
 * Supplies EditionImageTextSnippet views for type-55 image-text data in a list, with
 * ViewWidthRenderer handling width from spanCount. Each new view gets the renderer's interaction
 * before it is wrapped, and that same view serves as both the holder's item view and its data
 * binder.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup

import com.zomato.library.editiontsp.misc.models.EditionZV2ImageTextSnippetDataType55
import com.zomato.library.editiontsp.misc.views.EditionImageTextSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EditionImageTextSnippetRenderer(
    val interaction: EditionImageTextSnippet.EditionInteraction,
    spanCount: Int = 1
)
    : ViewWidthRenderer<EditionZV2ImageTextSnippetDataType55>(
    EditionZV2ImageTextSnippetDataType55::class.java,
    spanCount
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionZV2ImageTextSnippetDataType55> {
        val view = EditionImageTextSnippet(parent.context)
        view.editionInteraction = interaction
        return BaseDataViewHolder(view, view)
    }
}
