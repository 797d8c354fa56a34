/*
 * Turns a home-data resource into a resource of tabs to show. On success it caches search
 * deeplinks in memory and in shared preferences, keeps valid-typed tabs that have usable subtabs
 * from either the subtabs list or the subTabsV2 snippet, stores two server flags in preferences,
 * and wraps the work in a TAB_PARSED trace on two tracers.
 */
package com.application.zomato.tabbed.home

import androidx.arch.core.util.Function
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.searchv14.SearchDeeplinkCache
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.HomeTabSnippet

/**
 * Maps a home-data resource to the tab list. Each status is also mirrored into
 * viewModel.homeDataState.
 */
class HomeTabsMapper(private val viewModel: HomeViewModel): Function<Resource<HomeData>, Resource<List<Tab>>> {
    override fun apply(input: Resource<HomeData>): Resource<List<Tab>> {
        return when (input.status) {
            Resource.Status.LOADING -> {
                viewModel.homeDataState.value = Resource.loading()
                Resource.loading(null)
            }
            Resource.Status.SUCCESS -> {
                // Both tracers start under the same name and stop near the end of this branch, so
                // the trace covers the parsing and the preference writes.
                PerfTraceManager.startTrace("TAB_PARSED")
                JumboPerfTrace.startTrace("TAB_PARSED")
                val tabs = ArrayList<Tab>()
                val searchDeeplinks = input.data?.searchDeeplinks
                if (searchDeeplinks != null) {
                    // The in-memory cache is replaced before it is persisted; runCatching swallows
                    // any JSON or preference failure, so the in-memory copy still holds.
                    SearchDeeplinkCache.deeplinks = searchDeeplinks
                    runCatching {
                        SharedPrefs.putString(
                            "KEY_SEARCH_DEEPLINKS",
                            ZomatoNetworkHelper.getGson2().toJson(SearchDeeplinkCache.deeplinks)
                        )
                    }
                }
                // A null data object or tab list gives an empty tab list with SUCCESS status, and
                // tabs of the invalid type are dropped.
                input.data?.tabs?.forEach { tab: Tab ->
                    if (tab.tabType != TabEnum.TAB_TYPE_INVALID) {
                        // A tab qualifies if it has non-empty subtabs, or has subTabsV2 whose data
                        // is not a HomeTabSnippet with an empty item list; subTabsV2 holding some
                        // other data type passes here and is decided below.
                        if (!ListUtils.isNullOrEmpty(tab.subtabs) || !(tab.subTabsV2 == null ||
                                    (tab.subTabsV2!!.data as? HomeTabSnippet)?.items?.isEmpty() == true)
                        ) {
                            // The filtered list overwrites the tab's own subtabs, so the input
                            // data is changed; if no valid subtab remains, the tab is not added
                            // yet.
                            tab.subtabs =
                                tab.subtabs?.filter { it.pageTypeEnum != PageTypeEnum.PAGE_INVALID }
                            if (!CommonExtensions.isNullOrEmpty(tab.subtabs)) tabs.add(tab)
                            // Without subTabsV2 this is empty. If the first HomeTabSnippet item
                            // exists, it is those items minus invalid pages. Otherwise, if the
                            // first BaseTabSnippet item carries a SubTabProvider, it is every
                            // item's provider minus invalid pages; otherwise it is empty. Example:
                            // all subtabs invalid but two valid HomeTabSnippet items gives a
                            // two-item list, so the tab is added below.
                            val subTabSnippetItemList: List<SubTabProvider>? =
                                if (tab.subTabsV2 == null) emptyList()
                                else if ((tab.subTabsV2!!.data as? HomeTabSnippet)?.items?.let {
                                        CommonExtensions.getOrNull(0, it)
                                    } != null
                                ) {
                                    (tab.subTabsV2!!.data as? HomeTabSnippet)?.items
                                        ?.filter { it.pageTypeEnum != PageTypeEnum.PAGE_INVALID }
                                } else if (((tab.subTabsV2!!.data as? BaseTabSnippet)?.items?.let {
                                        CommonExtensions.getOrNull(0, it)
                                    }?.tabData?.data as? SubTabProvider) == null
                                ) emptyList()
                                else (tab.subTabsV2!!.data as? BaseTabSnippet)?.items.orEmpty().mapNotNull {
                                    (it?.tabData?.data as? SubTabProvider)?.takeIf { provider ->
                                        provider.pageTypeEnum != PageTypeEnum.PAGE_INVALID
                                    }
                                }

                            // This check is skipped when the tab was already added above, so a tab
                            // appears at most once in the list.
                            if (tabs.lastOrNull() !== tab && !CommonExtensions.isNullOrEmpty(
                                    subTabSnippetItemList
                                )
                            ) tabs.add(tab)
                        }
                    }
                }

                // Only an explicit true or false is written; a null flag leaves the stored value
                // unchanged.
                if (input.data?.clearImageMemoryCache == true) SharedPrefs.putBoolean(
                    "FORCE_CLEAR_IMAGE_CACHE_V2",
                    true
                )
                else if (input.data?.clearImageMemoryCache == false) SharedPrefs.putBoolean(
                    "FORCE_CLEAR_IMAGE_CACHE_V2", false
                )

                // The same rule applies: a null flag leaves this preference as it was.
                if (input.data?.disableAvifHeaders == true) SharedPrefs.putBoolean(
                    "DISABLE_AVIF_HEADERS_V2",
                    true
                )
                else if (input.data?.disableAvifHeaders == false) SharedPrefs.putBoolean(
                    "DISABLE_AVIF_HEADERS_V2", false
                )

                // The success state carries no data; the tabs travel only in the returned
                // resource.
                viewModel.homeDataState.value = Resource.success(null)
                PerfTraceManager.stopTrace("TAB_PARSED", null)
                JumboPerfTrace.endPageTrace(
                    "TAB_PARSED",
                    JumboPerfTrace.PageName.HOME,
                    JumboPerfTrace.BusinessType.O2
                )
                Resource.success(tabs)
            }
            Resource.Status.ERROR -> {
                // The error state keeps the input's data, while the returned error resource has
                // none.
                viewModel.homeDataState.value = Resource.error(data = input.data)
                Resource.error()
            }
        }
    }
}
