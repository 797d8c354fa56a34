/*
 * Configures the generic view pager snippet for type-2 carousel items with a fixed start and end
 * margin. It builds its pager renderer from the item list and whatever interaction listener is set
 * at that moment.
 */
package com.zomato.library.editiontsp.misc.viewholders

import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType2Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType2ItemData
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextCarouselType2PagerRenderer
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView

class EditionInteractiveViewPager @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewPagerSnippetView<EditionImageTextCarouselSnippetType2ItemData, EditionImageTextCarouselSnippetType2Data, EditionImageTextCarouselType2ViewHolder, EditionImageTextCarouselType2PagerRenderer>(ctx, attrs, defStyleAttr, LayoutConfigData(
    marginStart = R.dimen.sushi_spacing_extra,
    marginEnd = R.dimen.size_150
)) {

    /**
     * This listener is read only inside createAdapter. It must be assigned before the adapter is
     * created, because a later assignment does not reach a renderer already built.
     */
    var interaction: EditionImageTextCarouselType2ViewHolder.OnItemInteractionListener? = null

    /**
     * The base view calls this with the item list. The renderer gets both the items and the
     * current listener.
     */
    override fun createAdapter(data: List<EditionImageTextCarouselSnippetType2ItemData>): EditionImageTextCarouselType2PagerRenderer {
        return EditionImageTextCarouselType2PagerRenderer(data, interaction)
    }

    /**
     * Nothing extra is configured on each page view.
     */
    override fun configureView(view: View) {}
}
