/*
 * Runnable that, for actionType 0, runs the fragment's completely-visible notification; any other
 * value asks a non-null view model to show an item with delay.
 */
package com.library.zomato.ordering.home

class DeferredHomeAction(
        val fragment: HomeListFragment,
        private val actionType: Int
    ): Runnable {

    override fun run() {

        when(actionType){
            0 ->
                HomeListFragment.notifyCompletelyVisibleItem(fragment)
            else ->
                if (fragment.viewModel != null) {
                    fragment.viewModel.triggerShowItemWithDelay()
                }
        }

    }
}
