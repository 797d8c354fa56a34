/*
 * Load-more view holder whose loading, reset and error hooks do nothing, so the list shows no
 * loading or error state through it.
 */
package com.library.zomato.ordering.home

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

class HomeListPlaceholderViewHolder(viewGroup: ViewGroup) : LoadMoreViewHolder(viewGroup) {

    override fun showLoading(more: Any?) {
    }

    override fun reset() {
    }

    override fun showError(errorString: Any?, error: String?) {
    }

    companion object {
    }
}
