/*
 * Supplies the per-position spacing lambdas that BaseSpacingConfigurationProvider applies to a
 * list backed by a UniversalAdapter. The secondary constructor builds each lambda to look up the
 * item at the given position in adapter.items each time it runs. It then picks a dimension by the
 * item's type or by its RadiusHolder corner radii. When no rule matches, it defers to the matching
 * lambda of a HomeSpacingConfigV2. The primary constructor only forwards all lambdas to the base
 * class, mapping rowSpacingProvider to conditionalEdgeSpacing and viewHolderSpacing to
 * conditionBottomSpacingOnVH.
 */
package com.library.zomato.ordering.searchv14

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.utils.rv.data.TitleRvData

// Spacing rules for the search v18 list, resolved per adapter position.
class SearchV18SpacingConfig(
    betweenSpacing: (Int) -> Int,
    shouldApplyOffset: (Int) -> Boolean,
    shouldApplyTopPadding: (Int) -> Boolean,
    shouldApplyBottomPadding: (Int) -> Boolean,
    conditionalBottomSpacing: (Int) -> Int,
    conditionalTopSpacing: (Int) -> Int,
    applyOffsetOnVH: (RecyclerView.ViewHolder) -> Boolean,
    bottomPaddingForRow: (Int, Int, Int, (Int) -> Int) -> Int?,
    rowSpacingProvider: ((Int, Int, Int, Int, Boolean) -> Pair<Int, Int>?)? = null,
    viewHolderSpacing: ((RecyclerView.ViewHolder) -> Int?)? = null
) : BaseSpacingConfigurationProvider(
    betweenSpacing = betweenSpacing,
    shouldApplyOffset = shouldApplyOffset,
    shouldApplyTopPadding = shouldApplyTopPadding,
    shouldApplyBottomPadding = shouldApplyBottomPadding,
    conditionalBottomSpacing = conditionalBottomSpacing,
    conditionalTopSpacing = conditionalTopSpacing,
    applyOffsetOnVH = applyOffsetOnVH,
    bottomPaddingForRow = bottomPaddingForRow,
    conditionalEdgeSpacing = rowSpacingProvider,
    conditionBottomSpacingOnVH = viewHolderSpacing
) {
    /**
     * Padding flags: position 0 never gets top padding, and ImageTextCheckBox3Data never gets top
     * or bottom padding. MultilineTextSnippetDataType5 never gets top padding. Otherwise a
     * positive top or bottom radius forces that padding on. Failing that, the home provider
     * decides, with top defaulting to true and bottom to false when its lambda is null. Offset is
     * skipped for titles, checkboxes, MultilineTextSnippetDataType5 and V2RestaurantCardDataType8.
     * It also applies only to view holders that are ItemMarker. The betweenSpacing default is
     * resolved from resources each time this constructor is called without it.
     */
    constructor(
        homeSpacingConfigurationProvider: HomeSpacingConfigV2,
        betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
        adapter: UniversalAdapter
    ) : this(
        betweenSpacing = { position ->
            val previousItem = getItemAt(position - 1, adapter.items)
            val item = getItemAt(position, adapter.items)
            val nextItem = getItemAt(position + 1, adapter.items)
            val result = if (item is HorizontalListData && getItemAt(0, item.horizontalListItems) is InfoRailType4Data) {
                // Only the first child of the horizontal list is checked, so a list starting with
                // InfoRailType4Data gets size_2 whatever follows it.
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_2)
            } else {
                // Every other item uses the configured between spacing.
                betweenSpacing
            }
            result
        },
        shouldApplyOffset = { position ->
            val previousItem = getItemAt(position - 1, adapter.items)
            val item = getItemAt(position, adapter.items)
            val nextItem = getItemAt(position + 1, adapter.items)
            item !is TitleRvData
                    && item !is ImageTextCheckBox3Data
                    && item !is MultilineTextSnippetDataType5
                    && item !is V2RestaurantCardDataType8
        },

        shouldApplyTopPadding = { position ->
            val item = getItemAt(position, adapter.items)
            val previousItem = getItemAt(position - 1, adapter.items)
            val nextItem = getItemAt(position + 1, adapter.items)
            position != 0
                    && item !is ImageTextCheckBox3Data
                    && item !is MultilineTextSnippetDataType5
                    && (((item as? RadiusHolder)?.topRadius?.let { it > 0F } ?: false)
                    || homeSpacingConfigurationProvider.shouldApplyTopPadding?.invoke(position) ?: true)
        },

        shouldApplyBottomPadding = { position ->
            val previousItem = getItemAt(position - 1, adapter.items)
            val item = getItemAt(position, adapter.items)
            val nextItem = getItemAt(position + 1, adapter.items)
            item !is ImageTextCheckBox3Data
                    && ((item as? RadiusHolder)?.bottomRadius?.let { it > 0F } == true
                    || (homeSpacingConfigurationProvider.shouldApplyBottomPadding?.invoke(position) ?: false))

        },

        conditionalBottomSpacing = { position ->
            val item = getItemAt(position, adapter.items)
            val nextItem = getItemAt(position + 1, adapter.items)
            val hasBottomRadius =
                item is RadiusHolder && item.topRadius?.let { it > 0F } == true && item.bottomRadius?.let { it > 0F } == true
            when {
                // Despite its name, this flag is true only when both topRadius and bottomRadius
                // are positive. The when takes the first matching branch, so a fully rounded item
                // gets size_12 ahead of every type rule below. For example, radii 8/8 give
                // size_12, while radii 0/8 skip to later branches.
                hasBottomRadius -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_12)
                }
                // Uses the same first-child InfoRailType4Data test as betweenSpacing, here giving
                // the macro spacing below such rails.
                item is HorizontalListData && getItemAt(0, item.horizontalListItems) is InfoRailType4Data -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }
                // A MultilineTextSnippetDataType5 that is not fully rounded always gets dimen_16
                // below it, even if it has a bottom radius.
                item is MultilineTextSnippetDataType5 -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
                }

                // Button renderers get page-side spacing below them unless they are fully rounded.
                item is ZButtonItemRendererData -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }

                (item as? RadiusHolder)?.bottomRadius?.let { it > 0 } == true -> {
                    // Reached only by items whose bottom radius is positive and whose top radius
                    // is zero or null, and which matched no type rule above.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                }
                else -> {
                    // Every other item takes the home provider's bottom spacing, or page-side
                    // spacing when that provider has no such lambda.
                    val conditionalBottomSpacing = homeSpacingConfigurationProvider.conditionalBottomSpacing
                    if (conditionalBottomSpacing != null) {
                        conditionalBottomSpacing.invoke(position)
                    } else {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    }
                }
            }
        },

        conditionalTopSpacing = { position ->
            val item = getItemAt(position, adapter.items)
            val previousItem = getItemAt(position - 1, adapter.items)
            val nextItem = getItemAt(position + 1, adapter.items)
            val hasBottomRadius =
                item is RadiusHolder && item.topRadius?.let { it > 0F } == true && item.bottomRadius?.let { it > 0F } == true
            when {
                // Repeats the both-radii test from the bottom spacing, so a fully rounded item
                // gets size_12 both above and below.
                hasBottomRadius -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_12)
                }
                // Reached when topRadius is positive but bottomRadius is not, giving a larger gap
                // (size_20) above cards that are rounded only at the top.
                item.let { it is RadiusHolder && it.topRadius?.let { it > 0 } == true } -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
                }
                // A button gets page-side spacing above it only when the previous item is a
                // separator. A button after any other item falls through to the home provider.
                previousItem is SnippetConfigSeparatorType && item is ZButtonItemRendererData -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
                else -> {
                    // Fallback mirrors the bottom case: the home provider's top spacing if set,
                    // else page-side spacing.
                    val conditionalTopSpacing = homeSpacingConfigurationProvider.conditionalTopSpacing
                    if (conditionalTopSpacing != null) {
                        conditionalTopSpacing.invoke(position)
                    } else {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    }
                }
            }
        },

        applyOffsetOnVH = {
            it is ItemMarker
        },

        bottomPaddingForRow = { _, _, _, _ -> null },
        rowSpacingProvider = { position, _, _, _, reverseSnippetList ->
            val currentItem = getItemAt(position, adapter.items)
            null
        },
        viewHolderSpacing = { null }
    )
}
