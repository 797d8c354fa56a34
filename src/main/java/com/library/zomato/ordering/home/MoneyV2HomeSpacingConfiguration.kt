/*
 * Decides the spacing around each RecyclerView item from the type of the item at a position and of
 * its neighbours. The rules are passed as lambdas to SnippetSpacingConfigurationProvider. Each
 * lambda reads adapter.items through getItemAt whenever it is called, so the spacing follows the
 * adapter's current contents rather than a snapshot. Pixel sizes come from ResourceHelper
 * dimension lookups, and the two constructor defaults resolve to sushi dimens.
 */
package com.library.zomato.ordering.home

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * The Boolean lambdas work as type flags. V2ImageTextSnippetType79Data always sets the
 * no-vertical-spacing flag. A SnippetHeaderType4DataV2 sets it only when the item before it is
 * Type79 and the item after it is TextSnippetType17Data. The bottom flag holds for headers and
 * Type79. The top flag also covers ZButton, TextButtonType3 and Type17 items. Example: for items
 * [Type79, Header, Type17], the header at position 1 gets the flag, a left inset of dimen_18 and a
 * right inset of sushi_spacing_mini.
 */
class MoneyV2HomeSpacingConfiguration(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    dividerMarginStart: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: UniversalAdapter
) : SnippetSpacingConfigurationProvider(
    verticalSpacingBetweenItems = { position ->
        val itemData: UniversalRvData? = getItemAt(position, adapter.items)
        if (itemData is SnippetHeaderType4DataV2) {
            // Headers take sushi_spacing_extra above them instead of betweenSpacing.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else {
            betweenSpacing // for default spacing
        }
    },
    noVerticalSpacingBetweenItems = { position ->
        val currentItemData: UniversalRvData? = getItemAt(position, adapter.items)
        val nextItemData: UniversalRvData? = getItemAt(position + 1, adapter.items)
        val previousItemData = getItemAt(position - 1, adapter.items)
        (currentItemData is V2ImageTextSnippetType79Data) ||
                (currentItemData is SnippetHeaderType4DataV2 &&
                        previousItemData is V2ImageTextSnippetType79Data &&
                        nextItemData is TextSnippetType17Data)
    },
    bottomSpacingBetweenItems = { position ->
        val currentItemData: UniversalRvData? = getItemAt(position, adapter.items)
        val nextItemData = getItemAt(position + 1, adapter.items)
        val previousItemData = getItemAt(position - 1,adapter.items)
        (currentItemData is SnippetHeaderType4DataV2) ||
                (currentItemData is V2ImageTextSnippetType79Data)
    },
    topSpacingBetweenItems = { position ->
        val currentItemData: UniversalRvData? = getItemAt(position, adapter.items)
        val nextItemData: UniversalRvData? = getItemAt(position + 1, adapter.items)
        (currentItemData is SnippetHeaderType4DataV2 ||
        currentItemData is ZButtonItemRendererData ||
        currentItemData is TextButtonSnippetDataType3 ||
                currentItemData is TextSnippetType17Data ||
        currentItemData is V2ImageTextSnippetType79Data )
    },
    leftSpacingBetweenItems = { position ->
        val currentItemData: UniversalRvData? = getItemAt(position, adapter.items)
        val nextItemData: UniversalRvData? = getItemAt(position + 1, adapter.items)
        if (currentItemData is SnippetHeaderType4DataV2 &&
            nextItemData is TextSnippetType17Data) {
            // This check comes before the Type17 branch. A header not followed by Type17 falls
            // through to dividerMarginStart.
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)
        }
        else if(currentItemData is TextSnippetType17Data) {
            // Every Type17 item gets the size_20 left inset, whatever its neighbours are.
            ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
        }
        else if(currentItemData is V2ImageTextSnippetType79Data) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
        else {
            // The fallback covers buttons, other snippets and headers not followed by Type17. For
            // example, a header followed by a ZButton gets dividerMarginStart.
            dividerMarginStart
        }
    },
    rightSpacingBetweenItems = { position ->
        val currentItemData: UniversalRvData? = getItemAt(position, adapter.items)
        val nextItemData: UniversalRvData? = getItemAt(position + 1, adapter.items)
        val previousItemData = getItemAt(position - 1, adapter.items)
        val isCurrentDataHeaderSnippet = currentItemData is SnippetHeaderType4DataV2
        if (isCurrentDataHeaderSnippet &&
            previousItemData is V2ImageTextSnippetType79Data &&
            nextItemData is TextSnippetType17Data) {
            // This narrower header case has to stay above the next branch, which would otherwise
            // catch every header.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        }
        else if(isCurrentDataHeaderSnippet) {
            // Any other header, including one at the end of the list, takes sushi_spacing_alone.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
        }
        else if (currentItemData is V2ImageTextSnippetType79Data) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
        else {
            // Type79 and all non-header items end with the same sushi_spacing_extra right inset.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
    }
)
