/*
 * Callable that shows the fragment's location snippet and top spacer, skipping either view while
 * it is null.
 */
package com.library.zomato.ordering.location.fragment

import android.view.View

internal class LocationContainerShowAction(private val fragment: LocationContainerFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.snippet?.visibility = View.VISIBLE
        fragment.topSpace?.visibility = View.VISIBLE
    }
}
