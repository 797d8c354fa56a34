/*
 * Triggers the fragment manager's back press on each event, but only when the view model reports a
 * foreground cart.
 */
package com.library.zomato.ordering.menucart.views

class BackPressObserver(private val fragment: BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(event: Void?) {
        // A null view model counts as not foreground.
        if (fragment.viewModel?.isForegroundCart == true)
            fragment.supportFragmentManager?.onBackPressed()
    }
}
