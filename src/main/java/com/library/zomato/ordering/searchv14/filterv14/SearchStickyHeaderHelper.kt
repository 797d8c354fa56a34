package com.library.zomato.ordering.searchv14.filterv14

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.LeadTrailFilterData
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.AnimationLoadState
import com.zomato.ui.lib.organisms.snippets.helper.StickOnTopProvider
import com.zomato.ui.lib.organisms.snippets.helper.StickyViewDataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6

/**
 * Mirrors list items that should stick on top into views pinned in a header container above the
 * list.
 */
class SearchStickyHeaderHelper {

    /**
     * The given method checks for stickData based on the views to be stickied(stickOnTopViewList)
     * Based on whether we have data we will make that sticky by updating the model data and setting the visibility of view to visible
     */
    fun updateStickyViews(
        headerContainer: LinearLayout?,
        adapter: UniversalAdapter,
        stickOnTopViewList: List<View?>,
        viewToClassMap: HashMap<Class<*>, () -> Unit>?,
        shouldUpdateSearchPillView: Boolean,
        searchPillTextDataMap: HashMap<String, TextData>?,
        stickyTabLayout: View? = null
    ) {
        stickOnTopViewList.forEach { stickyViewToBeUpdated ->
            var viewBackgroundAnimation = false
            when (stickyViewToBeUpdated) {
                is ZTabSnippetType6 -> viewBackgroundAnimation =
                    bindStickyTabLayout(adapter, stickyViewToBeUpdated)

                is ZTabSnippetType5 -> viewBackgroundAnimation =
                    bindStickyTabLayout(adapter, stickyViewToBeUpdated)

                is ZTabSnippetType4 -> viewBackgroundAnimation =
                    bindStickyTabLayout(adapter, stickyViewToBeUpdated)

                is ZV2ImageTextSnippetType59 -> {
                    // This predicate replaces the exact-class check, so a flagged StickOnTopProvider
                    // that is a type 59 snippet or carries sticky view data qualifies and its data is
                    // then resolved by getStickyData.
                    val stickyData = findStickyData<V2ImageTextSnippetDataType59>(adapter) { data ->
                        (data as? StickOnTopProvider)?.shouldStickOnTop == true && (data is V2ImageTextSnippetDataType59 || (data as? StickyViewDataProvider)?.stickyViewData?.snippetData != null)
                    }
                    val data = stickyData.second
                    // The margin flag is set on the copy that is bound to the sticky view.
                    val stickyVideoData = data?.copy()
                    stickyVideoData?.shouldShowMargin = true
                    stickyVideoData?.let {
                        stickyViewToBeUpdated.setData(it)
                        viewBackgroundAnimation = true
                    }
                }

                is HorizontalPillView -> {
                    val searchPillDataPair = adapter.items.findMixedPillsPosition()
                    if (searchPillDataPair.second != null) {
                        // The gradient flag is set on the list item itself, since no copy is made
                        // here.
                        val data = (searchPillDataPair.second as? HorizontalPillRvData)
                        data?.shouldShowGradient = true
                        stickyViewToBeUpdated.setData(data)
                        runCatching {
                            if (shouldUpdateSearchPillView) {
                                // The alpha change is posted to run later on the UI thread rather
                                // than applied at once.
                                stickyViewToBeUpdated.post {
                                    stickyViewToBeUpdated.alpha = SearchFloatingConstants.alphaValue
                                }
                            }
                        }
                        viewBackgroundAnimation = true
                    }

                    val leadTrailfilterPillDataPair = adapter.items.findMixedPillsPosition()
                    val leadTrailData =
                        (leadTrailfilterPillDataPair.second as? LeadTrailFilterData)
                    leadTrailData?.let {
                        //check whether we have new texts for any one of the icon pills let's update
                        it.leadFilterButtonState?.modalKey?.let { key ->
                            searchPillTextDataMap?.get(key)?.let {
                                leadTrailData.leadFilterButtonState?.textData = it
                                // The list row is redrawn with the new text, and the sticky view
                                // is given the same object.
                                leadTrailfilterPillDataPair.first?.let { index ->
                                    adapter.notifyItemChanged(index)
                                }
                                stickyViewToBeUpdated.setData(leadTrailData as? HorizontalPillRvData)
                            }
                        }

                        //check whether we have new texts for any one of the trail filter pills let's update
                        it.trailFilterButtonState?.modalKey?.let { key ->
                            searchPillTextDataMap?.get(key)?.let {
                                leadTrailData.trailFilterButtonState?.textData = it
                                leadTrailfilterPillDataPair.first?.let { index ->
                                    adapter.notifyItemChanged(index)
                                }
                                stickyViewToBeUpdated.setData(leadTrailData as? HorizontalPillRvData)
                            }
                        }
                    }
                    // This clears the caller's map after use, so the same texts are not applied
                    // again on the next call.
                    searchPillTextDataMap?.clear()
                }
            }
            // Only tab views have a callback key. Other views look up null, which finds nothing
            // unless a null key was stored.
            val stickViewType = when (stickyViewToBeUpdated) {
                is ZTabSnippetType6 -> TabSnippetType6Data::class.java
                is ZTabSnippetType5 -> TabSnippetType5Data::class.java
                is ZTabSnippetType4 -> TabSnippetDataType4::class.java
                else -> null
            }
            val onStickViewDataChanged = stickViewType?.let { viewToClassMap?.get(it) }

            // A sticky view is shown only when data was bound in this call, and hidden otherwise.
            // Any bound view also shows the header container.
            if (viewBackgroundAnimation) {
                //making Header Container as visible
                if (headerContainer?.visibility != View.VISIBLE) {
                    headerContainer?.visibility = View.VISIBLE
                }
                //making view as visible
                if (stickyViewToBeUpdated?.visibility != View.VISIBLE) {
                    stickyViewToBeUpdated?.visibility = View.VISIBLE
                }
                if (onStickViewDataChanged != null) {
                    onStickViewDataChanged.invoke()
                }
            } else {
                stickyViewToBeUpdated?.visibility = View.GONE
            }
        }
        // calling it after other sticky views are updated
        if (stickyTabLayout is ZTabSnippetType5 && shouldStickTabAtTop(adapter)) {
            // The type 5 tab list item is found here by its own sticky-on-scroll config, without
            // the index 0 check used by the list's sticky views.
            val type5Data = findStickyData<TabSnippetType5Data>(adapter).second
            if (type5Data != null) {
                stickyTabLayout.setData(type5Data)
            }
        }
        // A null stickyTabLayout counts as gone.
        if (stickOnTopViewList.none { stickOnTopView -> stickOnTopView?.visibility == View.VISIBLE } && (stickyTabLayout?.visibility ?: View.GONE) == View.GONE) {
            // when nothing is sticking on top - hide header layout
            headerContainer?.visibility = View.GONE
        }
    }

    /**
     * Binds the first sticky tab data of the view's own type and returns whether anything was
     * bound. Any other TabLayout returns false.
     */
    private fun bindStickyTabLayout(
        adapter: UniversalAdapter,
        stickyTabLayout: TabLayout,
    ): Boolean {
        when (stickyTabLayout) {
            is ZTabSnippetType6 -> {
                val tabData = findStickyData<TabSnippetType6Data>(adapter).second
                return if (tabData != null) {
                    stickyTabLayout.setData(tabData)
                    true
                } else false
            }

            is ZTabSnippetType5 -> {
                // nothing is bound when there is no type 5 tab or it is the first item
                val indexOfTabSnippetType5Data = adapter.items.indexOfFirst { it is TabSnippetType5Data }
                if (indexOfTabSnippetType5Data == -1 || indexOfTabSnippetType5Data == 0) {
                    return false
                }
                val tabData = findStickyData<TabSnippetType5Data>(adapter).second
                return if (tabData != null) {
                    stickyTabLayout.setData(tabData)
                    true
                } else false
            }

            is ZTabSnippetType4 -> {
                val tabData = findStickyData<TabSnippetDataType4>(adapter).second
                return if (tabData != null) {
                    stickyTabLayout.setData(tabData)
                    true
                } else false
            }
        }
        return false
    }

    /**
     * Finds the first item that should stick on top, of exactly type [T] unless [isStickyData] is given,
     * and returns its index with its sticky data if that is a [T]
     */
    private inline fun <reified T : BaseSnippetData> findStickyData(
        adapter: UniversalAdapter,
        noinline isStickyData: ((UniversalRvData) -> Boolean)? = null
    ): Pair<Int?, T?> {
        val items = adapter.items
        val index = items.indexOfFirst { data ->
            if (isStickyData != null) {
                isStickyData(data)
            } else if (data.javaClass == T::class.java) {
                shouldStickToTop(data as? T)
            } else {
                false
            }
        }.let { if (it == -1) null else it }
        val stickyData = getStickyData(items, index)
        return Pair(stickyData.first, stickyData.second as? T)
    }

    /**
     * This method will return the sticky data of the item at the given index
     *
     * - a tab snippet is its own sticky data
     * - for a snippet with sticky view data, the first item of its sticky item list is used once it is already animated,
     *   else the snippet itself if it is a type 59 snippet
     */
    private fun getStickyData(data: ArrayList<UniversalRvData>, index: Int?): Pair<Int?, Any?> {

        val stickData = index?.let { if (it == -1) null else it }?.let { stickyIndex ->
            when (val item = getItemAt(stickyIndex, data)) {
                is StickyViewDataProvider -> {
                    // check if data is already animated only one time.
                    val shouldShowAnimation = (item as? AnimationLoadState)?.isAlreadyAnimated ?: true
                    if (item.stickyViewData?.snippetData != null && shouldShowAnimation) {
                        // first item of the sticky item list
                        val stickBannerView =
                            item.stickyViewData?.snippetData as? SnippetItemListResponse<*>
                        // Once animated, the sticky view shows the first entry of the sticky item
                        // list, not the snippet itself; an empty or missing list yields null data
                        // with a non-null index.
                        Pair(stickyIndex, stickBannerView?.itemList?.let { getItemAt(0, it) } as V2ImageTextSnippetDataType59?)
                    } else {
                        Pair(stickyIndex, item as? V2ImageTextSnippetDataType59)
                    }
                }

                is TabSnippetType6Data -> Pair(index, item)

                is TabSnippetType5Data -> Pair(index, item)

                is TabSnippetDataType4 -> Pair(index, item)

                else -> Pair(index, null)
            }
        }

        // A null index gives Pair(null, null).
        return stickData ?: Pair(index, null)
    }

    private fun isTabStickyOnScroll(snippet: BaseTabSnippet?): Boolean {
        // A missing config or flag counts as not sticky.
        return snippet?.tabConfig?.shouldStickToTopOnScroll == true
    }

    /**
     * This method determines whether the given snippet should stick on top
     */
    private fun shouldStickToTop(data: BaseSnippetData?): Boolean {
        // A StickOnTopProvider sticks only if flagged and it is either a type 59 snippet or
        // carries sticky view data.
        return when (data) {
            is TabSnippetType6Data -> isTabStickyOnScroll(data)

            is TabSnippetType5Data -> isTabStickyOnScroll(data)

            is TabSnippetDataType4 -> isTabStickyOnScroll(data)

            is StickOnTopProvider -> data.shouldStickOnTop == true && (data is V2ImageTextSnippetDataType59 || (data as? StickyViewDataProvider)?.stickyViewData?.snippetData != null)

            else -> false
        }
    }

    /**
     * This uses the same rule as the StickOnTopProvider branch of shouldStickToTop, so the two
     * must change together. An empty list returns true.
     */
    fun isStickyDataAbsent(data: ArrayList<UniversalRvData>): Boolean =
        data.indexOfFirst { universalRvData ->
            when (universalRvData) {
                is StickOnTopProvider -> (universalRvData.shouldStickOnTop == true && (universalRvData is V2ImageTextSnippetDataType59 || (universalRvData as? StickyViewDataProvider)?.stickyViewData?.snippetData != null))
                else -> false
            }
        } == -1

    fun shouldStickTabAtTop(adapter: UniversalAdapter): Boolean {

        val indexOfSearchPills =
            adapter.items.indexOfFirst { it is HorizontalPillRvData }
        val tabSnippetData = adapter.items.find { it is TabSnippetType5Data } as? TabSnippetType5Data
        val indexOfTabSnippetType5Data = adapter.items.indexOfFirst { it is TabSnippetType5Data }
        val isStickyTypeNotBottom = tabSnippetData?.tabConfig?.shouldStickToTopOnScroll == true

        // Example: pills at 3 and the type 5 tab at 1 gives true; with no type 5 tab its index is
        // -1, so any pills give true. With neither, true only needs a sticky type 5 config, which
        // is then absent, so the result is false.
        return ((indexOfSearchPills > indexOfTabSnippetType5Data) || (isStickyTypeNotBottom && indexOfSearchPills == RecyclerView.NO_POSITION))
    }
}
