/*
 * When the hint animation ends, attaches the fragment's pull-to-refresh helper to its recycler
 * view with the given height; if the list or the helper is null, nothing happens.
 */
package com.application.zomato.user.genericlisting.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class PullToRefreshAnimatorListener(    private val fragment: GenericListingFragment,
                                        private val height : Float,) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.recyclerView?.let {
            fragment.pollingHelper?.pullToRefreshHelper?.attachToRecyclerView(it,height)
        }
    }
}
