/*
 * Renders one card of a paged image-text carousel from an inflated layout: an image, a title, a
 * subtitle, an optional stroked rounded background, a corner ribbon and a footer button. setData
 * stores the item and then rebinds every view. The footer button's click listener is attached once
 * in init and reads whatever item was stored last. Passing null clears the stored item, so later
 * clicks do nothing, but the views keep showing the previous content.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType2ItemData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView

class EditionImageTextCarouselType2ViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_INT
) : ViewPagerItemView<EditionImageTextCarouselSnippetType2ItemData>(context, attrs, defStyle) {
    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * With this as parent, View.inflate attaches the layout and returns this view itself, so the
     * background changes to rootView below apply to the whole card.
     */
    private val rootView = View.inflate(context, R.layout.list_item_edition_image_text_vertical, this)
    private val imageView: ImageView = rootView.findViewById(R.id.iv_edition_vertical)
    private val titleView: ZTextView = rootView.findViewById(R.id.tv_edition_vertical_title)
    private val subtitleView: ZTextView = rootView.findViewById(R.id.tv_edition_vertical_sub_title)
    private val actionButton: ZButton = rootView.findViewById(R.id.btn_edition_vertical)
    private val ribbonView: ZTextView = rootView.findViewById(R.id.tv_ribbon)
    private val footerButton: ZButton = rootView.findViewById(R.id.btn_edition_vertical)
    /**
     * Corner radius in pixels, shared by the card background and the ribbon.
     */
    private val cornerRadiusPx = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

    /**
     * Renames the JVM setter so the data property does not clash with the overridden setData
     * method, which has the same signature.
     */
    @set:JvmName("setDataValue")
    var data: EditionImageTextCarouselSnippetType2ItemData? = null
    var interaction: OnItemInteractionListener? = null

    override fun setData(data: EditionImageTextCarouselSnippetType2ItemData?) {
        this.data = data
        data ?: return
        imageView.loadImageWithDefaults(data.imageData)
        titleView.bindTextDataWithDefaults(
            ZTextData.create(13, data.titleData)
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(13, data.subtitleData)
        )
        // When a background colour is given, an unresolvable colour falls back to white, and a
        // missing or unresolvable stroke colour falls back to the fill colour, so the border
        // matches the fill. When none is given, the background is removed so that a view rebound
        // with a new item does not keep the previous item's background.
        data.bgColor?.let {
            val bgColor = context.resolveColorData(it) ?: ContextCompat.getColor(context, R.color.color_white)
            rootView.setStrokedRoundedBackground(
                bgColor,
                EditionTSPHelper.getCornerRadii(data.cornerRadiusModel, cornerRadiusPx),
                context.resolveColorData(data.strokeColor) ?: bgColor,
                context.resources.getDimensionPixelSize(R.dimen.dpi_1))
        } ?: run {
            rootView.background = null
        }
        ribbonView.bindTextData(
            ZTextData.create(13, data.ribbonModel?.titleData)
        )
        // The ribbon fill defaults to transparent when it is absent or unresolvable. The eight
        // radii form four per-corner pairs, and only the first and third pairs are rounded.
        setRoundedBackground(
            context.resolveColorData(data.ribbonModel?.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
            ribbonView,
            floatArrayOf(cornerRadiusPx, cornerRadiusPx, 0f, 0f, cornerRadiusPx, cornerRadiusPx, 0f, 0f)
        )
        ZButton.setButtonData(footerButton, data.footerButton)
    }

    init {
        // Centres the image horizontally and fixes its height and top margin, working on the
        // LinearLayout params the inflated layout gave it.
        imageView.layoutParams = (imageView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            height = context.resources.getDimensionPixelSize(R.dimen.size_100)
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        }
        // Reads data at click time rather than capturing it, so this one listener always acts on
        // the latest bound item. Nothing happens until both data and interaction are set.
        footerButton.setOnClickListener { data?.let { interaction?.onItemAction(it) } }
    }

    /**
     * Callback for footer button taps; it receives the item the card currently shows.
     */
    interface OnItemInteractionListener {
        fun onItemAction(data: EditionImageTextCarouselSnippetType2ItemData)
    }
}
