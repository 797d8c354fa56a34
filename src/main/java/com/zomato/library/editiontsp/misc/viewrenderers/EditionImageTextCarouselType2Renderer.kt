/*
 * Renders type-2 carousel snippet data as an EditionInteractiveViewPager that fills the parent's
 * width. The optional item interaction listener from the constructor is copied into each pager
 * when its holder is created, and binding is left to ViewWidthRenderer.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType2Data
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextCarouselType2ViewHolder
import com.zomato.library.editiontsp.misc.viewholders.EditionInteractiveViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EditionImageTextCarouselType2Renderer(
    val interaction: EditionImageTextCarouselType2ViewHolder.OnItemInteractionListener? = null
) : ViewWidthRenderer<EditionImageTextCarouselSnippetType2Data>(EditionImageTextCarouselSnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionImageTextCarouselSnippetType2Data> {
        val context = parent.context
        val viewPager = EditionInteractiveViewPager(context)
        // The listener is set once, at holder creation, so every pager built by this renderer
        // shares the same listener. A null listener is passed through as null.
        viewPager.interaction = interaction
        // The pager matches the parent's width and wraps its content's height, the same sizing
        // used by the other carousel renderers.
        viewPager.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(viewPager, viewPager)
    }
}
