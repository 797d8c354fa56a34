/*
 * Turns table review page data into recycler rows per tab, into remove and insert changes when a
 * sub-order section is toggled, and into the floating action bar. buildTabs reads the previous
 * model so that open sections stay open after a refresh. Section rows carry the section's id, and
 * collectSectionIndices uses it to find them again for buildSubOrderUpdates.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineMenuSuborderDishData
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.DineTextSection
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.ZDineMenuSuborderDishData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

class DineTableReviewMapperImpl : DineTableReviewMapper {

    /**
     * Segment colour of every separator, both the leading ones and those between tab items.
     */
    val grey200Color = ColorData("grey", "200")

    /**
     * Background of the padding row that opens each leading pair.
     */
    val grey100Color = ColorData("grey", "100")

    /**
     * Builds a fresh padding row plus a separator; buildTabs puts this pair before each sub-order
     * section and standalone dish, but not before text sections.
     */
    fun getLeadingItems(): List<UniversalRvData> {
        return listOf(
            CartPaddingData(
                null,
                bgColor = ZColorData.Companion.create(colorData = grey100Color)
            ),
            DineUtils.createSeparatorItemData(
                isNewFlow = false,
                withSidePadding = false,
                segmentBgColorData = grey200Color
            )
        )
    }

    /**
     * Builds the rows under an expanded header: an optional title, one row per non-null dish, and
     * optional instructions, each with id = section.id. The title and dish rows use
     * section.bgColor; the instructions row has no background.
     */
    private fun buildSectionItems(section: DineSubOrderSection): ArrayList<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        // The title row is skipped when its text is null, empty or whitespace.
        section.title?.takeIf { !it.text.isNullOrBlank() }?.let { title ->
            list.add(
                ZTextViewItemRendererData(
                    textViewItemData = ZTextViewItemData(
                        textData = ZTextData.Companion.create(
                            textData = title,
                            type = 22
                        ),
                        layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_page_side,
                            marginEnd = R.dimen.sushi_spacing_page_side,
                            marginTop = R.dimen.sushi_spacing_page_side,
                            marginBottom = R.dimen.sushi_spacing_page_side
                        )
                    ),
                    bgColor = section.bgColor,
                    id = section.id
                )
            )
        }
        // Null dishes are skipped but still count toward index. With three dishes, the first gets
        // a macro top margin and the others base, and the last gets a micro bottom margin and the
        // others femto. A single dish gets macro and micro.
        section.dishes?.forEachIndexed { index, dish ->
            dish?.apply { id = section.id }?.let {
                list.add(
                    ZDineMenuSuborderDishData.Companion.create(
                        dishData = it,
                        bgColor = section.bgColor,
                        layoutConfig = LayoutConfigData(
                            marginTop = if (index == 0) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_base,
                            marginBottom = if (index == section.dishes.size - 1) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_femto,
                            marginStart = R.dimen.sushi_spacing_page_side,
                            marginEnd = R.dimen.sushi_spacing_page_side
                        )
                    )
                )
            }
        }
        // Skipped only when null or empty; whitespace-only instructions still add a row.
        section.instructions?.takeIf { !it.text.isNullOrEmpty() }?.let { instructions ->
            list.add(
                ZTextViewItemRendererData(
                    textViewItemData = ZTextViewItemData(
                        textData = ZTextData.Companion.create(
                            textData = instructions,
                            type = 23,
                            colorRes = R.color.sushi_grey_500
                        ),
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_femto,
                            marginStart = R.dimen.sushi_spacing_page_side,
                            marginEnd = R.dimen.sushi_spacing_page_side,
                            marginBottom = R.dimen.sushi_spacing_page_side
                        )
                    ),
                    id = section.id
                )
            )
        }
        return list
    }

    // Removals for the section's rows in the selected tab, from the last row to the first
    private fun collectSectionIndices(
        section: DineSubOrderSection,
        currentModel: DineTableReviewPageModel
    ): ArrayList<DineRvChange> {
        val indices = ArrayList<DineRvChange>()
        // An out-of-range selectedTabPos finds no tab and gives an empty result.
        ListUtils.getItemSafely(currentModel.selectedTabPos, currentModel.tabDataList)?.let { currentTabData ->
            val items = currentTabData.items
            // When the changes are applied in order, removing from the end leaves the lower
            // positions still to go unchanged. For example, rows at 5, 6 and 7 give ItemRemoved 7,
            // 6, then 5.
            for (i in items.indices.reversed()) {
                val data = ListUtils.getItemSafely(i, items)
                // Headers are excluded so the header itself stays. Any other Identifiable row with
                // a non-null id equal to section.id matches, including rows of another section
                // that shares that id.
                if (data is Identifiable && data !is ZDineMenuSubOrderHeaderData) {
                    if (data.id != null && data.id == section.id) {
                        indices.add(DineRvChange.ItemRemoved(position = i))
                    }
                }
            }
        }
        return indices
    }

    /**
     * Adds one tab per element of pageData.tabs, in order; a null element still adds a tab with no
     * rows.
     */
    override fun buildTabs(pageData: DineTableReviewPageData, pageModel: DineTableReviewPageModel?): ArrayList<DineTableReviewPageTabData> {
        val futureTabs = ArrayList<DineTableReviewPageTabData>()
        pageData.tabs?.forEachIndexed { tabIndex, tabNetworkData ->
            val title = ZTextData.Companion.create(textData = tabNetworkData?.title, type = 24)
            val tabItems = tabNetworkData?.items
            // These are the rows of the tab at the same index in the previous model, or none if
            // there is no model or no such tab.
            val currentRvItems = pageModel?.tabDataList?.let { ListUtils.getItemSafely(tabIndex, it) }?.items ?: emptyList()
            val futureRvItems = ArrayList<UniversalRvData>()
            tabItems?.let {
                val listSize = it.size
                // Maps header id to its expanded state. Only headers that have an id and whose
                // networkData is a DineSubOrderSection are recorded.
                val headerExpansionMap = HashMap<String, Boolean>()
                currentRvItems.filterIsInstance<ZDineMenuSubOrderHeaderData>()
                    .filter { data -> data.networkData is DineSubOrderSection }
                    .forEach { data -> data.id?.let { id -> headerExpansionMap[id] = data.isExpanded } }
                // A null item adds nothing, not even a separator.
                tabItems.forEachIndexed { itemIndex, item ->
                    if (item == null) return@forEachIndexed
                    val leading = when (item) {
                        is DineSubOrderSection -> {
                            val items = ArrayList<UniversalRvData>()
                            items.addAll(getLeadingItems())
                            // Only a remembered true is applied, by setting the fetched section's
                            // isExpanded to 1; a remembered false leaves the fetched value.
                            if (headerExpansionMap[item.id] == true) item.isExpanded = 1
                            val header = ZDineMenuSubOrderHeaderData.Companion.create(
                                item.id,
                                item.isExpanded == 1,
                                item.headerData,
                                null,
                                true
                            ).apply {
                                // Keeping the source section on the header lets the map above find
                                // it on the next rebuild and lets buildSubOrderUpdates recover the
                                // section.
                                networkData = item
                            }
                            items.add(header)
                            if (header.isExpanded)
                                items.addAll(buildSectionItems(item))
                            items
                        }

                        is DineMenuSuborderDishData -> {
                            // A standalone dish gets the leading pair and a dish row with no
                            // background or layout config.
                            val items = ArrayList<UniversalRvData>()
                            items.addAll(getLeadingItems())
                            val dishData = ZDineMenuSuborderDishData.Companion.create(
                                dishData = item,
                                bgColor = null,
                                layoutConfig = null
                            )
                            items.add(dishData)
                            items
                        }

                        is DineTextSection -> {
                            // A text section gets one grey text row and no leading pair.
                            listOf(
                                ZTextViewItemRendererData(
                                    textViewItemData = ZTextViewItemData(
                                        textData = ZTextData.Companion.create(
                                            textData = item.title,
                                            type = 11,
                                            colorRes = R.color.sushi_grey_500
                                        ),
                                        layoutConfigData = LayoutConfigData(
                                            marginTop = R.dimen.sushi_spacing_page_side,
                                            marginBottom = R.dimen.sushi_spacing_page_side,
                                            marginStart = R.dimen.sushi_spacing_page_side,
                                            marginEnd = R.dimen.sushi_spacing_page_side
                                        )
                                    )
                                )
                            )
                        }

                        else -> emptyList<UniversalRvData>()
                    }
                    // Unknown types add nothing here but still get a separator. listSize counts
                    // nulls, so a trailing null leaves a separator after the last real item. For
                    // section, dish, text, the rows are the section block, a separator, the dish
                    // block, a separator, then the text row.
                    futureRvItems.addAll(leading)
                    // add separators
                    if (itemIndex < listSize - 1) {
                        futureRvItems.add(
                            DineUtils.createSeparatorItemData(
                                isNewFlow = false,
                                withSidePadding = false,
                                segmentBgColorData = grey200Color
                            )
                        )
                    }
                }
            }
            futureTabs.add(
                DineTableReviewPageTabData(
                    title = title,
                    items = futureRvItems
                )
            )
        }
        return futureTabs
    }

    /**
     * Returns no changes when the header's networkData is not a DineSubOrderSection; every change
     * refers to the selected tab of currentModel.
     */
    override fun buildSubOrderUpdates(
        request: DineTableReviewActionRequest.SubOrderToggle,
        currentModel: DineTableReviewPageModel
    ): List<DineRvChange> {
        val updates = ArrayList<DineRvChange>()
        val subHeaderData = request.subHeaderData
        val subHeaderIndex = request.index
        val subOrder = subHeaderData.networkData as? DineSubOrderSection
            ?: return emptyList()

        if (request.isExpanded) {
            // Collapsing the header
            updates.addAll(collectSectionIndices(subOrder, currentModel))
        } else {
            // Expanding the header
            val rvItems = buildSectionItems(subOrder)
            // Any rows already present are removed first, so the section is not shown twice.
            updates.addAll(collectSectionIndices(subOrder, currentModel))
            // The rows are inserted right after the header, which assumes request.index is the
            // header's position in the selected tab. For a header at 4 with three rows, this gives
            // ListChanged at 5 with those three rows.
            updates.add(DineRvChange.ListChanged(position = subHeaderIndex + 1, itemList = rvItems))
        }
        return updates
    }

    /**
     * Returns null when the page has no floating bar.
     */
    override fun buildFloatingBar(pageData: DineTableReviewPageData): ZActionBarStripData? {
        return pageData.floatingBar?.let { floatingBar ->
            val items = floatingBar.items
            // Each item is shown through its states entry picked by currentState. Items without
            // one are dropped, so items can be shorter than networkItems, which keeps every
            // non-null item.
            val stateItems = floatingBar.items?.mapNotNullTo(ArrayList<ZV2ImageTextSnippetDataType7>()) { item ->
                item?.states?.get(item.currentState)?.let { currentStateData ->
                    ZActionBarStripData.toSnippetData(currentStateData)
                }
            }
            ZActionBarStripData(
                networkItems = items?.filterNotNull(),
                items = stateItems,
                bgColor = ZColorData.Companion.create(colorData = floatingBar.bgColor),
                borderColor = ZColorData.Companion.create(colorData = floatingBar.borderColor),
                borderWidth = R.dimen.border_stroke_width,
                blurBackground = true,
                roundedBackground = true
            )
        }
    }
}
