/*
 * Builds the pager adapter for type-2 carousel items. The item list is handed unchanged to
 * ViewPagerSnippetAdapter, and every item view it creates is given this adapter's optional
 * interaction listener.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.content.Context
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType2ItemData
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextCarouselType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter

class EditionImageTextCarouselType2PagerRenderer(
    items: List<EditionImageTextCarouselSnippetType2ItemData>,
    val interaction: EditionImageTextCarouselType2ViewHolder.OnItemInteractionListener? = null
) : ViewPagerSnippetAdapter<EditionImageTextCarouselSnippetType2ItemData, EditionImageTextCarouselType2ViewHolder>(items) {

    override fun createItemView(context: Context): EditionImageTextCarouselType2ViewHolder {
        return EditionImageTextCarouselType2ViewHolder(context).apply {
            // The qualified this is required here. Inside apply, a bare interaction would resolve
            // to the view's own field, which would turn the assignment into a self-assignment.
            this.interaction = this@EditionImageTextCarouselType2PagerRenderer.interaction
        }
    }
}
