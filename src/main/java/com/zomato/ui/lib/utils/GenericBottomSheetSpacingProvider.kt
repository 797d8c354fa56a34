/*
 * Works out per-position spacing for a bottom sheet list by handing
 * BaseSpacingConfigurationProvider six lambdas. Each lambda takes an adapter position and returns
 * either a pixel spacing or a flag saying whether that spacing applies. Every lambda reads the
 * adapter's current items on each call, so the class keeps no state and its answers follow the
 * list as it changes. The top-side lambdas also read the item at position minus one, and the
 * bottom-side ones read the item at position plus one, so a snippet's spacing can depend on its
 * neighbour. In each when block the first matching arm wins, so the order of the arms settles
 * rules that overlap.
 */
package com.zomato.ui.lib.utils

import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.savings.type2.SavingSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Spacing rules for a bottom sheet list, keyed on the item type at the adapter position passed to
 * each lambda. Items are looked up with getItemAt, so a null adapter or a position with no
 * item yields null, which fails every is check and falls through to the else value. Because
 * adapter has no default but comes after betweenSpacing, a caller who wants the default
 * betweenSpacing must pass adapter by name.
 */
class GenericBottomSheetSpacingProvider(
    betweenSpacing: Int = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter?,
    conditionalBottomSpacing: Int = ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
) : BaseSpacingConfigurationProvider(
    betweenSpacing = {
        val currentItem: UniversalRvData? = getItemAt(it, adapter?.items)
        if (it == 0 && currentItem is V2ImageTextSnippetDataType19) {
            // A V2ImageTextSnippetDataType19 in the first slot gets the smaller nano spacing. The
            // same type at any later position, and every other item, gets the constructor's
            // betweenSpacing. Dimensions are resolved through ResourceHelper.context on every call
            // rather than cached.
            ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        } else betweenSpacing

    },
    shouldApplyOffset = {
        val currentItem: UniversalRvData? = getItemAt(it, adapter?.items)
        currentItem is V2ImageTextSnippetDataType48
                || currentItem is TextFieldData
                || currentItem is ZV2ImageTextSnippetDataType27
                || currentItem is RiderRatingSnippetData
                || currentItem is ImageTextSnippetDataType31
                || currentItem is TextSnippetType3Data
                || currentItem is TextFieldType2Data
                || currentItem is ImageTextSnippetDataType10
                || currentItem is ZV2ImageTextSnippetDataType30
                || currentItem is V2ImageTextSnippetDataType32
                || currentItem is ZButtonItemRendererData
                || currentItem is TicketSnippetType3Data
                || currentItem is MultilineTextSnippetType4Data
                || currentItem is V2ImageTextSnippetDataType58
                || currentItem is ZV2ImageTextSnippetDataType16
                || currentItem is V2ImageTextSnippetDataType7
                || currentItem is ImageTextSnippetDataType22
                || currentItem is ZSeparatorWithTextData
                || currentItem is V2ImageTextSnippetType64Data
                || currentItem is V2ImageTextSnippetDataType15
                || currentItem is ImageTextSnippetDataType27
                || currentItem is V2ImageTextSnippetType79Data
                || currentItem is V3ImageTextSnippetType8Data
                || currentItem is V2ImageTextSnippetType60Data
                || currentItem is V2ImageTextSnippetDataType19
    },

    shouldApplyTopPadding = {
        val currentItem: UniversalRvData? = getItemAt(it, adapter?.items)
        val nextItem: UniversalRvData? = getItemAt(it - 1, adapter?.items)

        when {
            // In this block, nextItem is read from position it - 1, so it is the item above the
            // current one, not below it. Arms that test nextItem therefore key on the preceding
            // row, and at position 0 that lookup targets -1.
            currentItem is RiderRatingSnippetData -> true
            currentItem is TextFieldData -> true
            // A type-13 image text snippet gets top padding only when it is not the first row. At
            // position 0 no later arm matches it, so the result is false. conditionalTopSpacing
            // has the matching it > 0 guard.
            currentItem is ImageTextSnippetDataType13 && it > 0 -> true
            // A text view gets top padding when the row above it is a type-13 image text snippet.
            currentItem is ZTextViewItemRendererData && nextItem is ImageTextSnippetDataType13 -> true
            currentItem is ZV2ImageTextSnippetDataType27 -> true
            // A type-64 snippet at the top, or one placed below a text separator, matches here.
            // Arm 128 also returns true for this type at any position, so these narrower arms give
            // the same result for it.
            currentItem is V2ImageTextSnippetType64Data && it == 0 -> true
            currentItem is V2ImageTextSnippetDataType15 && it == 0 -> true
            currentItem is V2ImageTextSnippetType64Data && nextItem is ZSeparatorWithTextData -> true
            // A horizontal list gets top padding only when a title or a text separator sits
            // directly above it.
            currentItem is HorizontalRvData && (nextItem is TitleRvData || nextItem is ZSeparatorWithTextData) -> true
            currentItem is ImageTextSnippetDataType31 -> true
            currentItem is V2ImageTextSnippetDataType48 -> true
            // A text snippet of type 3 gets top padding only when it has titleData. With a null
            // title no other arm covers it, so the result falls to false.
            currentItem is TextSnippetType3Data && currentItem.titleData != null -> true
            currentItem is TextFieldType2Data -> true
            // This only matches when the list holds exactly one item. A null adapter gives null ==
            // 1, which is false.
            currentItem is TextSnippetType13Data && adapter?.items?.size == 1 -> true
            currentItem is ZV2ImageTextSnippetDataType30 -> true
            // This is true when the lookup for the row above returns null, for example a radio
            // button at position 0.
            currentItem is ZRadioButtonData && nextItem == null -> true
            currentItem is V2ImageTextSnippetDataType32 -> true
            currentItem is TitleRvData && nextItem is V2ImageTextSnippetDataType32 -> true
            currentItem is TitleRvData && nextItem is SnippetConfigSeparatorType -> true
            currentItem is TicketSnippetType3Data -> true
            currentItem is ImageTextSnippetDataType43 -> true
            currentItem is MultilineTextSnippetType4Data -> true
            currentItem is V2ImageTextSnippetDataType58 -> true
            currentItem is ZSeparatorWithTextData -> true
            // A null item above also passes the !is test. So a separator at position 0 gets top
            // padding, while a separator directly below a savings type-2 snippet does not.
            currentItem is SnippetConfigSeparatorType && nextItem !is SavingSnippetDataType2 -> true
            currentItem is ImageTextSnippetDataType10 -> true
            currentItem is V2ImageTextSnippetType64Data -> true
            currentItem is ZV2ImageTextSnippetDataType16 -> true
            currentItem is TitleRvData && nextItem is V2ImageTextSnippetDataType32 -> true
            currentItem is TitleRvData && (nextItem is SnippetConfigSeparatorType || nextItem is ZSeparatorWithTextData) -> true
            currentItem is ZV2ImageTextSnippetDataType7 -> true
            currentItem is ImageTextSnippetDataType22 -> true
            currentItem is ImageTextSnippetDataType27 -> true
            currentItem is V2ImageTextSnippetType79Data -> true
            currentItem is ActionSnippetType3Data -> true
            currentItem is V3ImageTextSnippetType8Data -> true
            currentItem is V2ImageTextSnippetDataType19 -> true
            currentItem is V2ImageTextSnippetType60Data -> true
            else -> false
        }
    },
    conditionalTopSpacing = {
        val currentItem: UniversalRvData? = getItemAt(it, adapter?.items)
        val nextItem: UniversalRvData? = getItemAt(it - 1, adapter?.items)

        when {
            // The top spacing values must line up with the true cases of shouldApplyTopPadding
            // above. For example, type19 returns true there at every position, but it gets nano
            // spacing only at index 0 and falls to betweenSpacing elsewhere.
            currentItem is V2ImageTextSnippetDataType19 && it == 0 -> ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            currentItem is V2ImageTextSnippetDataType32 -> ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            currentItem is ZV2ImageTextSnippetDataType7 -> ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            currentItem is ImageTextSnippetDataType22 -> ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // A title directly below a type-32 snippet gets the extra spacing. Here nextItem again
            // means the row above.
            currentItem is TitleRvData && nextItem is V2ImageTextSnippetDataType32 -> ResourceHelper.context.resources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_extra
            )

            // A text separator directly below a text view gets the extra spacing.
            currentItem is ZSeparatorWithTextData && nextItem is ZTextViewItemRendererData -> ResourceHelper.context.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            // The extra spacing applies only when the single-item condition of the top padding
            // flag holds. A type-13 text snippet in a longer list falls to betweenSpacing.
            currentItem is TextSnippetType13Data && adapter?.items?.size == 1 -> ResourceHelper.context.resources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_extra
            )
            // This arm must stay above arm 164. A type-64 snippet at index 0 gets the extra
            // spacing, one at index 3 below a text separator gets femto, and one at index 3
            // elsewhere gets betweenSpacing.
            currentItem is V2ImageTextSnippetType64Data && it == 0 -> ResourceHelper.context.resources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_extra
            )
            currentItem is V2ImageTextSnippetType64Data && nextItem is ZSeparatorWithTextData -> ResourceHelper.context.resources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_femto
            )
            currentItem is ZV2ImageTextSnippetDataType27 -> ResourceHelper.context.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            // A type-13 image text snippet at position 0 does not match here and receives
            // betweenSpacing from the else arm.
            currentItem is ImageTextSnippetDataType13 && it > 0 -> ResourceHelper.context.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            // Arm 173 returns the same extra dimension for every text view, so the neighbour test
            // in this arm does not change the value.
            currentItem is ZTextViewItemRendererData && nextItem is ImageTextSnippetDataType13 -> ResourceHelper.context.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            currentItem is ZTextViewItemRendererData -> ResourceHelper.context.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            // dimen_20 is used instead of a sushi spacing token for this type only.
            currentItem is ImageTextSnippetDataType10 ->
                ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.dimen_20)

            else -> betweenSpacing
        }
    },
    shouldApplyBottomPadding = {
        val currentItem: UniversalRvData? = getItemAt(it, adapter?.items)
        val nextItem: UniversalRvData? = getItemAt(it + 1, adapter?.items)

        when {
            // From here on, nextItem is the row below, read at position it + 1. A type-31 snippet
            // gets bottom padding only when a config separator follows it, and arm 218 gives that
            // case the extra spacing.
            currentItem is ImageTextSnippetDataType31 && nextItem is SnippetConfigSeparatorType -> true
            currentItem is V2ImageTextSnippetDataType48 -> true
            // A type-3 text snippet gets bottom padding when verticalSubtitles is null. Arm 217
            // then sizes it with betweenSpacing.
            currentItem is TextSnippetType3Data && currentItem.verticalSubtitles == null -> true
            currentItem is TextFieldType2Data -> true
            // A text separator followed by a type-64 snippet gets bottom padding, which arm 230
            // sizes as femto.
            currentItem is ZSeparatorWithTextData && nextItem is V2ImageTextSnippetType64Data -> true
            currentItem is TextFieldData -> true
            // A type-64 snippet gets bottom padding only when a title, config separator or text
            // separator follows it. Arm 216 gives it betweenSpacing.
            currentItem is V2ImageTextSnippetType64Data && (nextItem is TitleRvData || nextItem is SnippetConfigSeparatorType || nextItem is ZSeparatorWithTextData) -> true
            // These arms return false, matching the else result. Each one stops any later arm from
            // matching that type.
            currentItem is V2ImageTextSnippetDataType32 -> false
            // This checks only the first entry of the horizontal list's own items, through the
            // same getItemAt lookup, together with a button row below.
            currentItem is HorizontalListData && getItemAt(0, currentItem.horizontalListItems) is V2ImageTextSnippetDataType1 && nextItem is ZButtonItemRendererData -> false
            currentItem is TicketSnippetType3Data -> false
            currentItem is ZV2ImageTextSnippetDataType27 -> false
            currentItem is ZV2ImageTextSnippetDataType16 -> false
            currentItem is ImageTextSnippetDataType10 -> false
            currentItem is ImageTextSnippetDataType13 -> false
            currentItem is V2ImageTextSnippetDataType15 -> false
            currentItem is HorizontalListData && getItemAt(0, currentItem.horizontalListItems) is V2ImageTextSnippetDataType1 && nextItem is ZButtonItemRendererData -> false
            currentItem is ZV2ImageTextSnippetDataType7 -> false
            // A text view in the first row without its own spacingConfiguration returns false
            // here. Arm 233 still defines sushi_spacing_alone for that case.
            currentItem is ZTextViewItemRendererData && currentItem.spacingConfiguration == null && it == 0 -> false
            currentItem is ZTextViewItemRendererData -> false
            currentItem is ImageTextSnippetDataType27 -> false
            else -> false
        }
    },
    conditionalBottomSpacing = {
        val currentItem: UniversalRvData? = getItemAt(it, adapter?.items)
        val nextItem: UniversalRvData? = getItemAt(it + 1, adapter?.items)
        when {
            // Inside these lambdas, betweenSpacing and conditionalBottomSpacing refer to the Int
            // constructor parameters, not to the lambdas being passed under the same names.
            currentItem is V2ImageTextSnippetDataType48 -> betweenSpacing
            currentItem is V2ImageTextSnippetDataType15 -> betweenSpacing
            currentItem is V2ImageTextSnippetType64Data -> betweenSpacing
            currentItem is TextSnippetType3Data -> betweenSpacing
            // This is the bottom value for a type-31 snippet followed by a config separator, the
            // same pairing that arm 187 switches on.
            currentItem is ImageTextSnippetDataType31 && nextItem is SnippetConfigSeparatorType ->
                ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            // A type-32 snippet keeps an extra bottom value here, while arm 194 returns false for
            // its bottom padding flag.
            currentItem is V2ImageTextSnippetDataType32 -> ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            currentItem is ZV2ImageTextSnippetDataType27 -> ResourceHelper.context.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            currentItem is ZV2ImageTextSnippetDataType16 -> betweenSpacing
            // size_20 is used for this type instead of a sushi spacing token.
            currentItem is ZV2ImageTextSnippetDataType7 -> ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.size_20)
            // Same first-inner-item and button-below test as arm 195, with the extra spacing as
            // its value.
            currentItem is HorizontalListData && getItemAt(0, currentItem.horizontalListItems) is V2ImageTextSnippetDataType1 && nextItem is ZButtonItemRendererData ->
                ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            // A text separator followed by a type-64 snippet gets femto, paired with the true
            // result of arm 191.
            currentItem is ZSeparatorWithTextData && nextItem is V2ImageTextSnippetType64Data ->
                ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // This arm must stay before arm 237. A text view at index 0 with no
            // spacingConfiguration gets sushi_spacing_alone, and every other text view gets the
            // extra spacing.
            currentItem is ZTextViewItemRendererData && currentItem.spacingConfiguration == null && it == 0 -> ResourceHelper.context.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_alone)


            currentItem is ZTextViewItemRendererData -> ResourceHelper.context.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            currentItem is ImageTextSnippetDataType27 -> betweenSpacing
            // A config separator followed by a type-79 snippet gets femto. Any item not matched
            // above gets the constructor's conditionalBottomSpacing, which defaults to femto as
            // well.
            currentItem is SnippetConfigSeparatorType && nextItem is V2ImageTextSnippetType79Data ->
                ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)


            else -> conditionalBottomSpacing
        }
    }
)
