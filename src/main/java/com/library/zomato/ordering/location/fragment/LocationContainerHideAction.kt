/*
 * Callable that hides the fragment's top spacer and location snippet, skipping either view while
 * it is null.
 */
package com.library.zomato.ordering.location.fragment

import android.view.View

internal class LocationContainerHideAction(private val fragment: LocationContainerFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.topSpace?.visibility = View.GONE
        fragment.snippet?.visibility = View.GONE
    }
}
