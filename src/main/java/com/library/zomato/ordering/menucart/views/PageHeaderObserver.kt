/*
 * When asked to hide, sets the cart page header's icon, title and non-empty subtitle to INVISIBLE,
 * which keeps their space, and shows its placeholder view.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

class PageHeaderObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(shouldHide: Boolean?) {

        val cartPageHeader = fragment.pageHeader ?: return
        val shouldHideHeader = shouldHide ?: false
        // Only hiding is handled, so false or null leaves the header as it is and nothing here
        // makes the views visible again.
        if (shouldHideHeader) {
            cartPageHeader.iconView?.visibility = View.INVISIBLE
            cartPageHeader.titleView?.visibility = View.INVISIBLE
            // The subtitle is hidden only when it has non-empty text.
            if (cartPageHeader.headerData?.subtitleData != null && cartPageHeader.headerData?.subtitleData?.text.isNullOrEmpty().not()) {
                cartPageHeader.subtitleView?.visibility = View.INVISIBLE
            }
            cartPageHeader.placeholderView?.visibility = View.VISIBLE
        }
    }
}
