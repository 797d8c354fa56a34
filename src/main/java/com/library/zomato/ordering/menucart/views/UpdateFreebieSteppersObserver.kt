/*
 * Calls the view model's updateFreebieSteppers with true, but only when the flag is true and a
 * view model exists.
 */
package com.library.zomato.ordering.menucart.views

class UpdateFreebieSteppersObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(shouldUpdate: Boolean?) {
        if (shouldUpdate == true) {
            fragment.viewModel?.updateFreebieSteppers(true)
        }
    }
}
