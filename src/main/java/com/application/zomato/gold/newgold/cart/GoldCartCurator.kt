/*
 * Turns a gold cart response into the flat list of rows a recycler view shows.
 * curateDataForGoldCardPage first hands the response's cart items to SearchSnippetCurator. It then
 * walks the result once and adjusts known row types in place: horizontal lists get a scroll
 * position, and text and image snippets get padding or spacing. curate is the Curator entry point
 * and copies that list into an ArrayList<Any?>.
 */
package com.application.zomato.gold.newgold.cart

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.models.GoldCartData
import com.library.zomato.ordering.searchv14.source.curators.Curator
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanSnippetDataType3State
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data

class GoldCartCurator(
    val interaction: GoldCartInteraction
) : Curator<GoldCartData> {
    interface GoldCartInteraction {
        fun resolvePosition(
            section: Int,
            position: Int
        ): Int
    }

    /**
     * Rows that match none of the four checked types pass through unchanged, and every change is
     * made on the objects the snippet curator returned rather than on copies.
     */
    fun curateDataForGoldCardPage(data: GoldCartData): ArrayList<UniversalRvData> {
        val universalRvDataList = ArrayList<UniversalRvData>()
        universalRvDataList.addAll(SearchSnippetCurator.curateSnippets(data.response?.cartItems))
        universalRvDataList.forEach {
            if (it is HorizontalRvData) {
                // When several plan widgets are selected, each one overwrites scrollToPos, so the
                // last selected index wins. With none selected, or with null scrollData, the
                // scroll position is left as it was. For example, a selected plan at index 2 of 4
                // sets scrollToPos to 2.
                it.horizontalListItems?.forEachIndexed { index, horizontalRvItem ->
                    if (horizontalRvItem is PlanWidgetSnippetDataType3 && horizontalRvItem.state ==  PlanSnippetDataType3State.SELECTED) {
                        it.scrollData?.scrollToPos = index
                    }
                }
            } else if (it is ZTextViewItemRendererData) {
                if (it.bgColor != null) {
                    // The values assigned are dimension resource ids, not pixel sizes, and padding
                    // is only changed for text rows that carry a background colour.
                    it.textViewItemData?.layoutConfigData?.apply {
                        paddingTop = R.dimen.sushi_spacing_macro
                        paddingBottom = R.dimen.sushi_spacing_macro
                        paddingStart = R.dimen.sushi_spacing_micro
                        paddingEnd = R.dimen.sushi_spacing_micro
                    }
                }
                // Unlike the padding above, this spacing is applied whether or not bgColor is set.
                // Because the properties use get(), the pixel size is looked up on each read.
                it.spacingConfiguration = object : SpacingConfiguration {
                    override val leftSpacing: Int get() = Int.MIN_VALUE
                    override val rightSpacing: Int get() = Int.MIN_VALUE
                    override val topSpacing: Int get() =
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

                    override val bottomSpacing: Int get() =
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                }
            } else if (it is TextSnippetType4Data) {
                // Here spacing depends on bgColor, so a type-4 text snippet without a background
                // keeps whatever spacing it already had.
                if (it.bgColor != null) {
                    it.spacingConfiguration = object : SpacingConfiguration {
                        override val leftSpacing: Int get() = Int.MIN_VALUE
                        override val rightSpacing: Int get() = Int.MIN_VALUE
                        override val topSpacing: Int get() =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

                        override val bottomSpacing: Int get() =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                }
            } else if (it is ImageTextSnippetDataType13) {
                it.imagewithRoundedCorners = false
                // Only the bottom edge gets a resolved dimension; the other three sides return
                // Int.MIN_VALUE.
                it.spacingConfiguration = object : SpacingConfiguration {
                    override val leftSpacing: Int get() = Int.MIN_VALUE
                    override val rightSpacing: Int get() = Int.MIN_VALUE
                    override val topSpacing: Int get() = Int.MIN_VALUE

                    override val bottomSpacing: Int get() =
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }
            }
        }

        return universalRvDataList
    }

    override fun curate(
        data: GoldCartData,
        extra: Any?
    ): ArrayList<Any?> {
        // The extra argument is ignored.
        return ArrayList<Any?>(curateDataForGoldCardPage(data))
    }
}
