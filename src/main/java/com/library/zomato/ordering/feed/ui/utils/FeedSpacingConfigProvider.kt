/*
 * Supplies spacing rules for a feed list from the runtime types of the adapter item at a position
 * and, mostly, the item right after it. The base class receives a fixed page-side offset, three
 * position predicates and a position-to-pixel function. Each lambda calls adapter.getItem on every
 * evaluation, so results follow the adapter's current contents.
 */
package com.library.zomato.ordering.feed.ui.utils

import com.application.zomato.R
import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * betweenSpacing is resolved once, when the provider is built, and serves only as the final
 * fallback of the spacing function; every other size is looked up through ResourceHelper on each
 * call.
 */
class FeedSpacingConfigProvider(
    adapter: UniversalAdapter,
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
) :
    BaseSpacingConfigurationProvider(
        { ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) },
        { position: Int ->
            val itemAtPos: UniversalRvData? = adapter.getItem(position)
            // True for any item outside these eight types, including a null item, since null fails
            // every is check; e.g. a TruncatedTextSnippetData gives true, a TitleRvData gives
            // false.
            !(itemAtPos is HorizontalRvData ||
                    itemAtPos is BaseViewPagerSnippetData<*> ||
                    itemAtPos is TitleRvData ||
                    itemAtPos is BaseSnippetData2 ||
                    itemAtPos is SnippetConfigSeparatorType ||
                    itemAtPos is InfoRailSnippetDataType1 ||
                    itemAtPos is FeedSnippetType11Data ||
                    itemAtPos is RestaurantRatingViewRendererData)
        },
        { position: Int ->
            val currentAdapterItem: UniversalRvData? = adapter.getItem(position)
            // Both items are nullable; a null next item fails each positive is check here and in
            // the lambdas below, so no rule naming a next type can match it.
            val nextItem: UniversalRvData? = adapter.getItem(position + 1)
            // Position 0 always gives false; e.g. a TitleRvData at position 3 followed by a
            // HorizontalRvData gives true, while the same pair at position 0 gives false.
            position != 0 && (currentAdapterItem is TitleRvData && nextItem is HorizontalRvData)
        },
        { position: Int ->
            val currentAdapterItem: UniversalRvData? = adapter.getItem(position)
            val nextItem: UniversalRvData? = adapter.getItem(position + 1)
            // These flags hold type checks on the current item (viewHolder1 to viewHolder5) and on
            // the next item (nextViewHolder), each evaluated once and reused across the
            // expression.
            val viewHolder1 = currentAdapterItem is FeedSnippetType12Data
            val viewHolder2 = currentAdapterItem is FeedSnippetType3Data
            val viewHolder3 = currentAdapterItem is FeedSnippetType11Data
            val nextViewHolder = nextItem is FeedSnippetType3Data
            val viewHolder4 = currentAdapterItem is SnippetConfigSeparatorType
            val viewHolder5 = currentAdapterItem is HorizontalButtonsSnippetData
            // Any HorizontalRvData or FeedSnippetType12Data gives true outright, as do a few
            // listed pairs; otherwise the last clause decides, and it is false when the current
            // item is HorizontalTagsSnippetData, when the next is FeedSnippetType3Data, or for a
            // separator before FeedSnippetType4Data. E.g. a separator followed by
            // FeedSnippetType9Data gives true, while for a FeedSnippetType4Data current item the
            // last clause is false because its type sits in the negated list.
            currentAdapterItem is HorizontalRvData ||
                    viewHolder1 ||
                    (viewHolder2 &&
                            nextItem is HorizontalTagsSnippetData) ||
                    (viewHolder3 &&
                            nextItem is FeedSnippetType11Data) ||
                    (viewHolder2 &&
                            nextItem is TruncatedTextSnippetData) ||
                    (viewHolder1 &&
                            nextItem is TruncatedTextSnippetData) ||
                    (viewHolder3 &&
                            nextItem is FeedSnippetType9Data) ||
                    (currentAdapterItem !is HorizontalTagsSnippetData &&
                            !(nextViewHolder ||
                                    (viewHolder2 &&
                                            nextItem is SnippetConfigSeparatorType)) &&
                            !((viewHolder4 &&
                                    nextItem is FeedSnippetType4Data) ||
                                    (currentAdapterItem is TitleRvData && nextViewHolder)) &&
                            ((viewHolder5 &&
                                    nextItem is FeedSnippetType9Data) ||
                                    (viewHolder4 &&
                                            nextItem is FeedSnippetType9Data) ||
                                    !((viewHolder5 && (nextItem is SnippetConfigSeparatorType)) ||
                                            currentAdapterItem is FeedSnippetType4Data ||
                                            currentAdapterItem is FeedSnippetType9Data ||
                                            nextItem is HorizontalButtonsSnippetData ||
                                            currentAdapterItem is TruncatedTextSnippetData ||
                                            (currentAdapterItem !is V2ImageTextSnippetDataType37 &&
                                                    ((nextItem is FeedSnippetType9Data) ||
                                                            (currentAdapterItem !is ZTextViewItemRendererData &&
                                                                    nextItem !is ZTextViewItemRendererData &&
                                                                    nextItem is UniversalOverlayData))))))
        },
        { position: Int ->
            val currentItem: Any? = adapter.getItem(position)
            val nextItem: Any? = adapter.getItem(position + 1)
            // isType11, isType3 and isType12 describe the current item only; the next item is
            // checked inline in each branch.
            val isType11 = currentItem is FeedSnippetType11Data
            val isType3 = currentItem is FeedSnippetType3Data
            val isType12 = currentItem is FeedSnippetType12Data
            // Branches are tried in order and the first match wins, so earlier pairs shadow later
            // ones: a FeedSnippetType12Data followed by TruncatedTextSnippetData gets the extra
            // size, not the macro size its type alone would get.
            when {
                (currentItem is ImageTextSnippetDataType17) || (currentItem is InfoRailSnippetDataType1) ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                // An ImageTextSnippetDataType17 or InfoRailSnippetDataType1 gets the loose size
                // whatever follows, because the branch above comes first; a separator before
                // FeedSnippetType9Data gets the macro size here.
                currentItem is SnippetConfigSeparatorType && nextItem is FeedSnippetType9Data -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_macro
                )
                ((isType11 &&
                        nextItem is FeedSnippetType11Data)) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_femto
                )
                // Any pair with a ZTextViewItemRendererData on either side gets the mini size
                // unless an earlier branch matched, e.g. a FeedSnippetType3Data before one gets
                // mini rather than a Type3-specific size.
                nextItem is ZTextViewItemRendererData ||
                        (currentItem is ZTextViewItemRendererData) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_mini
                )
                (isType3 &&
                        nextItem is HorizontalTagsSnippetData)
                -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                (isType3 &&
                        nextItem is TruncatedTextSnippetData) ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                (isType12 &&
                        nextItem is TruncatedTextSnippetData) ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                (isType12) ||
                        ((isType11 &&
                                (nextItem is FeedSnippetType9Data)) ||
                                (currentItem is ImageCollageSnippetData && nextItem is SnippetConfigSeparatorType)) ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                // Reached only when no earlier branch matched, so a V2ImageTextSnippetDataType37
                // before a ZTextViewItemRendererData gets mini, not macro; past this, an overlay
                // next or a rail not followed by FeedSnippetType3Data gives the alone size, and
                // anything unmatched falls back to betweenSpacing.
                currentItem is V2ImageTextSnippetDataType37 ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                (nextItem is UniversalOverlayData) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_alone
                )
                (currentItem is HorizontalRvData &&
                        nextItem !is FeedSnippetType3Data) ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                (isType3 &&
                        nextItem is FeedSnippetType12Data) -> ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_micro
                )
                else -> betweenSpacing
            }
        }
    )
