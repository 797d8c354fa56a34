/*
 * Retry listener given to the post list's overlay renderer rows.
 */
package com.library.zomato.ordering.feed.ui.fragment

import com.library.zomato.ordering.menucart.rv.renderers.UniversalOverlayRenderer.OnRetryClickListener

class FeedRetryListener: OnRetryClickListener {
    override fun onRetryClicked() {

    }
}
