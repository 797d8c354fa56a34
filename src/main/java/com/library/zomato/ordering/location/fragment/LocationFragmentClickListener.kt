/*
 * Handles clicks through onDebouncedClick by launching the held fragment's location search with
 * false.
 */
package com.library.zomato.ordering.location.fragment

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedClickListener

class LocationFragmentClickListener(val fragment: LocationFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        fragment.launchLocationSearch(false)
    }
}
