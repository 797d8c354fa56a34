/*
 * Supplies per-position spacing rules for the subscription list by passing lambdas to
 * BaseSpacingConfigurationProvider. Each lambda looks up the adapter item at a position and picks
 * a pixel offset by its type. Between-item spacing, whether an offset applies at all, and top and
 * bottom spacing are decided separately, with top and bottom padding always enabled. The top and
 * bottom rules also look at the following item, so a title's spacing depends on what comes after
 * it.
 */
package com.application.zomato.subscription.view

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovalHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * betweenSpacing defaults to the page-side spacing and is captured by the lambda below as the
 * fallback for ordinary items.
 */
class SubscriptionSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { position ->
        val item = adapter.getItem(position) as UniversalRvData
        when {
            // Checked first, so an item asking for offset removal gets negative base spacing even
            // if it is also a type 8 snippet.
            item is OffsetRemovalHolder && item.shouldRemoveOffset == true -> ResourceHelper.getDimensionPixelOffset(
                R.dimen.sushi_spacing_base_negative
            )

            item is V3ImageTextSnippetType8Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            else -> betweenSpacing
        }
    },
    shouldApplyOffset = { position ->
        val item = adapter.getItem(position) as UniversalRvData
        item !is ZButtonItemRendererData &&
                item !is V3ImageTextSnippetType6Data &&
                item !is V2ImageTextSnippetDataType53
    },
    shouldApplyTopPadding = { true },
    shouldApplyBottomPadding = { true },
    conditionalBottomSpacing = { position ->
        val nextItem = adapter.getItem(position + 1)
        val currentItem = adapter.getItem(position) as UniversalRvData
        when {
            // This function reads position + 1, which is null for the last item. The
            // title-before-horizontal-list pair is checked before the single-type cases; a title
            // followed by anything else falls through to femto.
            currentItem is TitleRvData && nextItem is HorizontalRvData ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            // Type 79 snippets get base spacing below, and the matching top rule gives them the
            // same above.
            currentItem is V2ImageTextSnippetType79Data ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            currentItem is V3ImageTextSnippetType8Data ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
    },
    conditionalTopSpacing = { position ->
        val nextItem = adapter.getItem(position + 1)
        val currentItem = adapter.getItem(position) as UniversalRvData
        when {
            // Top spacing mirrors the bottom rules, except that a title is widened here only when
            // a type 8 snippet follows. For the last item the next item is null, so it falls to
            // femto unless its own type matches.
            currentItem is TitleRvData && nextItem is V3ImageTextSnippetType8Data ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            currentItem is V2ImageTextSnippetType79Data ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            currentItem is V3ImageTextSnippetType8Data ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
    }
)
