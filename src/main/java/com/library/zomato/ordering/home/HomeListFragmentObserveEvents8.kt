/*
 * Opens the received string as a deep link using the fragment's context, and does nothing while
 * the fragment has no context.
 */
package com.library.zomato.ordering.home

import com.zomato.zdatakit.utils.AppIntentUtils

class HomeListFragmentObserveEvents8(val homeFragment: HomeListFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        homeFragment.context?.let { context ->
            AppIntentUtils.openDeepLink(context, it, null)
        }
    }
}
