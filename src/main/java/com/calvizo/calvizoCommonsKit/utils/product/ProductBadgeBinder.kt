/*
 * Binds an optional product badge into a BadgeBinding. It first picks the text to show, then hides
 * the guideline and image and stops if there is neither text nor an image URL. Otherwise it shows
 * the guideline and binds the chosen text in the badge's text color, or white if none. It then
 * loads the image and paints the guideline with a square, stroked background in the badge's color,
 * or a light green default.
 */
package com.calvizo.calvizoCommonsKit.utils.product

import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.BadgeBinding
import com.calvizo.calvizoCommonsKit.models.product.ProductBadge
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground

object ProductBadgeBinder {
    fun bindProductBadge(binding: BadgeBinding, badgeData: ProductBadge?) {
        // Non-empty text wins over label, so text "" with label "New" shows "New", and both empty
        // gives null.
        val displayText = when {
            !badgeData?.text.isNullOrEmpty() -> badgeData?.text

            !badgeData?.label.isNullOrEmpty() -> badgeData?.label

            else -> null
        }

        // Check if all relevant properties are null or empty
        if (displayText.isNullOrEmpty() && badgeData?.imageUrl.isNullOrEmpty()) {
            // A null badgeData also ends here, since both null-safe checks report empty. Returning
            // early skips the text, image and background binding.
            binding.guideline.visibility = View.GONE
            binding.badgeImage.visibility = View.GONE
            return
        }

        // Reaching here means either displayText or imageUrl is non-empty, which already implies
        // badgeData is non-null.
        badgeData?.let {
            binding.guideline.visibility = View.VISIBLE

            // Show the badge image only if imageUrl is not empty
            binding.badgeImage.setVisible(!it.imageUrl.isNullOrEmpty())

            // Bind the text and color for the badge
            bindTextDataWithDefaults(
                binding.badgeText,
                ZTextData.create(
                    30,
                    TextData(
                        text = displayText,
                        color = it.textColor?.let { textColor -> ColorUtils.findNearestPaletteColor(textColor) }
                            ?: ColorData("white", "100"),
                    ),
                )
            )

            // A missing imageUrl becomes an empty URL, and the image is sized size_9 in both width
            // and height.
            binding.badgeImage.loadZImageAndToggleVisibility(
                ZImageData.create(
                    ImageData(
                        url = it.imageUrl.orEmpty(),
                        width = ResourceHelper.getDimensionPixelOffset(R.dimen.size_9),
                        height = ResourceHelper.getDimensionPixelOffset(R.dimen.size_9),
                    )
                ),
                null
            )

            // Apply background color or use default color if not provided
            binding.guideline.setStrokedRoundedBackground(
                bgColor = parseColorOrDefault(
                    ResourceHelper.getColor(R.color.sushi_green_050),
                    it.bgColor
                ),
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f),
                strokeColor = ResourceHelper.getColor(R.color.tag_background_transparency),
                strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            )

        }
    }

}
