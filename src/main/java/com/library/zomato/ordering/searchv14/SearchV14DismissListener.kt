/*
 * Relays the popup window's dismissal to the fragment's static onPopupDismissed handler, passing
 * the fragment this listener was built with.
 */
package com.library.zomato.ordering.searchv14

import android.widget.PopupWindow

class SearchV14DismissListener(
    private val fragment: SearchV14Fragment
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        SearchV14Fragment.onPopupDismissed(fragment)
    }
}
