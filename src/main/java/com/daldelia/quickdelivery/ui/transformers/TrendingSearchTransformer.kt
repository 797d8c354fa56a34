/*
 * Converts BType129Data's trending searches into one HorizontalRvData that holds category-grid
 * snippets. Each search becomes an image-and-title card whose click action carries the search
 * title. Each card uses a carousel span layout with a section count of 2, shows 4.5 visible cards,
 * and is tagged with its index as position. When data or trendingSearches is null, the horizontal
 * row is still returned, with no items.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType129Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class TrendingSearchTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<HorizontalRvData> {
        val snippetList: MutableList<UniversalRvData> = mutableListOf()
        // Null data is allowed, but data of another type makes this cast throw.
        val data = (model.data as BType129Data?)
        // A search without an image gets an empty URL rather than a null ImageData, so every card
        // still carries its blue placeholder colour and 1.0 aspect ratio.
        data?.trendingSearches?.let { trendingSearches ->
            trendingSearches.forEachIndexed { index, search ->
                snippetList.add(
                    ImageTextSnippetDataTypeCategoryGrid(
                        imageData = ImageData(
                            url = search.image
                                ?: "",
                            placeHolderColor = ColorData("blue", "100"),
                            aspectRatio = 1.0f
                        ),
                        titleData = TextData(
                            search.title,
                            ColorData("grey", "900"),
                            TextSizeData("medium", "200")
                        ),
                        cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                        clickAction = ActionItemData(
                            actionData = search.title
                        ),
                        spanLayoutConfig = SpanLayoutConfig.create(
                            layoutSectionCount = 2,
                            layoutType = "carousel"
                        ),
                    ).apply {
                        // Every card gets the same visibleCards value, while position follows the
                        // loop index, so the third search gets position 2.
                        this.visibleCards = 4.5f
                        this.position = index
                    }
                )
            }
        }

        return listOf(
            HorizontalRvData(
                horizontalListItems = snippetList
            )
        )
    }
}
