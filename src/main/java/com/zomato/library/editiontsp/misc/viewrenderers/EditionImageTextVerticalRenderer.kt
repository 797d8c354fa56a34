/*
 * Binds an EditionImageTextVerticalModel into its holder for a scalable recycler list.
 * createViewHolder inflates the item layout and sizes it from a dimension resource and
 * itemsPerScreen, then passes the view and the optional click listener to a new holder. bindView
 * then writes the image, title, subtitle, padding, optional rounded background and footer button
 * data into that holder on every bind.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.location.LocationHelpers
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalModel
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextVerticalViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * itemsPerScreen is used only for sizing in createViewHolder, and interaction is handed to each
 * holder created, possibly as null.
 */
internal class EditionImageTextVerticalRenderer(private val itemsPerScreen: Int = 1,
        private val interaction: EditionImageTextVerticalViewHolder.ButtonClickListener? = null)
    : ScalableViewRenderer<EditionImageTextVerticalModel, EditionImageTextVerticalViewHolder>
(EditionImageTextVerticalModel::class.java) {
    /**
     * If holder is null, only the base bind runs.
     */
    override fun bindView(item: EditionImageTextVerticalModel, holder: EditionImageTextVerticalViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // Holders are reused, so the current item is stored on the holder each time it is
            // bound.
            model = item
            imageView.loadImageWithDefaults(item.imageData)
            titleView.bindTextDataWithDefaults(ZTextData.create(13, item.titleData))
            subtitleView.bindTextDataWithDefaults(ZTextData.create(13, item.subTitleData))
            // A null shouldShowPadding counts as false, and the else branch resets the padding to
            // zero so that a recycled holder does not keep the previous item's padding.
            if (item.shouldShowPadding == true) {
                val padding = AppUtils.getPixelDimension(containerView, R.dimen.sushi_spacing_extra)
                containerView.setPadding(padding, padding, padding, padding)
            } else {
                containerView.setPadding(0, 0, 0, 0)
            }
            // If the colour cannot be resolved from the container, white is used; the corner radii
            // come from cornerRadiusModel together with the holder's spacing.
            item.bgColor?.let {
                val color = LocationHelpers.getColorFromView(containerView, "view.context", it)
                    ?: ContextCompat.getColor(containerView.context, R.color.color_white)
                setRoundedBackground(color, containerView,
                    EditionTSPHelper.getCornerRadii(item.cornerRadiusModel, spacing))
            } ?: kotlin.run {
                // With no bgColor the background is cleared, so a reused view never shows the last
                // item's colour.
                containerView.background = null
            }
            // If the holder has no button, footerButton is ignored.
            button?.setButtonData(item.footerButton)
        }
    }

    override fun createViewHolder(parent: ViewGroup): EditionImageTextVerticalViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_image_text_vertical,
            parent, false)
        view.setSizeAndMarginsFromResource(R.dimen.edition_items_per_screen_vertical_image_text, itemsPerScreen)
        return EditionImageTextVerticalViewHolder(view, interaction)
    }
}
