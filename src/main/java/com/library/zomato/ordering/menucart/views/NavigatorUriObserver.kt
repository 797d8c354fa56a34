/*
 * Opens each received Uri as a deep link through the fragment's navigator.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri

class NavigatorUriObserver(private val fragment: BaseCartFragment) : (Uri) -> Unit {
    override fun invoke(it: Uri) {
        fragment.navigator.openDeepLink(it)
    }
}
