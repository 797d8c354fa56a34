/*
 * Binds a menu item card that shows a large image with dark gradients at the top and bottom, light
 * text and a rounded outline. It runs MenuItemViewHolder's binding first, then restyles the
 * stepper, name and price views it provides. A card is hidden when it has neither an image URL nor
 * a type 5 placeholder URL. Image taps go to the carousel callback along with the holder's adapter
 * position.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemCardType5Data
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder2.CarouselItemCallbacks
import com.library.zomato.ordering.menucart.viewmodels.MenuItemHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setGradientBackgroundFromResources
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius

class MenuItemCardType5ViewHolder(itemView: View, viewModel: MenuItemHolder, listener: CarouselItemCallbacks?) : MenuItemViewHolder(itemView, viewModel, listener) {

    /**
     * Stored as a property, so the click handler reads whatever value is set when the tap happens,
     * including any value assigned after construction.
     */
    var listener: MenuItemImageViewHolder2.CarouselItemCallbacks?
    private val imageView: ZRoundedImageView = itemView.findViewById(R.id.image_view)
    /**
     * Both gradient views are optional in the layout, and gradient styling is skipped for either
     * one that is missing.
     */
    private val topGradientView: View? = itemView.findViewById(R.id.top_gradient_view)
    private val bottomGradientView: View? = itemView.findViewById(R.id.bottom_gradient_view)
    private val customisationView: ZTextView? = itemView.findViewById(R.id.dish_customisation)
    private val spacingExtra = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()

    init {
        this.listener = listener
        imageView.setOnClickListener {
            // As RecommendedDishViewHolder reports its image taps: no expanded transition.
            this.listener?.onMenuItemImageClicked(viewModel.menuItemData, adapterPosition, false)
        }
    }

    override fun bindMenuItem(data: MenuItemData?) {
        super.bindMenuItem(data)
        // These run after the base bind, so on every bind they are the last changes made to these
        // views.
        val stepperParams = dishStepperContainer?.layoutParams
        stepperParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        dishStepperContainer?.gravity = Gravity.END

        // Reset on every bind, because a recycled holder may have been hidden by an earlier item
        // that had no image.
        itemView.visibility = View.VISIBLE
        // Chooses the image in this order: the item's own URL, then the type 5 placeholder URL,
        // otherwise hide the whole card. For example, an empty imageUrl with a placeholder set
        // loads the placeholder at aspect ratio 0.85.
        if (TextUtils.isEmpty(data?.imageUrl)) {
            val menu5Data = data as? MenuItemCardType5Data
            if (!TextUtils.isEmpty(menu5Data?.imageCardPlaceHolderUrl)) {
                imageView.loadImageAndToggleVisibilityDefault(
                    ImageData(menu5Data?.imageCardPlaceHolderUrl ?: "", aspectRatio = 0.85f), null)
            } else {
                itemView.visibility = View.GONE
            }
        } else
            imageView.loadImageAndToggleVisibilityDefault(
                ImageData(data?.imageUrl ?: "", aspectRatio = 0.85f), null)

        topGradientView?.let {
            setGradientBackgroundFromResources(
                it,
                intArrayOf(
                    R.color.color_black_alpha_ninety,
                    R.color.color_black_alpha_thirty_two,
                    R.color.color_transparent
                ),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        }

        bottomGradientView?.let {
            setGradientBackgroundFromResources(
                it,
                intArrayOf(
                    R.color.sushi_black,
                    R.color.color_black_alpha_eighty,
                    R.color.color_transparent
                ),
                GradientDrawable.Orientation.BOTTOM_TOP
            )
        }

        // Fixed text types and colours give light text that stands out against the dark image.
        dishNameText?.setTextViewType(34)
        dishNameText?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
        finalPriceText?.setTextViewType(24)
        originalPriceText?.setTextViewType(13)
        discountText?.setTextViewType(12)
        finalPriceText?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
        originalPriceText?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_400))
        discountText?.setTextColor(ResourceHelper.getColor(R.color.sushi_blue_200))

        // Only data marked as not customizable hides the label, and null data shows it. INVISIBLE
        // keeps the label's space in the layout, so the layout does not shift.
        if (data != null && !data.customizable) {
            customisationView?.visibility = View.INVISIBLE
        } else {
            customisationView?.visibility = View.VISIBLE
        }

        // Applies an outline whose corner radius is spacingExtra pixels, and it is set again on
        // every bind.
        setOutlineWithRadius(spacingExtra, 0, itemView)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
