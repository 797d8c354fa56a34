/*
 * Creates the row for type-3 carousel snippet data. One EditionImageTextCarouselSnippet is sized
 * to the parent's width and its content's height, then passed as both arguments to
 * BaseDataViewHolder. Unlike the type-1 and type-2 carousel renderers, this one uses no pager view
 * here and takes no listener.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType3Data
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextCarouselSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EditionImageTextCarouselType3Renderer : ViewWidthRenderer<EditionImageTextCarouselSnippetType3Data>(EditionImageTextCarouselSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionImageTextCarouselSnippetType3Data> {
        val context = parent.context
        val viewHolder = EditionImageTextCarouselSnippet(context)
        viewHolder.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(viewHolder, viewHolder)
    }

}
