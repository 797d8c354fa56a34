/*
 * Observes search LiveData for a MenuSearchFragment: mode 0 selects a tab from a (string, int)
 * pair, passing the int first; any other mode shows the message dialog with the current search
 * text.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

class MenuSearchQueryObserver(
    private val fragment: MenuSearchFragment,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> (any as Pair<String, Int>?).also { pair ->
                fragment.viewModel?.setSelectedTab(pair!!.second, pair.first)
            }
            else -> (any as Boolean?).also {
                fragment.viewModel?.getMenuTabViewModel()?.showMessageDialog(fragment.searchBar.getText(), fragment.openSource)
            }
        }
    }
}
