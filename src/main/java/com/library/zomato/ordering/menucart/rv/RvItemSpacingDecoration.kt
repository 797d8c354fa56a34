/*
 * Computes RecyclerView item offsets for menu and cart lists, choosing each item's top, bottom,
 * left and right spacing from its data class and from the data classes of the items directly
 * before and after it in the UniversalAdapter's list. RecyclerView calls getItemOffsets for each
 * child during layout. The method zeroes the rectangle, looks up the neighbours, and then a single
 * when block runs only the first branch whose type check matches, so branch order decides which
 * rules an item gets. Two checks after the when apply to every item and override earlier values.
 * All sizes come from dimension resources through ResourceHelper.
 */
package com.library.zomato.ordering.menucart.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.PromoCarouselData
import com.library.zomato.ordering.menucart.rv.data.SearchBarData
import com.library.zomato.ordering.menucart.rv.data.SelectedLocationData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Sets item offsets based on the item's data type and its neighbours; optionally adds
 * extra bottom space after the last item.
 */
class RvItemSpacingDecoration(
    private val addBottomSpacing: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * Writes the item's offsets into outRect. Any side that no rule sets stays at the zero left by
     * the base call. Later assignments replace earlier ones, so within a branch the last matching
     * rule wins for each side.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The default ItemDecoration implementation sets all four sides to 0, so every rule below
        // only has to set the sides it cares about.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Neighbour lookups need the UniversalAdapter item list. With any other adapter, the
        // method returns early and the item keeps zero offsets.
        val adapter: UniversalAdapter = parent.adapter as? UniversalAdapter ?: return
        val items = adapter.items

        // Neighbours are found by adjacency in the adapter list, at position - 1 and position + 1,
        // so they are nullable. For example, item 0 has no previous item to look up.
        val prev: UniversalRvData? = getOrNull(position - 1, items)
        val next: UniversalRvData? = getOrNull(position + 1, items)
        val type = adapter.getItem(position)

        @Suppress("CascadeIf")
        when {
            // ItemsCardRVData gets base top spacing only when it directly follows
            // MenuFilterSearchData. Otherwise its top stays 0.
            type is ItemsCardRVData -> {
                val prevItem: UniversalRvData? = getOrNull(position - 1, items)
                when (prevItem) {
                    is MenuFilterSearchData -> {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    }
                }
            }
            // After a separator, the add-ons block gets a negative top offset, which pulls it up
            // into the space of the item above. Otherwise its top is explicitly 0.
            type is AddOnsCollapsibleData -> {
                when (prev) {
                    is SnippetConfigSeparatorType -> {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_negative_10)
                    }
                    else -> {
                        outRect.top = 0
                    }
                }
            }
            // The promo carousel is inset by the base spacing on both sides and always gets extra
            // top spacing.
            type is PromoCarouselData -> {
                // calculating the size
                val contentPaddings = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                val bottomPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                outRect.left = contentPaddings
                outRect.right = contentPaddings

                // Bottom spacing is added only when a real item follows. If the carousel is last,
                // or the next item is an EmptySnippetData, the bottom stays 0.
                outRect.bottom = if (next != null && next !is EmptySnippetData) {
                    bottomPadding
                } else {
                    0
                }
                outRect.top = bottomPadding
            }
            // Directly under a MenuHeaderData, the category header gets a negative top of size28,
            // so it overlaps the header above. Any other predecessor gives top 0.
            type is MenuExpandableCategoryHeaderData -> {
                outRect.top = when (getOrNull(position - 1, items)) {
                    is MenuHeaderData -> -ResourceHelper.getDimensionPixelOffset(R.dimen.size28)
                    else -> 0
                }
                // Bottom spacing appears only while the category is expanded. A collapsed header
                // sits flush with the next item.
                outRect.bottom = if (type.expanded) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                } else {
                    0
                }
            }
            // This header is inset by size_40 on each side and always has extra bottom spacing.
            type is SnippetHeaderType4DataV2 -> {
                // calculating the size
                val contentPaddings = ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
                val topPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                val bottomPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                outRect.left = contentPaddings
                outRect.right = contentPaddings

                // Top spacing is dropped when the header directly follows a HorizontalPillRvData
                // row, so the header sits tight under the pills.
                outRect.top = when (getOrNull(position - 1, items)) {
                    is HorizontalPillRvData -> 0
                    else -> topPadding
                }
                outRect.bottom = bottomPadding

            }
            // The selected location row keeps only a nano gap above a TagLayoutItemDataType3 that
            // follows it. Before anything else, it gets page-side spacing below.
            type is SelectedLocationData -> {
                val nextData = items?.let { getOrNull(position + 1, it) }
                if (nextData != null && nextData is TagLayoutItemDataType3)
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                else
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            // This branch covers DecorationMarker, SimpleRestaurantCardType1 and TitleRvData. The
            // per-type checks inside it (Type53, Type10, Type32 and others) only reach items that
            // are also one of these three, because the when stops at its first match. The rules
            // run top to bottom, so a later rule overrides an earlier one on the same side.
            type is DecorationMarker ||
            type is SimpleRestaurantCardType1 || type is TitleRvData -> {
                val nextData = items?.let { getOrNull(position + 1, it) }
                val prevData = items?.let { getOrNull(position - 1, it) }
                // An item that directly follows a DecorationMarker starts with no top offset.
                if (prevData != null) {
                    if (prevData is DecorationMarker) {
                        if (prevData is DecorationMarker || prevData is HorizontalRvData) {
                            outRect.top = 0
                        } else {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        }
                    }
                }
                // A title followed by a horizontal row whose first child is
                // V2ImageTextSnippetDataType1 gets page-side top spacing. The check at 166 gives
                // the same top when the next item is itself a V2ImageTextSnippetDataType1.
                if (type is TitleRvData) {
                       if (nextData is HorizontalRvData) {
                           (nextData?.horizontalListItems?.let { getOrNull(0, it) } as? V2ImageTextSnippetDataType1)?.run {
                               outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                           }
                       }
                }
                if (type is TitleRvData){
                    when(nextData) {
                        is V2ImageTextSnippetDataType1 -> {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        }
                    }
                }
                // By default, items in this branch get extra bottom spacing. The type-specific
                // rules below may replace it.
                if (type !is EmptySnippetData) {
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                // ImageTextSnippetDataType13 is inset by page-side spacing horizontally and has no
                // bottom gap. Every other item has left and right reset to 0 here, and
                // type-specific blocks further down may set them again.
                when (type) {
                    is ImageTextSnippetDataType13 -> {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        outRect.bottom = 0
                    }
                    else -> {
                        outRect.left = 0
                        outRect.right = 0
                    }
                }
                // V2ImageTextSnippetDataType53 gets only a femto top gap when it follows a
                // horizontal row or a V2ImageTextSnippetType63Data. After anything else, or when
                // it is item 0, it gets page-side top spacing.
                if (type is V2ImageTextSnippetDataType53) {
                    if (position > 0) {
                       val previousItem= adapter.getItem(position - 1)
                        if(previousItem is HorizontalRvData|| previousItem is V2ImageTextSnippetType63Data){
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        } else {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        }
                    } else {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    }
                    // A following MultilineTextSnippetDataType5 shrinks the bottom to femto, so
                    // the two read as one block.
                    if (nextData is MultilineTextSnippetDataType5) {
                        outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    }
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }

                // This rule applies to a title above a horizontal row that starts with
                // ImageTextSnippetDataType22. A title without bgColor gets only page-side bottom
                // spacing. A coloured title gets page-side spacing above and below and zero
                // horizontal insets, so its background spans the full width.
                if (type is TitleRvData) {
                    if (nextData is HorizontalRvData) {
                        (nextData?.horizontalListItems?.let { getOrNull(0, it) } as? ImageTextSnippetDataType22)?.run {
                            when (type?.bgColor) {
                                null -> {
                                    outRect.bottom =
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                                }
                                else -> {
                                    outRect.top =
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                                    outRect.bottom =
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                                }
                            }
                        }
                    }
                }
                // V2ImageTextSnippetDataType10 gets page-side top spacing after an
                // ImageTextSnippetDataType22 row, another Type10, a TagLayoutItemDataType3 or a
                // SelectedLocationData.
                if (type is V2ImageTextSnippetDataType10) {
                    when {
                        prevData is HorizontalRvData && prevData?.horizontalListItems?.let { getOrNull(0, it) } is ImageTextSnippetDataType22 ||
                                prevData is V2ImageTextSnippetDataType10 ||
                                prevData is TagLayoutItemDataType3 ||
                                prevData is SelectedLocationData -> {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        }
                    }
                    if (nextData is V2ImageTextSnippetDataType10) {
                        if (nextData.bgColor != type.bgColor) {
                            outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        }
                    }
                    // This assignment runs for every Type10 in this branch, so its bottom ends at
                    // page-side spacing whatever follows it.
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
                // This rule applies to every item in the branch. Following a row that starts with
                // ImageTextSnippetDataType22, or a SnippetConfigSeparatorType, sets page-side top
                // spacing. It replaces any top set above, including the Type53 and Type10 values.
                if (prevData is HorizontalRvData && prevData?.horizontalListItems?.let { getOrNull(0, it) } is ImageTextSnippetDataType22 ) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
                else if(prevData is SnippetConfigSeparatorType){
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
                // A tag layout keeps no bottom gap when followed by a coloured title, by a
                // coloured horizontal row starting with MenuPromoV2Data, or by a
                // V2ImageTextSnippetDataType10, so it joins directly onto them.
                if (type is TagLayoutItemDataType3) {
                    when {
                        nextData is TitleRvData && nextData?.bgColor != null -> {
                            outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                        }
                        nextData is HorizontalRvData && nextData?.horizontalListItems?.let { getOrNull(0, it) } is MenuPromoV2Data && nextData?.bgColor != null -> {
                            outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                        }
                        nextData is V2ImageTextSnippetDataType10 -> {
                            outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                        }
                    }
                }

                // ImageTextSnippetDataType43 gets its top offset from sushi_spacing_alone only
                // when it is the only item in the adapter, for example a list of size 1.
                if (type is ImageTextSnippetDataType43 && items.size == 1) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                }
                // Runs of consecutive V2ImageTextSnippetDataType32 items have no gap between them.
                // Only the first item in a run gets base top spacing, and only the last gets
                // size20 bottom spacing. For three in a row: the first has top = base and bottom =
                // 0, the middle has 0 and 0, and the last has top = 0 and bottom = size20. All are
                // inset horizontally by base.
                if (type is V2ImageTextSnippetDataType32) {
                    outRect.top = when (prevData) {
                        is V2ImageTextSnippetDataType32 -> {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                        }
                        else -> {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        }
                    }
                    outRect.bottom = when (nextData) {
                        is V2ImageTextSnippetDataType32 -> {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                        }
                        else -> {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.size20)
                        }
                    }
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }

                // The accordion gets equal base spacing on all four sides, which replaces the
                // defaults set earlier in this branch.
                if (type is AccordionSnippetDataType5) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                if (type is MultilineTextSnippetDataType1) {
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }
                if (type is V2ImageTextSnippetDataType78) {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                // ImageTextSnippetDataType33 sits flush under a PromoCarouselData and otherwise
                // gets mini top spacing. It keeps extra bottom spacing only when an item follows
                // it, so the last item ends with bottom 0.
                if (type is ImageTextSnippetDataType33) {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    outRect.top = if (prevData is PromoCarouselData) 0 else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    outRect.bottom = if (nextData != null) ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) else 0
                }

                if (type is V2ImageTextSnippetDataType37) {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }

                // Type29 drops its bottom gap when a title follows, so the extra spacing from 174
                // is cancelled.
                if (type is V2ImageTextSnippetDataType29 && nextData is TitleRvData) {
                    outRect.bottom = 0
                }

                // A title above a horizontal list whose first child is
                // V2ImageTextSnippetDataType34 gets macro top spacing. As the last rule in the
                // branch, it replaces any top chosen above.
                if (type is TitleRvData && nextData != null && nextData is HorizontalListData && getItemAt(0, nextData.horizontalListItems) is V2ImageTextSnippetDataType34) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }
            }
            // This branch is reached only by a Type10 that is not also one of the types matched at
            // 146. It sets only the top, using page-side spacing after an
            // ImageTextSnippetDataType22 row or a separator, and leaves the other sides at 0.
            type is V2ImageTextSnippetDataType10 -> {
                val prevData = items?.let { getOrNull(position - 1, it) }
                when {
                    prevData is HorizontalRvData && prevData?.horizontalListItems?.let { getOrNull(0, it) } is ImageTextSnippetDataType22  ->  {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    }
                    prevData is SnippetConfigSeparatorType -> {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    }
                }
             }
            // The delivery menu header is inset by base spacing on the left, right and bottom,
            // with no top offset.
            type is DeliveryMenuHeaderData -> {
                outRect.left = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                outRect.right = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                outRect.bottom = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
            type is MenuExpandableHeaderData -> {
                outRect.top = 0
                outRect.bottom = 0
            }
            // The menu header has no top gap and page-side spacing below. A category header
            // directly after it cancels part of that spacing with its negative top.
            type is MenuHeaderData -> {
                outRect.top = 0
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            // The search bar gets base top spacing only after a separator. Otherwise all sides
            // stay 0.
            type is SearchBarData -> {
                when (getOrNull(position - 1, items)) {
                    is SnippetConfigSeparatorType -> {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    }
                }
            }
            type is MenuFilterSearchData -> {
                val topSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                when (getOrNull(position - 1, items)) {
                    is SnippetConfigSeparatorType -> {
                        outRect.top = topSpacing
                    }
                    else -> {
                        outRect.top = 0
                    }
                }
            }
            // Only the right side is set, which adds macro spacing after each promo item.
            type is MenuPromoV2Data -> {
                outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            // A horizontal row's top depends on its first child. Rows starting with
            // V2ImageTextSnippetDataType10 or MenuPromoV2Data get page-side spacing after a
            // separator and extra spacing after ImageTextSnippetDataType30. A promo row gets a
            // nano gap after a row starting with InfoRailType4Data, and 0 otherwise.
            type is HorizontalRvData -> {
                val prevData: UniversalRvData? = items?.let { getOrNull(position - 1, it) }
                when {
                    type.horizontalListItems?.let { getOrNull(0, it) } is V2ImageTextSnippetDataType10
                            || type.horizontalListItems?.let { getOrNull(0, it) } is MenuPromoV2Data -> {
                        when {
                            prevData is SnippetConfigSeparatorType -> {
                                outRect.top =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                            }
                            else -> {
                                if (prevData is ImageTextSnippetDataType30) {
                                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                }
                                else if(type.horizontalListItems?.let { getOrNull(0, it) } is MenuPromoV2Data&& prevData is HorizontalRvData && prevData.horizontalListItems?.let { getOrNull(0, it) } is InfoRailType4Data )
                                {
                                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                                }
                                else outRect.top = 0
                            }
                        }
                    }
                    else -> when (prevData) {
                        is ImageTextSnippetDataType30 -> {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                        }
                        else -> outRect.top = 0
                    }
                }
            }
        }
        // This check runs for every item after the when. An item directly below a horizontal row
        // whose first child is MenuRecommendedItemData has its top replaced with loose spacing,
        // whatever its branch chose.
        if (position > 0 && adapter.getItem(position-1) is HorizontalRvData) {
            val horizontalRvData = adapter.getItem(position-1) as HorizontalRvData
            if (horizontalRvData?.horizontalListItems?.let { getOrNull(0, it) } is MenuRecommendedItemData)
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        }
        // When addBottomSpacing is true, the last adapter item gets a size_100 bottom gap instead
        // of any bottom set above. For example, with 5 items this applies at position 4.
        if (addBottomSpacing && position == items.size - 1) {
            outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)
        }
    }
}
