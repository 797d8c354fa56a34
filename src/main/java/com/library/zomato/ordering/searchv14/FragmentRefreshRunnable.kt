/*
 * Runnable that refreshes the given fragment through SearchV14Fragment's static refreshFragment.
 */
package com.library.zomato.ordering.searchv14

class FragmentRefreshRunnable(private val fragment : SearchV14Fragment) : Runnable {
    override fun run() {
        SearchV14Fragment.refreshFragment(fragment)
    }
}
