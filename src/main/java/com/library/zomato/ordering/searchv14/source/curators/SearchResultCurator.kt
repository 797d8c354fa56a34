/*
 * Converts search API responses and filter info into row items for the search results list. Both
 * curate and curateWithFilters funnel into curateSnippets, which first adjusts Type5 tab snippets
 * in place and then hands the conversion to SnippetCurator. buildFilterPills separately builds the
 * horizontal filter rail, starting with the filter-dialog button and followed by the visible rail
 * filters, whose objects it mutates as it goes.
 */
package com.library.zomato.ordering.searchv14.source.curators

import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData.FilterInfo
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.library.zomato.ordering.searchv14.renderers.PillRenderer.PillData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SearchResultCurator : Curator<SearchAPIResponse> {
    companion object {
        /**
         * Arguments arrive untyped and are safe-cast. A filterData that is not FilterInfo, or a
         * metaData that is not BaseTabSnippet, is passed on as null rather than failing.
         */
        @JvmStatic
        fun curateWithFilters(
            snippetList: List<SnippetResponseData?>?,
            filterData: Any?,
            metaData: Any?,
            tabSnippets: ArrayList<BaseTabSnippet?>?,
            filteredTabSnippets: List<Any?>?
        ): ArrayList<Any?> {
            val items = ArrayList<Any?>()
            items.addAll(
                curateSnippets(
                    snippetList,
                    filterData as? FilterInfo,
                    metaData = metaData as? BaseTabSnippet,
                    tabSnippets = tabSnippets,
                    filteredTabSnippets = filteredTabSnippets
                )
            )
            return items
        }

        fun curateSnippets(
            snippetList: List<SnippetResponseData?>?,
            filterData: FilterInfo? = null,
            showPill: Boolean = false,
            metaData: BaseTabSnippet? = null,
            tabSnippets: List<BaseTabSnippet?>? = null,
            checkInclusion: ((SnippetResponseData?) -> Boolean)? = null,
            filteredTabSnippets: List<Any?>? = null
        ): ArrayList<UniversalRvData> {
            // Mutates the caller's tab snippets before conversion. Only TabSnippetType5Data
            // entries change, and the height rewrite happens only when wrapHeight is exactly true,
            // not null.
            tabSnippets?.forEach {
                if (it is TabSnippetType5Data) {
                    if (it.tabConfig?.wrapHeight == true) {
                        // -2 corresponds to WRAP_CONTENT
                        it.tabConfig?.tabHeight = -2
                    }
                    // Runs for every Type5 tab, whether or not its height was rewritten; a null
                    // tabConfig sets subTabConfig to null.
                    it.subTabConfig = it.tabConfig
                }
            }
            // showPill is forwarded as isFirstPage.
            return SnippetCurator.convertSnippetListTo(
                snippets = snippetList,
                info = filterData,
                isFirstPage = showPill,
                snippet = metaData,
                tabSnippets = tabSnippets
            )
        }

        fun buildFilterPills(filterData: FilterInfo?): HorizontalPillRvData {
            val pillData = ArrayList<UniversalRvData>()
            filterData?.apply {
                // A null or empty rail list skips the whole block, so no pills are built, not even
                // the filter button, and an empty rail is returned.
                val filterList = if (railFilters.isNullOrEmpty()) null else railFilters
                filterList?.apply {
                    // Add Filter Button
                    filterDialogObject?.filterButtonState?.let { filterButtonState ->
                        filterButtonState.textData?.apply {
                            // Mutates the text object held inside filterData's button state, so
                            // the icon stays cleared for any later reader of that state.
                            prefixIcon = null
                        }
                        val filterPill = PillData(
                            filterButtonState
                        )
                        pillData.add(filterPill)
                    }

                    // Add Rail Filters
                    forEachIndexed { index, filter ->
                        if (isVisible(filter)) {
                            // A non-null shouldHideCross in the rail colour config overrides each
                            // filter's own value; otherwise the filter keeps its value.
                            filter.shouldHideCross =
                                filterData.railFilterColorConfig?.shouldHideCross
                                    ?: filter.shouldHideCross
                            // The index counts hidden filters too. For rails [hidden A, B], B
                            // records 1 even though it is the first rail pill shown.
                            filter.originalSuggestedPosition = index
                            // The rail-wide colour config is only a fallback; a filter's own
                            // colorConfig is kept.
                            if (filter.colorConfig == null) {
                                filter.colorConfig = filterData.railFilterColorConfig
                            }
                            val pill = PillData(
                                filter,
                                shouldAnimate = filter.shouldAnimate,
                                id = filter.id
                            ).apply {
                                trackingDataList = filter.trackingDataList
                            }
                            pillData.add(pill)
                        }
                    }
                }
            }

            // build pill rail data and return
            return HorizontalPillRvData(
                horizontalListItems = pillData,
                leadFilterButtonState = filterData?.filterDialogObject?.leadingFilterButtonState,
                trailFilterButtonState = filterData?.filterDialogObject?.trailingFilterButtonState,
                listType = PillsListType.MIXED_PILLS.toString(),
                shouldCenterAlign = filterData?.shouldCenterAlign,
                id = filterData?.id
            )
        }

        fun isVisible(filterItem: FilterItem) = (!filterItem.isHidden)
    }

    enum class PillsListType {
        MIXED_PILLS,
        SUGGESTED_PILLS,
        APPLIED_PILLS
    }

    /**
     * No tab snippets are passed, so no tab height adjustment happens on this path, and showPill
     * stays false.
     */
    override fun curate(data: SearchAPIResponse, extra: Any?): ArrayList<Any?> {
        val items = ArrayList<Any?>()
        items.addAll(
            curateSnippets(
                snippetList = data.results,
                filterData = extra as? FilterInfo,
                metaData = data.tabData?.tabSnippet?.snippetData as? BaseTabSnippet
            )
        )
        return items
    }
}
