/*
 * When a popup window is dismissed, reruns the fragment's completely-visible item notification.
 */
package com.library.zomato.ordering.home

import android.widget.PopupWindow

class HomeListDismissListener(private val fragment: HomeListFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        HomeListFragment.notifyCompletelyVisibleItem(fragment)
    }
}
