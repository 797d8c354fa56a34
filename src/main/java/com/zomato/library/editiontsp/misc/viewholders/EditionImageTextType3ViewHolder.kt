/*
 * Renders one page of the type-3 image-text carousel, the item view named by
 * EditionImageTextCarouselSnippet. The page shows an image, a title held at two lines, a one-line
 * subtitle and an optional rounded background. Views come from an inflated layout, and setData
 * rebinds all of them on each call. A null item is ignored and leaves the page unchanged, and the
 * view keeps no item and has no click handling.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.login.v2.LoginHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType3ItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView

class EditionImageTextType3ViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ViewPagerItemView<EditionImageTextCarouselSnippetType3ItemData>(context, attrs, defStyle) {

    /**
     * Attached to this view, so rootView is this view and its background is the page's background.
     */
    private val rootView = View.inflate(context, R.layout.list_item_edition_image_text_type_3, this)
    private val imageView: ImageView = rootView.findViewById(R.id.iv_edition_type_3)
    private val titleView: ZTextView = rootView.findViewById(R.id.tv_title)
    private val subtitleView: ZTextView = rootView.findViewById(R.id.tv_subtitle)
    private val cornerRadiusPx = rootView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

    init {
        // Fixes the title's height at exactly two lines, matching maxLines in setData, so titles
        // of one or two lines take the same height.
        titleView.setLines(2)
    }

    override fun setData(data: EditionImageTextCarouselSnippetType3ItemData?) {
        data ?: return
        imageView.loadImageWithDefaults(data.imageData)
        titleView.bindTextDataWithDefaults(
            ZTextData.create(13, data.titleData, maxLines = 2)
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(13, data.subtitleData, maxLines = 1)
        )
        // An unresolvable colour falls back to white, and the corner radii come from the item's
        // corner model, with cornerRadiusPx passed along. Without a colour the background is
        // cleared, so an earlier item's background does not remain.
        data?.bgColor?.let {
            setRoundedBackground(
                rootView.context.resolveColorData(it) ?: ContextCompat.getColor(rootView.context, R.color.color_white),
                rootView,
                EditionTSPHelper.getCornerRadii(data.cornerRadiusModel, cornerRadiusPx)
            )
        } ?: run {
            rootView.background = null
        }
    }
}
