/*
 * Observer for the home list fragment with two modes. Mode 0 refetches the initial data of the
 * fragment when a RefreshSubTabsData event names the sub-tab page type of this fragment. Any other
 * mode shows or hides the tab snippet for the given data and sets the top padding of the pill row.
 * It also sets the top padding of the list so that content starts below the tab bar when the tab
 * UI is active.
 */
package com.library.zomato.ordering.home

import android.view.View
import com.application.zomato.R
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

class HomeTabObserver<T>(private val fragment: HomeListFragment, private val mode: Int) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        when (mode) {
            0 -> {
                val it = value as EventMessage
                var isActionTapped = false
                // The fragment is left untouched when the event carries any other data, or when
                // its ids are null or do not contain subTabPageType.
                if (it.data is RefreshSubTabsData) {
                    val event = it.data as RefreshSubTabsData
                    if (event.ids != null && event.ids?.contains(fragment.subTabPageType) == true) {
                        isActionTapped = true
                    }
                }
                if (isActionTapped) {
                    HomeListFragment.fetchInitialData(fragment)
                }
            }
            else -> {
                val data = value as BaseTabSnippet?
                if (data != null) {
                    fragment.tabSnippet?.visibility = View.VISIBLE
                    fragment.tabSnippet?.listener = fragment.viewModel
                    fragment.tabSnippet?.setData(data)
                    // ProgressViewOffsetAction is queued to run once the tab snippet has been laid
                    // out.
                    fragment.tabSnippet.runAfterLayout(
                        ProgressViewOffsetAction(
                            fragment,
                            false,
                        ),
                    )
                    // The pill row gets macro spacing as its top padding when a tab snippet is
                    // shown, and micro spacing when it is hidden. The other sides of the padding
                    // are kept.
                    val pillsMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    fragment.pillView?.setPadding(
                        fragment.pillView?.paddingStart ?: 0,
                        pillsMargin,
                        fragment.pillView?.paddingEnd ?: 0,
                        fragment.pillView?.paddingBottom ?: 0,
                    )
                } else {
                    val pillsMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    fragment.pillView?.setPadding(
                        fragment.pillView?.paddingStart ?: 0,
                        pillsMargin,
                        fragment.pillView?.paddingEnd ?: 0,
                        fragment.pillView?.paddingBottom ?: 0,
                    )
                    fragment.tabSnippet?.visibility = View.GONE
                }
                var topPadding = fragment.getMicroSpacing()
                // Null data still adds the type 3 height here when the tab UI is active, because
                // only TabSnippetType5Data picks the type 5 height. For example, 4 px of micro
                // spacing plus a type 3 height of 48 px gives 52 px.
                if (fragment.viewModel.isTabUiActive()) {
                    topPadding += if (data is TabSnippetType5Data) {
                        ResourceHelper.getDimensionPixelSize(R.dimen.tab_snippet_type_5_height)
                    } else {
                        ResourceHelper.getDimensionPixelSize(R.dimen.tab_snippet_type_3_height)
                    }
                }
                fragment.recyclerView?.setPadding(
                    fragment.recyclerView?.paddingLeft ?: 0,
                    topPadding,
                    fragment.recyclerView?.paddingRight ?: 0,
                    fragment.recyclerView?.paddingBottom ?: 0,
                )
            }
        }
    }
}
