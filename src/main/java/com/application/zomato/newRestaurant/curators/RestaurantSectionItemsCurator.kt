package com.application.zomato.newRestaurant.curators

import com.application.zomato.R
import com.application.zomato.newRestaurant.models.data.v14.IconLabelListData
import com.application.zomato.newRestaurant.models.data.v14.IconLabelModel
import com.application.zomato.newRestaurant.viewrenderers.IconLabelData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionFooterRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionFooterItem
import com.library.zomato.ordering.restaurant.data.RestaurantSectionHeader
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns restaurant page sections into list rows: section headers, footer buttons and the
 * separators between sections.
 */
object RestaurantSectionItemsCurator {

    /**
     * Appends a separator line: end to end when isFullWidth, else the inset line. additionalMargin
     * is a dimen resource put above and below the line.
     */
    fun addSeparatorData(
        list: MutableList<UniversalRvData>,
        isFullWidth: Boolean,
        colorData: ColorData? = null,
        additionalMargin: Int = R.dimen.dimen_0
    ) {
        list.add(createSeparator(isFullWidth, colorData, additionalMargin, additionalMargin))
    }

    fun addSeparator(
        list: MutableList<UniversalRvData>,
        isFullWidth: Boolean,
        colorData: ColorData? = null,
        additionalMargin: Int = R.dimen.dimen_0
    ) = addSeparatorData(list, isFullWidth, colorData, additionalMargin)

    /** Like addSeparatorData, with its own top and bottom margins (bottom defaults to top). */
    fun addSeperatorDataCustom(
        list: MutableList<UniversalRvData>,
        isFullWidth: Boolean,
        topMargin: Int,
        bottomMargin: Int = topMargin
    ) {
        list.add(createSeparator(isFullWidth, null, topMargin, bottomMargin))
    }

    /** A header row for the section; null when the section has no type to key it by. */
    fun createSectionHeaderRenderer(
        header: RestaurantSectionHeader,
        section: RestaurantSectionModel
    ): RestaurantSectionHeaderRendererData? {
        val sectionType = section.sectionType ?: return null
        return RestaurantSectionHeaderRendererData(sectionType, header)
    }

    /**
     * The section's footer button ("See all ..."), coloured with color. Its click carries the
     * button's own action and the header title of the section. Null when there is no button.
     */
    fun createFooterButton(
        button: RestaurantSectionFooterItem?,
        sectionType: String?,
        headerTitle: String?,
        color: Int
    ): ZButtonItemRendererData? {
        val footerButton = button ?: return null
        return ZButtonItemRendererData(
            ZButtonItemData(
                id = sectionType,
                text = TextData(footerButton.text),
                suffixIcon = RestaurantSectionFooterRendererData.DEFAULT_SUFFIX_ICON,
                clickAction = SectionFooterActionItemData(headerTitle, footerButton.clickAction),
                staticColor = color
            )
        )
    }

    /**
     * Appends icon-label rows of two columns (one column for a single model), taking models from
     * startIndex on: count models when given, else all the rest.
     */
    fun addIconLabelRows(
        iconLabelModels: List<IconLabelModel>,
        rendererDataList: ArrayList<UniversalRvData>,
        startIndex: Int,
        count: Int?
    ) {
        val columnCount = if (iconLabelModels.size <= 1) 1 else 2
        val endIndex = if (count == null) iconLabelModels.size else minOf(startIndex + count, iconLabelModels.size)
        var index = maxOf(startIndex, 0)
        while (index < endIndex) {
            val rowEnd = minOf(index + columnCount, endIndex)
            rendererDataList.add(IconLabelData(IconLabelListData(ArrayList(iconLabelModels.subList(index, rowEnd)))))
            index = rowEnd
        }
    }

    private fun createSeparator(
        isFullWidth: Boolean,
        colorData: ColorData?,
        topMargin: Int,
        bottomMargin: Int
    ): SnippetConfigSeparatorType {
        val top = ResourceHelper.getDimensionPixelOffset(topMargin)
        val bottom = ResourceHelper.getDimensionPixelOffset(bottomMargin)
        return SnippetConfigSeparatorType(
            type = if (isFullWidth) SnippetConfigSeparatorType.LINE_END_TO_END else SnippetConfigSeparatorType.LINE,
            spacingConfiguration = object : SpacingConfiguration {
                override val topSpacing: Int = top
                override val rightSpacing: Int = 0
                override val bottomSpacing: Int = bottom
                override val leftSpacing: Int = 0
            },
            colorData = colorData
        )
    }
}
