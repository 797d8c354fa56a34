package com.library.zomato.ordering.searchv14.source.curators

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.utils.HostUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3RendererData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.Collections

/**
 * Turns search snippet responses into universal list items, including carousel gallery
 * and info-rail handling.
 */
object SearchSnippetCurator {

    fun curateSnippet(
        snippetData: SnippetItemListResponse,
        layoutCodeData: SnippetResponseData,
        universalList: ArrayList<UniversalRvData>,
        impressionsUpdaterMld: MutableLiveData<Pair<Int, Int>>?
    ) {
        // A title row is added when either the title text or the title image url is non-empty.
        if (!TextUtils.isEmpty(snippetData.titleData?.text) ||
            !TextUtils.isEmpty(snippetData.titleImage?.url)
        ) {
            addTitleRvSnippet(
                snippetData,
                universalList,
                null,
                0f,
                impressionsUpdaterMld
            )
            // The separator only ever follows a title, and only when it carries a separator config
            // type.
            snippetData.separator?.apply {
                if (snippetConfigSeparatorType != null) {
                    addSeparatorItem(universalList, snippetData.separator)
                }
            }
        }
        // Only the "carousel" layout type folds the whole item list into one gallery row. Any
        // other value goes to the single-item path below.
        val needsGalleryExpansion =
            layoutCodeData.layoutData?.layoutType == "carousel"
        if (needsGalleryExpansion) {
            val carouselGalleryItemList = mutableListOf<CarouselGalleryItem>()
            // This starts from whether the first item is type 13. A media item later in the list
            // can still turn it on.
            var isIndicatorInside = snippetData.itemList?.getOrNull(0) is ImageTextSnippetDataType13
            // Without a paging config, the indicator type is 0.
            var indicatorType =
                layoutCodeData.layoutData?.pagingConfig?.let { HostUtils.indicatorTypeToCode(it) }
                    ?: 0
            val shouldAutoScroll = layoutCodeData.layoutData?.shouldAutoScroll == true
            // The image list follows itemList order, so an item's index here is the page the
            // gallery opens on. Type16 items fall to the else branch, where the cast yields null,
            // so each one fills a null slot.
            val imageDataList = snippetData.itemList
                ?.filter {
                    (it is ImageTextSnippetDataType19) ||
                            (it is ImageTextSnippetDataType16) ||
                            (it is MediaSnippetType1Data && it.mediaContent?.type == "image" && (it.mediaContent?.mediaData != null)) ||
                            ((it is ImageTextSnippetDataType13))
                }
                ?.map {
                    when (it) {
                        is ImageTextSnippetDataType19 -> {
                            it.imageData
                        }

                        is ImageTextSnippetDataType13 -> {
                            it.image
                        }

                        else -> {
                            (it as? MediaSnippetType1Data)?.mediaContent?.mediaData as? ImageData
                        }
                    }
                }
                ?.toList()
            // Each item gets a type key. Items with no key are left out of the carousel: other
            // classes, and media whose type is neither "video" nor "image".
            snippetData.itemList?.forEach { data ->
                val typeKey = when (data) {
                    is ImageTextSnippetDataType19 -> {
                        "type_19"
                    }

                    is ImageTextSnippetDataType16 -> {
                        "type_16"
                    }

                    is ImageTextSnippetDataType13 -> {
                        "type_13"
                    }

                    is MediaSnippetType1Data -> {
                        // Any media item, wherever it sits, sets indicator type 1 and the inside
                        // flag for the whole carousel. This overrides the paging config and the
                        // check on the first item.
                        indicatorType = 1
                        isIndicatorInside = true
                        when (data.mediaContent?.type) {
                            "video" -> {
                                "media_video_1"
                            }

                            "image" -> {
                                "media_image_1"
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    is InfoRailType8Data -> {
                        "type_8_info_rail"
                    }

                    is ImageTextSnippetDataType12 -> {
                        "type_12"
                    }

                    else -> {
                        null
                    }
                }
                if (typeKey != null) {
                    val transformedData = when (data) {
                        is ImageTextSnippetDataType19 -> {
                            var resultData: BaseSnippetData = data
                            // Only an open_gallery action with no actionData gets filled in. Items
                            // whose action already carries data keep it unchanged.
                            val validData = data.takeIf {
                                it.clickAction?.actionType == "open_gallery" &&
                                        (it.clickAction?.actionData == null)
                            }
                            if (validData != null) {
                                // The gallery gets the full image list and this item's position in
                                // it. For [type19 A, type13 B, type19 C], tapping C opens at index
                                // 2. indexOf returns the first equal match, or -1 when the image
                                // is absent.
                                val openGalleryActionData = OpenGalleryActionData(
                                    Collections.unmodifiableList(imageDataList),
                                    imageDataList?.indexOf(validData.imageData),
                                )
                                // The copy gets the new action, and tracking data is taken from
                                // the original item, so the replacement reports as the same item.
                                resultData = validData.copy(
                                    clickAction = ActionItemData(
                                        actionType = "open_gallery",
                                        openGalleryActionData
                                    )
                                )
                                resultData.extractAndSaveBaseTrackingData(validData)
                            }
                            resultData
                        }

                        is ImageTextSnippetDataType16 -> {
                            var resultData: BaseSnippetData = data
                            val validData = data.takeIf {
                                it.clickAction?.actionType == "open_gallery" &&
                                        it.clickAction?.actionData == null
                            }
                            if (validData != null) {
                                val openGalleryActionData = OpenGalleryActionData(
                                    Collections.unmodifiableList(imageDataList),
                                    imageDataList?.indexOf(validData.imageData),
                                )
                                resultData = validData.copy(
                                    clickAction = ActionItemData(
                                        actionType = "open_gallery",
                                        openGalleryActionData
                                    )
                                )
                                resultData.extractAndSaveBaseTrackingData(validData)
                            }
                            resultData
                        }

                        is MediaSnippetType1Data -> {
                            var resultData: BaseSnippetData = data
                            val validData = data.takeIf {
                                it.clickAction?.actionType == "open_gallery" &&
                                        it.clickAction?.actionData == null &&
                                        it.mediaContent?.type == "image" &&
                                        (it.mediaContent?.mediaData as? ImageData != null)
                            }
                            // Media items also need an "image" type whose mediaData is an
                            // ImageData. Video items keep their action as it is.
                            if (validData != null) {
                                val openGalleryActionData = OpenGalleryActionData(
                                    Collections.unmodifiableList(imageDataList),
                                    imageDataList?.indexOf(validData.mediaContent?.mediaData as? ImageData)
                                )
                                resultData = validData.copy(
                                    clickAction = ActionItemData(
                                        actionType = "open_gallery",
                                        openGalleryActionData
                                    )
                                )
                                resultData.extractAndSaveBaseTrackingData(validData)
                            }
                            resultData
                        }

                        is InfoRailType8Data -> {
                            data
                        }

                        is ImageTextSnippetDataType13 -> {
                            data
                        }

                        is ImageTextSnippetDataType12 -> {
                            data
                        }

                        else -> {
                            null
                        }
                    }
                    if (transformedData != null) {
                        carouselGalleryItemList.add(CarouselGalleryItem(type = typeKey, data = transformedData))
                    }
                }
            }
            // Floating needs indicator type 2 and a type_19 first entry. When it holds, the
            // indicators sit inside the images and the width difference shrinks to femto spacing.
            val isFirstItemFloating = indicatorType == 2 &&
                    carouselGalleryItemList.getOrNull(0)?.type == "type_19"

            // itemPosition is read before the add, so it equals this row's index in universalList.
            universalList.add(
                ZCarouselGalleryRvData(
                    items = carouselGalleryItemList,
                    shouldAutoScroll = shouldAutoScroll,
                    indicatorType = indicatorType,
                    indicatorColorGradient = if (isIndicatorInside) IndicatorPosition.outside else IndicatorPosition.inside,
                    bgColor = snippetData.bgColor,
                    layoutConfigData = layoutCodeData.layoutData?.pagingConfig,
                    itemPosition = universalList.size,
                    bottomRightTag = snippetData.bottomRightTag,
                    isIndicatorInsideImages = isFirstItemFloating,
                    widthDiffResourceId = if (isFirstItemFloating) {
                        R.dimen.sushi_spacing_femto
                    } else {
                        R.dimen.sushi_spacing_page_side
                    },
                    retainedPositionId = snippetData.retainedPositionId,
                    autoScrollTime = layoutCodeData.layoutData?.initialAutoScrollDelay?.toLong(),
                    nextAutoSlideDelay = layoutCodeData.layoutData?.autoScrollDuration?.toLong(),
                )
            )
        } else {
            // Outside the carousel, only a list of exactly one item renders. An empty list or
            // several items add nothing beyond the title.
            snippetData.itemList?.takeIf { itemList -> itemList.size == 1 }?.getOrNull(0)?.let { data ->
                (data as? ImageTextSnippetDataType16)?.let { universalList.add(it) }
                (data as? ImageTextSnippetDataType19)?.let { universalList.add(it) }
                (data as? InfoRailType8Data)?.let {
                    universalList.add(it)
                    // A bottom tag is added only after an InfoRailType8Data item, and it shares
                    // the snippet's background colour.
                    snippetData.bottomTag?.let { tagData ->
                        universalList.add(
                            TagLayoutDataType5(
                                tagData = tagData,
                                layoutConfigData = LayoutConfigData(
                                    marginTop = R.dimen.sushi_spacing_mini,
                                    marginBottom = R.dimen.sushi_spacing_mini,
                                    paddingStart = R.dimen.sushi_spacing_base,
                                    paddingEnd = R.dimen.sushi_spacing_base,
                                ),
                                bgColor = snippetData.bgColor
                            )
                        )
                    }
                }
                (data as? ImageTextSnippetDataType12)
                    ?.also { type12Data ->
                        type12Data.subtitle3Data?.text?.let { text ->
                            text.takeIf { it.isNotBlank() }?.let {
                                // This mutates the response item in place. With the text blanked,
                                // a second pass fails the isNotBlank check and keeps the earlier
                                // parsed markdown.
                                type12Data.markdownSubtitle3Text = MarkdownParser.parse(it, false)
                                type12Data.subtitle3Data?.text = ""
                            }
                        }
                        universalList.add(type12Data)
                    }
            }
        }
    }

    /**
     * Adds an optional title row, then one InfoRailDataType10 holding every InfoRailType10ItemData
     * from the response. Other item classes are dropped.
     */
    fun curateInfoRailSnippet(
        snippetResponse: SnippetItemListResponse,
        list: ArrayList<UniversalRvData>,
        impressionsUpdaterMld: MutableLiveData<Pair<Int, Int>>?
    ) {
        // Any one of title, subtitle or right button is enough for a title row. Unlike
        // curateSnippet, it is drawn on the snippet's background colour.
        if (snippetResponse.titleData != null || snippetResponse.subtitleData != null ||
            snippetResponse.rightButton != null
        ) {
            addTitleRvSnippet(
                snippetResponse,
                list,
                snippetResponse.bgColor,
                impressionsUpdaterMld = impressionsUpdaterMld
            )
        }
        // A null item list adds no rail. An empty list, or one with no matching items, still adds
        // a rail with no items.
        snippetResponse.itemList?.let { snippetItems ->
            val infoRailItemList = snippetItems.filterIsInstance<InfoRailType10ItemData>()
            for (infoRailItem in infoRailItemList) {
                // Each item's renderer data is rebuilt in place from its own visibleCards and
                // items. An item whose data is null is passed on untouched.
                infoRailItem.data?.apply {
                    data =
                        InfoRailType3RendererData(
                            visibleItems = infoRailItem.data?.visibleCards,
                            inflateItems = infoRailItem.data?.items
                        )
                }
            }
            list.add(
                InfoRailDataType10(
                    items = infoRailItemList,
                    bgColor = snippetResponse.bgColor
                )
            )
        }
    }

}
