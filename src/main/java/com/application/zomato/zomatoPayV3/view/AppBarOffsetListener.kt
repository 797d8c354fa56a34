/*
 * Toggles the fragment's toolbar title as the app bar collapses past a pixel threshold, using the
 * fragment's isToolbarShown flag so each change is applied once.
 */
package com.application.zomato.zomatoPayV3.view

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarOffsetListener(
    val threshold: Int,
    val fragment: ZomatoPayV3CartFragment
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is zero or negative, so abs turns it into scrolled distance; with
        // threshold 100, an offset of -150 shows the title.
        if (abs(verticalOffset) > threshold) {
            if (!fragment.isToolbarShown) {
                fragment.isToolbarShown = true
                fragment.binding.toolbarTitle.visibility = View.VISIBLE
            }
        } else if (fragment.isToolbarShown) {
            fragment.isToolbarShown = false
            fragment.binding.toolbarTitle.visibility = View.GONE
        }
    }
}
