/*
 * Renders one customisation option as a card with an image, a tag, price texts, a title and a
 * subtitle, in one of three looks: selected, available or unavailable. createViewHolder inflates
 * the card, sizes it against spanCount and hands the shared communicator to each holder. bindView
 * first fills every text from the data and its zMenuItem. It then picks the look from isVisible
 * and isSelected, which sets the image swap, the border and the click listener. Each bind ends by
 * passing the data to the communicator's onGroupDeselected.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.login.v2.ActionClickListener
import com.library.zomato.ordering.dine.suborderCart.view.SuborderCartClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder2.CustomisationCommunicator
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * spanCount defaults to 2 and is used only to size each inflated card.
 */
class MenuCustomisationGroupTemplateWithImage1Renderer(
    private val communicator: CustomisationCommunicator,
    private val spanCount: Int = 2
) : ScalableViewRenderer<MenuCustomisationGroupTemplateWithImage1Data, CustomisationGroupViewHolder2>(
    MenuCustomisationGroupTemplateWithImage1Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): CustomisationGroupViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_menu_customisation_group_temp_image_1,
            parent,
            false
        )
        // Sizing runs once per inflated view, not per bind, so it only depends on the dimension
        // resource and spanCount.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_group_template_with_image_1, spanCount)
        return CustomisationGroupViewHolder2(view, communicator)
    }

    /**
     * All views are written on every bind, including the tag and the click listener, so a reused
     * holder keeps nothing from the item it showed before.
     */
    override fun bindView(data: MenuCustomisationGroupTemplateWithImage1Data, holder: CustomisationGroupViewHolder2?) {
        super.bindView(data, holder)
        holder?.apply {
            // The shadow uses the transparent and grey-500 resource colours for every item.
            rootContainer.setShadowColors(
                ResourceHelper.getColor(R.color.color_transparent),
                ResourceHelper.getColor(R.color.sushi_grey_500))

            // Only the first visible tag is shown. Its text colour falls back to white and its
            // fill colour falls back to red-500 when the data gives none.
            data.modifierItemConfigData?.visibleTags?.firstOrNull()?.let { tag ->
                tagView.visibility = View.VISIBLE
                tagView.text = tag.tagText?.text
                tagView.setTextColor(itemView.context
                    .resolveColorData(tag.tagText?.color) ?: ResourceHelper.getColor(R.color.sushi_white))
                val radius = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_micro).toFloat()
                // Only the bottom corners of the tag are rounded
                setRoundedBackground(
                    getColorWithTransparency(itemView.context, tag.tagColorData)
                        ?: ResourceHelper.getColor(R.color.sushi_red_500),
                    tagView,
                    floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius))
            } ?: run {
                // With no tag to show, the data's own tagViewVisibility decides whether the tag
                // view shows.
                tagView.visibility = data.tagViewVisibility
            }

            // The current price is formatted with the item's currency and suffix flag only when
            // price is above zero; a price of 0 passes null text instead.
            currentPriceTagView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    type = 23,
                    textData = if (data.zMenuItem.price > 0) TextData(OrderUtils.formatPriceText(
                        data.zMenuItem.currency,
                        data.zMenuItem.price,
                        data.zMenuItem.isCurrencySuffix)) else null,
                    colorResId = R.color.sushi_black
                )
            )

            // The original and discounted price views show subtitle2 and subtitle3 of the item's
            // template config, and are null when that config is missing.
            originalPriceTagView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    type = 12,
                    textData = data.zMenuItem.templateItemConfig?.subtitle2,
                    colorResId = R.color.sushi_grey_400
                )
            )

            discountedPriceView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    type = 12,
                    textData = data.zMenuItem.templateItemConfig?.subtitle3,
                    colorResId = R.color.sushi_blue_500
                )
            )

            // This title and the subtitle below are the defaults; the unavailable branch binds
            // both again.
            titleView.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 34,
                    textData = TextData(data.zMenuItem.name),
                    colorResId = R.color.sushi_black
                )
            )

            subtitleView.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 12,
                    textData = data.subtitle,
                    colorResId = R.color.sushi_grey_600
                )
            )

            // The blank container is set to maxHeight in pixels on every bind, whatever image
            // sizes the item has.
            imageDummyContainer.layoutParams.height = data.maxHeight.toPixels()
            // Each image container takes its size from its own image's width and height in pixels,
            // and falls back to -2 when the image or that dimension is null.
            selectedImageContainer.layoutParams?.width = data.selectedImage?.width?.toPixels() ?: -2
            selectedImageContainer.layoutParams?.height = data.selectedImage?.height?.toPixels() ?: -2
            selectedImageContainer.loadImageAndToggleVisibilityDefault(data.selectedImage, null)
            unselectedImageContainer.layoutParams?.width = data.unSelectedImage?.width?.toPixels() ?: -2
            unselectedImageContainer.layoutParams?.height = data.unSelectedImage?.height?.toPixels() ?: -2
            unselectedImageContainer.loadImageAndToggleVisibilityDefault(data.unSelectedImage, null)
            // isVisible separates a pickable item, which gets the action listener and a selected
            // or available look, from an unavailable one.
            if (data.zMenuItem.isVisible) {
                // The listener carries this holder and the bound data, so a tap acts on the item
                // that was bound last.
                rootContainer.setOnClickListener(
                    ActionClickListener(
                        this,
                        23,
                        data
                    )
                )
                // Selected and available cards share the 12-size corner radius and a white
                // fallback background. Selected has a red-500 fallback border with pico width, and
                // available has a grey-300 fallback border with point-five width.
                if (data.zMenuItem.isSelected) {
                    // INVISIBLE rather than GONE keeps the hidden image's space, so swapping
                    // images between selected and unselected does not shift the layout.
                    unselectedImageContainer.visibility = View.INVISIBLE
                    selectedImageContainer.visibility = View.VISIBLE
                    rootContainer.setRectBackgroundWithDefaults(
                        rootContainer.context.resolveColorData(data.selectedColorConfig?.bgColor) ?:
                        ContextCompat.getColor(rootContainer.context, R.color.sushi_white),
                        rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat(),
                        rootContainer.context.resolveColorData(data.selectedColorConfig?.borderColor) ?:
                        ContextCompat.getColor(rootContainer.context, R.color.sushi_red_500),
                        rootContainer.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    )
                } else {
                    unselectedImageContainer.visibility = View.VISIBLE
                    selectedImageContainer.visibility = View.INVISIBLE
                    rootContainer.setRectBackgroundWithDefaults(
                        rootContainer.context.resolveColorData(data.availableColorConfig?.bgColor) ?:
                        ContextCompat.getColor(rootContainer.context, R.color.sushi_white),
                        rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12)
                            .toFloat(),
                        rootContainer.context.resolveColorData(data.availableColorConfig?.borderColor) ?:
                        ContextCompat.getColor(rootContainer.context, R.color.sushi_grey_300),
                        rootContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                    )
                }
            } else {
                // This rebinds over the default title and keeps the name, but takes its colour
                // from unavailableColorConfig.
                titleView.bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 34,
                        textData = TextData(
                            data.zMenuItem.name,
                            data.unavailableColorConfig?.titleColor
                        ),
                        colorResId = R.color.sushi_black
                    )
                )
                // This rebinds over the default subtitle and shows the item's disabledText in
                // place of data.subtitle.
                subtitleView.bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 12,
                        textData = data.zMenuItem.disabledText,
                        colorResId = R.color.sushi_orange_500
                    )
                )
                // An unavailable item always shows the unselected image, even if isSelected is
                // true.
                unselectedImageContainer.visibility = View.VISIBLE
                selectedImageContainer.visibility = View.INVISIBLE
                // Setting a new listener replaces the action listener from an earlier bind, so
                // taps on an unavailable card never reach that action path.
                rootContainer.setOnClickListener(SuborderCartClickListener(1))
                rootContainer.setRectBackgroundWithDefaults(
                    rootContainer.context.resolveColorData(data.unavailableColorConfig?.bgColor)
                        ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_white),
                    rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12)
                        .toFloat(),
                    rootContainer.context.resolveColorData(data.unavailableColorConfig?.borderColor)
                        ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_grey_300),
                    rootContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
            }
            // This runs after every bind, whichever of the three looks was applied.
            this.communicator.onGroupDeselected(data)
        }
    }
}
