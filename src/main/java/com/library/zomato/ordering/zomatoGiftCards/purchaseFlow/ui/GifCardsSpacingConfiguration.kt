/*
 * Decides the spacing around each row of a gift-card list by reading the item at that position,
 * and sometimes its neighbours, from the adapter. Six lambdas go to
 * BaseSpacingConfigurationProvider in a fixed order: a between-item size, two type checks, a check
 * that skips a separator followed by a text view, and two sizes that look ahead and back. Each
 * lambda reads adapter.items at call time, so results follow the list as it is when spacing is
 * computed. Every size comes from a dimension resource through ResourceHelper.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * betweenSpacing is used only as the fallback of the first lambda; every other size is a fixed
 * resource.
 */
class GifCardsSpacingConfiguration(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter
) :
    BaseSpacingConfigurationProvider(
        { position ->
            val data = getItemAt(position, adapter.items)
            /**
             * Branches are tried top to bottom: the tab and horizontal-snap rows get a negative
             * base offset, the multiline and timeline rows get the extra size, and anything else
             * gets betweenSpacing.
             */
            when {
                data is TabSnippetType6Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative) // desired spacing between snippet type 6 item
                data is HorizontalSnapRvData -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)
                data is MultilineTextSnippetDataType1 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                data is TimelineDataType2 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                else -> betweenSpacing
            }
        },
        { position ->
            val data = getItemAt(position, adapter.items)
            // True for seven snippet types, judged by the current item alone.
            data is TabSnippetType6Data
                    || data is HorizontalSnapRvData
                    || data is MultilineTextSnippetDataType1
                    || data is V3ImageTextSnippetType8Data
                    || data is V2ImageTextSnippetType79Data
                    || data is TimelineDataType2
                    || data is TextSnippetType15Data
        },
        { position ->
            val previousItem = getItemAt(position - 1, adapter.items)
            val currentItem = getItemAt(position, adapter.items)
            val nextItem = getItemAt(position + 1, adapter.items)
            // && binds tighter than ||, so the header test applies only to the multiline and text
            // type 15 clauses. For example, in [header, multiline] position 1 is true, but a
            // multiline after any other item is false. The type 43 snippet counts only at position
            // 0.
            previousItem is SnippetHeaderType4DataV2 && currentItem is MultilineTextSnippetDataType1
                    || currentItem is SnippetHeaderType4DataV2
                    || currentItem is ZTipsSnippetDataType1
                    || currentItem is V3ImageTextSnippetType8Data
                    || currentItem is V2ImageTextSnippetType79Data
                    || currentItem is ZTextViewItemRendererData
                    || currentItem is TimelineDataType2
                    || currentItem is ImageTextSnippetDataType43 && position == 0
                    || currentItem is TipsSnippetDataType2
                    || previousItem is SnippetHeaderType4DataV2 && currentItem is TextSnippetType15Data
        },
        { position ->
            val data = getItemAt(position, adapter.items)
            // Looks one item ahead so that a separator is judged by what follows it.
            val data2 = getItemAt(position + 1, adapter.items)
            // false only for a separator directly followed by a text view
            data !is SnippetConfigSeparatorType || data2 !is ZTextViewItemRendererData
        },
        { position ->
            val data = getItemAt(position, adapter.items)
            val data2 = getItemAt(position + 1, adapter.items)
            // Picks a size by the current item, with two cases also keyed on the next item: loose
            // or extra for the listed types, and page_side otherwise.
            when {
                data is ZOrderHistorySnippetType1Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                // Both conditions are needed: a MultilineTextSnippetDataType1 followed by anything
                // but a button skips this branch, matches nothing below, and gets page_side.
                data is MultilineTextSnippetDataType1 && data2 is ZButtonItemRendererData -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                data is V3ImageTextSnippetType8Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                data is ImageTextSnippetDataType12 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                // An ImageTextSnippetDataType13 followed by anything other than a type 79 snippet
                // gets page_side instead of loose.
                data is ImageTextSnippetDataType13 && data2 is V2ImageTextSnippetType79Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                data is TimelineDataType2 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
        },
        { position ->
            val previousItem = getItemAt(position - 1, adapter.items)
            val currentItem = getItemAt(position, adapter.items)
            when {
                // Looks one item back: a header with no item before it (previousItem == null), or
                // one after a type 8 or tips type 1 snippet, gets spacing_alone. Any other header
                // reaches the dimen_20 branch below.
                currentItem is SnippetHeaderType4DataV2
                        && (previousItem is V3ImageTextSnippetType8Data || previousItem is ZTipsSnippetDataType1 || previousItem == null) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_alone
                )
                currentItem is SnippetHeaderType4DataV2 -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_20)
                currentItem is V2ImageTextSnippetType79Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                // This has the same position == 0 limit as the type check above, so a type 43
                // snippet lower in the list falls through to the extra default.
                currentItem is ImageTextSnippetDataType43 && position == 0 -> ResourceHelper.getDimensionPixelOffset(R.dimen.size_50)
                currentItem is TipsSnippetDataType2 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                currentItem is TextSnippetType15Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
        }
    )
