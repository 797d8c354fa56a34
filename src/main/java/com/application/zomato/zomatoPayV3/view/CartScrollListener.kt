/*
 * On every scroll, reads the first visible cart item and tells the fragment's view model which
 * header state to use.
 */
package com.application.zomato.zomatoPayV3.view

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48

class CartScrollListener(private val fragment: ZomatoPayV3CartFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any other layout manager yields -1, which the bounds check rejects, so no update is
        // made.
        val index = (recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        if (index > -1 && index < fragment.adapter.itemCount) {
            if (fragment.adapter.getItem(index) is ImageTextSnippetDataType48) {
                fragment.viewModel.updateHeaderState(false)
            } else {
                fragment.viewModel.updateHeaderState(true)
            }
        }
    }
}
