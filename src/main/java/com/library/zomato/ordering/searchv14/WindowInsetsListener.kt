/*
 * Stores the top system window inset on the fragment and removes the header view's padding, then
 * returns the same insets.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import android.view.WindowInsets

class WindowInsetsListener(private val fragment: SearchV14Fragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        fragment.windowInsetTop = insets.systemWindowInsetTop
        fragment.headerView?.setPadding(0, 0, 0, 0)
        return insets
    }
}
