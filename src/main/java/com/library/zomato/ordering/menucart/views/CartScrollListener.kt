/*
 * On every scroll event, updates the cart fragment's bottom padding, switches its header look at a
 * scroll offset threshold, and refreshes its data.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.ColorData

class CartScrollListener(private val fragment: BaseCartFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.setBottomPadding(fragment.scrollOffset + dy)
        fragment.setBottomPadding(Math.max(0, fragment.scrollOffset))

        // With an offset of 6 the background turns white and the separator shows; at 5 or less the
        // separator is hidden.
        if (fragment.scrollOffset > 5) {
            fragment.setBackgroundColor2(ColorData("white"))
            fragment.separator.visibility = View.VISIBLE
        } else {
            fragment.separator.visibility = View.GONE
            // Without a header value the background keeps its current colour.
            fragment.viewModel?.cartResHeader?.value?.let { header ->
                fragment.setBackgroundColor2(header.bgColor)
            }
        }

        fragment.notifyDataChanged()
    }
}
