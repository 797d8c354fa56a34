/*
 * Decides, for each adapter position in the cart list, how much space an item gets and which of
 * its spacings are dropped, judging by the type and a few fields of the item and of its
 * neighbours. The public constructor turns a UniversalAdapter into six position-based lambdas plus
 * an optional edge-spacing pair and hands them to BaseSpacingConfigurationProvider, which calls
 * them. Every lambda reads the adapter when it is called, so answers follow the current list
 * contents rather than a snapshot. Each lambda is a when chain where the first matching case wins,
 * so case order settles items that fit several cases.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.application.zomato.R
import com.library.zomato.ordering.data.BenefitsHeaderDataWrapper
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.data.TipsCartPromoWrapper
import com.library.zomato.ordering.data.V2CartOfferAvailableStripData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Private, so callers go through the adapter-based constructor. pairSpacingPair defaults to null
 * and is passed on as the base class's conditionalEdgeSpacing.
 */
class CartSpacingConfigurationProvider private constructor(
    betweenSpacing: (position: Int) -> Int,
    shouldSuppressFirstSpacing: (position: Int) -> Boolean,
    shouldSuppressSecondSpacing: (position: Int) -> Boolean,
    shouldSuppressThirdSpacing: (position: Int) -> Boolean,
    spacingBefore: (position: Int) -> Int,
    spacingAfter: (position: Int) -> Int,
    pairSpacingPair: ((position: Int, lastMarker: Int, before: Int, after: Int, isVertical: Boolean) -> Pair<Int, Int>?)? = null
) : BaseSpacingConfigurationProvider(
    betweenSpacing,
    shouldSuppressFirstSpacing,
    shouldSuppressSecondSpacing,
    shouldSuppressThirdSpacing,
    spacingBefore,
    spacingAfter,
    conditionalEdgeSpacing = pairSpacingPair
) {
    /**
     * betweenSpacing defaults to the sushi_spacing_page_side dimension and is the fallback for
     * betweenSpacing, spacingBefore and spacingAfter when no case matches. Neighbours are read at
     * pos - 1, pos + 1 and pos + 2 through adapter.getItem, except prevData in the second-spacing
     * check, which goes through getItemAt on adapter.items. How the first and last items behave
     * therefore rests on how those calls treat positions outside the list.
     */
    constructor(
        betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
        adapter: UniversalAdapter
    ) : this(
        betweenSpacing = { pos ->
            val data = adapter.getItem(pos)
            if (data is V2ImageTextSnippetType63Data) {
                // Only V2ImageTextSnippetType63Data gets sushi_spacing_femto. Every other item
                // type gets the constructor's betweenSpacing.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            } else {
                betweenSpacing
            }
        },
        shouldSuppressFirstSpacing = { pos ->
            val data = adapter.getItem(pos)
            val nextData = adapter.getItem(pos + 1)

            when {
                // In the three suppress checks, false keeps the spacing and true drops it. These
                // types keep the first spacing whatever their neighbours are. Because && binds
                // tighter than ||, only ImageTextSnippetDataType32 also needs a non-null bgColor.
                data is CartDeliveryInstructionData ||
                        data is ImageTextSnippetDataType32 && data.bgColor != null ||
                        data is ImageTextCheckBox3Data ||
                        data is V2ImageTextSnippetDataType14 -> false
                // A bordered TextButtonSnippetDataType2 drops its first spacing. One with a null
                // borderColor falls through to the later cases and keeps the spacing unless it is
                // a DecorationMarker.
                data is TextButtonSnippetDataType2 && data.borderColor != null -> true
                // This is the only first-spacing case that looks at the next item. A
                // ZTextViewItemRendererData directly above a TextButtonSnippetDataType2 drops its
                // first spacing.
                data is ZTextViewItemRendererData && nextData is TextButtonSnippetDataType2 -> true
                // For ZRadioButton3Data the result is whether elevation is set: non-null
                // suppresses and null keeps.
                data is ZRadioButton3Data -> data.elevation != null
                data is ImageTextSnippetDataType12 -> false
                data is V2ImageTextSnippetDataType53 && data.borderColor == null -> false
                // A HorizontalListData is judged by its first child, and the spacing is dropped
                // when that child is V2ImageTextSnippetDataType72. The same first-child test
                // recurs in the third-spacing check, spacingBefore and pairSpacingPair.
                data is TipsCartPromoWrapper ||
                        data is V2ImageTextSnippetDataType72 -> false
                (data is HorizontalListData && getItemAt(
                    0,
                    data.horizontalListItems
                ) is V2ImageTextSnippetDataType72) -> true
                // Anything not matched earlier suppresses only when it implements
                // DecorationMarker. A new item type therefore keeps all three spacings unless it
                // is listed in these chains or is a DecorationMarker.
                data is SnippetHeaderType4DataV2 ||
                        data is PlanWidgetSnippetDataType4 -> false
                else -> data is DecorationMarker
            }
        },
        shouldSuppressSecondSpacing = { pos ->
            val data = adapter.getItem(pos)
            val prevData = getItemAt(pos - 1, adapter.items)
            val nextData = adapter.getItem(pos + 1)
            val isV2AlignedWithSushi2Spacing = data is V2ImageTextSnippetDataType15
            val isSushi2AlignedWithV2Spacing = data is TextSnippetType15Data
            when {
                (isV2AlignedWithSushi2Spacing && (prevData is PromoHeaderDataWrapper || prevData is BenefitsHeaderDataWrapper))
                        || data is V2ImageTextSnippetDataType72 -> false
                (isSushi2AlignedWithV2Spacing && (prevData is HorizontalListData
                        && getItemAt(0, prevData.horizontalListItems) is V2ImageTextSnippetDataType72)) -> true
                // The two cases above come first. A V2ImageTextSnippetDataType15 under a promo or
                // benefits header, and any V2ImageTextSnippetDataType72, keep the second spacing.
                // A TextSnippetType15Data right after a list led by V2ImageTextSnippetDataType72
                // drops it.
                data is CartDeliveryInstructionData ||
                        data is ImageTextSnippetDataType32 && data.bgColor != null -> false
                // Checked before the TitleRvData rules: an ImageTextCheckBox3Data right after a
                // cart header or location keeps its second spacing.
                data is ImageTextCheckBox3Data && (prevData is CartHeaderData || prevData is CartLocationData) -> false
                // A TitleRvData drops the spacing when a checkbox, radio button, order item or
                // bill item follows it. If an ImageTextSnippetDataType48 follows, the title must
                // also have both bgColor and topRadius set. Example: a title with bgColor but a
                // null topRadius falls through and keeps the spacing unless it is a
                // DecorationMarker.
                data is TitleRvData &&
                        (nextData is ImageTextCheckBox3Data
                                || nextData is ZRadioButton3Data
                                || nextData is CartOrderItemData
                                || nextData is CartBillItemData
                                || (nextData is ImageTextSnippetDataType48 && (data.bgColor != null && data.topRadius != null))) -> true
                // Checkboxes after a title or another checkbox, and a V2ImageTextSnippetDataType15
                // after another one, keep the spacing between the members of the group.
                data is ImageTextCheckBox3Data && (prevData is TitleRvData || prevData is ImageTextCheckBox3Data) ||
                        (isV2AlignedWithSushi2Spacing && prevData is V2ImageTextSnippetDataType15) -> false
                // Between two radio buttons the spacing is kept only when the previous one has
                // null or blank subtitle text. Otherwise later cases decide, which for a radio
                // button means the DecorationMarker fallback.
                data is ZRadioButton3Data && prevData is ZRadioButton3Data && prevData.subtitleData?.text.isNullOrBlank() -> false
                (data is ImageTextSnippetDataType12 && prevData is SeparatorItemData) ||
                        data is DeliveryInstructionsV2Data -> false
                (isSushi2AlignedWithV2Spacing && prevData is SnippetConfigSeparatorType) -> true
                (isSushi2AlignedWithV2Spacing && prevData !is SeparatorItemData) -> false
                // A TextSnippetType15Data or AccordionSnippetDataType8 right after a
                // SnippetConfigSeparatorType drops the spacing. A TextSnippetType15Data after
                // anything but a SeparatorItemData keeps it, while one after a SeparatorItemData
                // falls through to the later cases.
                data is AccordionSnippetDataType8 && prevData is SnippetConfigSeparatorType -> true
                // This case must stay below the separator case, because it makes every other
                // accordion keep its spacing.
                data is AccordionSnippetDataType8 -> false
                data is V2ImageTextSnippetDataType53 && data.borderColor == null -> false
                // This pairs with spacingAfter, which gives the same
                // MultilineTextSnippetDataType3-after-title pair sushi_spacing_micro.
                data is MultilineTextSnippetDataType3 && prevData is TitleRvData -> true
                // A bill item carrying triangleData drops this spacing. In spacingAfter the same
                // item gets the negative_ten dimension.
                data is CartBillItemData && data.triangleData != null -> true
                (data is SnippetHeaderType4DataV2 && prevData is V2CartOfferAvailableStripData) ||
                        (data is SnippetHeaderType4DataV2 && prevData is SeparatorItemData && nextData is CartOrderItemData) ||
                        (data is SeparatorItemData && prevData is CartHeaderData && nextData is SnippetHeaderType4DataV2) -> true
                // The cases just above mean a SnippetHeaderType4DataV2 drops the spacing after an
                // offer strip, or after a separator when an order item follows. A separator
                // between a cart header and such a header drops it too. Every other
                // SnippetHeaderType4DataV2 keeps it.
                data is SnippetHeaderType4DataV2 ||
                        data is V2ImageTextSnippetType63Data -> false
                // PlanWidgetSnippetDataType4 drops its second spacing, while the first and third
                // checks keep those spacings for it.
                data is PlanWidgetSnippetDataType4 -> true
                else -> data is DecorationMarker
            }
        },
        shouldSuppressThirdSpacing = { pos ->

            val data = adapter.getItem(pos)


            when {
                // Only a V2ImageTextSnippetDataType14 without a verticalSubtitle keeps the third
                // spacing here. The first check keeps the first spacing for every
                // V2ImageTextSnippetDataType14.
                data is CartDeliveryInstructionData ||
                        (data is V2ImageTextSnippetDataType14 && data.verticalSubtitle == null) ||
                        data is ImageTextSnippetDataType32 && data.bgColor != null ||
                        data is ImageTextCheckBox3Data -> false

                // As in the first check, a bordered TextButtonSnippetDataType2 drops the spacing.
                data is TextButtonSnippetDataType2 && data.borderColor != null -> true

                (data is MultilineTextSnippetDataType3 && adapter.getItem(pos + 1) is MultilineTextSnippetDataType3) ||
                        data is V2ImageTextSnippetType63Data -> false
                // A radio button followed by another radio button keeps the third spacing. One
                // followed by a SeparatorItemData keeps it only when its subtitle text is null or
                // blank.
                data is ZRadioButton3Data && adapter.getItem(pos + 1) is ZRadioButton3Data -> false
                (data is ZRadioButton3Data && adapter.getItem(pos + 1) is SeparatorItemData && data.subtitleData?.text.isNullOrBlank()) -> false
                (data is ImageTextSnippetDataType12 && adapter.getItem(pos + 1) is CartTipData) ||
                        data is DeliveryInstructionsV2Data -> false
                data is V2ImageTextSnippetDataType53 && data.borderColor == null -> false
                // A V2ImageTextSnippetDataType72 itself keeps the spacing, but a
                // HorizontalListData whose first item is one drops it.
                data is V2ImageTextSnippetDataType72 -> false
                (data is HorizontalListData && getItemAt(
                    0,
                    data.horizontalListItems
                ) is V2ImageTextSnippetDataType72) -> true
                data is SnippetHeaderType4DataV2 ||
                        data is PlanWidgetSnippetDataType4 -> false
                else -> data is DecorationMarker
            }
        },
        spacingBefore = { pos ->
            val prevData = adapter.getItem(pos - 1)
            val data = adapter.getItem(pos)
            val nextData = adapter.getItem(pos + 1)
            val finishSpacing = adapter.getItem(pos + 2)
            when {
                (data is V2ImageTextSnippetDataType15 && data.button != null && data.subtitleData?.text == null && nextData is V2ImageTextSnippetDataType15) -> {
                    // This is reached for a V2ImageTextSnippetDataType15 that has a button and
                    // null subtitle text and is followed by another one. If the next item's
                    // shouldShowTopSeparator is true, the value is sushi_spacing_macro; false or
                    // null gives sushi_spacing_nano.
                    if (nextData.shouldShowTopSeparator == true) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    } else {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    }
                }
                (data is PromoHeaderDataWrapper && nextData is V2ImageTextSnippetDataType15 && finishSpacing is V2ImageTextSnippetDataType15) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_base
                )
                (data is PromoHeaderDataWrapper && nextData is V2ImageTextSnippetDataType15 && finishSpacing is SeparatorItemData) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.dimen_10
                )
                (data is PromoHeaderDataWrapper && nextData is V2ImageTextSnippetDataType15) -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                // When a V2ImageTextSnippetDataType15 follows a PromoHeaderDataWrapper, the item
                // two positions ahead (finishSpacing) decides. Another
                // V2ImageTextSnippetDataType15 gives sushi_spacing_base, a SeparatorItemData gives
                // dimen_10, and anything else sushi_spacing_base. Only headers not followed by a
                // V2ImageTextSnippetDataType15 reach this dimen_14 fallback, so it must stay below
                // those cases.
                data is PromoHeaderDataWrapper -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_14)
                (prevData is PromoHeaderDataWrapper && data is V2ImageTextSnippetDataType15 && nextData is SeparatorItemData) -> {
                    // This is the snippet right under a promo header and above a separator. With
                    // neither a button nor subtitle text it gets sushi_spacing_extra, otherwise
                    // size14. Example: a null button with subtitle text present gives size14.
                    if (data.button == null && data.subtitleData?.text == null) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    } else {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size14)
                    }
                }
                (prevData is V2ImageTextSnippetDataType15 && data is V2ImageTextSnippetDataType15 && nextData is SeparatorItemData) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_extra
                )
                // This matches the femto between-spacing given to V2ImageTextSnippetType63Data. A
                // HorizontalListData led by V2ImageTextSnippetDataType72 gets
                // sushi_spacing_base_negative, the same value pairSpacingPair returns for it.
                data is V2ImageTextSnippetType63Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                (data is HorizontalListData && getItemAt(
                    0,
                    data.horizontalListItems
                ) is V2ImageTextSnippetDataType72) -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)
                // Consecutive TextSnippetType15Data items get sushi_spacing_macro, and one
                // followed by an accordion gets dimen_12. A TextSnippetType15Data followed by
                // anything else falls back to betweenSpacing.
                data is TextSnippetType15Data && nextData is TextSnippetType15Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                data is TextSnippetType15Data && nextData is AccordionSnippetDataType8 -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)
                else -> betweenSpacing
            }
        },
        spacingAfter = { pos ->
            val prevData = adapter.getItem(pos - 1)
            val data = adapter.getItem(pos)
            val nextData = adapter.getItem(pos + 1)
            when {
                (data is MultilineTextSnippetDataType3 && prevData is TitleRvData) -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                // Unlike spacingBefore, the header gets dimen_14 after it whatever follows. Below,
                // a bill item with triangleData gets negative_ten, and a header after an offer
                // strip gets sushi_spacing_loose. An ImageTextSnippetDataType48 under a title, and
                // a title above one, both get sushi_spacing_macro.
                data is PromoHeaderDataWrapper -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_14)
                (data is CartBillItemData && data.triangleData != null) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.negative_ten
                )
                (data is SnippetHeaderType4DataV2 && prevData is V2CartOfferAvailableStripData) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_loose
                )
                (data is ImageTextSnippetDataType48 && prevData is TitleRvData) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_macro
                )
                (data is TitleRvData && nextData is ImageTextSnippetDataType48) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_macro
                )
                else -> betweenSpacing
            }
        },
        pairSpacingPair = { pos, _, _, _, _ ->
            val data = adapter.getItem(pos)
            if (data !is V2ImageTextSnippetDataType72 &&
                data is HorizontalListData &&
                getItemAt(0, data.horizontalListItems) is V2ImageTextSnippetDataType72
            ) {
                // The last marker, before, after and orientation parameters are ignored, so the
                // result depends on the item alone. A HorizontalListData led by
                // V2ImageTextSnippetDataType72 gets sushi_spacing_base_negative for both values of
                // the pair.
                Pair(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)
                )
            } else {
                // Null means no conditional edge spacing is supplied for this position.
                null
            }
        }
    )
}
