/*
 * Zero-argument callback that reloads the view model's page with its tab and filter, forwarding
 * whether a filter was just applied.
 */
package com.library.zomato.ordering.searchv14

class RetainTabFilterRefreshAction(private val fragment: SearchV14Fragment, private val isAfterApplyingFilter : Boolean) : Function0<Unit> {
    override fun invoke() {
        with(fragment.viewModel) {
            refreshPageWithTabAndFilter(isAfterApplyingFilter)
        }
    }
}
