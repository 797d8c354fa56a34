/*
 * Extends HomeListFragment with a view model built from fragment arguments, and tells a parent
 * fragment that implements Callbacks whether the list has scrolled past its top header snippets.
 * When header snippets arrive, their count is stored and a scroll listener is attached. On each
 * scroll, the listener compares the first visible position with that count. scrollToTop trims the
 * list back to the mixed-pills row and then requests data again with the applied filters.
 */
package com.library.zomato.ordering.home

import com.zomato.android.zcommons.baseClasses.RequestType
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.SearchHeaderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.DeferredUpdateHelper
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData

class DiningHomeListFragment : HomeListFragment() {
    /**
     * Item count of the latest SearchHeaderData; while it is zero, the scroll listener returns
     * without calling the parent.
     */
    var headerSnippetCount: Int = 0

    override fun getMicroSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    }

    override fun createViewModel(): HomeListViewModel {
        // A missing argument, or one that is not a HashMap, gives null through the safe cast.
        val extraParams = (arguments?.getSerializable("KEY_EXTRA_QUERY_PARAMS")) as? HashMap<String, String>
        // A null subTabPageType is checked as an empty string, and the enabled flag is false when
        // there are no activity callbacks.
        val viewModel = ViewModelProvider(
            this,
            DiningHomeListViewModel.Factory(
                repository,
                curator,
                this,
                getSnippetInteractionProvider(
                    requireActivity(),
                    subTabPageType
                ),
                activityCallbacks?.isPageTypeEnabled(subTabPageType ?: "") ?: false
            )
        ).get(DiningHomeListViewModel::class.java)
        val params = arguments?.getString("KEY_EXTRA_POST_BODY_PARAMS")
        viewModel.setExtraQueryParams(extraParams)
        viewModel.postBodyParams = params
        viewModel.subTabPageType = this.subTabPageType
        return viewModel
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            if (headerSnippetCount == 0) return
            val layoutManager = rv.layoutManager
            // Non-grid layout managers report position 0, so the header always counts as in view
            // for them; the grid case uses the first item that is even partly visible.
            val firstCompletelyVisibleChildPosition = if (layoutManager is GridLayoutManager) {
                layoutManager.findFirstVisibleItemPosition()
            } else {
                0
            }
            // With 3 header snippets, position 3 reports scrolled out and position 2 reports
            // scrolled in; this runs on every scroll event, not only when the state changes.
            if (firstCompletelyVisibleChildPosition >= headerSnippetCount) {
                (parentFragment as? DiningHomeListFragment.Callbacks)?.onHeaderScrolledOut(null)
            } else {
                (parentFragment as? DiningHomeListFragment.Callbacks)?.onHeaderScrolledIn(null)
            }
        }
    }

    override fun scrollToTop() {
        val index = adapter.items.indexOfFirst {
            it is HorizontalListData &&
                    it.listType == "MIXED_PILLS"
        }
        // When the pills row is found, the list is trimmed after it instead of being cleared.
        if (index != -1) {
            if (index > 0) {
                // Stickiness stays off until the deferred animation update fires; the callback
                // then turns it back on and removes itself, so it runs only once.
                mStickyHeadHelper?.setStickyEnabled(false)
                animationHelper?.callback = object : DeferredUpdateHelper.UpdateCallback {
                    override fun onUpdate() {
                        mStickyHeadHelper?.setStickyEnabled(true)
                        animationHelper?.callback = null
                    }
                }
            }
            adapter.notifyItemChanged(index)
            // Removes everything after the pills row; with the row at index 2 and 10 items, 7
            // items are removed starting at 3.
            adapter.removeRange(index + 1, adapter.itemCount - index - 1)
            this@DiningHomeListFragment.updateFilterPills(false)
            animationHelper?.scheduleUpdate()
        } else {
            adapter.clearItems()
        }
        // Filtered data is requested again on both branches.
        viewModel.getDataWithAppliedFilters(RequestType.FILTERS)
    }

    override fun onObserveTopHeaderSnippets(searchHeaderData: SearchHeaderData?) {
        headerSnippetCount = searchHeaderData?.items?.size ?: 0
        // Removing before adding keeps repeated header updates from stacking duplicate listeners.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
        (parentFragment as? Callbacks)?.updateHeaderSnippet(searchHeaderData) {
        }
    }

    /**
     * Both scroll methods are called from this fragment with null.
     */
    interface Callbacks : HomeListFragment.HomeHeaderCallbacks {
        fun onHeaderScrolledOut(show: Boolean?)
        fun onHeaderScrolledIn(storeSnippetActive: Boolean?)
    }

    companion object
}
