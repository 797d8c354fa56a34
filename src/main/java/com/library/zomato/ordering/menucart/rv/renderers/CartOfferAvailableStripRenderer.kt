/*
 * Renders the cart's offer strip row. createViewHolder inflates the strip layout and hands the
 * listener to OfferStripViewHolder. bindView stores the data on the holder, then fills it in:
 * background colours from the data with blue fallbacks, title and dish texts, images, a stepper
 * reset to zero, and the final and struck-through original prices. isMultiFlow decides whether the
 * container or the dish-info block is shown. A tap on the container reaches the listener through
 * onContainerClicked, while rebindView only delegates to the base renderer.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.graphics.Paint
import com.zomato.ui.atomiclib.utils.getDimenPixels
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.viewholders.OfferStripViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.zimageloader.ZImageLoader

/**
 * The listener is handed to every view holder this renderer creates, and the container click also
 * calls it directly.
 */
class CartOfferAvailableStripRenderer(val interaction: OfferStripViewHolder.OfferStripListener) :
    ScalableViewRenderer<CartOfferAvailableStripData, OfferStripViewHolder>(CartOfferAvailableStripData::class.java) {
    override fun rebindView(
        data: CartOfferAvailableStripData,
        holder: OfferStripViewHolder?,
        payloads: MutableList<Any>
    ) {
        // Payload updates get no handling here; all partial-update behaviour comes from the base
        // renderer.
        super.rebindView(data, holder, payloads)
    }

    override fun createViewHolder(parent: ViewGroup) =
        OfferStripViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_cart_offer_available_strip,
                parent,
                false
            ),
            interaction
        )

    override fun bindView(
        data: CartOfferAvailableStripData,
        holder: OfferStripViewHolder?
    ) {

        super.bindView(data, holder)
        holder?.apply {
            // Later lines read from offerData rather than data, so storing it first makes both the
            // same object for this bind.
            offerData = data
            // The listener is replaced on every bind and captures the current data, so a recycled
            // holder never reports an earlier row.
            container?.setOnClickListener { onContainerClicked(data) }

            // Colours that are missing or fail to resolve fall back to blue 100 for the fill and
            // blue 300 for the border. The corners use dimen_12 and the stroke is one pico spacing
            // wide.
            container?.setRectBackgroundWithDefaults(
                resolveColorData(ResourceHelper.getContext(), offerData?.containerBgColor)
                    ?: ResourceHelper.getColor(R.color.sushi_blue_100),
                ResourceHelper.getDimension(R.dimen.dimen_12),
                resolveColorData(ResourceHelper.getContext(), offerData?.borderColor)
                    ?: ResourceHelper.getColor(R.color.sushi_blue_300),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )

            titleView?.bindMarkdownDefaults(
                ZTextData.create(33, offerData?.title, textColorRes = R.color.sushi_blue_500)
            )
            imageView?.loadImageAndToggleVisibilityDefault(offerData?.image, null)

            // When the data has no usable icon colour, the icon falls back to blue 500.
            rightIcon?.setIconDataWithFallback(offerData?.rightIcon, defaultColor = R.color.sushi_blue_500)

            offerTitle.bindMarkdownDefaults(
                ZTextData.create(32, offerData?.title, textColorRes = R.color.sushi_blue_600)
            )
            offerTitle?.letterSpacing = ResourceHelper.getFloatValue(R.dimen.letter_spacing_1)

            // The dietary icon is loaded only for a non-empty URL. Otherwise it is set to GONE, so
            // a recycled view does not keep an earlier image.
            if (!offerData?.resultantDietaryTagImageUrl.isNullOrEmpty()) {
                vegNonVegIcon?.let { ZImageLoader.load(it, null, offerData?.resultantDietaryTagImageUrl) }
                vegNonVegIcon?.visibility = View.VISIBLE
            } else {
                vegNonVegIcon?.visibility = View.GONE
            }

            dishName.bindMarkdownDefaults(
                ZTextData.create(33, TextData(offerData?.dishName), textColorRes = R.color.sushi_black)
            )

            // The stepper always starts at count 0, without animation, on each bind. No quantity
            // from the data is shown here.
            stepper?.setCountType(0)
            stepper?.update(0, false)

            finalPrice?.text = offerData?.dishFinalPrice

            // A missing price becomes 0.0 and a missing currency becomes an empty string, so
            // formatting still runs when either is null.
            originalPrice.bindMarkdownDefaults(
                ZTextData.create(
                    22,
                    TextData(
                        MenuCartUIHelper.formatPriceWithCurrency(
                            offerData?.dishOriginalPrice ?: 0.0,
                            offerData?.currency ?: "",
                            false,
                            true
                        )
                    ),
                    textColorRes = R.color.sushi_grey_600
                )
            )
            // Assigning paintFlags replaces every existing flag with strike-through alone.
            originalPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            // This uses the same colour fallbacks as the container but the sushi corner radius
            // instead of dimen_12.
            dishInfo.setRectBackgroundWithDefaults(
                resolveColorData(ResourceHelper.getContext(), offerData?.containerBgColor)
                    ?: ResourceHelper.getColor(R.color.sushi_blue_100),
                ResourceHelper.getDimension(R.dimen.sushi_corner_radius),
                resolveColorData(ResourceHelper.getContext(), offerData?.borderColor)
                    ?: ResourceHelper.getColor(R.color.sushi_blue_300),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            // The two visibilities are complementary. true shows only the container, false shows
            // only dishInfo, and null fails both checks, so both stay VISIBLE.
            dishInfo?.visibility = if (data.isMultiFlow == true) View.GONE else View.VISIBLE
            container?.visibility = if (data.isMultiFlow == false) View.GONE else View.VISIBLE
        }
    }

    /** A tap on the offer container is a tap on the strip (read from the name; the stepper's disabled tap does the same). */
    private fun onContainerClicked(data: CartOfferAvailableStripData) {
        interaction.onStripClicked()
    }
}

/** Binds the text with markdown parsing, default arguments: the strip view's title binding. */
private fun ZTextView?.bindMarkdownDefaults(data: ZTextData?) = setMarkdownTextDataWithDefaults(data)

/** Sets the stepper count; [animate] as in ZStepper.updateCount. */
private fun ZStepper.update(count: Int, animate: Boolean) = updateCount(count, animate)
