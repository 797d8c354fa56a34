/*
 * Handles load-more results for one horizontal rail on the home list, found by id. It looks up the
 * rail's data item in the fragment's main adapter and, when the rail's row is on screen, the
 * rail's own adapter from its view holder. LOADING marks the load-more state STARTED, and SUCCESS
 * and ERROR mark it FINISHED. SUCCESS also aligns title min lines across old and new cards, then
 * appends the new cards to the rail's adapter. Any other status is ignored.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.utils.HorizontalListLoadMoreHelper
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalAdapterProvider
import com.zomato.ui.lib.data.MinLinesPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19

class HomeListFragmentObserveEvents11(val homeFragment: HomeListFragment) :
    Function1<HorizontalListLoadMoreHelper.HorizontalListLoadMoreResourceData, Unit> {
    override fun invoke(it: HorizontalListLoadMoreHelper.HorizontalListLoadMoreResourceData) {
        val id = it.id
        val data = it.data

        // Adapter of the horizontal rail with this id, taken from its view holder
        val rvAdapter = homeFragment.recyclerView?.let { rv ->
            homeFragment.adapter.items.withIndex().firstOrNull {
                it.value is HorizontalListData && (it.value as? Identifiable)?.id == id
            }?.index
                ?.let {
                    // This is null when the row has no bound view holder, so rvAdapter is null and
                    // below only the data item's state changes.
                    rv.findViewHolderForAdapterPosition(it)
                }
                ?.let {
                    it as? UniversalAdapterProvider
                }?.getUniversalAdapter()
        }

        // The item is matched by id alone, so if the first match is not a rail, the cast below
        // gives null and no state is recorded on the data.
        val itemData = homeFragment.adapter.items.firstOrNull {
            (it as? Identifiable)?.id == id
        }

        val item = itemData as? HorizontalListData

        when (data.status) {
            Resource.Status.SUCCESS -> {

                item?.lastRequestLoadMoreRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED
                rvAdapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)

                //Min Lines
                rvAdapter?.let { nnRvAdapter ->
                    val oldItems = item?.horizontalListItems
                    val newItems = data.data

                    if (oldItems != null && newItems != null) {
                        // The baseline is the first old card's titleMinLines if that card is a
                        // type 19 snippet, and 1 otherwise.
                        val maxOldMinLines = oldItems?.firstOrNull()
                            ?.let {
                                (it as? V2ImageTextSnippetDataType19)
                            }
                            ?.titleMinLines ?: 1

                        var maxNewMinLines = 1

                        // Each new type 19 card is raised to at least the baseline, and
                        // maxNewMinLines ends as the last card's value. With baseline 2, new cards
                        // at 1 and 3 become 2 and 3, which gives 3.
                        newItems?.mapNotNull {
                            it as? V2ImageTextSnippetDataType19
                        }?.forEach {
                            val minLines = maxOf(maxOldMinLines, it.titleMinLines)
                            maxNewMinLines = minLines
                            it.titleMinLines = minLines
                        }

                        // The existing cards are re-bound with a MinLinesPayload (3 in the case
                        // above) only when new cards need more lines, so old and new cards match.
                        if (maxNewMinLines > maxOldMinLines && nnRvAdapter.itemCount > 0) {
                            nnRvAdapter.notifyItemRangeChanged(
                                0,
                                oldItems.count(),
                                MinLinesPayload(maxNewMinLines)
                            )
                        }
                    }
                }

                // This runs after the min-lines step, so appended cards already carry the raised
                // values. A null or empty result, or a missing rail adapter, appends nothing.
                data.data?.let {
                    (it as List<UniversalRvData>)
                }?.takeUnless {
                    CommonExtensions.isNullOrEmpty(it)
                }?.let { list ->
                    rvAdapter?.let { BaseItemAdapter.appendAll(it, list) }
                }
            }
            Resource.Status.ERROR -> {
                item?.lastRequestLoadMoreRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED
                rvAdapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
            }
            Resource.Status.LOADING -> {
                item?.lastRequestLoadMoreRequestState = UniversalAdapter.LoadMoreRequestState.STARTED
                rvAdapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
            }
            else -> {}
        }
    }
}
