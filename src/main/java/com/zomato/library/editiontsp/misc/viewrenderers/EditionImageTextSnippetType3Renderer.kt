/*
 * Creates holders for type-3 image-text snippets, one EditionImageTextSnippetType3View each, and
 * gives every view the renderer's optional interaction listener. There is no bindView override
 * here, so binding is left entirely to ViewWidthRenderer.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextSnippetType3View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EditionImageTextSnippetType3Renderer(
    val interaction: EditionImageTextSnippetType3View.OnSnippetInteractionListener? = null
) : ViewWidthRenderer<EditionImageTextSnippetType3Data>(EditionImageTextSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionImageTextSnippetType3Data> {
        val context = parent.context
        val view = EditionImageTextSnippetType3View(context)
        // The listener is stored on the view once, at creation. A null listener is stored as null.
        view.mSnippetInteraction = interaction
        return BaseDataViewHolder(view, view)
    }

}
