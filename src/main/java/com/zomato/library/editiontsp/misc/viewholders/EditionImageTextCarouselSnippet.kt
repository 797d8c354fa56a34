/*
 * Shows a horizontally paged carousel of image-and-text cards on top of the shared view-pager
 * snippet base. The generic arguments tie the base class to the type-3 item and carousel data, to
 * EditionImageTextType3ViewHolder as the view for each page, and to EditionSnippetPagerRenderer as
 * the adapter. createAdapter wraps the item list it is given in that renderer. The init block only
 * recolours the page indicator dots.
 */
package com.zomato.library.editiontsp.misc.viewholders

import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType3Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType3ItemData
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType2ItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView
import com.zomato.library.editiontsp.misc.viewrenderers.EditionSnippetPagerRenderer

class EditionImageTextCarouselSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ViewPagerSnippetView<EditionImageTextCarouselSnippetType3ItemData, EditionImageTextCarouselSnippetType3Data, EditionImageTextType3ViewHolder, EditionSnippetPagerRenderer>(
    ctx,
    attrs,
    defStyle,
    LayoutConfigData(
        paddingTop = R.dimen.sushi_spacing_extra,
        paddingBottom = R.dimen.sushi_spacing_extra
    )
) {

    /**
     * The selected dot is grey and the unselected dots are white, both resolved once from ctx at
     * construction.
     */
    init {
        val selectedDotColor = ContextCompat.getColor(ctx, R.color.sushi_grey_500)
        val defaultDotColor = ContextCompat.getColor(ctx, R.color.color_white)
        dotsIndicator.setSelectedDotColor(selectedDotColor)
        dotsIndicator.setDefaultDotColor(defaultDotColor)
    }

    override fun createAdapter(data: List<EditionImageTextCarouselSnippetType3ItemData>): EditionSnippetPagerRenderer {
        return EditionSnippetPagerRenderer(data)
    }

    override fun configureView(view: View) {

    }

}
