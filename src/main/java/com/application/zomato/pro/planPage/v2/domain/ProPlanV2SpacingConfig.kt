/*
 * Supplies the plan page's RecyclerView spacing by handing BaseSpacingConfigurationProvider
 * lambdas that look up the adapter item at a position, and sometimes its neighbours, each time
 * spacing is asked for. Each lambda starts from the HomeSpacingConfigurationProvider's answer, or
 * from its betweenSpacing when a nullable home rule is absent, and then overrides it for specific
 * snippet types or adjacent type pairs. Items are read from the adapter on every call, so the
 * rules follow whatever list the adapter holds at layout time rather than a snapshot. The two
 * view-holder rules check the holder or its item view instead of the data item.
 */
package com.application.zomato.pro.planPage.v2.domain

import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetViewType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Neither constructor argument is stored as a property; both are captured only by the lambdas
 * passed to the superclass.
 */
class ProPlanV2SpacingConfig(
    homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider,
    adapter: UniversalAdapter
) :
    BaseSpacingConfigurationProvider(
        betweenSpacing = homeSpacingConfigurationProvider.betweenSpacing,
        shouldApplyOffset = {
            val item = adapter.getItem(it) as UniversalRvData
            if (item is TabSnippetDataType4 || item is ImageTextSnippetDataType18) {
                // Tab type 4 and image-text type 18 items always take an offset, and every other
                // item defers to the home provider's shouldApplyOffset for the same index. The
                // cast requires the adapter item at that index to be a UniversalRvData.
                true
            } else
                homeSpacingConfigurationProvider.shouldApplyOffset(it)
        },
        shouldApplyTopPadding = { index: Int ->
            val currentItem = adapter.getItem(index) as UniversalRvData
            val previousItem = getOrNull(index - 1, adapter.items)
            val shouldApplyToppadding = homeSpacingConfigurationProvider.shouldApplyTopPadding?.invoke(index) ?: true
            when {
                // Branches are tried top to bottom and the first match wins, so this index-0 case
                // must stay above the general type 18 branch. A type 18 item at position 0 gets
                // top padding, while one at position 3 falls through to the later branch and gets
                // none.
                currentItem is ImageTextSnippetDataType18 && index == 0 -> { true }
                (currentItem is V2ImageTextSnippetDataType32) && (previousItem is TitleRvData) -> { false }
                (currentItem is TitleRvData) && (index == 0) -> { true }
                // Any type 18 item past position 0 has no top padding; its gap comes from bottom
                // spacing on the item before it or from the view-holder rule at the end.
                currentItem is ImageTextSnippetDataType18 -> { false }
                else -> {
                    // Taken from the home provider's rule for this index, or true when the home
                    // provider defines none.
                    shouldApplyToppadding
                }
            }
        },
        shouldApplyBottomPadding = { index: Int ->
            val currentItem = getOrNull(index, adapter.items)
            val nextItem = getOrNull(index + 1, adapter.items)
            val shouldApplyBottomPadding = homeSpacingConfigurationProvider.shouldApplyBottomPadding?.invoke(index) ?: true
            when {
                (currentItem is ZTextViewItemRendererData) && (nextItem is ZTextViewItemRendererData) -> true
                (currentItem is ZTextSnippetType5Data) && (nextItem is ZTextSnippetType5Data) -> true
                (currentItem is TabSnippetType3Data) -> true
                (currentItem is TextButtonSnippetDataType3) && (nextItem is ZTextViewItemRendererData) -> true
                (currentItem is HorizontalRvData) && (currentItem.horizontalListItems?.let { getOrNull(0, it) } is V2ImageTextSnippetDataType19) -> true
                (currentItem is AccordionSnippetDataType5) -> true
                else -> shouldApplyBottomPadding
            }
        },
        conditionalBottomSpacing = { position: Int ->
            var bottomSpacing = homeSpacingConfigurationProvider.conditionalBottomSpacing?.invoke(position)
                ?: homeSpacingConfigurationProvider.betweenSpacing(position)
            val currentItem = getOrNull(position, adapter.items)
            val nextItem = getOrNull(position + 1, adapter.items)
            when {
                (currentItem is ZTextViewItemRendererData) && (nextItem is HorizontalRvData) -> {
                    // bottomSpacing starts as the home conditional value or its betweenSpacing,
                    // and the first matching branch overwrites it. A null next item matches none
                    // of the pair branches, so the default stays unless a branch tests only the
                    // current item.
                    bottomSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                }

                (currentItem is TextButtonSnippetDataType3) && (nextItem is ZTextViewItemRendererData) -> {
                    bottomSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.size_64)
                }

                (currentItem is TabSnippetType3Data) -> {
                    // Any tab type 3 item gets this spacing whatever follows it, matching the
                    // bottom padding forced for that type above.
                    bottomSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                }

                (currentItem is ImageTextSnippetDataType18) && (nextItem is ImageTextSnippetDataType18) -> {
                    // For example, a type 18 item followed by another type 18 takes
                    // sushi_spacing_loose. A type 18 item followed by a text button type 3 skips
                    // this branch and takes sushi_spacing_alone in the branch below.
                    bottomSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                }

                (currentItem is TabSnippetDataType4) -> {
                    bottomSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.size_48)
                }

                (currentItem is ImageTextSnippetDataType18) && (nextItem is TextButtonSnippetDataType3) -> {
                    bottomSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                }

                (currentItem is ZButtonItemRendererData) && (nextItem is ZTextViewItemRendererData) -> {
                    bottomSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.size_64)
                }

                (currentItem is AccordionSnippetDataType5) && (nextItem is TextButtonSnippetDataType3) -> {
                    bottomSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                }

                (currentItem is HorizontalRvData) && (currentItem.horizontalListItems?.let { getOrNull(0, it) } is V2ImageTextSnippetDataType19) -> {
                    // A horizontal list is matched only by the type of its first child, and a null
                    // child list never matches.
                    bottomSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.size_48)
                }

                (currentItem is V2ImageTextSnippetDataType32) && (nextItem is V2ImageTextSnippetDataType32) -> {
                    bottomSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                }

                (currentItem is TitleRvData) && (nextItem is V2ImageTextSnippetDataType32) -> {
                    // Complements the top-padding rule that removes top padding from a type 32
                    // item that follows a title.
                    bottomSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }

            bottomSpacing
        },
        conditionalTopSpacing = { position: Int, ->
            val currentItem = adapter.getItem(position) as UniversalRvData
            val nextItem = getOrNull(position + 1, adapter.items)
            val topSpacing = homeSpacingConfigurationProvider.conditionalTopSpacing?.invoke(position)
                ?: homeSpacingConfigurationProvider.betweenSpacing(position)
            var finalTopSpacing = topSpacing

            when {
                (currentItem is ZTextViewItemRendererData) && (nextItem is ImageTextSnippetDataType14) -> {
                    // Unlike the bottom rules, the current item is cast directly, so the adapter
                    // must hold a UniversalRvData at this position. The override depends on the
                    // following item being image-text type 14.
                    finalTopSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.size50)
                }
                (currentItem is ImageTextSnippetDataType18) && (position == 0) -> {
                    // Works with the top-padding rule that grants padding to a type 18 item only
                    // at position 0, so only that first item receives this top spacing.
                    finalTopSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }

            finalTopSpacing
        },
        applyOffsetOnVH = homeSpacingConfigurationProvider.applyOffsetOnVH
            ?: { vh ->
                vh is ItemMarker
            },
        conditionBottomSpacingOnVH = { vh ->
            when {
                // Decided from the holder's item view rather than from the data item.
                vh.itemView is ZV2ImageTextSnippetType22 -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                vh.itemView is ImageTextSnippetViewType18 -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                }
                else -> {
                    // Views of any other type get no view-based bottom spacing.
                    null
                }
            }
        }

    )
