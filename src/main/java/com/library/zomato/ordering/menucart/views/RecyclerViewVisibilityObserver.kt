/*
 * Sets RecyclerView visibility, where only an explicit false hides it with GONE and null or true
 * shows it.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

class RecyclerViewVisibilityObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) = fragment.recyclerView.setVisibility(if (isVisible == false) View.GONE else View.VISIBLE)
}
