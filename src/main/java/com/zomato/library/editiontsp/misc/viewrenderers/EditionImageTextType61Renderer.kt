/*
 * Creates V2ImageTextSnippetView holders for type-61 image-text data, with ViewWidthRenderer
 * sizing them by spanCount, which defaults to 1.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup

import com.zomato.library.editiontsp.misc.models.EditionZV2ImageTextSnippetDataType61
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.V2ImageTextSnippetView

class EditionImageTextType61Renderer(val interaction: V2ImageTextSnippetView.InteractionListener? = null, spanCount: Int = 1) :
    ViewWidthRenderer<EditionZV2ImageTextSnippetDataType61>(
        EditionZV2ImageTextSnippetDataType61::class.java,
        spanCount
    ) {
        override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionZV2ImageTextSnippetDataType61> {
            val imageTextSnippetView = V2ImageTextSnippetView(parent.context)
            // The interaction listener is optional and defaults to null, in which case the view is
            // built without one.
            imageTextSnippetView.interaction = interaction
            // The view is passed twice: as the item view and as the component that receives bound
            // data.
            return BaseDataViewHolder<EditionZV2ImageTextSnippetDataType61>(
                imageTextSnippetView,
                imageTextSnippetView
            )
        }

}
