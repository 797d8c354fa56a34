/*
 * Renders a MenuInterstitialItemData entry into an InterstitialItemViewHolder inflated from
 * layout_menu_interstitial_item. bindView stores the data on the holder. It then sets the height,
 * tags, image, stepper, name, prices and a rounded white background, and reports the dish as
 * visible once per data object. rebindView handles payload updates that touch only the stepper's
 * count or maximum, leaving the rest of the view as it was bound.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuInterstitialItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.viewholders.InterstitialImageCallback
import com.library.zomato.ordering.menucart.rv.viewholders.InterstitialItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader

class MenuInterstitialItemRenderer(
    val listener: MenuRecommendedItemView.MenuRecommendedItemListener?,
    spanCount: Int = 1
) : ScalableViewRenderer<MenuInterstitialItemData, InterstitialItemViewHolder>(MenuInterstitialItemData::class.java) {
    /**
     * Every holder receives this renderer's listener; attachToRoot is false so the list adds the
     * view itself.
     */
    override fun createViewHolder(parent: ViewGroup): InterstitialItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_interstitial_item, parent, false)
        return InterstitialItemViewHolder(view, listener)
    }

    override fun bindView(
        data: MenuInterstitialItemData,
        holder: InterstitialItemViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.apply {
            // The remaining steps and the tracking call read holder.itemData, so it must be set
            // first.
            itemData = data
            val params = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Fresh params on every bind keep a recycled view from holding the previous height. A
            // null itemHeight wraps the content; otherwise, for example, an itemHeight of 480
            // gives a fixed 480px row, always as wide as the parent.
            if (itemData?.itemHeight == null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                params.height = itemData!!.itemHeight!!
            }
            itemView.layoutParams = params

            val primarySlugTagData = itemData?.primarySlugTagData
            vegNonVegIcon?.bindTag(
                TagData(image = primarySlugTagData?.imageData)
            )

            // dietaryTag shows only when the primary slug tag has non-empty text; a null tag, null
            // text or an empty string hides it.
            if (!(primarySlugTagData?.textData?.text).isNullOrEmpty()) {
                dietaryTag?.visibility = View.VISIBLE
                val defaultTextSize = TextSizeData("medium", "050")
                val tagData = TagData(
                    tagText = primarySlugTagData?.textData,
                    tagColorData = primarySlugTagData?.tagObjectData?.tagColorData,
                    borderColor = primarySlugTagData?.tagObjectData?.borderColor,
                    tagColor = primarySlugTagData?.tagObjectData?.tagColor,
                    tagSize = primarySlugTagData?.tagObjectData?.tagSize
                )
                // Text is non-empty here, so tagText exists; a missing font is filled with medium
                // 050 so the sizing block below always runs.
                tagData.tagText?.font = tagData.tagText?.font ?: defaultTextSize
                dietaryTag?.let { tag ->
                    tag.bindTagData(tagData)
                    tagData.tagText?.font?.let { font ->
                        val textStyles = buildTextStyle(font)
                        // The font resolves to a pixel size set with COMPLEX_UNIT_PX, so it is
                        // applied as-is rather than scaled again as sp.
                        val textSize = ZTextView.resolveDimensionPixelOffset(
                            textStyles,
                            itemView.context.resources
                        )
                        tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

                        val spacingMicro = getDimenPixels(R.dimen.sushi_spacing_micro, itemView.context)
                        val spacingNano = getDimenPixels(R.dimen.sushi_spacing_nano, itemView.context)
                        tag.setPadding(
                            spacingMicro,
                            spacingNano,
                            spacingMicro,
                            getDimenPixels(R.dimen.sushi_spacing_nano, itemView.context)
                        )
                    }
                }
            } else dietaryTag?.visibility = View.GONE

            tertiaryPillTag?.bindImageTagData(itemData?.tertiaryPillTagData)

            interstitialImage.aspectRatio = 0.68f

            val radius = getDimenPixels(R.dimen.sushi_spacing_base, itemView.context).toFloat()
            // A null imageUrl is passed through as it is; the img_placeholder drawable and an
            // InterstitialImageCallback wrapping this holder go with the request.
            ZImageLoader.loadWithDrawable(
                interstitialImage,
                itemData?.imageUrl,
                0,
                InterstitialImageCallback(this),
                -2147483647,
                -2147483647,
                ContextCompat.getDrawable(itemView.context, R.drawable.img_placeholder)
            )

            interstitialImage.setCornerRadius(radius)

            // A null or false stepperEnabled gives a disabled stepper at 0, and a null maxQuantity
            // means no limit. For example, enabled with count 3 and maxQuantity null builds an
            // enabled stepper at 3 with maximum Int.MAX_VALUE.
            val showStepperLow = !(itemData?.stepperEnabled ?: false)
            val initialCount = if (showStepperLow) 0 else (itemData?.count ?: 0)
            val maxQuantity = itemData?.maxQuantity ?: Int.MAX_VALUE
            ZStepper.Builder(stepper).also {
                it.disabled = showStepperLow
                it.count = initialCount
                it.maxCount = maxQuantity
            }.build()

            // Only a non-null outOfStock changes visibility: true hides the stepper, false shows
            // it.
            itemData?.outOfStock?.let {
                stepper?.visibility = if (!it) View.VISIBLE else View.GONE
            }

            setTextOrHide(dishName,
                itemData?.name
            )

            // originalPrice always gets the grey unit price text, while the name and discount
            // price go through setTextOrHide.
            originalPrice.setTextData(
                ZTextData.Companion.create(
                    sizeType = 13,
                    textData = MenuCartUIHelper.getUnitPriceText(itemData),
                    colorResId = R.color.sushi_grey_200
                )
            )
            setTextOrHide(interstitialPrice,
                MenuCartUIHelper.getDiscountPriceText(itemData)
            )

            // Only the first of textTags is shown; a null or empty list hides pillTag.
            if (itemData?.textTags.isNullOrEmpty()) {
                pillTag?.visibility = View.GONE
            } else {
                pillTag?.visibility = View.VISIBLE
                pillTag?.bindTagData(getItemAt(0, itemData?.textTags))
            }

            setOutlineWithRadius(smallSpacing, 0, itemView)
            setSolidBackgroundWithRadius(
                spacingBase,
                ContextCompat.getColor(itemView.context, R.color.sushi_white),
                itemView
            )
        }
        // isTracked is set on data after the call, so each data object reports visibility once
        // even when it is rebound. A missing id is sent as an empty string, and position is read
        // at bind time.
        if (!data.isTracked) data.apply {
            holder?.interactionListener?.onDishVisible(
                itemId = holder.itemData?.id ?: "",
                categoryName = "",
                position = holder.bindingAdapterPosition.toString(),
                price = holder.itemData?.price?.toString() ?: "null",
                itemData = null
            )
            isTracked = true
        }
    }

    override fun rebindView(
        data: MenuInterstitialItemData,
        holder: InterstitialItemViewHolder?,
        pList: MutableList<Any>
    ) {
        super.rebindView(data, holder, pList)
        // Payloads are handled in list order; other payload types are ignored.
        for (payload in pList) {
            when (payload) {
                is MenuItemPayload -> {
                    holder?.apply {
                        // The quantity is saved into itemData so a later full bind starts from it;
                        // a null itemData leaves the stepper at 0.
                        itemData?.count = payload.qty
                        stepper?.updateCount(itemData?.count ?: 0, true)
                    }
                }

                is MenuItemMaxQuantityAllowedPayload -> {
                    holder?.apply {
                        // Only the stepper's maximum changes; itemData is left as it was.
                        stepper?.setMaxCount(payload.maxQuantity)
                    }
                }
            }
        }
    }
}
