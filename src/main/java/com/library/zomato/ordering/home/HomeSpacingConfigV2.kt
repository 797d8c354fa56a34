/*
 * Supplies the spacing, separator and corner-rounding rules for a RecyclerView driven by a
 * UniversalAdapter, by passing lambdas to SnippetSpacingConfigurationProvider. Each lambda takes a
 * position, looks up that item and often its neighbours in adapter.items, and decides by item
 * type, flags or background colour. Because every lambda reads the adapter's list at call time,
 * results follow whatever the adapter holds when decoration runs. The companion helpers find the
 * nearest content item at or before an index, test for white or missing backgrounds, and recognise
 * header rows. Corner removal yields a RemoveCornerInfo whose two flags, named topCorner and
 * bottomCorner in the code, come from comparing background colours around the item.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.offerwall.view.PromoSnippetType2View
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.shimmer.ShimmerSnippetV2ResCardType11
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.NonContentItem
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RemoveCornerInfo
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.lib.organisms.snippets.accordion.type9.AccordionSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * defaultSpacing defaults to the snippets_between_spacing dimension and is returned for every
 * position by betweenSpacing. The adapter is captured by all the lambdas below, so they share its
 * item list as their only state.
 */
class HomeSpacingConfigV2(
    defaultSpacing: Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
    adapter: UniversalAdapter
) : SnippetSpacingConfigurationProvider(
    betweenSpacing = { defaultSpacing },
    pageSideSpacingProvider = { position ->
        (when {
            // The when tests branches top to bottom and uses the first match, so a Type2 item
            // never reaches the later checks. A Type2 item without image2Data gets mini side
            // spacing; one with image2Data gets base spacing.
            getItemAt(position, adapter.items) is ImageTextSnippetDataType2 -> {
                if ((getItemAt(position, adapter.items) as ImageTextSnippetDataType2).image2Data == null) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
            // A separator of type "dashed" gets base spacing only when it sits right after an
            // ImageTextSnippetDataType14 and right before a V2ImageTextSnippetDataType23. The same
            // three-item pattern also forces a separator in shouldShowSeparatorProvider.
            getItemAt(position, adapter.items) is SnippetConfigSeparatorType && (getItemAt(
                position,
                adapter.items
            ) as SnippetConfigSeparatorType).type == "dashed" &&
                getItemAt(position - 1, adapter.items) is ImageTextSnippetDataType14 &&
                getItemAt(position + 1, adapter.items) is V2ImageTextSnippetDataType23 -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
            getItemAt(position, adapter.items) is V3ImageTextSnippetDataType38 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // A type59 item gets zero side spacing only when gradientColorData is set; without a
            // gradient it falls through to the page-side default.
            getItemAt(position, adapter.items) is V2ImageTextSnippetDataType59 &&
                (getItemAt(position, adapter.items) as V2ImageTextSnippetDataType59).gradientColorData != null -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            }
            else -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
        })
    },
    shouldShowSeparatorProvider = {
        val previousItem = getItemAt(it - 1, adapter.items)
        val item = getItemAt(it, adapter.items)
        val nextItem = getItemAt(it + 1, adapter.items)

        item !is TagLayoutDataType5 &&
                (item !is V2ImageTextSnippetDataType59 || item.button2Data == null) &&
                ((item as? ZCarouselGalleryRvData)?.data?.firstOrNull()?.type == "type_8_info_rail" ||
                        adapter.getItem(it) is ShimmerSnippetV2ResCardType11 ||
                        ((item is AccordionSnippetDataType9 ||
                                item is DecorationMarker ||
                                item is V2RestaurantCardDataType8 ||
                                item is ZV2RestaurantCardType10Data ||
                                item is ZV2ResCardData11 ||
                                (item is SnippetConfigSeparatorType &&
                                        previousItem is ImageTextSnippetDataType14 && nextItem is V2ImageTextSnippetDataType23)
                                || item is RvMarker
                                || item is TimelineDataType2 ||
                                adapter.getItem(it) is V2ImageTextSnippetDataType56) &&
                                adapter.getItem(it) !is ImageTextSnippetDataType12 &&
                                item !is ImageTextSnippetDataType28 &&
                                item !is ZRadioButton3Data &&
                                (if (item is ImageTextSnippetDataType32 && item.bgColor != null) {
                                    // A separator is shown only when the item is not
                                    // TagLayoutDataType5 or a type59 with button2Data. It also
                                    // needs one of these: a carousel whose first entry has type
                                    // "type_8_info_rail", a shimmer card from the adapter, or one
                                    // of the listed card, marker or timeline types. The listed
                                    // types qualify only if the item is not Type12, Type28, a
                                    // radio button, a Type8 with layoutConfigData, or a header
                                    // type3. This branch also excludes a Type32 item that has a
                                    // bgColor.
                                    false
                                } else {
                                    true
                                }) && (item as? ImageTextSnippetDataType8)?.layoutConfigData == null
                                && item !is SnippetHeaderType3Data))
    },

    isTopCornerRemoverApplicableProvider = {
        it->
        isHeaderData(getItemAt(it, adapter.items))
    },

    isBottomCornerRemoverApplicableProvider = {
        it->
        isHeaderData(getItemAt(it, adapter.items))
    },

    imageDataProvider = {
        getItemAt(it, adapter.items)!!
    }  ,

    isTopSideCornerRemoverRequired = {
        if (getItemAt(it, adapter.items) is SnippetHeaderType2Data)
            (getItemAt(it, adapter.items) as SnippetHeaderType2Data).bgColor?.type != "white"
        else
            false
    },

    isTopSideCornerRemoverApplicableProvider = { previousItem: UniversalRvData? ->
        previousItem is ImageTextSnippetDataType28 ||
                isWhiteOrNoBackground(previousItem as? BgColorAware)
    },

    isBottomSideCornerRemoverApplicableProvider = { nextItem: UniversalRvData? ->
        nextItem is ImageTextSnippetDataType28 ||
                isWhiteOrNoBackground(nextItem as? BgColorAware)
    },

    shouldCornerRemove = {
        var removeCornerInfo: RemoveCornerInfo? = null
        val position = it
        getItemAt(position, adapter.items)!!.run {
            // Items that implement Background decide corners from their own homeBackground,
            // sectionBackground and bgColorValue. Every other item compares background colours of
            // the content items around it. The `!!` means the position must resolve to an item.
            if (this is Background) {
                // isBackground is true when a section header is next to a V3 type38 item. It is
                // also true when either neighbour is a radio button, an accordion type9 or a V2
                // type23 item.
                val isBackground = (this is SectionHeaderVR.Data &&
                        (getItemAt(position - 1, adapter.items) is V3ImageTextSnippetDataType38 ||
                                getItemAt(position + 1, adapter.items) is V3ImageTextSnippetDataType38)) ||
                        getItemAt(position - 1, adapter.items) is ZRadioButton3Data ||
                        getItemAt(position + 1, adapter.items) is ZRadioButton3Data ||
                        getItemAt(position - 1, adapter.items) is AccordionSnippetDataType9 ||
                        getItemAt(position + 1, adapter.items) is AccordionSnippetDataType9 ||
                        getItemAt(position - 1, adapter.items) is V2ImageTextSnippetDataType23 ||
                        getItemAt(position + 1, adapter.items) is V2ImageTextSnippetDataType23

                // homeBackground always clears both corners. sectionBackground clears both only
                // when isBackground is false; otherwise colour comparison decides.
                if (homeBackground || (sectionBackground && !isBackground)) {
                    removeCornerInfo = RemoveCornerInfo(true, true)
                } else {
                    val lastContentItem = findLastContentItem(it - 1, adapter.items)
                    val firstContentItem = findLastContentItem(it + 1, adapter.items)
                    var lastContentItemBgColor: ColorData? = null
                    var firstContentItemBgColor: ColorData? = null
                    if (lastContentItem is BgColorAware) {
                        lastContentItemBgColor = lastContentItem.bgColor
                    }
                    if (firstContentItem is BgColorAware) {
                        firstContentItemBgColor = firstContentItem.bgColor
                    }
                    // A previous V2 type56 item counts as a colour match whatever its colour.
                    // Example: bgColorValue equals the previous content colour but not the
                    // following one, which gives RemoveCornerInfo(true, false).
                    removeCornerInfo =
                        if ((bgColorValue == lastContentItemBgColor
                                    || lastContentItem is V2ImageTextSnippetDataType56) &&
                            bgColorValue == firstContentItemBgColor
                        ) {
                            RemoveCornerInfo(true, true)
                        } else if (bgColorValue == lastContentItemBgColor
                            || lastContentItem is V2ImageTextSnippetDataType56
                        ) {
                            RemoveCornerInfo(true, false)
                        } else if (bgColorValue == firstContentItemBgColor) {
                            RemoveCornerInfo(false, true)
                        } else {
                            RemoveCornerInfo(false, false)
                        }
                }
            } else {
                val lastContentItem = findLastContentItem(position - 1, adapter.items)
                val nextContentItem = findLastContentItem(position + 1, adapter.items)
                var lastContentItemBgColor: ColorData? = null
                var nextContentItemBgColor: ColorData? = null
                var firstContentItemBgColor: ColorData? = null
                if (lastContentItem is BgColorAware) {
                    lastContentItemBgColor = lastContentItem.bgColor
                }
                if (nextContentItem is BgColorAware) {
                    firstContentItemBgColor = nextContentItem.bgColor
                }
                var bottomCorner = false
                var topCorner = false
                // For a run of type56 items, each item sets a flag only where its neighbour is not
                // also type56. In a run of three, the first gets (true, false), the middle (false,
                // false) and the last (false, true).
                if (getItemAt(position, adapter.items) is V2ImageTextSnippetDataType56) {
                    topCorner = (getItemAt(position - 1, adapter.items) !is V2ImageTextSnippetDataType56)
                    bottomCorner =
                        (getItemAt(position + 1, adapter.items) !is V2ImageTextSnippetDataType56)
                    removeCornerInfo = RemoveCornerInfo(topCorner, bottomCorner)
                } else {
                    // findLastContentItem(position) returns the item itself when it is content, or
                    // else the nearest content item before it. Its bgColor becomes the colour
                    // compared below.
                    val currentContentItem = findLastContentItem(position, adapter.items)
                    if (currentContentItem is BgColorAware) {
                        currentContentItem.bgColor?.let { colorData ->
                            val isHighlightType =
                                colorData.type == ColorType.HIGHLIGHT.toString()
                            // A colour whose type equals ColorType.HIGHLIGHT is not used as the
                            // current colour, which leaves it null.
                            if (!isHighlightType) {
                                nextContentItemBgColor = colorData
                            }
                        }
                    }
                    if (nextContentItemBgColor == null) {
                        nextContentItemBgColor = (this as? Background)?.bgColorValue
                    }
                    // If the previous and following content colours are equal, including both
                    // null, the current colour is replaced by that colour. The first branch below
                    // then yields RemoveCornerInfo(true, true). Example: neighbours both white and
                    // current red means both flags are set.
                    if (lastContentItemBgColor == firstContentItemBgColor) {
                        nextContentItemBgColor = lastContentItemBgColor
                    }
                    removeCornerInfo =
                        if ((nextContentItemBgColor == lastContentItemBgColor)
                            && nextContentItemBgColor == firstContentItemBgColor
                        ) {
                            RemoveCornerInfo(true, true)
                        } else if (nextContentItemBgColor == lastContentItemBgColor) {
                            RemoveCornerInfo(true, false)
                        } else if (nextContentItemBgColor == firstContentItemBgColor) {
                            RemoveCornerInfo(false, true)
                        } else {
                            RemoveCornerInfo(false, false)
                        }
                }
            }
        }
        removeCornerInfo
    },


    cornerRadiusProvider = { vh: RecyclerView.ViewHolder ->
        val itemView = vh.itemView
        (if (itemView is ZV2ImageTextSnippetType22) {
            // The corner radius is chosen by the view class of the holder.
            // ZV2ImageTextSnippetType22 gets sushi_spacing_extra and PromoSnippetType2View gets
            // sushi_spacing_femto. All other views return null.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else if (itemView is PromoSnippetType2View) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        } else {
            null
        })
    }
) {

    // These helpers sit in the companion because lambdas passed in the superclass constructor call
    // cannot use instance members of the class being built.
    companion object helpers {

        // Walks back from index and returns the first item that is not a NonContentItem.
        fun findLastContentItem(
            index: Int,
            list: ArrayList<UniversalRvData>
        ): UniversalRvData? {

            var i = index
            while (i >= 0) {
                // A null lookup is not a NonContentItem, so a position that resolves to null
                // returns null at once.
                if (getItemAt(i, list) !is NonContentItem)
                    return getItemAt(i, list)
                else
                    i--
            }

            // Reached when the index is below zero, or when every item from the index down to zero
            // is a NonContentItem.
            return null
        }

        /**
         * Items that are not BgColorAware reach here as null and so count as having no background.
         * The side corner-remover lambdas therefore apply next to them as well.
         */
        fun isWhiteOrNoBackground(data: BgColorAware?) =
            data?.bgColor == null ||
                    ("white" == data?.bgColor?.type)

        /**
         * Matches four header types. Both isTopCornerRemoverApplicableProvider and
         * isBottomCornerRemoverApplicableProvider use it on the item at the position.
         */
        fun isHeaderData(data: UniversalRvData?) =
            data is SectionHeaderVR.Data ||
                    data is TitleRvData ||
                    data is SnippetHeaderType2Data ||
                    data is SnippetHeaderType3Data
    }
}
