/*
 * Turns a raw snippet list into recycler rows for the plan page. The list is curated once and
 * copied into an output list, and then the curated items are walked in order. Each tab snippet of
 * type 3 or 4 gets the snippets of its selected tab, taken from the tabs argument, inserted right
 * after it by a recursive merge. Accordion type 5 and image-text type 18 items get page-side
 * margins and card styling in place. The output holds the same objects as the curated list, so
 * these in-place edits show up in the returned rows.
 */
package com.application.zomato.pro.planPage.v2.domain

import com.application.zomato.R
import com.application.zomato.pro.planPage.v1.data.TabData
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3ItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetItemDataType4

class PlanPageSnippetExpander : ProPlanItemMerger {
    override fun merge(
        data: List<*>?,
        tabs: List<TabData>?
    ): ArrayList<UniversalRvData> {
        // The loop walks this list, not parsedData, so snippets inserted below are never revisited
        // at this level; their own tabs and styling are handled by the recursive call.
        val parsedList = SearchSnippetCurator.curateSnippets(data).toMutableList()

        val parsedData = ArrayList<UniversalRvData>().apply {
            addAll(parsedList)
        }

        parsedList.forEachIndexed { index, item ->
            when (item) {
                is TabSnippetDataType4 -> {
                    // Only the first item flagged selected counts. A tab matches only when both
                    // ids are non-null and equal, so a missing id on either side leaves
                    // selectedTabData null.
                    val selectedItem = item.items?.firstOrNull { it.isSelected == true }
                    val selectedTabData =
                        tabs?.firstOrNull {
                            selectedItem?.id != null &&
                                    it.id != null &&
                                    it.id == selectedItem?.id
                        }
                    // Tab content goes right after this tab snippet in the output. For example,
                    // tabs at index 2 put the selected tab's snippets at
                    // index 3 onward.
                    val insertIndx = parsedData.indexOfFirst { it === item }
                    if (insertIndx != -1) {
                        // Nested content is merged with tabs set to null, so tab snippets inside
                        // it find no matching tab data. For example, curated [A, Tabs, B] with
                        // selected tab snippets [X, Y] becomes [A, Tabs, X, Y, B].
                        val dynamicTab = (merge(selectedTabData?.snippets, null))
                        parsedData.addAll(insertIndx + 1, dynamicTab)
                    }
                }

                is TabSnippetType3Data -> {
                    val selectedItem = item.items?.firstOrNull { it.isSelected == true }
                    val selectedTabData =
                        tabs?.firstOrNull {
                            selectedItem?.id != null &&
                                    it.id != null &&
                                    it.id == selectedItem?.id
                        }
                    // The lookup is by identity because earlier insertions shift positions: a
                    // second tab snippet first at index 4 sits at index 6 once two rows are
                    // inserted before it.
                    val insertIndx = parsedData.indexOfFirst { it === item }
                    if (insertIndx != -1) {
                        val dynamicTab = (merge(selectedTabData?.snippets, null))
                        parsedData.addAll(insertIndx + 1, dynamicTab)
                    }
                }

                is AccordionSnippetDataType5 -> {
                    item.layoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_page_side,
                        marginTop = R.dimen.sushi_spacing_page_side,
                        marginEnd = R.dimen.sushi_spacing_page_side,
                        marginBottom = R.dimen.sushi_spacing_page_side
                    )
                }

                is ImageTextSnippetDataType18 -> {
                    // Title margins are set only when a title exists; the card styling below
                    // applies either way.
                    if (item.titleData != null) {
                        item.titleLayoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_page_side,
                            marginTop = R.dimen.sushi_spacing_page_side,
                            marginEnd = R.dimen.sushi_spacing_page_side,
                            marginBottom = R.dimen.sushi_spacing_page_side
                        )
                    }
                    item.cardUIData = CardUIData(
                        ResourceHelper.getDimension(R.dimen.sushi_spacing_extra),
                        ResourceHelper.getDimension(R.dimen.elevation_medium)
                    )
                }

            }
        }
        return parsedData
    }
}
