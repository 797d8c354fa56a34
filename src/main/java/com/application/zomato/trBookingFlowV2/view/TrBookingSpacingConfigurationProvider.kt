/*
 * Gives the booking page list its spacing by passing six lambdas to
 * BaseSpacingConfigurationProvider, each keyed by adapter position. Most of them read the item at
 * that position and often its previous or next item, matching row types such as titles, horizontal
 * rows, multiline text and the type 79 image-text snippet. Cases not listed fall back to the
 * matching member of the home spacing provider. When that member is null, they use page side
 * spacing or true.
 */
package com.application.zomato.trBookingFlowV2.view

import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Each lambda casts adapter.getItem(position) to UniversalRvData, so the adapter must hold only
 * that type. Neighbours come from getOrNull, so the first and last positions see null on the
 * missing side.
 */
class TrBookingSpacingConfigurationProvider(
    homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider,
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    // Base spacing
    { ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) },
    // Background spacing only for snippets that have a background colour
    { position ->
        val currentData = adapter.getItem(position) as UniversalRvData
        (currentData !is TitleRvData &&
                currentData !is HorizontalRvData && currentData is BgColorAware && currentData.bgColor != null)
    },
    // Checks based on the current and previous items
    { position ->
        val currentItem = adapter.getItem(position) as UniversalRvData
        val previousItem = getOrNull(position - 1, adapter.items)
        val nextItem = getOrNull(position + 1, adapter.items)

        // Branches are tried top down and the first match wins. For example, a type 79 snippet
        // that is last and follows a title returns true at the title branch before the last-item
        // branch can return false.
        when {
            currentItem is SnippetHeaderType4DataV2 && previousItem is HorizontalRvData -> true
            currentItem is HorizontalRvData && previousItem is TitleRvData -> true
            currentItem is TitleRvData && previousItem is HorizontalRvData -> true
            currentItem is MultilineTextSnippetDataType3 -> true
            currentItem is TitleRvData -> true
            currentItem is V2ImageTextSnippetType79Data && previousItem is TitleRvData -> true
            currentItem is V2ImageTextSnippetType79Data && previousItem is V2ImageTextSnippetType79Data -> true
            // Reached only when the previous item is neither a title nor another type 79 snippet.
            currentItem is V2ImageTextSnippetType79Data && adapter.items.size == position + 1 -> false
            currentItem is TabSnippetType7Data -> true
            else -> false
        }
    },
    // Checks based on the current and next items, falling back to the home provider
    { position ->
        val currentItem = adapter.getItem(position) as UniversalRvData
        val previousItem = getOrNull(position - 1, adapter.items)
        val nextItem = getOrNull(position + 1, adapter.items)

        when {
            // A horizontal row returns false whatever follows, and multiline text returns true
            // without asking the home provider.
            currentItem is TitleRvData && nextItem is HorizontalRvData -> false
            currentItem is HorizontalRvData && nextItem is TitleRvData -> false
            currentItem is HorizontalRvData -> false
            currentItem is MultilineTextSnippetDataType3 -> true
            currentItem is TitleRvData && nextItem is V2ImageTextSnippetType79Data -> false
            currentItem is V2ImageTextSnippetType79Data && nextItem is V2ImageTextSnippetType79Data -> false
            // A last type 79 snippet returns true. One followed by another type 79 snippet has
            // already returned false above.
            currentItem is V2ImageTextSnippetType79Data && adapter.items.size == position + 1 -> true
            currentItem is TabSnippetType7Data -> false
            else -> {
                // When the home provider has no shouldApplyBottomPadding, every unlisted item gets
                // true.
                homeSpacingConfigurationProvider.shouldApplyBottomPadding?.invoke(position) ?: true
            }
        }
    },
    // Bottom spacing, falling back to the home provider
    { position ->
        val currentItem = adapter.getItem(position) as UniversalRvData
        val previousItem = getOrNull(position - 1, adapter.items)
        val nextItem = getOrNull(position + 1, adapter.items)

        // Multiline text always gets page side spacing. Other items take the home provider value,
        // or page side spacing when that lambda is null.
        if (currentItem is MultilineTextSnippetDataType3) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        } else {
            homeSpacingConfigurationProvider.conditionalBottomSpacing?.invoke(position)
                ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    },
    // Top spacing, falling back to the home provider
    { position ->
        val currentItem = adapter.getItem(position) as UniversalRvData
        val nextItem = getOrNull(position + 1, adapter.items)
        val previousItem = getOrNull(position - 1, adapter.items)

        // The first seven branches match the cases for which the previous-item check returns true.
        // TabSnippetType7Data, which that check also accepts, gets its value from the else branch
        // here.
        when {
            currentItem is SnippetHeaderType4DataV2 && previousItem is HorizontalRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size32)
            }
            currentItem is HorizontalRvData && previousItem is TitleRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
            }
            currentItem is TitleRvData && previousItem is HorizontalRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_6)
            }
            currentItem is MultilineTextSnippetDataType3 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            currentItem is TitleRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            currentItem is V2ImageTextSnippetType79Data && previousItem is TitleRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            currentItem is V2ImageTextSnippetType79Data && previousItem is V2ImageTextSnippetType79Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            else -> {
                // Falls back to page side spacing when the home provider has no
                // conditionalTopSpacing.
                homeSpacingConfigurationProvider.conditionalTopSpacing?.invoke(position)
                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
        }
    }
)
