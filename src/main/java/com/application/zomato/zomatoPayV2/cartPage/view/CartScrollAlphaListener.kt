/*
 * Fades the toolbar title in as the cart list scrolls down, from clear at the top to opaque once
 * the offset reaches scrollRange.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import androidx.recyclerview.widget.RecyclerView

class CartScrollAlphaListener(val scrollRange: Int, val cartFragment: ZomatoPayV2CartFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With scrollRange 200, offset 50 gives 0.25 and offset 300 gives 1.5, which is capped to
        // 1.
        var alpha = recyclerView.computeVerticalScrollOffset().toFloat() / scrollRange
        if (alpha > 1f)
            alpha = 1f
        cartFragment.toolbarTitle?.alpha = alpha
    }
}
