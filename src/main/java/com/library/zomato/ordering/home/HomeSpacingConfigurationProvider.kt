/*
 * Works out RecyclerView spacing for a list shown by a UniversalAdapter by passing a set of
 * lambdas to BaseSpacingConfigurationProvider. Each lambda gets an adapter position, reads the
 * item there and its neighbours from adapter.items, and picks a result by testing their data types
 * in a when block where the first matching branch wins. Some lambdas decide whether offsets, top
 * padding or bottom padding apply at all. Others return pixel sizes from dimension resources, or a
 * pair of edge paddings for ZV2ImageTextSnippetDataType27 items. Bottom spacing for items
 * implementing BottomSpacing is computed by the companion's applyBottomPadding and stored on those
 * items, and later calls read the stored value.
 */
package com.library.zomato.ordering.home

import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.GridItemAware
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3
import com.zomato.ui.lib.organisms.snippets.helper.BottomSpacing
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * betweenSpacing is a pixel value that defaults to the snippets_between_spacing dimension. Inside
 * the lambdas the name means this parameter, so it is the fallback of both conditional spacing
 * lambdas. shouldApplyOffset is true for DecorationMarker, RvMarker and TimelineDataType2 items,
 * and for a separator between ImageTextSnippetDataType14 and V2ImageTextSnippetDataType23. It is
 * then refused for Type12, Type28, a Type8 with layoutConfigData, a CartDeliveryInstructionData
 * without border, SnippetHeaderType3Data, V2 Type62, and a V2 Type19 right after a V2 Type62.
 */
class HomeSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = {
        val prevItem = getItemAt(it - 1, adapter.items) as? UniversalRvData
        val currentItem = getItemAt(it, adapter.items) as? UniversalRvData
        val nextItem = getItemAt(it + 1, adapter.items) as? UniversalRvData
        when {
            // Checked first, so the gap for an ImageTextSnippetDataType2 depends only on whether
            // it has a second image, whatever its neighbours are.
            currentItem is ImageTextSnippetDataType2 -> {
                if (currentItem.image2Data == null) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
            // A dashed separator gets the base gap only when it sits between an
            // ImageTextSnippetDataType14 and a V2ImageTextSnippetDataType23. The type string must
            // equal "dashed" exactly; any other value falls through to the page side spacing.
            currentItem is SnippetConfigSeparatorType &&
            currentItem.type == "dashed" &&
            prevItem is ImageTextSnippetDataType14 &&
            nextItem is V2ImageTextSnippetDataType23 -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
            else -> {
                // Every other item gets the page side spacing. This includes positions whose item
                // is not UniversalRvData, where the safe cast gives null and no type test matches.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
        }
    },
    shouldApplyOffset = {
        val prevItem = getItemAt(it - 1, adapter.items) as? UniversalRvData
        val nextItem = getItemAt(it + 1, adapter.items) as? UniversalRvData

        (adapter.getItem(it) is DecorationMarker ||
            adapter.getItem(it) is SnippetConfigSeparatorType &&
            prevItem is ImageTextSnippetDataType14 &&
            nextItem is V2ImageTextSnippetDataType23 ||
            (adapter.getItem(it) is RvMarker) || (adapter.getItem(it) is TimelineDataType2)) &&
            !(adapter.getItem(it) is ImageTextSnippetDataType12) &&
            !(adapter.getItem(it) is ImageTextSnippetDataType28) &&
            ((adapter.getItem(it) as? ImageTextSnippetDataType8)?.layoutConfigData == null) &&
            !(
                adapter.getItem(it) is CartDeliveryInstructionData &&
                    (adapter.getItem(it) as? CartDeliveryInstructionData)?.border == null
                ) &&
            !(adapter.getItem(it) is SnippetHeaderType3Data) &&
            !(adapter.getItem(it) is V2ImageTextSnippetDataType62) &&
            !(prevItem is V2ImageTextSnippetDataType62 && adapter.getItem(it) is V2ImageTextSnippetDataType19)
    },
    shouldApplyTopPadding = {
        val currentItem = getItemAt(it, adapter.items) as? UniversalRvData
        val nextItem = getItemAt(it - 1, adapter.items) as? UniversalRvData
        val multiSnippetSpacingItem = getItemAt(it + 1, adapter.items) as? UniversalRvData

        val backgroundProviderCurrentItem = currentItem as? BgColorAware
        val backgroundProviderNextItem = nextItem as? BgColorAware

        val prevItem = nextItem

        val isCurrentResCard = currentItem is V2RestaurantCardDataType1
        val isCurrentItemResCard3 = currentItem is V2RestaurantCardDataType3
        val isCurrentHeader = currentItem is SectionHeaderVR.Data

        when {
            // In this lambda nextItem and prevItem both hold the item at position - 1, and
            // multiSnippetSpacingItem holds the one at position + 1. Branches run in order, so
            // these pairs force top padding before any later rule can refuse it: same-type
            // restaurant cards back to back, a video or info rail after a
            // V2RestaurantCardDataType3, Type23 after Type14, and a coloured Type14 after a
            // coloured tag layout.
            currentItem is SimpleRestaurantCardType1 && prevItem is SimpleRestaurantCardType1 ||
                isCurrentResCard && prevItem is V2RestaurantCardDataType1 ||
                isCurrentItemResCard3 && prevItem is V2RestaurantCardDataType3 ||
                currentItem is ZVideoShowcaseSnippetData && prevItem is V2RestaurantCardDataType3 ||
                currentItem is InfoRailSnippetDataType1 && prevItem is V2RestaurantCardDataType3 ||
                currentItem is V2ImageTextSnippetDataType23 && prevItem is ImageTextSnippetDataType14 ||
                currentItem is ImageTextSnippetDataType14 &&
                currentItem.bgColor != null &&
                prevItem is TagLayoutDataType1 && prevItem.bgColor != null -> true

            // A section header right after a grid ImageTextSnippetDataType3 keeps top padding. A
            // header after a non-grid one goes on to the later branches.
            isCurrentHeader && prevItem is ImageTextSnippetDataType3 && prevItem.isGridItem -> true

            // Kotlin binds && tighter than ||. So Type1 and Type3 items never get top padding from
            // here on, while a ResSeperatorData is refused only when the item before it implements
            // BgColorAware.
            currentItem is ImageTextSnippetDataType1 ||
                currentItem is ImageTextSnippetDataType3 ||
                currentItem is ResSeperatorData && backgroundProviderNextItem != null -> false

            // A V2ImageTextSnippetDataType37 skips top padding only when the lookup before it
            // yields no UniversalRvData, for example at the start of the list.
            currentItem is V2ImageTextSnippetDataType37 -> prevItem != null

            // Any remaining grid-aware item pads only if it is a grid item in the first row, so
            // grid items in later rows return false here.
            currentItem is GridItemAware -> currentItem.isGridItem && currentItem.isFirstRowItem

            // Applies when the row above is a horizontal list whose first entry is a pill holding
            // a FilterButtonState, and that state's bgColor type is set and is not "white".
            // Restaurant cards, Type13, Type16 and carousel galleries below such a row get no top
            // padding. If either bgColor or its type is null, the rule does not match, and the
            // next branch still pads restaurant cards that follow any HorizontalRvData.
            prevItem is HorizontalListData &&
                getItemAt(0, prevItem.horizontalListItems) is PillRenderer.PillData &&
                ((getItemAt(0, prevItem.horizontalListItems) as? PillRenderer.PillData)?.data as? FilterObject.FilterButtonState)?.bgColor?.type != "white" &&
                ((getItemAt(0, prevItem.horizontalListItems) as? PillRenderer.PillData)?.data as? FilterObject.FilterButtonState)?.bgColor?.type != null &&
                (isCurrentResCard || isCurrentItemResCard3 || currentItem is ImageTextSnippetDataType13 ||
                    currentItem is ImageTextSnippetDataType16 || currentItem is ZCarouselGalleryRvData) -> false

            (isCurrentResCard || isCurrentItemResCard3) && prevItem is HorizontalRvData -> true

            (currentItem is TitleRvData && backgroundProviderCurrentItem != null) &&
                (
                    prevItem is V2RestaurantCardDataType1 ||
                        prevItem is V2RestaurantCardDataType3 ||
                        prevItem is ImageTextSnippetDataType2
                    ) ||
                currentItem is ImageTextSnippetDataType40 && prevItem is HorizontalPillRvData -> true

            // Unless an earlier branch already matched, ViewPagerSnippetType6Data gets no top
            // padding, even where the colour rule below would give it.
            currentItem is ViewPagerSnippetType6Data -> false

            // A coloured item below an item with no colour gets top padding. This also holds below
            // an item that is not BgColorAware, because the safe cast then yields null. Example:
            // current bgColor set and previous bgColor null gives true.
            backgroundProviderCurrentItem?.bgColor != null &&
                backgroundProviderNextItem?.bgColor == null -> true

            // Past this point the final branch negates a whole expression, so the inner negations
            // flip meaning. A separator beside an accordion at position - 1 or + 1 gets padding
            // only if the rest also fails. Current without colour under a coloured item gives
            // true. Current and previous both uncoloured gives false. A header right after a
            // ZV2ImageTextSnippetDataType27 gives true.
            currentItem is BottomImageSubtitleRendererData ||
                currentItem is ZAccordionSnippetDataType3 -> false

            else -> !(
                currentItem is SnippetConfigSeparatorType &&
                    prevItem is ZAccordionSnippetDataType3 ||
                    currentItem is SnippetConfigSeparatorType &&
                    multiSnippetSpacingItem is ZAccordionSnippetDataType3 ||
                    !(isCurrentHeader && prevItem is ZV2ImageTextSnippetDataType27) &&
                    !(
                        currentItem is ZCollapsibleButtonRendererData &&
                            (prevItem is ImageTextSnippetDataType1 || prevItem is ImageTextSnippetDataType3)
                        ) &&
                    !(
                        isCurrentHeader && prevItem is V2RestaurantCardDataType3 &&
                            multiSnippetSpacingItem is V2RestaurantCardDataType3
                        ) &&
                    !(isCurrentHeader && prevItem is ImageTextSnippetDataType2) &&
                    !(
                        currentItem is TitleRvData && prevItem is HorizontalListData &&
                            getItemAt(0, prevItem.horizontalListItems) is ImageTextSnippetDataType13
                        ) &&
                    !(
                        isCurrentHeader && prevItem is HorizontalListData &&
                            getItemAt(0, prevItem.horizontalListItems) is ImageTextSnippetDataType13
                        ) &&
                    (
                        currentItem is TabSnippetType3Data && prevItem is SnippetHeaderType3Data ||
                            backgroundProviderCurrentItem?.bgColor != null ||
                            backgroundProviderNextItem?.bgColor == null
                        )
                )
        }
    },
    shouldApplyBottomPadding = { it ->

        val prevItem = getItemAt(it + 1, adapter.items) as? UniversalRvData
        val currentItem = getItemAt(it, adapter.items) as? UniversalRvData
        val backgroundProviderPrevItem = prevItem as? BgColorAware
        val previousItemIsTextViewItemRendererData = adapter.getItem(it) is ZTextViewItemRendererData
        val currentItemIsTextViewItemRendererData = getItemAt(it + 1, adapter.items) is ZTextViewItemRendererData
        // first entry of the current horizontal list, checked by several rules below
        val currentItemFirstHorizontalItem = (currentItem as? HorizontalRvData)?.horizontalListItems?.let { items -> getItemAt(0, items) }

        when {
            // prevItem here is the item at position + 1. previousItemIsTextViewItemRendererData
            // tests the current position and currentItemIsTextViewItemRendererData tests position
            // + 1. Two ZTextViewItemRendererData in a row give the first one no bottom padding.
            previousItemIsTextViewItemRendererData && currentItemIsTextViewItemRendererData -> false
            // A ResSeperatorData followed by a BgColorAware item whose colour type is set and is
            // not "white" drops bottom padding. A null colour or a null type keeps this rule from
            // matching.
            currentItem is ResSeperatorData &&
                backgroundProviderPrevItem != null &&
                backgroundProviderPrevItem.bgColor?.type != "white" &&
                backgroundProviderPrevItem.bgColor?.type != null -> false
            // Horizontal rows are classified only by their first entry. A row that opens with
            // ZTagLayoutItemDataType2 right before an ActionButtonData drops bottom padding.
            currentItem is HorizontalRvData &&
                currentItemFirstHorizontalItem is ZTagLayoutItemDataType2 &&
                prevItem is ActionButtonData -> false
            // An uncoloured ImageTextSnippetDataType17 row keeps bottom padding when a title
            // follows it. The next branch does the same when either V2 restaurant card type
            // follows.
            currentItem is HorizontalRvData &&
                currentItemFirstHorizontalItem is ImageTextSnippetDataType17 &&
                currentItemFirstHorizontalItem.bgColor == null &&
                prevItem is TitleRvData -> true
            currentItem is HorizontalRvData &&
                currentItemFirstHorizontalItem is ImageTextSnippetDataType17 &&
                currentItemFirstHorizontalItem.bgColor == null &&
                (prevItem is V2RestaurantCardDataType1 || prevItem is V2RestaurantCardDataType3) -> true
            // A video showcase followed by either V2 restaurant card type keeps bottom padding.
            currentItem is ZVideoShowcaseSnippetData && (prevItem is V2RestaurantCardDataType1 || prevItem is V2RestaurantCardDataType3) -> true
            // An info rail followed by either V2 restaurant card type keeps bottom padding.
            currentItem is InfoRailSnippetDataType1 && (prevItem is V2RestaurantCardDataType1 || prevItem is V2RestaurantCardDataType3) -> true
            // A separator directly in front of a ViewPagerSnippetType6Data gets no bottom padding.
            currentItem is SnippetConfigSeparatorType && prevItem is ViewPagerSnippetType6Data -> false
            // A button followed by a coloured ImageTextSnippetDataType14 keeps bottom padding,
            // ahead of the separator and Type14 exclusions below.
            currentItem is ZButtonItemRendererData &&
                prevItem is ImageTextSnippetDataType14 &&
                prevItem.bgColor != null -> true
            // This branch is reached only when the follower matched none of the Type17 cases
            // above. So every other uncoloured Type17 row drops bottom padding, while a coloured
            // one falls through to the later rules.
            currentItem is HorizontalRvData &&
                currentItemFirstHorizontalItem is ImageTextSnippetDataType17 &&
                currentItemFirstHorizontalItem.bgColor == null -> false
            // These cases drop bottom padding: Type43 items, accordion Type3 items,
            // SnippetHeaderType3Data, and any item next to a BottomImageSubtitleRendererData on
            // either side. Because && binds tighter than ||, each pair must match in full.
            // Everything else keeps bottom padding.
            currentItem is ImageTextSnippetDataType43 ||
                currentItem is SnippetConfigSeparatorType && prevItem is ImageTextSnippetDataType14 ||
                currentItem is BottomImageSubtitleRendererData ||
                prevItem is BottomImageSubtitleRendererData ||
                currentItem is ZAccordionSnippetDataType3 ||
                currentItem is SnippetConfigSeparatorType && prevItem is ZAccordionSnippetDataType3 ||
                currentItem is HorizontalListData &&
                getItemAt(0, currentItem.horizontalListItems) is PillRenderer.PillData &&
                prevItem is ImageTextSnippetDataType13 ||
                currentItem is V2ImageTextSnippetDataType19 && prevItem is TransactionTabsData ||
                currentItem is V2ImageTextSnippetDataType62 && prevItem is V2ImageTextSnippetDataType19 ||
                currentItem is SnippetHeaderType3Data -> false
            else -> true
        }
    },
    conditionalBottomSpacing = { it ->
        val currentItem = getItemAt(it, adapter.items) as? UniversalRvData
        val prevItem = getItemAt(it - 1, adapter.items) as? UniversalRvData
        val nextItem = getItemAt(it + 1, adapter.items) as? UniversalRvData

        // first entries of the current horizontal lists, checked by several rules below
        val currentItemFirstHorizontalRvData = (currentItem as? HorizontalListData)?.horizontalListItems?.let { items -> getItemAt(0, items) }
        val currentItemRv = currentItem as? HorizontalRvData
        val currentItemFirstHorizontalRvData2 = currentItemRv?.horizontalListItems?.let { items -> getItemAt(0, items) }

        when {
            // Here prevItem, currentItem and nextItem are read at position - 1, position and
            // position + 1, and the result is the bottom spacing of the current item in pixels.
            // Position -1 returns the base spacing before any type rule is tried.
            it == -1 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // currentItemFirstHorizontalRvData is the first entry when the current item is
            // HorizontalListData, and currentItemFirstHorizontalRvData2 is the first entry when it
            // is HorizontalRvData. Each is null for other types. A pill row right above an
            // ImageTextSnippetDataType16 gets zero.
            currentItem is HorizontalListData &&
                currentItemFirstHorizontalRvData is PillRenderer.PillData &&
                nextItem is ImageTextSnippetDataType16 -> 0
            currentItem is ImageTextSnippetDataType13 &&
                nextItem is ImageTextSnippetDataType32 -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
            // An ImageTextSnippetDataType1 above a horizontal list that opens with Type13 gets the
            // alone spacing.
            currentItem is ImageTextSnippetDataType1 &&
                nextItem is HorizontalListData &&
                getItemAt(0, nextItem.horizontalListItems) is ImageTextSnippetDataType13 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            currentItem is ImageTextSnippetDataType13 && nextItem is V2RestaurantCardDataType3 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            // Only at position 0, a leading pill row above a title or section header gets the page
            // side spacing.
            it == 0 &&
                currentItem is HorizontalListData &&
                currentItemFirstHorizontalRvData is PillRenderer.PillData &&
                (nextItem is TitleRvData || nextItem is SectionHeaderVR.Data) -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            // At any position, a pill row gets the page side spacing when it sits above restaurant
            // cards, Type33, Type13, carousel galleries, titles or Type2 snippets.
            currentItem is HorizontalListData && currentItemFirstHorizontalRvData is PillRenderer.PillData &&
                (
                    nextItem is V2RestaurantCardDataType1 ||
                            nextItem is V2RestaurantCardDataType3 || nextItem is ImageTextSnippetDataType33 ||
                            nextItem is ImageTextSnippetDataType13 || nextItem is ZCarouselGalleryRvData ||
                        nextItem is TitleRvData || nextItem is ImageTextSnippetDataType2
                    ) -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            // currentItemRv is the current item cast to HorizontalRvData, so its is check only
            // tests that it is not null. A row opening with V2ImageTextSnippetDataType17 above a
            // Type13 gets zero.
            currentItemRv is HorizontalRvData && currentItemFirstHorizontalRvData2 is V2ImageTextSnippetDataType17 &&
                nextItem is ImageTextSnippetDataType13 -> 0
            currentItem is ImageTextSnippetDataType16 && nextItem is ZCarouselGalleryRvData -> 0
            // Titles and ImageTextSnippetDataType35 get the base spacing, whatever follows them.
            currentItem is TitleRvData || currentItem is ImageTextSnippetDataType35 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // Tag layouts get the dimen_0 resource, whatever follows them.
            currentItem is TagLayoutDataType1 || currentItem is TitleRvData -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)

            // All three positions are checked here. A button between a
            // V2ImageTextSnippetDataType23 above and a Type14, a separator or a load-more row
            // below gets loose spacing.
            currentItem is ZButtonItemRendererData &&
                (nextItem is ImageTextSnippetDataType14 || nextItem is SnippetConfigSeparatorType || nextItem is UniversalLoadMoreRenderer.LoadMoreRendererData) &&
                prevItem is V2ImageTextSnippetDataType23 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            // Any horizontal row that reaches this point with a title below it gets base spacing.
            nextItem is TitleRvData &&
                currentItemRv is HorizontalRvData ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // Consecutive action buttons are separated by the base spacing.
            currentItem is ActionButtonData &&
                nextItem is ActionButtonData ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // An ImageTextSnippetDataType1 above a row that opens with a pill gets the alone
            // spacing.
            nextItem is HorizontalListData &&
                getItemAt(0, nextItem.horizontalListItems) is PillRenderer.PillData &&
                currentItem is ImageTextSnippetDataType1 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            // A section header directly below a HorizontalPillRvData gets base spacing under
            // itself.
            prevItem is HorizontalPillRvData &&
                currentItem is SectionHeaderVR.Data ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // prevItem is null when no UniversalRvData is read before this position. So this
            // matches a pill row with nothing usable above it, followed by a section header.
            prevItem == null && currentItem is HorizontalPillRvData && nextItem is SectionHeaderVR.Data ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            // A horizontal row opening with Type13 above a section header gets macro spacing.
            currentItemRv is HorizontalRvData &&
                currentItemFirstHorizontalRvData2 is ImageTextSnippetDataType13 &&
                nextItem is SectionHeaderVR.Data ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            // Rows opening with Type5, and in the next branch Type17, get loose spacing above
            // either V2 restaurant card type. Type5 rows with other followers get femto further
            // down.
            currentItemRv is HorizontalRvData &&
                currentItemFirstHorizontalRvData2 is ImageTextSnippetDataType5 &&
                (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            currentItemRv is HorizontalRvData &&
                currentItemFirstHorizontalRvData2 is ImageTextSnippetDataType17 &&
                (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            // Only a separator whose type string is exactly "thick" counts.
            nextItem is SnippetConfigSeparatorType &&
                nextItem.type == "thick" &&
                currentItem is V2ImageTextSnippetDataType23 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            // The let block only wraps the type test on nextItem.
            currentItem is InfoRailSnippetDataType1 &&
                nextItem.let { nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3 } ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            currentItem is ZVideoShowcaseSnippetData &&
                nextItem.let { nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3 } ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            currentItem is InfoRailSnippetDataType1 &&
                nextItem.let { nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3 } ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            currentItem is ZVideoShowcaseSnippetData &&
                nextItem.let { nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3 } ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            // Any Type5 row not caught by the restaurant card rule above gets femto spacing.
            currentItemRv is HorizontalRvData &&
                currentItemFirstHorizontalRvData2 is ImageTextSnippetDataType5 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            // A Type2 snippet above a switch with end text gets the alone spacing.
            currentItem is ImageTextSnippetDataType2 &&
                nextItem is ZTvSwitchDataWithEndText ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)

            // A SectionHeaderType3 on either side of the gap gives the alone spacing, ahead of
            // every rule below.
            nextItem is SectionHeaderType3 || currentItem is SectionHeaderType3 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            // A Type13 above a row that opens with Type17 gets the page side spacing.
            currentItem is ImageTextSnippetDataType13 && nextItem is HorizontalRvData && getItemAt(0, nextItem.horizontalListItems) is ImageTextSnippetDataType17 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            currentItem is HorizontalListData && currentItemFirstHorizontalRvData is PillRenderer.PillData &&
                nextItem is ImageTextSnippetDataType13 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // Consecutive Type2 snippets get the base spacing.
            currentItem is ImageTextSnippetDataType2 && nextItem is ImageTextSnippetDataType2 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // Any item not matched above that has a title below it gets loose spacing.
            nextItem is TitleRvData ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            currentItem is HorizontalListData && currentItemFirstHorizontalRvData is PillRenderer.PillData &&
                nextItem is HorizontalRvData && getItemAt(0, nextItem.horizontalListItems) is ImageTextSnippetDataType2 ->
                0
            currentItemRv is HorizontalRvData && currentItemFirstHorizontalRvData2 is ImageTextSnippetDataType17 && nextItem is TitleRvData ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            currentItemRv is HorizontalRvData && currentItemFirstHorizontalRvData2 is ImageTextSnippetDataType43 && nextItem is SectionHeaderVR.Data ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            currentItem is ZResCardBaseData && nextItem is TitleRvData ||
                currentItem is ZResCardBaseData && nextItem is HorizontalRvData ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
            currentItem is ZCarouselGalleryRvData && nextItem is TitleRvData ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            currentItemRv is HorizontalRvData && currentItemFirstHorizontalRvData2 is ZV2ImageTextSnippetDataType16 && nextItem is ZButtonItemRendererData ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            // Grid Type1 and Type3 items get base spacing whatever follows. Non-grid ones continue
            // to the rules below.
            currentItem is ImageTextSnippetDataType1 && currentItem.isGridItem ||
                currentItem is ImageTextSnippetDataType3 && currentItem.isGridItem
            -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // Consecutive Type39 snippets get the extra spacing.
            currentItem is ImageTextSnippetDataType39 && nextItem is ImageTextSnippetDataType39 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            // A V2 Type23 followed by another V2 Type23, or a separator in front of one, gets
            // size_20.
            nextItem is V2ImageTextSnippetDataType23 && currentItem is V2ImageTextSnippetDataType23 -> ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)

            nextItem is V2ImageTextSnippetDataType23 && currentItem is SnippetConfigSeparatorType -> ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)

            // At this point every ZV2ImageTextSnippetDataType22 gets the extra spacing.
            // conditionBottomSpacingOnVH gives the same size to view holders whose view is
            // ZV2ImageTextSnippetType22.
            currentItem is ZV2ImageTextSnippetDataType22 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            // A Type14 above a separator gets base spacing. A separator above a Type13 gets extra
            // spacing.
            nextItem is SnippetConfigSeparatorType &&
                currentItem is ImageTextSnippetDataType14 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            currentItem is SnippetConfigSeparatorType &&
                nextItem is ImageTextSnippetDataType13 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            (nextItem is ImageTextSnippetDataType14 && currentItem is TagLayoutDataType1) -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            // A button above a separator gets the extra spacing.
            currentItem is ZButtonItemRendererData && nextItem is SnippetConfigSeparatorType -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            // A section header above a horizontal list opening with Type13 gets base spacing.
            // Above a bare Type13 it gets micro spacing.
            currentItem is SectionHeaderVR.Data &&
                nextItem != null &&
                nextItem is HorizontalListData &&
                getItemAt(0, nextItem.horizontalListItems) is ImageTextSnippetDataType13 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            currentItem is SectionHeaderVR.Data &&
                nextItem is ImageTextSnippetDataType13 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            // A Type62 above transaction tabs gets the page side spacing. Anything unmatched falls
            // back to the constructor's betweenSpacing value, not to the lambda passed under that
            // name.
            currentItem is V2ImageTextSnippetDataType62 &&
                nextItem is TransactionTabsData -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            else -> betweenSpacing
        }
    },
    conditionalTopSpacing = { it ->
        val prevItem = getItemAt(it - 1, adapter.items) as? UniversalRvData
        val currentItem = getItemAt(it, adapter.items) as? UniversalRvData
        val nextItem = getItemAt(it + 1, adapter.items) as? UniversalRvData
        val isCurrentHeader = currentItem is SectionHeaderVR.Data

        when {
            // Here neighbours are read at position - 1 and + 1, and the result is the top spacing
            // of the current item. A V2 Type23 under a Type14 gets size_20, the same pair that
            // shouldApplyTopPadding forces to pad.
            currentItem is V2ImageTextSnippetDataType23 && prevItem is ImageTextSnippetDataType14 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
            // A section header below any ImageTextSnippetDataType3, grid or not, gets the extra
            // spacing.
            isCurrentHeader && prevItem is ImageTextSnippetDataType3 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            prevItem is ImageTextSnippetDataType32 && isCurrentHeader ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            // This is the coloured Type14 after a coloured tag layout that shouldApplyTopPadding
            // pads. Both bgColor values must be non-null.
            currentItem is ImageTextSnippetDataType14 && currentItem.bgColor != null &&
                prevItem is TagLayoutDataType1 && prevItem.bgColor != null ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            // A collapsible button under a Type1 or, in the next branch, a Type3 gets mini
            // spacing. The final branch of shouldApplyTopPadding also tests this pair.
            currentItem is ZCollapsibleButtonRendererData && prevItem is ImageTextSnippetDataType1 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            currentItem is ZCollapsibleButtonRendererData && prevItem is ImageTextSnippetDataType3 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            // A header between two V2RestaurantCardDataType3 items gets loose spacing.
            isCurrentHeader && prevItem is V2RestaurantCardDataType3 && nextItem is V2RestaurantCardDataType3 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            // A title, or in the next branch a section header, under a horizontal list opening
            // with Type13 gets macro spacing.
            currentItem is TitleRvData && prevItem is HorizontalListData &&
                getItemAt(0, prevItem.horizontalListItems) is ImageTextSnippetDataType13 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            isCurrentHeader && prevItem is HorizontalListData &&
                getItemAt(0, prevItem.horizontalListItems) is ImageTextSnippetDataType13 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            // Every V2ImageTextSnippetDataType62 gets femto spacing above it, whatever comes
            // before.
            currentItem is V2ImageTextSnippetDataType62 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            // Transaction tabs under a Type62 get the page side spacing, pairing with the bottom
            // spacing rule for the same pair. Unmatched items use the constructor's
            // betweenSpacing.
            currentItem is TransactionTabsData && prevItem is V2ImageTextSnippetDataType62 ->
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            else -> betweenSpacing
        }
    },
    applyOffsetOnVH = { it is ItemMarker },
    bottomPaddingForRow = { position, currentPadding, nextPadding, bottomSpacingLambda ->
        val item = adapter.getItem(position) as? UniversalRvData
        var bottomSpacing: Int? = null
        if (item is BottomSpacing) {
            // Only items implementing BottomSpacing get a value; all others return null.
            // nextPadding is passed on as the last index that applyBottomPadding may chain to.
            bottomSpacing = if (item.isBottomPaddingInit) {
                // A stored value is returned without recomputing, so later changes to the
                // neighbours are not reflected while isBottomPaddingInit stays true.
                item.bottomSpacing
            } else {
                // Fills bottomSpacing on this item, and possibly on uninitialised BottomSpacing
                // items after it, before the value is read back.
                applyBottomPadding(
                    adapter = adapter,
                    pos = position,
                    lastItemIndex = nextPadding,
                    bottomSpacing = bottomSpacingLambda
                )
                item.bottomSpacing
            }
        }
        bottomSpacing
    },
    conditionalEdgeSpacing = { pos, snippetAdapterIndex, snippetPosition, snippetSize, _ ->
        val item = getItemAt(pos, adapter.items) as? UniversalRvData
        if (item is ZV2ImageTextSnippetDataType27) {
            val edgePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // pancake_radius is used as the tight padding value.
            val tightPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.pancake_radius)
            // The first pair value takes edgePadding at index 0, and the second takes it at index
            // snippetSize - snippetPosition. Every other index gets tightPadding on both sides.
            // Example: snippetSize 4 and snippetPosition 1 give index 3 the pair (tight, edge). If
            // that difference is 0, index 0 still takes the first branch, because when checks in
            // order.
            when (snippetAdapterIndex) {
                0 -> {
                    edgePadding to tightPadding
                }
                snippetSize - snippetPosition -> {
                    tightPadding to edgePadding
                }
                else -> {
                    tightPadding to tightPadding
                }
            }
        } else {
            null
        }
    },
    conditionBottomSpacingOnVH = {
        if (it.itemView is ZV2ImageTextSnippetType22) {
            // Decided from the view holder's view rather than from the data. A
            // ZV2ImageTextSnippetType22 view gets extra bottom spacing, and any other view returns
            // null.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else {
            null
        }
    }
) {
    companion object {
        /**
         * Example: items at 3, 4 and 5 are uninitialised BottomSpacing, 6 is not, and
         * lastItemIndex is 10. A call with pos 3 recurses to 4 and then 5. At 5 the item after it
         * is not BottomSpacing, so bottomSpacing(5) is stored on 5, and then 4 and 3 copy it. All
         * three end up with the spacing computed for position 5.
         */
        fun applyBottomPadding(
            adapter: UniversalAdapter,
            pos: Int,
            lastItemIndex: Int,
            bottomSpacing: (Int) -> Int
        ) {
            // Despite its name, previousItem is read at pos + 1, the item after pos in the list.
            val previousItem = adapter.getItem(pos + 1) as? UniversalRvData
            val previousItemSpacing = previousItem as? BottomSpacing
            // The chain goes on only while the next item is an uninitialised BottomSpacing and pos
            // is below lastItemIndex. Otherwise the spacing is computed for pos itself.
            if (previousItemSpacing != null && !previousItemSpacing.isBottomPaddingInit && pos < lastItemIndex) {
                if (!previousItemSpacing.isBottomPaddingInit) {
                    // Recursion settles the next item first, so one call walks a whole run of
                    // uninitialised BottomSpacing items. Recursion depth grows with the length of
                    // that run.
                    applyBottomPadding(
                        adapter = adapter,
                        pos = pos + 1,
                        lastItemIndex = lastItemIndex,
                        bottomSpacing = bottomSpacing
                    )
                }
                (adapter.getItem(pos) as? BottomSpacing)?.apply {
                    (adapter.getItem(pos + 1) as? BottomSpacing)?.let { it ->
                        this.bottomSpacing = it.bottomSpacing
                        // Copying the flag, now true, marks pos as done, so bottomPaddingForRow
                        // returns its stored value next time.
                        isBottomPaddingInit = it.isBottomPaddingInit
                    }
                }
            } else {
                // bottomSpacing is the lambda handed over by bottomPaddingForRow. It is called
                // once per chain, for the last position reached.
                val spacing = bottomSpacing(pos)
                (adapter.getItem(pos) as? BottomSpacing)?.apply {
                    // If the item at pos is not BottomSpacing, nothing is stored and the computed
                    // spacing is dropped.
                    isBottomPaddingInit = true
                    this.bottomSpacing = spacing
                }
            }
        }
    }
}
