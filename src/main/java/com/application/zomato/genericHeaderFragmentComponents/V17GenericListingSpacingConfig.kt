/*
 * Supplies per-position spacing rules for a list backed by a UniversalAdapter by passing lambdas
 * to BaseSpacingConfigurationProvider. Each lambda takes an adapter position and reads the item
 * there from adapter.items. It then returns a boolean or a pixel offset chosen by the item's
 * concrete type, or by its top or bottom radius when it is a RadiusHolder. The lambdas keep no
 * state and read adapter.items on every call, so their results follow the adapter's current
 * contents. Top padding is never applied at position 0.
 */
package com.application.zomato.genericHeaderFragmentComponents

import com.application.zomato.R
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Every lambda below captures adapter and looks items up by position, so this config must be built
 * with the same adapter whose list it spaces.
 */
internal class V17GenericListingSpacingConfig(
    spacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = {
        val previousItem = getItemAt(it - 1, adapter.items)
        val currentItem = getItemAt(it, adapter.items)
        val nextItem = getItemAt(it + 1, adapter.items)
        if (currentItem is HorizontalListData && getItemAt(0, currentItem.horizontalListItems) is InfoRailType4Data) {
            // A horizontal list whose first child is an InfoRailType4Data gets the size_2 gap.
            // Horizontal lists starting with another type, and all other items, get
            // sushi_spacing_page_side.
            ResourceHelper.getDimensionPixelOffset(R.dimen.size_2)
        } else {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    },
    shouldApplyOffset = {
        val previousItem = getItemAt(it - 1, adapter.items)
        val currentItem = getItemAt(it, adapter.items)
        val nextItem = getItemAt(it + 1, adapter.items)
        !(currentItem is TitleRvData || currentItem is ImageTextCheckBox3Data || currentItem is MultilineTextSnippetDataType5 || currentItem is V2RestaurantCardDataType8 || currentItem is ImageTextSnippetDataType12)
    },
    shouldApplyTopPadding = {
        val currentItem = getItemAt(it, adapter.items)
        val previousItem = getItemAt(it - 1, adapter.items)
        val nextItem = getItemAt(it + 1, adapter.items)
        it != 0 && !(currentItem is ImageTextCheckBox3Data || currentItem is MultilineTextSnippetDataType5 || currentItem is ImageTextSnippetDataType12)
    },
    shouldApplyBottomPadding = {
        val previousItem = getItemAt(it - 1, adapter.items)
        val currentItem = getItemAt(it, adapter.items)
        val nextItem = getItemAt(it + 1, adapter.items)
        if (currentItem is ImageTextCheckBox3Data || currentItem is ImageTextSnippetDataType12) {
            // Checkbox and type-12 image-text items never get bottom padding. Other items get it
            // only as a RadiusHolder with bottomRadius above zero: 12f gives true, while 0f or a
            // non-RadiusHolder gives false.
            false
        } else {
            ((currentItem as? RadiusHolder)?.bottomRadius ?: 0f) > 0f
        }
    },
    conditionalBottomSpacing = {
        val currentItem = getItemAt(it, adapter.items)
        val nextItem = getItemAt(it + 1, adapter.items)
        if (currentItem is HorizontalListData && getItemAt(0, currentItem.horizontalListItems) is InfoRailType4Data) {
            // Branches are tested in order, so an InfoRail horizontal list takes
            // sushi_spacing_macro before any radius check is reached.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        } else if (currentItem is MultilineTextSnippetDataType5) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.size16)
        } else if (currentItem is ZButtonItemRendererData) {
            // A button item takes page-side spacing ahead of the radius branch, so a button with a
            // bottom radius still does not get sushi_spacing_loose.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        } else if (((currentItem as? RadiusHolder)?.bottomRadius ?: 0f) > 0f) {
            // Only items not matched above reach this branch; for example, a RadiusHolder with
            // bottomRadius 8f gets sushi_spacing_loose.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        } else {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    },
    conditionalTopSpacing = {
        val currentItem = getItemAt(it, adapter.items)
        val previousItem = getItemAt(it - 1, adapter.items)
        val nextItem = getItemAt(it + 1, adapter.items)
        if (((currentItem as? RadiusHolder)?.topRadius ?: 0f) > 0f) {
            // A rounded top edge wins over the type checks: any RadiusHolder with topRadius above
            // 0f gets size_20, whatever item comes before it.
            ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
        } else if (previousItem is SnippetConfigSeparatorType && currentItem is ZButtonItemRendererData) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        } else {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    },
    applyOffsetOnVH = { it is ItemMarker },
    bottomPaddingForRow = { _, _, _, _ -> null },
    conditionalEdgeSpacing = { itemPosition, integer, rowIndex, columnIndex, isStaggered ->
        getItemAt(itemPosition, adapter.items)
        null
    },
    conditionBottomSpacingOnVH = { null }
)
