/*
 * Sets RecyclerView item offsets by the runtime type of each adapter item, often also looking at
 * the item directly above or below it in a UniversalAdapter. Each call starts from the rect zeroed
 * by the base class, and a branch sets only the sides it needs. Items of unlisted types, and every
 * item when the adapter is not a UniversalAdapter, get no spacing. Several branches share one gap
 * between neighbours: one side gives up its offset when the other side already adds it. For one
 * card type the pass also changes child view padding.
 */
package com.application.zomato.newRestaurant.uiHelpers

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardDataType9
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardView
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Holds no state, so every offset is recomputed from the adapter's current items each time
 * RecyclerView asks.
 */
class KnowMoreItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base implementation zeroes outRect, so any side a branch leaves alone ends up 0.
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = parent.getChildAdapterPosition(view)
        // A non-UniversalAdapter gives null for the item and both neighbours, and because `is`
        // checks fail on null, no branch below runs.
        val adapter: UniversalAdapter? = parent.adapter as? UniversalAdapter
        // Neighbours are looked up one adapter position on either side, and several branches below
        // pick their spacing from these rather than from the item itself.
        val itemAbove: UniversalRvData? =
            getOrNull(position - 1, adapter?.items)
        val itemBelow: UniversalRvData? =
            getOrNull(position + 1, adapter?.items)
        val item: UniversalRvData? = adapter?.getItem(position)
        // Branches are tried in order, and only the first type that matches applies.
        when (item) {
            is V2RestaurantCardDataType2 -> {
                // Type2 cards get equal macro spacing above and below, so two such cards in a row
                // sit two macro spacings apart.
                val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                outRect.top = spacing
                outRect.bottom = spacing

                // Shift each rating subtitle to the right by a small spacing
                val vtype2 = view as? V2RestaurantCardView
                // Takes the first child of the rating snippet only when it exists and is a
                // LinearLayout. If the view is not a V2RestaurantCardView or any step is missing,
                // the chain ends in null and the padding is left unchanged.
                val subtitleContainers = vtype2?.findViewById<RatingSnippetItem>(R.id.ratingSnippet1)
                    ?.takeIf { it.childCount > 0 }?.getChildAt(0)
                    ?.takeIf { (it as? LinearLayout) != null } as? LinearLayout
                subtitleContainers?.let {
                    repeat(it.childCount) { index ->
                        it.getChildAt(index).findViewById<ConstraintLayout>(R.id.subtitleContainer)
                            ?.let { subtitleContainer ->
                                val baseLeft = subtitleContainer.getTag(R.id.subtitleContainer) as? Int
                                    ?: subtitleContainer.paddingLeft.also { left -> subtitleContainer.setTag(R.id.subtitleContainer, left) }
                                subtitleContainer.setPadding(
                                    baseLeft + ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_between_small),
                                    subtitleContainer.paddingTop,
                                    subtitleContainer.paddingRight,
                                    subtitleContainer.paddingBottom
                                )
                            }
                    }
                }
            }

            is V2RestaurantCardDataType4 -> {
                // A top gap exists only when the card has progressive image data; without it the
                // top offset is dimen_0.
                outRect.top = if (item.progressiveImageData != null) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_4)
                } else {
                    ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)
                }
                // The bottom is dropped when a separator follows, because the separator branch
                // gives itself a sushi_spacing_base top after this card type, so the gap is not
                // doubled.
                outRect.bottom =
                    if (itemBelow is SnippetConfigSeparatorType) 0 else ResourceHelper.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_base
                    )
            }

            is V2ImageTextSnippetDataType10 -> {
                // The left side stays 0, while top, bottom and right get macro spacing.
                val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                outRect.top = spacing
                outRect.bottom = spacing
                outRect.right = spacing
            }

            is V2ImageTextSnippetType63Data -> {
                // Any non-null verticalMargin, whatever its value, makes the bottom offset 0; only
                // a null margin gets sushi_spacing_base.
                outRect.bottom = item.verticalMargin?.let { 0 }
                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            is SnippetHeaderType4DataV2 -> {
                // A header right after a Type7 card gets the larger size_32 top; after anything
                // else, including no item at all, it gets size_24.
                val topDimen =
                    if (itemAbove is V2RestaurantCardDataType7)
                        ResourceHelper.getDimensionPixelSize(R.dimen.size_32)
                    else
                        ResourceHelper.getDimensionPixelSize(R.dimen.size_24)

                val bottomDimen = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                val horizontalDimen = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                outRect.top = topDimen
                outRect.left = horizontalDimen
                outRect.right = horizontalDimen
                outRect.bottom = bottomDimen
            }

            is SnippetConfigSeparatorType -> {
                // The separator's top depends on the item above it: base spacing after Type2 or
                // Type4 cards, macro after a horizontal list whose first entry is an
                // InfoRailType4Data, and 0 after anything else.
                when (itemAbove) {
                    is V2RestaurantCardDataType2, is V2RestaurantCardDataType4 -> {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    }

                    is HorizontalListData -> {
                        if (getItemAt(0, itemAbove.horizontalListItems) is InfoRailType4Data) {
                            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        }
                    }
                }

                // Bottom spacing is added only when this separator is the adapter's last item and
                // directly follows a ZV2ImageTextSnippetDataType30.
                if (itemAbove is ZV2ImageTextSnippetDataType30 && position == adapter!!.itemCount - 1){
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                // Left and right insets apply to every separator, whatever its neighbours are.
                outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            is V2ImageTextSnippetDataType40 -> {
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            is V2RestaurantCardDataType7 -> {
                // Type7 and Type9 cards share one rule: sushi_spacing_extra below only when the
                // next item is a HorizontalRvData, otherwise 0. This reads the same neighbour as
                // itemBelow.
                outRect.bottom = if(getOrNull(position + 1, adapter!!.items)
                    is HorizontalRvData) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                } else {
                    0
                }
            }
            is V2RestaurantCardDataType9 -> {
                outRect.bottom = if(getOrNull(position + 1, adapter!!.items)
                        is HorizontalRvData) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                } else {
                    0
                }
            }

            is ZTextViewItemRendererData -> {
                // The same macro value is used for top and bottom, so two adjacent text items end
                // up two macro spacings apart.
                val bottomMarginSpacing =
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                outRect.bottom = bottomMarginSpacing
                outRect.top = bottomMarginSpacing
            }

            is TextSnippetType3Data -> {
                // Inset by the page-side spacing on all four sides.
                outRect.left =
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                outRect.right =
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                outRect.top =
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                outRect.bottom =
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
            }

            is V2ImageTextSnippetDataType46 -> {
                // Page-side spacing on left, right and top; the bottom stays 0.
                outRect.left =
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                outRect.right =
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                outRect.top =
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
            }

            is ImageTextSnippetDataType30 -> {
                // Only the right side stays 0; left uses page-side, bottom micro and top macro
                // spacing.
                outRect.left =
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                outRect.bottom =
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                outRect.top =
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            }

            is ImageTextSnippetDataType13 -> {
                // Type13 and MenuPromoV2Data use the same page-side left, right and bottom with no
                // top.
                val pageSide = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                outRect.left = pageSide
                outRect.right = pageSide
                outRect.bottom = pageSide
            }

            is MenuPromoV2Data -> {
                val pageSide = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                outRect.left = pageSide
                outRect.right = pageSide
                outRect.bottom = pageSide
            }

            is HorizontalRvData -> {
                // Computed once so the first when case can test it; only the list's first entry
                // decides.
                val isInfoRailHorizontalWidget = item is HorizontalListData &&
                        getItemAt(0, item.horizontalListItems) is InfoRailType4Data

                when {
                    isInfoRailHorizontalWidget -> {
                        // Starts at nano spacing and may be overridden twice below; when both
                        // overrides apply, the later one wins.
                        var hrTopSpacing =
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                        // Directly after a Type4 card, the rail gets a top of dimen_0.
                        if (position > 0 && adapter?.getItem(position - 1)
                                    is V2RestaurantCardDataType4
                        ) {
                            hrTopSpacing =
                                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)
                        }
                        if (position > 0) {
                            // When the item above is itself a horizontal list led by an
                            // InfoRailType4Data, two rails are stacked and get size_6 between them
                            // instead.
                            val itemAt: UniversalRvData? = adapter!!.getItem(position - 1).let {
                                (it as? HorizontalRvData)?.horizontalListItems?.let { items -> getOrNull(0, items) }
                            }
                            if (itemAt is InfoRailType4Data) {
                                hrTopSpacing =
                                    ResourceHelper.getDimensionPixelSize(R.dimen.size_6)
                            }
                        }
                        outRect.top = hrTopSpacing
                        // Rails never add space below themselves.
                        outRect.bottom = 0
                    }

                    // A list led by a video snippet gets a page-side top and, from the zeroed
                    // rect, no bottom.
                    item is HorizontalListData &&
                            getItemAt(0, item.horizontalListItems) is VideoSnippetDataType4
                    -> {
                        outRect.top =
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                    }

                    // Type19 lists get the same page-side top; lists led by any other type match
                    // no case here and keep all sides 0.
                    item is HorizontalListData &&
                            getItemAt(0, item.horizontalListItems) is V2ImageTextSnippetDataType19
                    -> {
                        outRect.top =
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                        outRect.bottom = 0
                    }
                }
            }

            is TitleRvData -> {
                // Looks one item ahead: a title directly above a horizontal list led by a video
                // snippet gets a size10 top.
                val isVideoHorizontalWidget =
                    adapter!!.getItem(position + 1).let {
                        (it as? HorizontalRvData)?.horizontalListItems?.let { items -> getOrNull(0, items) }
                    } is VideoSnippetDataType4

                if (isVideoHorizontalWidget) {
                    outRect.top = ResourceHelper.getDimensionPixelSize(R.dimen.size10)
                }
            }
        }

    }
}
