/*
 * Builds the spacing rules for a UniversalAdapter list as lambdas passed to
 * BaseSpacingConfigurationProvider, each reading items by adapter index. Per-item values come from
 * SpacingConfigurationHolder, where Int.MIN_VALUE means no value was set and the code falls back
 * to resource defaults.
 */
package com.application.zomato.newRestaurant.uiHelpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data

/**
 * The third lambda always answers false. The fourth answers true for any index before the
 * second-to-last. Near the end of the list, it answers true only when the item or the one after it
 * has a bottomSpacing other than Int.MIN_VALUE, and for the last index there is no next item.
 */
class KnowMoreSpacingConfigurationProvider(
    betweenSpacing: Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    { betweenSpacing },
    {
        // Separators and type-1 footers answer false here; every other item answers true.
        adapter.getItem(it).let {
            it !is SnippetConfigSeparatorType &&
                    it !is FooterSnippetType1Data
        }
    },
    { false },
    {
        (adapter.getItem(it) to
                if (it == adapter.items.lastIndex)
                    null
                else
                    adapter.getItem(it + 1)
        ).let { (firstItem, secondItem) ->
            it < (adapter.items.lastIndex - 1) ||
                    (firstItem as? SpacingConfigurationHolder)?.bottomSpacing
                        ?.let { it != Int.MIN_VALUE } == true ||
                    (secondItem as? SpacingConfigurationHolder)?.bottomSpacing
                        ?.let { it != Int.MIN_VALUE } == true
        }
    },
    {
        (adapter.getItem(it) to
                if (it == adapter.items.lastIndex)
                    null
                else
                    adapter.getItem(it + 1)
        ).let { (firstItem, secondItem) ->
            val dimenSpacing =
                if (firstItem == null ||
                    secondItem == null ||
                    firstItem !is ZTextViewItemRendererData ||
                    secondItem !is ZTextViewItemRendererData
                )
                    // The gap is the first item's bottom (or the default) plus the next item's top
                    // (or dimen_0). The default is base spacing, except between two
                    // ZTextViewItemRendererData items, where it is dimen_0. For example, a card
                    // followed by a text item with topSpacing 8 gives base spacing + 8.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                else
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)

            ((firstItem as? SpacingConfigurationHolder)?.spacingConfiguration?.bottomSpacing
                ?.takeIf { it != Int.MIN_VALUE } ?: dimenSpacing) +
                    ((secondItem as? SpacingConfigurationHolder)?.spacingConfiguration?.topSpacing
                        ?.takeIf { it != Int.MIN_VALUE }
                        ?: ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0))
        }
    },
    applyOffsetOnVH = { it is ItemMarker }
)
