/*
 * Flattens a fetched instructions response into one list of display items. Each shown entry adds
 * its optional top separator, then its content, then its optional bottom separator; list content
 * becomes a carousel gallery, a title row plus grid items, or a title row plus one horizontal row,
 * and other content is added as is. After all entries, a spacer sized by whether a footer exists
 * is appended, and a location header, if present, goes to index 0. updateSpanLayoutConfig stamps
 * span and background settings onto list items before they are emitted.
 */
package com.library.zomato.ordering.instructions.viewmodel.curator

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.InstructionsFetchResponse
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class DefaultInstructionsCurator : InstructionsCurator {
    /**
     * Builds a fresh list on each call; a null or empty items list still yields the spacer, plus
     * the header if present.
     */
    override fun curateInstructions(response: InstructionsFetchResponse): ArrayList<Any> {
        val items: ArrayList<Any> = ArrayList()
        response.items?.forEach {
            // A null config or null shouldHide counts as shown; only an explicit true skips the
            // entry, separators included.
            if (it.snippetConfig?.shouldHide != true) {
                // The separator's type object itself is added as a list item, so separators
                // interleave with content.
                it.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { separatorData ->
                    items.add(separatorData)
                }
                // Items of a list payload are taken to be UniversalRvData; the generic element
                // type is not checked at runtime.
                if (it.snippetData is SnippetItemListResponse<*>) {
                    val snippetItemListResponse = it.snippetData as SnippetItemListResponse<UniversalRvData>
                    val layoutData: LayoutData? = it.layoutData
                    // Type-19 lists become a single carousel with no title row, separator aside;
                    // non-type-19 items are dropped, e.g. [type19, type12, type19] yields a
                    // carousel of two items.
                    if (layoutData?.snippetType == "image_text_snippet_type_19") {
                        val carouselGalleryItems = ArrayList<CarouselGalleryItem>()
                        snippetItemListResponse.itemList?.forEach { item ->
                            if (item is ImageTextSnippetDataType19) {
                                val carouselGalleryItem = CarouselGalleryItem(
                                    "type_19",
                                    item
                                )
                                carouselGalleryItems.add(carouselGalleryItem)
                            }
                        }
                        // layoutData is non-null here because its snippetType matched.
                        val data = ZCarouselGalleryRvData(carouselGalleryItems, it.layoutData?.shouldAutoScroll)
                        items.add(data)
                    } else {
                        // Runs before the list is emitted so span and background settings are
                        // already on each item.
                        updateSpanLayoutConfig(it.layoutData, snippetItemListResponse)
                        // A null item list adds no title and no row, though the entry's separators
                        // still apply.
                        snippetItemListResponse.itemList?.let { itemList ->
                            val visibleLiveData = if (snippetItemListResponse.listAction != null) MutableLiveData<Boolean>() else null
                            // Compared ignoring case, so "White" also counts; a white background
                            // makes null the container colour.
                            val isBgColorWhite = "white".equals(
                                snippetItemListResponse.bgColor?.type,
                                true
                            )
                            val containerBgColor = if (isBgColorWhite) null else snippetItemListResponse.bgColor
                            // A title row is added only with title text or a title image URL; e.g.
                            // an empty title string and no image add none.
                            if (!TextUtils.isEmpty(snippetItemListResponse.titleData?.text)
                                || !TextUtils.isEmpty(snippetItemListResponse.titleImage?.url)) {
                                // Letter spacing is zero only when letterSpacingDisabled is true;
                                // null or false uses the dimension value.
                                val letterSpacing = if (snippetItemListResponse.letterSpacingDisabled == true) 0f else ResourceHelper.getFloatValue(
                                    R.dimen.letter_spacing_2
                                )
                                val titleData = TitleRvData(
                                        titleData = snippetItemListResponse.titleData,
                                        subtitleData = snippetItemListResponse.subtitleData,
                                        bgColor = containerBgColor,
                                        buttonData = snippetItemListResponse.rightButton,
                                        titleImage = snippetItemListResponse.titleImage,
                                    letterSpacing = letterSpacing,
                                    hideRightButtonLD = visibleLiveData
                                )
                                items.add(titleData)
                            }

                            // In a grid layout, type 12 items are marked for crystal and added one by one;
                            // otherwise, if the list starts with a type 12 item, all items are marked
                            // for crystal and shown in a horizontal list
                            if (it.layoutData?.layoutType == "grid") {
                                itemList.forEach { item ->
                                    if (item is ImageTextSnippetDataType12) {
                                        item.isDataForCrystal = true
                                        items.add(item)
                                    } else if (item is FormField && item.formFieldData is FormFieldData) {
                                        items.add(item.formFieldData as FormFieldData)
                                    } else {
                                        items.add(item)
                                    }
                                }
                            } else {
                                // Only the first item decides: [type12, other] marks the type-12
                                // entries, while [other, type12] marks none.
                                val list = itemList.takeIf { it.isNotEmpty() && it.first() is ImageTextSnippetDataType12 }
                                list?.forEach { item ->
                                    (item as? ImageTextSnippetDataType12)?.isDataForCrystal = true
                                }
                                // Copied into a new list so appending the list action leaves the
                                // response's own item list unchanged.
                                val horizontalSublist = ArrayList<UniversalRvData>(itemList)

                                // The list action goes last in the row, carrying the shared
                                // visibility LiveData.
                                if (snippetItemListResponse.listAction != null) {
                                    snippetItemListResponse.listAction?.visibleLD = visibleLiveData
                                    horizontalSublist.add(snippetItemListResponse.listAction!!)
                                }
                                // With a background layout the row becomes an overlay row,
                                // otherwise a plain horizontal row; both get the same container
                                // colour.
                                val horizontalRvData = snippetItemListResponse.bgLayout?.let { backgroundLayout ->
                                    HorizontalOverlayRvData(
                                        backgroundLayout,
                                        horizontalListItems = horizontalSublist,
                                        bgColor = containerBgColor
                                    )
                                } ?: HorizontalRvData(horizontalListItems = horizontalSublist, bgColor = containerBgColor)

                                items.add(horizontalRvData)
                            }
                        }
                    }
                } else if (it.snippetData != null) {
                    // Non-list payloads must be UniversalRvData, since the cast throws otherwise;
                    // a null payload adds only separators.
                    items.add(it.snippetData as UniversalRvData)
                }
                it.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { separatorData ->
                    items.add(separatorData)
                }
            }
        }
        // The trailing spacer reserves bottom room: size_150 when a footer is present, size_36
        // otherwise.
        val footerBottomPadding = if(response.footerData != null){
            ResourceHelper.getDimensionPixelOffset(R.dimen.size_150)
        } else {
            ResourceHelper.getDimensionPixelOffset(R.dimen.size_36)
        }
        items.add(EmptySnippetData(footerBottomPadding))
        // Inserted at index 0 after everything else, so the location header sits above even the
        // first separator.
        response.locationHeaderData?.run {
            items.add(0, this)
        }
        return items
    }

    /**
     * Mutates the items in place; a null item list does nothing.
     */
    private fun <T : UniversalRvData> updateSpanLayoutConfig(
        layoutData: LayoutData?,
        snippetItemListResponse: SnippetItemListResponse<T>
    ) {
        val bgColor = snippetItemListResponse.bgColor
        snippetItemListResponse.itemList?.forEach { item ->
            if (layoutData != null && item is SpanLayoutHolder) {
                val data = layoutData.run {
                    SpanLayoutConfigData(
                        layoutType, sectionCount
                    )
                }
                item.spanLayoutConfig = SpanLayoutConfig.createFromData(data)
            }
            // The list-level bgColor is set on every BgColorAware item even when it is white,
            // unlike the title and row, where white becomes null.
            if (bgColor != null && item is BgColorAware) {
                item.bgColor = bgColor
            }
        }
    }
}
