/*
 * Sets cart button visibility, where only an explicit false hides it with GONE and null or true
 * shows it.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

class CartButtonVisibilityObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) = fragment.cartButton.setVisibility(if (isVisible == false) View.GONE else View.VISIBLE)
}
