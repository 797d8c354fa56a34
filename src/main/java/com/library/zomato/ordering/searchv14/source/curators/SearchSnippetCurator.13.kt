package com.library.zomato.ordering.searchv14.source.curators

import android.text.TextUtils
import androidx.lifecycle.z
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36View
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1

class SearchSnippetCurator {

    fun addImageTextSection(
        snippetData: SnippetItemListResponse,
        snippetDataList: ArrayList<UniversalRvData>,
        updateItemEvent: z<Any>?
    ) {

        val itemsList = mutableListOf<ImageTextSnippetDataType36>()

        val subtitle4Visibility = ImageTextSnippetType36View.getSpanCount(snippetData.itemList)
        val shoudShowRatingView = ImageTextSnippetType36View.hasRatingData(snippetData.itemList)

        // Item with the longest bottom container title; the first one wins on ties
        val longestTitleText =
            snippetData.itemList?.maxByOrNull {
                (it as? ImageTextSnippetDataType36)?.bottomContainer?.titleData?.text?.length ?: 0
            }

        // Items of any other type are dropped, so the row holds only type-36 cards in their
        // original order.
        snippetData.itemList?.forEach { it ->

            (it as? ImageTextSnippetDataType36)?.apply {
                this.subTitle4Visibility = subtitle4Visibility
                this.shouldShowRatingView = shoudShowRatingView
                // Every card gets the same longest title text, or "" when no item is of this type
                // or none has a title.
                this.longestTitleText =
                    (longestTitleText as? ImageTextSnippetDataType36)?.bottomContainer?.titleData?.text
                        ?: ""
            }?.also { itemsList.add(it) }
        }

        // The title goes in before the horizontal row so it renders above it.
        addTitleRvSnippet(snippetData, snippetDataList,updateItemEvent = updateItemEvent)

        snippetDataList.add(HorizontalRvData(itemsList))
    }

    fun addMultilineTextSection(
        snippetData: SnippetItemListResponse,
        snippetDataList: ArrayList<UniversalRvData>
    ) {

        val itemsList = mutableListOf<MultilineTextSnippetDataType1>()

        snippetData.itemList?.forEach { it ->
            (it as? MultilineTextSnippetDataType1)?.apply {
                this.bgColor = snippetData.bgColor
            }?.also { itemsList.add(it) }
        }

        // The title row is added when either the title text or the title image URL is non-empty.
        if (!(TextUtils.isEmpty(snippetData.titleData?.text) && TextUtils.isEmpty(snippetData.titleImage?.url))) {
            addTitleRvSnippet(
                snippetData = snippetData,
                snippetDataList = snippetDataList,
                bgColor = snippetData.bgColor,
                layoutConfigData = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_page_side
                    marginBottom = R.dimen.sushi_spacing_page_side
                }
            )
        }

        // The separator sits between the title and the items, and only when its type is set.
        if(snippetData.separator?.snippetConfigSeparatorType != null) {
            addSeparatorItem(snippetDataList, snippetData.separator)
        }

        snippetDataList.addAll(itemsList)
    }

    fun addTitledItems(
        snippetData: SnippetItemListResponse,
        snippetDataList: ArrayList<UniversalRvData>
    ) {
        // Unlike the multiline section, a title with empty text still gets a row here.
        if (snippetData.titleData != null){
            addTitleRvSnippet(
                snippetData = snippetData,
                snippetDataList = snippetDataList,
                bgColor = snippetData.bgColor,
                layoutConfigData = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_page_side
                }
            )
        }

        // Items are added as they are, of any type and without the section background.
        snippetData.itemList?.let { items->
            if(items.isNotEmpty()) {
                snippetDataList.addAll(items)
            }
        }
    }
}
