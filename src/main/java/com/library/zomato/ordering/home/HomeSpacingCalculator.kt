/*
 * Picks a spacing in pixels for each position of a list shown through a UniversalAdapter, judging
 * by the item at that position and the items just before and after it. The class is itself a
 * function from adapter position to pixel offset. It holds only the adapter and reads its item
 * list again on every call, so nothing carries over between calls. Inside invoke, one ordered when
 * tests pairing rules and returns the first match's dimension, resolved through ResourceHelper.
 * Anything that matches no rule gets size_20, so moving a branch up or down changes the spacing
 * items receive.
 */
package com.library.zomato.ordering.home

import com.application.zomato.R
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType3
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.GridItemAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Implementing (Int) -> Int lets an instance be passed wherever a position-to-pixels function is
 * expected; the adapter is the only state, and its items are looked up on each invocation rather
 * than cached.
 */
class HomeSpacingCalculator(private val adapter: UniversalAdapter) : (Int) -> Int {
    // Spacing in pixels for the item at the given position, chosen from it and its neighbouring items.
    override fun invoke(adapterPosition: Int): Int {
        // Only the separator rule further down looks at the previous item; for position 0 this
        // asks getItemAt for index -1, and whatever comes back that is not a UniversalRvData
        // becomes null through the safe cast.
        val previousData = getItemAt(adapterPosition - 1, adapter.items) as? UniversalRvData
        // The safe cast means a missing or foreign next item is null, so every `nextData is X`
        // test below is false for it and only the explicit null check on
        // ImageTextSnippetDataType14 treats it as a case.
        val nextData = getItemAt(adapterPosition + 1, adapter.items) as? UniversalRvData
        // A null current item matches none of the type tests, so it ends up in the later
        // helper-based checks or in the final size_20 default.
        val currentData = getItemAt(adapterPosition, adapter.items) as? UniversalRvData
        // Branches are tested top to bottom and the first true one wins, so a broad rule placed
        // above a narrow one for the same current type hides the narrow one.
        return when {
            // For this header type the spacing depends only on what follows: a text item gets
            // dimen_20, and anything else, including a null next item, gets sushi_spacing_extra.
            currentData is SnippetHeaderType4DataV2 -> {
                when (nextData) {
                    is ZTextViewItemRendererData -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_20)
                    else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }

            // Must stay above the plain TabSnippetType3Data rule below, which would otherwise give
            // femto spacing before a header too.
            currentData is TabSnippetType3Data && nextData is SnippetHeaderType4DataV2 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

            // Placed before the general ZTextViewItemRendererData rule because here the text item
            // is next, not current, and the card needs loose spacing above it.
            currentData is ZV2ResCardData11 && nextData is ZTextViewItemRendererData -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            // A text item gets page-side spacing when a ZV2ResCardData11 follows it, and
            // sushi_spacing_extra before any other item or at the end of the list.
            currentData is ZTextViewItemRendererData -> {
                when (nextData) {
                    is ZV2ResCardData11 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }

            // TagLayoutDataType5 is decided entirely here, whatever follows: the result depends on
            // its own background colour alone.
            currentData is TagLayoutDataType5 -> {
                when ((currentData as? BgColorAware)?.bgColor != null) {
                    true -> {
                        // The hard cast cannot fail here, because this branch runs only when the
                        // safe cast one line up succeeded and yielded a non-null bgColor.
                        when (HomeSpacingConfigV2.helpers.isWhiteOrNoBackground(currentData as BgColorAware)) {
                            true -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            false -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        }
                    }

                    // No bgColor, or an item that is not BgColorAware, gets the same extra spacing
                    // as the white-or-no-background case.
                    false -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }

            // Applies only when the following item reports itself as a grid item; a type43 grid
            // item gets loose spacing and any other grid item gets extra.
            currentData is ImageTextSnippetDataType32 && nextData is GridItemAware && nextData.isGridItem -> {
                when (nextData) {
                    is ImageTextSnippetDataType43 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                    else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }

            // Catch-all for this tab type once the header-follows case above has been ruled out.
            currentData is TabSnippetType3Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // Only the first child of the horizontal list decides the match, via getItemAt(0,
            // ...); a list that starts with a different type falls through to later rules.
            currentData is HorizontalListData && getItemAt(0, currentData.horizontalListItems) is V2ImageTextSnippetDataType1 &&
                    HomeSpacingConfigV2.helpers.isHeaderData(nextData) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }

            // The one rule using three neighbours: a separator whose type string is "line" gets
            // micro spacing only when it sits between a type26 snippet and a TitleRvData.
            currentData is SnippetConfigSeparatorType && currentData.type == "line" && previousData is V2ImageTextSnippetType26Data && nextData is TitleRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }

            // Two consecutive type19 snippets whose click actions both carry OpenGalleryActionData
            // are packed with femto spacing; if either action is absent or of another kind, this
            // rule is skipped.
            currentData is V2ImageTextSnippetDataType19 && nextData is V2ImageTextSnippetDataType19 &&
                    currentData.clickAction?.actionData is OpenGalleryActionData && nextData.clickAction?.actionData is OpenGalleryActionData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            currentData is HorizontalListData && getItemAt(0, currentData.horizontalListItems) is ImageTextSnippetDataType5 &&
                    HomeSpacingConfigV2.helpers.isHeaderData(nextData) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }

            // Overlay rows starting with a type19 or v2 type1 child get micro spacing whatever
            // follows, because these rules come before the general horizontal-row rules further
            // down.
            currentData is HorizontalOverlayRvData &&
                    getItemAt(0, currentData.horizontalListItems) is V2ImageTextSnippetDataType19 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }

            currentData is HorizontalOverlayRvData &&
                    getItemAt(0, currentData.horizontalListItems) is V2ImageTextSnippetDataType1 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }

            // From here on, many rules pair a current item that passes isHeaderData with a
            // specific next type; the grid flag on the next item must also be true for this one.
            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && nextData is ImageTextSnippetDataType10 && nextData.isGridItem -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && nextData is AccordionSnippetDataType7 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && nextData is PromoSnippetDataType2 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            // Comparing with `== true` makes a null isAccordionChild count as false, so such items
            // skip this rule.
            currentData is PromoSnippetDataType3 && currentData.isAccordionChild == true && nextData is AccordionSnippetDataType7 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && nextData is ZViewPagerV2Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && nextData is ImageTextSnippetDataType3 && nextData.isGridItem -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && (nextData is HorizontalRvData || nextData is HorizontalOverlayRvData) -> {
                // The hard cast is reached only after `&&` has confirmed the safe cast gave a
                // non-null bgColor, so a coloured, non-white row gets femto spacing and anything
                // else gets page-side.
                when ((nextData as? BgColorAware)?.bgColor != null && !HomeSpacingConfigV2.helpers.isWhiteOrNoBackground(nextData as BgColorAware)) {
                    true -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
            }

            currentData is HorizontalListData && getItemAt(0, currentData.horizontalListItems) is V2ImageTextSnippetDataType77 &&
                    HomeSpacingConfigV2.helpers.isHeaderData(nextData) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }

            // Requires the next item to be both a grid item and an ImageTextSnippetDataType2; the
            // same header followed by a non-grid type2 falls through.
            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && nextData is GridItemAware && nextData.isGridItem && nextData is ImageTextSnippetDataType2 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            // A null next item counts as a match, so the last type14 in the list, or one followed
            // by something that is not UniversalRvData, also gets nano spacing.
            currentData is ImageTextSnippetDataType14 &&
                    (nextData is ImageTextSnippetDataType14 || nextData == null) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }

            // Only the last row of a type43 grid gets this spacing; earlier rows fall through to
            // later rules.
            currentData is ImageTextSnippetDataType43 && currentData.isGridItem && currentData.isLastRowItem -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }

            currentData is HorizontalListData && getItemAt(0, currentData.horizontalListItems) is ZV2ImageTextSnippetType70Data &&
                    HomeSpacingConfigV2.helpers.isHeaderData(nextData) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }

            // A button followed by an item that passes isHeaderData gets sushi_spacing_alone;
            // before anything else the button falls through.
            currentData is ZButtonItemRendererData && HomeSpacingConfigV2.helpers.isHeaderData(nextData) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }

            ((currentData is HorizontalListData && getItemAt(0, currentData.horizontalListItems) is V2ImageTextSnippetDataType57) ||
                    currentData is V2ImageTextSnippetDataType57) && nextData is ImageTextSnippetDataType40 -> {
                // Matches a type57 snippet either standing alone or as the first child of a
                // horizontal list, as long as an ImageTextSnippetDataType40 follows.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) &&
                    ((nextData is HorizontalListData &&
                            getItemAt(0, nextData.horizontalListItems) is V2ImageTextSnippetDataType57) ||
                            nextData is V2ImageTextSnippetDataType57) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            // Restricted to the pill row whose PositionAware position is 0; pill rows at other
            // positions fall through.
            currentData is HorizontalListData &&
                    getItemAt(0, currentData.horizontalListItems) is PillRenderer.PillData &&
                    currentData is PositionAware && currentData.position == 0 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            (currentData is HorizontalRvData || currentData is HorizontalOverlayRvData) && !HomeSpacingConfigV2.helpers.isHeaderData(nextData) -> {
                // Reached for every horizontal or overlay row not caught above whose next item
                // fails isHeaderData; rows followed by a header continue to later rules.
                when {
                    (nextData is GridItemAware && nextData.isGridItem) || nextData is V2RestaurantCardDataType3 -> ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
                    // Only the first child of the next horizontal list is inspected; a list
                    // starting with ImageTextSnippetDataType13 gets loose spacing, and everything
                    // else that is not a grid item or card gets mini.
                    nextData is HorizontalListData && getItemAt(0, nextData.horizontalListItems) is ImageTextSnippetDataType13 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                    else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                }
            }

            // Non-last-row grid items of this type and the two types below all get page-side
            // spacing; last-row items skip these three rules.
            currentData is GridItemAware && currentData.isGridItem && !currentData.isLastRowItem && currentData is ImageTextSnippetDataType3 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            currentData is GridItemAware && currentData.isGridItem && !currentData.isLastRowItem && currentData is ImageTextSnippetDataType13 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            currentData is GridItemAware && currentData.isGridItem && !currentData.isLastRowItem && currentData is V2ImageTextSnippetDataType34 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            // Only a type2 grid item in the last row that is followed by an item passing
            // isHeaderData gets size_36.
            currentData is GridItemAware && currentData.isGridItem && currentData.isLastRowItem &&
                    currentData is ImageTextSnippetDataType2 && HomeSpacingConfigV2.helpers.isHeaderData(nextData) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_36)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) &&
                    (nextData is V2RestaurantCardDataType3 || nextData is ImageTextSnippetDataType13)-> {
                // The when has only an else branch, so this always returns sushi_spacing_extra;
                // the same holds for the two similar blocks below.
                when (currentData) {
                    else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }

            // Any item with a non-null bgColor that reaches this point stops here, so the
            // type-specific rules below take effect only for items without a background colour
            // set. Extra spacing applies when the next item also has a colour that is not white;
            // otherwise base.
            currentData is BgColorAware && currentData.bgColor != null -> {
                when (nextData is BgColorAware && nextData.bgColor != null && !HomeSpacingConfigV2.helpers.isWhiteOrNoBackground(nextData)) {
                    true -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    false -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }

            // Takes effect only for TagLayoutDataType1 items that did not already match the
            // bgColor rule above.
            currentData is TagLayoutDataType1 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) &&
                    nextData is BgColorAware && nextData.bgColor != null -> {
                when (currentData) {
                    else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }

            (currentData as? GradientDataProvider)?.gradientColorData != null -> {
                // Matches any GradientDataProvider whose gradientColorData is non-null, whatever
                // follows it.
                when (currentData) {
                    else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }

            // These three rules use snippets_between_spacing around SimpleRestaurantCardType1
            // separators and after a carousel gallery followed by a header.
            currentData is ZCarouselGalleryRvData && HomeSpacingConfigV2.helpers.isHeaderData(nextData) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing)
            }

            currentData is SimpleRestaurantCardType1 && nextData is SnippetConfigSeparatorType -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing)
            }

            currentData is SnippetConfigSeparatorType && nextData is SimpleRestaurantCardType1 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing)
            }

            // The earlier rule already takes every HorizontalRvData whose next item fails
            // isHeaderData, so this one decides only rows followed by a header, and it wins over
            // the general horizontal-before-header rule below.
            currentData is HorizontalRvData &&
                    (currentData as? HorizontalRvData)?.horizontalListItems?.let { getItemAt(0, it) } is ImageTextSnippetDataType36 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) &&
                    nextData is HorizontalRvData &&
                    (nextData as? HorizontalRvData)?.horizontalListItems?.let { getItemAt(0, it) } is ImageTextSnippetDataType36 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            currentData is OrderHistorySnippetType2Data && nextData is OrderHistorySnippetType2Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // Either ticket type followed by a type60 snippet gets size_32; runs of type60
            // snippets, and a header followed by one, get base spacing.
            currentData is TicketSnippetType1Data && nextData is V2ImageTextSnippetType60Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_32)
            }

            currentData is TicketSnippetType2Data && nextData is V2ImageTextSnippetType60Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_32)
            }

            currentData is V2ImageTextSnippetType60Data && nextData is V2ImageTextSnippetType60Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && nextData is V2ImageTextSnippetType60Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentData is V2ImageTextSnippetDataType57 && nextData is ZButtonItemRendererData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }

            // Depends only on leftContainer having bgImageData; a type63 without it, or with no
            // leftContainer, falls through.
            currentData is V2ImageTextSnippetType63Data && currentData.leftContainer?.bgImageData != null -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            // Any item implementing HasRightButton that is followed by this tab type gets femto
            // spacing.
            currentData is HasRightButton && nextData is TabSnippetType3Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            (currentData is HorizontalRvData || currentData is HorizontalOverlayRvData) && HomeSpacingConfigV2.helpers.isHeaderData(nextData) -> {
                // Horizontal or overlay rows that reach this point are followed by an item passing
                // isHeaderData, since the earlier horizontal rule took all the others.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            // A type13 item followed by another type13, or one marked as a last-row item, gets
            // extra spacing whatever follows it.
            currentData is ImageTextSnippetDataType13 && (nextData is ImageTextSnippetDataType13 || currentData.isLastRowItem) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // Looks back one grid's width. For example, at position 10 with totalGridItems 3, it
            // reads position 7 and requires that item to be a type13 with totalGridItems above 1;
            // only then does a following type76 get size_32.
            currentData is ImageTextSnippetDataType13 && currentData.totalGridItems > 1 && nextData is V2ImageTextSnippetType76Data &&
                    (getItemAt(adapterPosition - currentData.totalGridItems, adapter.items) as? ImageTextSnippetDataType13)?.totalGridItems?.let { it > 1 } == true -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_32)
            }

            // Consecutive type56 snippets get macro spacing; a header before a type56 or an
            // InfoRailType8Data gets page-side.
            currentData is V2ImageTextSnippetDataType56 && nextData is V2ImageTextSnippetDataType56 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && nextData is ZViewPagerV2Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && (nextData is V2ImageTextSnippetDataType56 || nextData is InfoRailType8Data )-> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && nextData is ZCarouselGalleryRvData && nextData.data?.firstOrNull()?.let { it.equals("type_8_info_rail")} == true -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            HomeSpacingConfigV2.helpers.isHeaderData(currentData) && nextData is ZCarouselGalleryRvData && nextData.data?.firstOrNull()?.let { it.equals("type_12")} == true -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            currentData is PromoSnippetDataType2 -> {
                // Both flags must be exactly true, with null counting as false; otherwise the
                // promo gets femto spacing, whatever follows it.
                when (currentData.isAccordionChild == true && currentData.shouldApplyBottomPadding == true) {
                    true -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    false -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                }
            }

            currentData is SnippetHeaderType4DataV2 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // Every ImageTextSnippetDataType40 reaching this point gets base spacing regardless of
            // its neighbours.
            currentData is ImageTextSnippetDataType40 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            // Reached only by type13 items that are not last-row and are not followed by another
            // type13.
            currentData is ImageTextSnippetDataType13 && nextData is ZV2ResCardData11 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            // Every V2ImageTextSnippetDataType29 that gets here receives extra spacing whatever
            // follows.
            currentData is V2ImageTextSnippetDataType29 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // A pill row followed by a text item gets page-side spacing.
            currentData is HorizontalPillRvData && nextData is ZTextViewItemRendererData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            currentData is HorizontalPillRvData && nextData is ZTextViewItemRendererData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            // A pill row followed by TabSnippetType5Data gets femto spacing; before any other item
            // it falls to the default.
            currentData is HorizontalPillRvData && nextData is TabSnippetType5Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            // This is the last specific rule; any pairing not matched by now gets the size_20
            // default.
            currentData is V3ImageTextSnippetDataType38 && nextData is SnippetHeaderType4DataV2 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
        }
    }
}
