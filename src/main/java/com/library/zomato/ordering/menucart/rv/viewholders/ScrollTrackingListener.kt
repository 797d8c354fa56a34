/*
 * Sends two analytics events, each at most once, as a horizontal scroll view moves. The first
 * comes on the first scroll of any kind; the second comes when the visible right edge reaches
 * within 20px of the last child's right edge. The two flags are shared BooleanRefs owned by the
 * caller, so the "already sent" state outlives this listener. The builder is read each time an
 * event fires, so it reports its contents at that moment.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.ui.lib.utils.HorizontalScrollViewWithScrollListener
import kotlin.jvm.internal.Ref

class ScrollTrackingListener(
    private val reachedStart: Ref.BooleanRef,
    private val impressionBuilder: StringBuilder,
    private val scrollView: HorizontalScrollViewWithScrollListener,
    private val reachedEnd: Ref.BooleanRef
) : HorizontalScrollViewWithScrollListener.OnScrollChangedListener {
    override fun onScrollChanged() {
        if (!reachedStart.element) {
            reachedStart.element = true

            LocationAnalytics.trackJumboMenuHeroImpression(
                "O2MenuHeroScolledImpression",
                impressionBuilder.toString()
            )
        }

        // The last child is used as the end marker, so the view must have at least one child when
        // a scroll happens.
        val view = scrollView.getChildAt(scrollView.childCount-1)
        // The visible right edge is within 20px of the end of the last child
        if ((scrollView.scrollX + scrollView.width - view.right) >= -20 && !reachedEnd.element) {
            LocationAnalytics.trackJumboMenuHeroImpression(
                "O2MenuHeroScolledTillEndImpression",
                impressionBuilder.toString()
            )
            // Setting the flag stops later scroll callbacks from sending the end event again.
            reachedEnd.element = true
        }
    }
}
