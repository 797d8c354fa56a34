package com.library.zomato.ordering.searchv14.source.curators

import android.text.TextUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

// Curates snippet items into a result list: adds the title and header rows,
// sets the text and view pager data of image-text items and wraps them for paging.
class SearchSnippetCurator {

    fun curateItems(response: SnippetItemListResponse, responseData: SnippetResponseData, items: ArrayList<UniversalRvData>) {
        val pagingConfig = responseData.layoutData?.pagingConfig
        // A null itemList returns before the title or header is added, so items stays unchanged.
        val snippetList = response.itemList ?: return
        val layoutType  = responseData.layoutData?.layoutType

        // Add title snippet if title text or title image exists
        if (!TextUtils.isEmpty(response.titleData?.text) || !TextUtils.isEmpty(response.titleImage?.url)) {
            addTitleRvSnippet(response, items)
        }

        response.header?.data?.let { headerData ->
            if (headerData is UniversalRvData) items.add(headerData)
        }

        // Only V2ImageTextSnippetType67Data items get their text and pager data set here, and
        // other types are still added below unchanged.
        snippetList.forEachIndexed { _, item ->
            if (item !is V2ImageTextSnippetType67Data) return@forEachIndexed

            val hasTitle = item.titleData != null

            // Nested snippet list inside the item
            if (item.item?.snippetData is SnippetItemListResponse) {
                val innerResponse = item.item?.snippetData as? SnippetItemListResponse
                item.items = innerResponse?.itemList
                item.items?.forEach {
                    if (it is V2ImageTextSnippetType68Data) {
                        it.disableSnippetImpressionTracking = true
                        it.disableSnippetClickTracking = true
                        // Nested type 68 items show the image overlay only when their parent item
                        // has a title.
                        it.shouldShowImageOverlay = hasTitle
                    }
                }
            }

            item.zTitleTextData = item.titleData?.let { textData ->
                ZTextData.Companion.create(
                    type = 57,
                    data = textData,
                    defaultTextColorRes = R.color.sushi_white,
                    defaultMaxLines = 1
                )
            }

            item.zSubtitleTextData = item.subtitleData?.let { textData ->
                ZTextData.Companion.create(
                    type = 35,
                    data = textData,
                    defaultTextColorRes = R.color.sushi_white,
                    defaultMaxLines = 1
                )
            }

            item.zViewPagerV2Data = V2ImageTextSnippetType67Data.createViewPagerData(item)
        }

        if (pagingConfig != null) {
            val hasScrolling = responseData.layoutData?.shouldAutoScroll ?: false
            // A single item never auto-scrolls, even when shouldAutoScroll is true.
            val shouldStartPagingFromFirstPosition = snippetList.size > 1
            // Only the first item's radius is used, with 16 when that item is another type or has
            // no radius.
            val cornerRadius =
                (snippetList.firstOrNull() as? V2ImageTextSnippetType67Data)?.cornerRadius
                    ?: 16
            val shouldEnableAutoScroll = hasScrolling && shouldStartPagingFromFirstPosition
            // The indicator shows when shouldHideIndicator is null or false.
            val showPaginationIndicator = pagingConfig.shouldHideIndicator != true

            // The whole list becomes one pager row, and it is cyclic only for the
            // "cyclic_carousel" layout type.
            items.add(
                V2ImageTextSnippetType67Data.createPagerSnippetData(
                    snippetList,
                    responseData.layoutData,
                    shouldEnableAutoScroll,
                    showPaginationIndicator,
                    cornerRadius,
                    "cyclic_carousel" == layoutType
                )
            )
        } else {
            // Without a paging config, each item is added as its own row after the title and
            // header.
            items.addAll(snippetList)
        }
    }

}
