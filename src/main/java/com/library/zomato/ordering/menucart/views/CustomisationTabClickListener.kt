/*
 * Handles a customisation tab click. With the soft keyboard up, it drops input focus and defers
 * the tab handling by 500 ms. Otherwise it passes the tab id straight to the view model's
 * showErrorMessage.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationTabViewHolder

class CustomisationTabClickListener(
    val fragment: MenuCustomizationFragment
) : CustomisationTabViewHolder.CustomisationTabCommunicator {
    override fun onTabClicked(data: MenuCustomisationTabRvData) {
        // A null activity, a host that isn't a MenuCartActivity, or a null keyboard value all fall
        // to the else branch.
        if ((fragment.activity as? MenuCartActivity)?.keyboardVisible?.value == true) {
            fragment.clearInputFocus()
            fragment.handler.postDelayed(MenuFragmentRunnable(fragment, data, 3), 500)
        } else {
            data?.tabId?.let { id ->
                fragment.getViewModel7()?.showErrorMessage(id, "tab")
            }
        }
    }
}
