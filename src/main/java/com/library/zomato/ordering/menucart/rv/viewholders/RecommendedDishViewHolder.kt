/*
 * Sets up a recommended-dish card in a recycler list. The constructor looks up the views, fixes
 * the image width and styles the card with a rounded, stroked white background and elevation, then
 * wires the stepper and image taps. The binder must assign menuItemData. Image taps report it
 * through onDishClicked, and onShow reports a visibility event with its id, list position, price
 * and the item it was recommended for. Nothing is reported while the data is null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.V2MenuInterstitialItemData
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class RecommendedDishViewHolder(
    itemView: View,
    val listener: MenuRecommendedItemView.MenuRecommendedItemListener?,
    integer: Int?
) : RecyclerView.ViewHolder(itemView), ActionListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * These are typed nullable, so a layout without these ids gives null here instead of failing
     * at construction.
     */
    val originalPriceView: ZTextView? = itemView.findViewById(R.id.recommended_dish_original_price)
    val finalPriceView: ZTextView? = itemView.findViewById(R.id.recommended_dish_final_unit_price)
    val customizableTextView: ZTextView? = itemView.findViewById(R.id.customizable_text)
    var dishNameView: ZTextView? = null
    var dishSubtitleView: ZTextView? = null
    var dishImageView: RoundedImageView? = null
    var stepper: ZStepper? = null
    var vegNonVegIcon: ImageView? = null

    var menuItemData: V2MenuInterstitialItemData? = null

    init {
        val rootLayout = itemView.findViewById<ConstraintLayout>(R.id.recommend_root_layout)
        dishNameView = itemView.findViewById(R.id.dish_name)
        dishSubtitleView = itemView.findViewById(R.id.dish_sub_res)
        dishImageView = itemView.findViewById(R.id.image_view)
        stepper = itemView.findViewById(R.id.dish_stepper)
        vegNonVegIcon = itemView.findViewById(R.id.veg_non_veg_icon)

        // The image is set to the size_140 dimension as its width, in whole pixels.
        val width = ResourceHelper.getDimensionPixelOffset(R.dimen.size_140)
        dishImageView?.let {
            LoaderUtils.setViewWidth(
                width = width, imageView = it)
        }

        dishImageView?.let {
            it.setMarginsFromDimensWithDefaults(
                start = R.dimen.dimen_point_five,
                end = R.dimen.dimen_point_five,
                bottom = R.dimen.dimen_point_five)
        }

        // Clipping to the outline makes the card's children follow the shape that
        // DishOutlineProvider supplies.
        itemView.apply {
            outlineProvider = DishOutlineProvider()
            clipToOutline = true

            setOutlineWithRadius(
                ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
                DEFAULT_VALUE,
                this
            )

            setBottomRoundOutline(dishImageView, ResourceHelper.getDimension(R.dimen.sushi_spacing_base))

            setRectBackgroundWithDefaults(
                this,
                bgColor = ContextCompat.getColor(rootLayout.context, R.color.sushi_white),
                cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
                strokeColor = ContextCompat.getColor(rootLayout.context, R.color.sushi_grey_200),
                strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )

            setElevation(ResourceHelper.getDimension(R.dimen.dimen_point_five))
        }

        // Quantity changes from the stepper go to MenuItemStepperListener2, which is given this
        // holder.
        stepper?.setStepperInterface(MenuItemStepperListener2(holder = this))

        // Only image taps count as dish clicks. A tap elsewhere on the card is not handled here.
        dishImageView?.setOnClickListener {
            menuItemData?.let {
                listener?.onDishClicked(it)
            }
        }
    }

    /**
     * Position and price are turned into strings before reporting, and the whole data object is
     * passed last.
     */
    override fun onShow() {
        menuItemData?.let {
            listener?.onDishVisible(
                it.id,
                it.positionInRecommendationList.toString(),
                it.price.toString(),
                it.menuItemForWhichItIsRecommended,
                menuItemData
            )
        }
    }

    override fun onHide() {
    }

    /**
     * Extends the rounded rect below the view's bottom edge by one radius. Once the view is
     * clipped, the bottom corners fall outside it, so only the top corners look rounded. For
     * example, a 200×300 view with a 16px radius gets the rect (0, 0, 200, 316). The radius is
     * read again on each call.
     */
    class DishOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val roundingRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height + roundingRadius.toInt(),
                roundingRadius
            )
        }
    }
}
