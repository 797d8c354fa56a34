/*
 * Builds the spacing rules for a cart list backed by a UniversalAdapter by handing a set of
 * lambdas to BaseSpacingConfigurationProvider. Each lambda gets an adapter position, reads the
 * item there and its neighbours from adapter.items, and decides by item type whether offsets and
 * top or bottom padding apply and how many pixels of spacing to use. Because the lambdas capture
 * the adapter and read its items only when invoked, they follow the list as it currently stands.
 * Dimension resource ids are turned into pixel offsets through ResourceHelper each time a spacing
 * lambda runs.
 */
package com.application.zomato.genericcart

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.savings.type2.SavingSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * The betweenSpacing default is resolved once, when the constructor is called. The betweenSpacing
 * lambda falls back to it for every item except a leading ImageTextSnippetDataType13.
 */
class GenericCartSpacingConfig(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(
        R.dimen.snippets_between_spacing
    ),
    adapter: UniversalAdapter,
) : BaseSpacingConfigurationProvider(
    betweenSpacing = {
        val previous = getItemAt(it - 1, adapter.items)
        val current = getItemAt(it, adapter.items)
        val next = getItemAt(it + 1, adapter.items)
        when {
            // A previous value of null means no item was found before this one, so only a leading
            // ImageTextSnippetDataType13 gets the nano spacing.
            current is ImageTextSnippetDataType13 && previous == null -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            else -> betweenSpacing
        }
    },
    shouldApplyOffset =
    {
        val previous = getItemAt(it - 1, adapter.items)
        val current = getItemAt(it, adapter.items)
        val next = getItemAt(it + 1, adapter.items)
        when {
            // Branches are checked top to bottom and the first match decides. Every type listed
            // with false skips the offset, and anything unmatched gets it.
            current is TitleRvData -> false
            current is SavingSnippetDataType2 -> false
            current is MultilineTextSnippetDataType9 -> false
            current is SnippetHeaderType4DataV2 -> false
            current is ImageTextCheckBox3Data -> false
            current is MultilineTextSnippetDataType5 -> false
            // This branch gives the same result as the else branch. Any ImageTextSnippetDataType13
            // therefore gets an offset, whatever its position.
            current is ImageTextSnippetDataType13 && previous == null -> true
            current is ImageTextSnippetDataType12 -> false
            current is V2ImageTextSnippetDataType10 -> false
            current is V3ImageTextSnippetDataType22 -> false
            else -> true
        }
    },
    shouldApplyTopPadding = {
        val current = getItemAt(it, adapter.items)
        val previous = getItemAt(it - 1, adapter.items)
        val next = getItemAt(it + 1, adapter.items)
        when {
            // Each listed case turns top padding off, and every other item keeps it.
            current is ImageTextCheckBox3Data -> false
            current is MultilineTextSnippetDataType5 -> false
            current is EmptySnippetData -> false
            previous is EmptySnippetData -> false // To avoid end radius if the snippet comes after empty snippet data
            current is MultilineTextSnippetDataType9 -> false
            current is SavingSnippetDataType2 -> false
            else -> true
        }
    },
    shouldApplyBottomPadding = {
        val previous = getItemAt(it - 1, adapter.items)
        val current = getItemAt(it, adapter.items)
        val next = getItemAt(it + 1, adapter.items)
        when {
            // Listed types decide first. Any other item gets bottom padding only if it is a
            // RadiusHolder with a bottom radius above zero. A null or zero radius gives false.
            current is ImageTextCheckBox3Data -> false
            current is MultilineTextSnippetDataType5 -> false
            current is V2ImageTextSnippetDataType53 -> false
            current is SavingSnippetDataType2 -> false
            current is SnippetHeaderType4DataV2 -> true
            // A V2ImageTextSnippetDataType10 not followed by a SnippetConfigSeparatorType falls
            // through to the radius check below.
            current is V2ImageTextSnippetDataType10 && next is SnippetConfigSeparatorType -> true
            else -> current is RadiusHolder && current.bottomRadius?.toFloat()?.let { it > 0 } ?: false
        }
    },
    conditionalBottomSpacing =
    {
        val current = getItemAt(it, adapter.items)
        val next = getItemAt(it + 1, adapter.items)
        when {
            // Resource ids are picked here and converted to pixels below. Most listed types share
            // page-side spacing, but V3ImageTextSnippetDataType22 gets dimen_10.
            current is V2ImageTextSnippetType79Data -> R.dimen.sushi_spacing_page_side
            current is V3ImageTextSnippetDataType14 -> R.dimen.sushi_spacing_page_side
            current is V3ImageTextSnippetDataType22 -> R.dimen.dimen_10
            current is ZButtonItemRendererData -> R.dimen.sushi_spacing_page_side
            // This only applies to types not matched above. For example, a RadiusHolder with
            // bottomRadius 8 gets loose spacing, while one with 0 or null falls to page-side
            // spacing.
            current is RadiusHolder && current.bottomRadius?.let {
                it.toFloat() > 0
            } ?: false -> R.dimen.sushi_spacing_loose
            else -> R.dimen.sushi_spacing_page_side
        }.run {
            // Converts whichever resource id the when chose into a pixel offset, which becomes the
            // returned bottom spacing.
            ResourceHelper.getDimensionPixelOffset(this)
        }
    },
    conditionalTopSpacing =
    {
        val current = getItemAt(it, adapter.items)
        val previous = getItemAt(it - 1, adapter.items)
        val next = getItemAt(it + 1, adapter.items)
        when {
            current is V2ImageTextSnippetType79Data -> R.dimen.sushi_spacing_page_side
            current is V3ImageTextSnippetDataType14 -> R.dimen.sushi_spacing_page_side
            current is V3ImageTextSnippetDataType22 -> R.dimen.sushi_spacing_micro
            current is V2ImageTextSnippetDataType37 -> R.dimen.size20
            current is V2ImageTextSnippetDataType59 -> R.dimen.size20
            current is MultilineTextSnippetDataType2 -> R.dimen.sushi_spacing_extra
            // This radius check comes before the separator check on the next branch. An item with
            // a rounded top placed after a separator therefore gets size_20, not femto.
            current is RadiusHolder && current.topRadius?.let { it.toFloat() > 0 } ?: false -> R.dimen.size_20
            previous is SnippetConfigSeparatorType -> R.dimen.sushi_spacing_femto
            // This is reached only when the TextSnippetType15Data has no positive top radius and
            // the item before it is not matched as a separator.
            current is TextSnippetType15Data && previous is V2ImageTextSnippetDataType53 -> R.dimen.sushi_spacing_extra
            // A leading ImageTextSnippetDataType13 gets nano top spacing, matching its nano
            // between-spacing.
            current is ImageTextSnippetDataType13 && previous == null -> R.dimen.sushi_spacing_nano
            else -> R.dimen.sushi_spacing_page_side
        }.run {
            // Resolves the chosen top-spacing resource id to pixels, as the bottom-spacing lambda
            // does.
            ResourceHelper.getDimensionPixelOffset(this)
        }
    },
    applyOffsetOnVH = { vh ->
        vh is ItemMarker
    },
    bottomPaddingForRow = { _, _, _, bottomSpacingLambda ->
        null
    },
    conditionalEdgeSpacing = { position, _, _, _, _ ->
        val current = getItemAt(position, adapter.items)
        null
    },
    conditionBottomSpacingOnVH = { vh ->
        null
    },
)
