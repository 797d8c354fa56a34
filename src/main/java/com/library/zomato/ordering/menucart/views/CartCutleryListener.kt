/*
 * Connects the cutlery checkbox section to the cart view model. The view model decides whether the
 * checkbox animates, records finished animations in its featureFlags map and receives checks.
 * Errors go to the crash reporter.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.CutlerySectionData
import com.library.zomato.ordering.menucart.rv.viewholders.CutlerySectionViewHolder
import com.zomato.commons.logging.CrashReporter

class CartCutleryListener(private val fragment: BaseCartFragment) : CutlerySectionViewHolder.CutlerySectionListener {

    /**
     * Without a view model the answer is false, so the checkbox is not animated.
     */
    override fun shouldAnimateCheckbox(rvId: String?): Boolean  =
            fragment.viewModel?.isItemVisible(rvId) ?: false
    

    override fun onCheckboxAnimationFinished(s: String?) {
        fragment.viewModel?.run {
            // Sets the flag stored under this id to false. A null id leaves the map unchanged.
            s?.run { featureFlags[this] = false }
        }
    }

    override fun onError(e: Exception) {
        CrashReporter.logException(e)
    }

    override fun onSectionChecked(data: CutlerySectionData?) {
        fragment.viewModel?.onCheckBoxChanged(data, true)
    }
}
