/*
 * Creates views for feed snippet type 1 items in a span-based list. createViewHolder builds the
 * snippet view and attaches the renderer's interaction callback, which may be null. It then wraps
 * the view as both arguments of BaseDataViewHolder.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.editiontsp.misc.models.EditionFeedSnippetType1Data
import com.zomato.library.editiontsp.misc.viewholders.EditionFeedSnippetType1VH
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EditionFeedSnippetType1Renderer(
    val interaction: EditionFeedSnippetType1VH.Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<
        EditionFeedSnippetType1Data
        >(EditionFeedSnippetType1Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionFeedSnippetType1Data> {
        val vh = EditionFeedSnippetType1VH(parent.context)
        // Every holder from this renderer shares the single interaction instance passed to the
        // constructor.
        vh.interaction = interaction
        return BaseDataViewHolder(vh, vh)
    }
}
