/*
 * Routes LiveData updates to a fragment or to a plain callback chosen by kind, casting target to
 * match. For header data it either binds a HeaderSnippetType1Data into the collapsing header and
 * rewires the app bar offset listener, or shows any other first item in the header recycler.
 */
package com.application.zomato.genericHeaderFragmentComponents

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

// kind selects the callback: 0 = header data, 1 = refresh event, else a plain (Any?) -> Unit
internal class GenericHeaderObserver(private val target: Any, private val kind: Int) :
    Observer<Any?> {

    /**
     * Detaches the offset listener added on the previous header bind, so repeated binds leave at
     * most one listener from this observer attached.
     */
    private var removeHeaderOffsetListener: (() -> Unit)? = null

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> with(target as HomeListGenericHeaderFragment) {
                // A null list hides both header views and empties the header adapter.
                val items = t as List<UniversalRvData?>?
                if (items == null) {
                    binding?.headerRecyclerView?.isVisible = false
                    collapsingRoot?.isVisible = false
                    headerAdapter.replaceItems(emptyList())
                    return
                }
                // An empty list, or a null first item, returns without changing visibility or the
                // adapter contents.
                val headerData = items.firstOrNull() ?: return

                if (headerData is HeaderSnippetType1Data) {
                    collapsingRoot?.isVisible = true
                    rootLayout?.let {
                        viewModel.setupHeaderData(viewModel, it,headerData, ClickActionListener(headerData, 1, target))
                        // The old listener is removed before the new one is added. The removal
                        // lambda captures the app bar as it is now, so it still works if
                        // headerRoot changes later.
                        removeHeaderOffsetListener?.invoke()
                        val offsetListener = viewModel.getAppBarLayoutOffsetListener({ onHeaderCollapsed() }, { onHeaderExpanded() }, isCollapsedLambda)
                        val appBar = headerRoot
                        appBar?.addOnOffsetChangedListener(offsetListener)
                        removeHeaderOffsetListener = { appBar?.removeOnOffsetChangedListener(offsetListener) }
                    }
                } else {
                    // Any other first item type is shown through the header recycler, and only
                    // that single item is shown.
                    binding?.headerRecyclerView?.isVisible = true
                    headerAdapter.replaceItems(listOf(headerData))
                }
            }
            1 -> with(target as HomeListGenericHeaderFragment) {
                viewModel.fetchData(null)
            }
            else -> with(target as (Any?) -> Unit) {
                invoke(t)
            }
        }
    }
}
