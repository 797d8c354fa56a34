/*
 * Models a selectable subcategory entry with an image, a title, its category and a rank, normally
 * built by the companion factories from a ZMenuCategory. The two factories differ only in the text
 * type passed to ZTextData.create and in isSelected, and both size the image with
 * getImageDimension. Because isSelected is a mutable constructor property of a data class,
 * changing it also changes equals and hashCode.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class MenuSubcategoryRailItemData(
        val imageData: ZImageData? = null,
        val title: ZTextData? = null,
        val zMenuCategory: ZMenuCategory,
        var isSelected: Boolean,
        val rank: Int
) : BaseSnippetData(), UniversalRvData {

    /**
     * Both tracking overrides return true, so this snippet opts out of click and impression
     * tracking.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    override fun disableImpressionTracking(): Boolean {
        return true
    }

    /**
     * Holds only the selection flag, not the item's other fields.
     */
    class Payload(
        val isSelected: Boolean
    )

    companion object {
        val SELECTED_TEXT_VIEW_TYPE = 31

        val UNSELECTED_TEXT_VIEW_TYPE = 21

        val SELECTED_TEXT_COLOR_RES = R.color.sushi_red_500

        val UNSELECTED_TEXT_COLOR_RES = R.color.sushi_grey_500

        /**
         * Each call reads size_75 as pixels and returns a new object whose viewport width and
         * height are both that size.
         */
        fun getImageDimension(): ImageDimensionInterface {
            val size = ResourceHelper.getDimensionPixelSize(R.dimen.size_75)
            // Square dimension that skips crop parameters
            return object : ImageDimensionInterface {
                override val viewportWidth: Int = size
                override val viewportHeight: Int = size

                override fun dropCropParams(): Boolean {
                    return true
                }
            }
        }

        /**
         * Sets isSelected to true and uses SELECTED_TEXT_VIEW_TYPE; getUnselectedItem mirrors it
         * with the unselected values.
         */
        fun getSelectedData(menuCategory: ZMenuCategory, rank: Int): MenuSubcategoryRailItemData {
            return MenuSubcategoryRailItemData(
                    ZImageData.create(menuCategory.image, imageDimensionInterface = getImageDimension()),
                    ZTextData.create(SELECTED_TEXT_VIEW_TYPE, text = menuCategory.name),
                    menuCategory,
                    true,
                    rank
            )
        }

        fun getUnselectedItem(menuCategory: ZMenuCategory, rank: Int): MenuSubcategoryRailItemData {
            return MenuSubcategoryRailItemData(
                    ZImageData.create(menuCategory.image, imageDimensionInterface = getImageDimension()),
                    ZTextData.create(UNSELECTED_TEXT_VIEW_TYPE, text = menuCategory.name),
                    menuCategory,
                    false,
                    rank
            )
        }
    }
}
