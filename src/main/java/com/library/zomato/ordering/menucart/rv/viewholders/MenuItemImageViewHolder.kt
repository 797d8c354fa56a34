/*
 * Binds a menu item row that shows an image, on top of the shared MenuItemViewHolder binding.
 * bindMenuItem calls the parent first, then picks the image source, sets the subtitle and sets
 * text styles and colors, so these settings replace the parent's. applyImageBorder and
 * setImageSpacing adjust the image frame and the veg/non-veg icon margins, and the border is
 * applied before the spacing.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.data.image.Border
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.snippets.popup.ClickActionListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemWithImageLeftData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class MenuItemImageViewHolder(itemView: View, viewModel: MenuItemHolder, listener: MenuItemImageViewHolder2.CarouselItemCallbacks?)
    : MenuItemViewHolder(itemView, viewModel, listener) {

    /**
     * This holds its own reference to the same listener that is passed to the parent constructor.
     */
    var carouselItemCallbacks: MenuItemImageViewHolder2.CarouselItemCallbacks? = listener
    val imageView = itemView.findViewById<ZRoundedImageView>(R.id.image_view)
    val subtitleView: ZTextView = itemView.findViewById(R.id.dish_subtitle)

    /**
     * This value is passed as the Border radius for whichever image gets loaded.
     */
    val strokeWidth: Float = 1f
    val imageBorder: FrameLayout? = itemView.findViewById(R.id.image_border)

    init {
        imageView.setOnClickListener(ClickActionListener(this, 14))
    }

    override fun bindMenuItem(data: MenuItemData?) {
        super.bindMenuItem(data)
        // These run after the parent bind, so the stepper container ends up wrapping its content
        // and aligned to the end, whatever the parent set.
        dishStepperContainer?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        dishStepperContainer?.gravity = Gravity.END

        // Image source order is the item's imageUrl first, then the placeholder URL when data is a
        // MenuItemWithImageLeftData, and otherwise no image. For example, an empty imageUrl with a
        // placeholder set loads the placeholder with the same border and spacing as a real image.
        if (!data?.imageUrl.isNullOrEmpty()) {
            applyImageBorder()
            loadImageAndToggleVisibilityDefault(imageView, ImageData(data?.imageUrl ?: "", border = Border(radius = strokeWidth)), null)
            setImageSpacing(true)
        } else if (!(data as? MenuItemWithImageLeftData)?.imagePlaceHolderUrl.isNullOrEmpty()) {
            applyImageBorder()
            loadImageAndToggleVisibilityDefault(
                imageView,
                ImageData((data as? MenuItemWithImageLeftData)?.imagePlaceHolderUrl ?: "", border = Border(radius = strokeWidth)),
                null
            )
            setImageSpacing(true)
        } else {
            // With no URL the image is hidden, the border frame loses its background and the icon
            // gets the tighter pico and femto margins.
            imageView?.visibility = View.GONE
            imageBorder?.background = null
            setImageSpacing(false)
        }
        // Only MenuItemWithImageLeftData carries subtitle data; for other item types null is
        // passed here.
        subtitleView.setMarkdownTextDataWithDefaults((data as? MenuItemWithImageLeftData)?.displaySubtitleData)

        dishNameText?.setTextViewType(33)
        dishNameText?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_900))
        originalPriceText?.setTextViewType(23)
        finalPriceText?.setTextViewType(23)
        discountText?.setTextViewType(22)
        finalPriceText?.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
        originalPriceText?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
    }

    override fun shouldAppendTextWithSlugImage(): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Draws the frame behind the image from a transparent color, the macro dimension, grey 300 and
     * a half-dp pixel offset, skipping the frame when image_border is absent from the layout. It
     * then sets the icon's end margin.
     */
    fun applyImageBorder() {
        imageBorder?.let {
            it.setRectBackgroundWithDefaults(
                ResourceHelper.getColor(R.color.color_transparent),
                ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                ResourceHelper.getColor(R.color.sushi_grey_300),
                ResourceHelper.getDimensionPixelOffset(R.dimen.half_dp)
            )
        }
        vegNonVegIcon.setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_between)
    }

    /**
     * Uses micro margins when an image shows and pico and femto margins when it does not. In the
     * image branches it runs after applyImageBorder, so its margins are applied last.
     */
    fun setImageSpacing(isImageVisible: Boolean) {
        if (isImageVisible) {
            vegNonVegIcon.setMarginsFromDimensWithDefaults(R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_micro)
        } else {
            vegNonVegIcon.setMarginsFromDimensWithDefaults(R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_femto)
        }
    }
}
