/*
 * Configures the generic view pager snippet for type-1 carousel items. It sets padding on all four
 * sides, a larger end padding, and start and end margins taken from dimension resources. Each page
 * is an EditionImageTextCarouselItemView produced by a renderer built only from the item list.
 * Unlike the interactive pager, it passes no interaction listener to its renderer.
 */
package com.zomato.library.editiontsp.misc.viewholders

import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType1Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType1ItemData
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextCarouselType1PagerRenderer
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView

class EditionSnippetViewPager @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewPagerSnippetView<EditionImageTextCarouselSnippetType1ItemData, EditionImageTextCarouselSnippetType1Data, EditionImageTextCarouselItemView, EditionImageTextCarouselType1PagerRenderer>(ctx, attrs, defStyleAttr, LayoutConfigData(
    paddingTop = R.dimen.sushi_spacing_macro,
    paddingBottom = R.dimen.sushi_spacing_macro,
    paddingStart = R.dimen.sushi_spacing_macro,
    paddingEnd = R.dimen.sushi_spacing_extra,
    marginStart = R.dimen.sushi_spacing_extra,
    marginEnd = R.dimen.size_80
)) {

    /**
     * The base view calls this with the item list, and nothing besides the data is handed to the
     * renderer.
     */
    override fun createAdapter(data: List<EditionImageTextCarouselSnippetType1ItemData>): EditionImageTextCarouselType1PagerRenderer {
        return EditionImageTextCarouselType1PagerRenderer(data)
    }

    /**
     * Nothing extra is configured on each page view.
     */
    override fun configureView(view: View) {}
}
