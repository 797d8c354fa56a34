/*
 * Decides per-position spacing for a RecyclerView whose items come from the given
 * UniversalAdapter, by handing a set of lambdas to BaseSpacingConfigurationProvider. Each lambda
 * looks up the item at a position, and most also look at its neighbours, in adapter.items, then
 * picks a result from their data types. Spacing therefore depends on item order as well as item
 * type. The lambdas read adapter.items each time they run, so they follow later changes to the
 * list, and pixel sizes come from dimension resources through ResourceHelper.
 */
package com.application.zomato.zomatoPayV2.statusPage

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.savings.type2.SavingSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type4.TicketSnippetType4Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Every between-item gap uses the page side spacing. shouldApplyOffset is true only for
 * V3ImageTextSnippetDataType14, TextSnippetType15Data, V2ImageTextSnippetType79Data and
 * V2ImageTextSnippetType66Data items. applyOffsetOnVH limits offsets to view holders that
 * implement ItemMarker.
 */
class ZPayDiningCartSpacingConfiguration(
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { _ ->
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    },
    shouldApplyOffset = { pos: Int ->
        val item = getItemAt(pos, adapter.items)
        (item is V3ImageTextSnippetDataType14 || item is TextSnippetType15Data ||
            item is V2ImageTextSnippetType79Data || item is V2ImageTextSnippetType66Data)
    },
    shouldApplyTopPadding = { pos: Int ->
        // The first item and V3ImageTextSnippetDataType14 items always skip the previous divider
        var ignore = true
        val currentItem = getItemAt(pos, adapter.items)
        val prevItem = getItemAt(pos - 1, adapter.items)
        val nextItem = getItemAt(pos + 1, adapter.items)
        if (pos != 0 && currentItem !is V3ImageTextSnippetDataType14) {
            // The separator branches return true for a SnippetConfigSeparatorType that follows
            // certain item types. After a V3ImageTextSnippetDataType22, this holds only when the
            // next item is not also Type22, so a separator between two Type22 items falls through
            // every branch to false.
            if (currentItem is SnippetConfigSeparatorType &&
                prevItem is V3ImageTextSnippetDataType22 &&
                nextItem !is V3ImageTextSnippetDataType22
            ) {
                ignore = true
            } else if (currentItem is SnippetConfigSeparatorType &&
                prevItem is V3ImageTextSnippetDataType14
            ) {
                ignore = true
            } else if (currentItem is SnippetConfigSeparatorType && prevItem is MultilineTextSnippetDataType5 ) {
                ignore = true
            } else if (currentItem is SnippetConfigSeparatorType && prevItem is ZButtonItemRendererData) {
                ignore = true
            } else if (currentItem is SnippetConfigSeparatorType && prevItem is TextButtonSnippetType5Data) {
                ignore = true
            } else if (currentItem is SnippetConfigSeparatorType && prevItem is SavingSnippetDataType2) {
                ignore = true
            } else if (
                currentItem is TextSnippetType15Data ||
                currentItem is V3ImageTextSnippetDataType22 ||
                currentItem is V2ImageTextSnippetType79Data ||
                currentItem is V2ImageTextSnippetType66Data ||
                currentItem is SnippetHeaderType4DataV2 ||
                currentItem is TextButtonSnippetType5Data ||
                currentItem is TicketSnippetType4Data
            ) {
                // Non-separator items of these types return true whatever their neighbours are.
                ignore = true
            } else {
                // Any other case returns false, for example a separator that follows a TitleRvData
                // item.
                ignore = false
            }
        }
        ignore
    },
    shouldApplyBottomPadding = { pos: Int ->
        var ignore = false
        val currentItem = getItemAt(pos, adapter.items)
        val nextItem = getItemAt(pos + 1, adapter.items)
        if(currentItem is ImageTextSnippetDataType33 || nextItem is ImageTextSnippetDataType33) {
            // This check comes first, so an ImageTextSnippetDataType33 on either side returns true
            // even where a later branch, such as the MultilineTextSnippetDataType5 one, would also
            // match.
            ignore = true
        } else if (currentItem is MultilineTextSnippetDataType5) {
            ignore = false
        } else if (currentItem is SnippetConfigSeparatorType && nextItem is V3ImageTextSnippetDataType22) {
            ignore = false
        } else if (currentItem is SnippetConfigSeparatorType && nextItem is SnippetHeaderType4DataV2) {
            ignore = false
        } else if (currentItem is SnippetConfigSeparatorType && nextItem is ZButtonItemRendererData) {
            ignore = false
        } else if (currentItem is V3ImageTextSnippetDataType22 && nextItem is V3ImageTextSnippetDataType22) {
            ignore = false
        } else if (currentItem is TextSnippetType15Data && nextItem is SnippetConfigSeparatorType) {
            // This must stay ahead of the general TextSnippetType15Data branch below: a Type15
            // item returns true when a separator follows it and false otherwise.
            ignore = true
        } else if (
            currentItem is TextSnippetType15Data ||
            currentItem is SavingSnippetDataType2 ||
            currentItem is TextButtonSnippetType5Data ||
            currentItem is TicketSnippetType4Data ||
            currentItem is V2ImageTextSnippetType66Data ||
            currentItem is ImageTextSnippetDataType12
        ) {
            ignore = false
        } else {
            // Every type not matched above returns true, including a separator followed by a type
            // not named in the separator branches.
            ignore = true
        }
        ignore
    },
    conditionalBottomSpacing = { pos: Int ->
        val currentItem = getItemAt(pos, adapter.items)
        val nextItem = getItemAt(pos + 1, adapter.items)
        when {
            // Branches are tried in order and the first match wins, so rules on the current item
            // outrank rules on the next item. For example, a V3ImageTextSnippetDataType22 followed
            // by a TitleRvData gets dimen_10, not sushi_spacing_loose.
            currentItem is V3ImageTextSnippetDataType22 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
            }
            currentItem is ZTextViewItemRendererData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            currentItem is TitleRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            nextItem is ZTextViewItemRendererData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            nextItem is TitleRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            // A TicketSnippetType1Data or TicketSnippetType2Data gets size_32 only when a
            // V2ImageTextSnippetType60Data follows it; before other types it takes the default
            // unless an earlier branch matched.
            currentItem is TicketSnippetType1Data && nextItem is V2ImageTextSnippetType60Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_32)
            }
            currentItem is TicketSnippetType2Data && nextItem is V2ImageTextSnippetType60Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_32)
            }
            // Both sides of an ImageTextSnippetDataType33 get sushi_spacing_micro unless an
            // earlier branch matched; a V3ImageTextSnippetDataType22 placed before it still gets
            // dimen_10.
            currentItem is ImageTextSnippetDataType33 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
            nextItem is ImageTextSnippetDataType33 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
            currentItem is V2ImageTextSnippetType66Data && nextItem is TicketSnippetType4Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
    },
    conditionalTopSpacing = { pos: Int ->
        val currentItem = getItemAt(pos, adapter.items)
        val prevItem = adapter.getItem(pos - 1)
        val nextItem = getItemAt(pos + 1, adapter.items)
        when {
            // The first match wins here as well. prevItem is read through adapter.getItem rather
            // than getItemAt and is used only by the header branch.
            currentItem is V3ImageTextSnippetDataType22 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
            currentItem is TextButtonSnippetType5Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            currentItem is TicketSnippetType4Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
            // A SnippetHeaderType4DataV2 gets sushi_spacing_loose only when it sits between a
            // TextButtonSnippetType5Data and a MultilineTextSnippetDataType2; otherwise it takes
            // the default sushi_spacing_extra.
            currentItem is SnippetHeaderType4DataV2 && nextItem is MultilineTextSnippetDataType2 &&
                    prevItem is TextButtonSnippetType5Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
    },
    applyOffsetOnVH = { viewHolder: RecyclerView.ViewHolder ->
        viewHolder is ItemMarker
    }
)
