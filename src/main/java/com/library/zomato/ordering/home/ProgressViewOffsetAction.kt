package com.library.zomato.ordering.home

/**
 * Callback that, when invoked, passes its stored isBelowTab flag to the fragment's
 * setProgressVisible.
 */
internal class ProgressViewOffsetAction(private val fragment: HomeListFragment,
                                        private val isBelowTab: Boolean) : () -> Unit {
    override fun invoke() {
        fragment.setProgressVisible(isBelowTab)
    }
}
