/*
 * Drives loading feedback for the fragment. With code 0 an emitted row is removed from the list;
 * with any other code a Boolean shows or hides the shimmer placeholder.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class LoadingStateObserver(private val fragment: OrderForSomeOneFragment, val code: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (code) {
            0 -> {
                (value as UniversalRvData?)?.let { data ->
                    fragment.adapter?.removeItem(data)
                }
            }
            else -> {
                // A null value leaves the shimmer as it is. True makes it visible and starts the
                // animation; false hides it with GONE, so it takes no layout space, and stops the
                // animation.
                val isVisible = value as Boolean?
                isVisible?.let {
                    fragment.shimmerView.apply {
                        if (it) {
                            visibility = View.VISIBLE
                            startShimmer()
                        } else {
                            visibility = View.GONE
                            stopShimmer()
                        }
                    }
                }
            }
        }
    }
}
