/*
 * Observer callback for a page refresh: it empties the top snippets list and the menu list, then
 * hands the emitted value to the fragment's view model.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.Lambda

internal class SetupObserversLambda2(private val fragment: MenuFragment) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        // Clear both lists before the page is refreshed
        val list = ArrayList<RecyclerView?>()
        list.add(fragment.topSnippetsRecyclerView)
        list.add(fragment.communicator.getMenuRecyclerView())
        for (recyclerView in list) {
            if (recyclerView != null) {
                val adapter = recyclerView.getAdapter()
                // Only a UniversalAdapter is cleared; any other adapter type casts to null and
                // keeps its items.
                val baseItemAdapter: BaseItemAdapter<*, *>? = adapter as? UniversalAdapter
                if (baseItemAdapter != null) {
                    baseItemAdapter.clearItems()
                }
            }
        }
        val viewModel: MenuCartViewContract? = fragment.menuViewModel
        if (viewModel != null) {
            // A value that is not MenuRefreshPageData arrives as null, and a null view model skips
            // the refresh after the lists are already cleared.
            viewModel.refreshPage(it as? MenuRefreshPageData)
        }
    }
}
