/*
 * On a scroll while the fragment's activity is alive, hides the keyboard and then detaches the
 * fragment's scrollListener from the RecyclerView.
 */
package com.application.zomato.gold.newgold.cart.views

import androidx.recyclerview.widget.RecyclerView
import com.zomato.zdatakit.utils.AppIntentUtils

class CartScrollListener(
    val fragment: GoldCartFragment
) : RecyclerView.OnScrollListener() {
    
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!AppIntentUtils.isActivityGone(fragment.activity)) {
            fragment.callbacks?.hideKeyboard(null)
            recyclerView.removeOnScrollListener(fragment.scrollListener)
        }
    }
}
