/*
 * On each signal, sets the view model's bottom padding to the toolbar's measured height plus the
 * timeline container's measured height.
 */
package com.zomato.crystal.view

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels

class ObserveLiveData46(private val fragment: CrystalFragmentV2) : (Void?) -> Unit {
    override fun invoke(signal: Void?) {
        val fragment = fragment
        val viewmodel = fragment.viewModel

        // A missing toolbar counts as 0, and a missing container falls back to size_100, or 0
        // without a context. With a 168 px toolbar, no container and a 300 px size_100, this gives
        // 468.
        viewmodel?.setBottomPadding(
            (fragment.toolbar?.measuredHeight ?: 0) +
                (fragment.timelineContainer?.measuredHeight ?: fragment.context?.let { getDimenPixels(R.dimen.size_100, it) } ?: 0)
        )
    }
}
