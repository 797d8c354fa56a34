/*
 * Forwards menu search bar events to the fragment's view model when it implements
 * MenuTabViewModelContract. Otherwise every callback does nothing.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.MenuTabViewModelContract
import com.zomato.ui.atomiclib.molecules.VSearchBar

class SearchBarListener(private val fragment: MenuSearchFragment) : VSearchBar.VSearchBarListener {

    override fun onSearchQuery(s: String) {
        when {
            // pillClicked works as a one-shot flag. The next query is reported with source "pill"
            // and the flag is cleared; later queries use the fragment's open source.
            fragment.pillClicked == true -> {
                (fragment.viewModel as? MenuTabViewModelContract)?.showMessageDialog(s,"pill")
                fragment.pillClicked = false
            }
            else -> (fragment.viewModel as? MenuTabViewModelContract)?.showMessageDialog(s, fragment.openSource)
        }
    }

    override fun onSearchCancelled() {}

    override fun onTextBeforeChange(s: String?) {}

    override fun onMicClicked() { (fragment.viewModel as? MenuTabViewModelContract)?.showToast(fragment.openSource) }

    override fun onFocusChanged() {}

    override fun onEmptyQuery(clearedText: String) {
        (fragment.viewModel as? MenuTabViewModelContract)?.dismissDialog()
    }

}
