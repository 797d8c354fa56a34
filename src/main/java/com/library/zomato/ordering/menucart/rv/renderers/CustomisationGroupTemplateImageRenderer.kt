/*
 * Renders one selectable customisation option as a card in a grid of spanCount columns. At
 * creation, the inflated view is sized from a dimension resource and the span count. Each bind
 * then restyles the whole card from the item's isSelected and isVisible flags. Visibility picks
 * the title colour, subtitle text and subtitle colour, while selection, checked before visibility,
 * picks background, border colour and border width. The icon swaps between the selected and
 * unselected images, and each colour or size falls back to a fixed resource when the data leaves
 * it empty.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithImageV2Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomizationGroupViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class CustomisationGroupTemplateImageRenderer(
    val communicator: MenuCustomizationGroupViewHolder.MenuCustomizationCommunicator,
    val spanCount: Int = 2,
) : ScalableViewRenderer<MenuCustomizationGroupTemplateWithImageV2Data, MenuCustomizationGroupViewHolder>(
    MenuCustomizationGroupTemplateWithImageV2Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): MenuCustomizationGroupViewHolder {
        return MenuCustomizationGroupViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.item_menu_customization_group_temp_image_v2,
                parent,
                false
            ).apply {
                // Sizing happens once per holder at creation, so a change in spanCount takes
                // effect only on newly created holders, not on a rebind.
                setSizeAndMarginsFromResource(
                    R.dimen.items_per_screen_group_template_with_image_v2,
                    spanCount
                )
            },
            communicator
        )
    }

    override fun bindView(
        data: MenuCustomizationGroupTemplateWithImageV2Data,
        holder: MenuCustomizationGroupViewHolder?,
    ) {
        super.bindView(data, holder)
        holder?.apply {
            customizationData = data
            rootContainer.setShadowColors(
                ResourceHelper.getColor(R.color.color_transparent),
                ResourceHelper.getColor(R.color.sushi_grey_500)
            )
            // An unavailable item takes its title colour from unavailableColorConfig; when that is
            // null the TextData carries no colour and only colorRes black is passed.
            title.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    34,
                    TextData(
                        data.zMenuItem.name,
                        if (data.zMenuItem.isVisible) {
                            ColorData("black", "100")
                        } else {
                            data.unavailableColorConfig?.titleColor
                        }
                    ),
                    colorRes = R.color.sushi_black
                )
            )
            // Unavailable items show disabledText in orange in place of the subtitle, which
            // otherwise appears in grey.
            subtitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    12,
                    if (data.zMenuItem.isVisible) {
                        data.subtitle
                    } else {
                        data.zMenuItem.disabledText
                    },
                    colorRes = if (data.zMenuItem.isVisible) {
                        R.color.sushi_grey_600
                    } else {
                        R.color.sushi_orange_500
                    }
                )
            )
            // Layout params are changed in place before the images load; width and height fall
            // back separately, so a prefix image with only width 20 gets 20 converted to pixels
            // and the dimen_16 height.
            prefixImage.layoutParams?.apply {
                width = data.prefixImage?.width?.toPixels()
                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)

                height = data.prefixImage?.height?.toPixels()
                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
            }
            image.layoutParams?.apply {
                width = data.selectedImage?.width?.toPixels()
                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.size_30)

                height = data.selectedImage?.height?.toPixels()
                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.size_30)
            }
            prefixImage.loadZImageAndToggleVisibility(
                ZImageData.create(
                    data.prefixImage
                ),
                1.0f
            )
            // Selection is checked before visibility, so a selected but hidden item still gets the
            // selected background; every branch falls back to white when resolveColorData gives
            // null.
            val bgColor = when {
                data.zMenuItem.isSelected -> {
                    itemView.context.resolveColorData(data.selectedColorConfig?.bgColor)
                        ?: ResourceHelper.getColor(R.color.sushi_white)
                }
                data.zMenuItem.isVisible -> {
                    itemView.context.resolveColorData(data.availableColorConfig?.bgColor)
                        ?: ResourceHelper.getColor(R.color.sushi_white)
                }
                else -> {
                    itemView.context.resolveColorData(data.unavailableColorConfig?.bgColor)
                        ?: ResourceHelper.getColor(R.color.sushi_white)
                }
            }
            // The fallback border is red for selected items and grey otherwise, so a card with no
            // colour config still shows its selection.
            val borderColor = when {
                data.zMenuItem.isSelected -> {
                    itemView.context.resolveColorData(
                        data.selectedColorConfig?.borderColor
                    ) ?: ResourceHelper.getColor(R.color.sushi_red_500)
                }
                data.zMenuItem.isVisible -> {
                    itemView.context.resolveColorData(
                        data.availableColorConfig?.borderColor
                    ) ?: ResourceHelper.getColor(R.color.sushi_grey_500)
                }
                else -> {
                    itemView.context.resolveColorData(
                        data.unavailableColorConfig?.borderColor
                    ) ?: ResourceHelper.getColor(R.color.sushi_grey_500)
                }
            }
            // Selected cards get the thicker pico spacing as stroke width, all others the
            // half-unit dimension.
            val borderSize = if (data.zMenuItem.isSelected) {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            } else {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five)
            }
            // The corner radius is read from the view's own resources, while the other fallback
            // sizes and colours come from ResourceHelper.
            rootContainer.setRectBackgroundWithDefaults(
                bgColor = bgColor,
                cornerRadius = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12),
                strokeColor = borderColor,
                strokeWidth = borderSize
            )
            // The selected image needs both flags, so an item that is selected but not visible
            // still shows its unselected image.
            image.loadZImageAndToggleVisibility(
                ZImageData.create(
                    if (data.zMenuItem.isSelected && data.zMenuItem.isVisible) {
                        data.selectedImage
                    } else {
                        data.unSelectedImage
                    }
                ),
                1.0f
            )
        }
    }
}
