/*
 * Renders one page of an image-and-text carousel from an inflated layout. setData loads the image
 * and binds title and subtitle through ZTextData.create. It then either draws a stroked rounded
 * background from the item's colours and corner model, or clears the background when no background
 * colour is given.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.location.LocationHelpers
import com.application.zomato.login.v2.LoginHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType1ItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView

class EditionImageTextCarouselItemView : ViewPagerItemView<EditionImageTextCarouselSnippetType1ItemData> {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * With this view as the root, inflate attaches the layout and returns this view. The
     * background set in setData is therefore the item's own.
     */
    private val rootView = inflate(context, R.layout.list_item_edition_snippet_type_1, this)
    private val imageView = rootView.findViewById<ImageView>(R.id.iv_edition_type_1)
    private val titleView = rootView.findViewById<ZTextView>(R.id.tv_edition_type_1_title)
    private val subtitleView = rootView.findViewById<ZTextView>(R.id.tv_edition_type_1_subtitle)
    /**
     * This radius is passed to EditionTSPHelper.getCornerRadii together with the item's corner
     * radius model.
     */
    private val cornerRadius = rootView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

    /**
     * Null data returns early without touching the previous binding.
     */
    override fun setData(data: EditionImageTextCarouselSnippetType1ItemData?) {
        data ?: return

        imageView.loadImageWithDefaults(data.imageData)
        titleView.bindTextDataWithDefaults(ZTextData.create(13, data.titleData))
        subtitleView.bindTextDataWithDefaults(ZTextData.create(13, data.subtitleData))
        // Clearing the background when bgColor is null stops a reused view from keeping an earlier
        // item's background.
        data.bgColor?.let {
            // An unresolvable fill colour and an unresolvable stroke colour both fall back to
            // white. The stroke width is the dpi_1 dimension in pixels.
            rootView.setStrokedRoundedBackground(
                LocationHelpers.getColorFromView(rootView, "view.context", it)
                    ?: ContextCompat.getColor(rootView.context, R.color.color_white),
                EditionTSPHelper.getCornerRadii(data.cornerRadiusModel, cornerRadius),
                rootView.context.resolveColorData(data.strokeColor)
                    ?: ContextCompat.getColor(rootView.context, R.color.color_white),
                AppUtils.getPixelDimension(rootView, R.dimen.dpi_1)
            )
        } ?: run { rootView.background = null }
    }
}
