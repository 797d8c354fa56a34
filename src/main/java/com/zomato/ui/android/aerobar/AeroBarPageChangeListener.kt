/*
 * Drives the aerobar ViewPager's auto-scroll, impression tracking and rating-height adjustment
 * from page events, sharing state through the AeroBarViewHolder host and AeroBarManager.
 * onPageSelected writes the selected index into AeroBarManager.pendingCount. onPageScrolled and
 * the idle branch then read that value as the current card. A drag sets
 * AeroBarManager.initialized, after which reaching idle no longer re-queues host.autoScrollTask.
 */
package com.zomato.ui.android.aerobar

import androidx.viewpager.widget.ViewPager
import com.zomato.commons.helpers.getOrNull

class AeroBarPageChangeListener(val host: AeroBarViewHolder) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                // Idle parks host.currentPosition at maxPosition, which onPageScrolled takes as
                // the signal to work out a new position on the next scroll.
                host.autoScrollActive = true
                host.currentPosition = host.maxPosition

                // The auto-scroll task is re-queued only while no drag or touch has set
                // initialized; removing it first keeps a single pending post.
                if (!AeroBarManager.initialized) {
                    host.viewPager?.removeCallbacks(host.autoScrollTask)
                    host.viewPager?.postDelayed(host.autoScrollTask, host.autoScrollDelayMs.toLong())
                }

                val currentPos = AeroBarManager.pendingCount
                val currentCardData = getOrNull(currentPos, AeroBarManager.getDataCopy())

                if (currentCardData?.isRatingSnippetVisible == true && !currentCardData.isRatingAnimationPlayed) {
                    val child = host.viewPager?.getChildAt(currentPos)
                    val expandedCard = (child as? V2AeroBarItemViewWrapper)?.expandedCard
                    if (expandedCard != null && currentCardData != null && currentCardData.isRatingSnippetVisible && !currentCardData.isRatingAnimationPlayed) {
                        expandedCard.adjustRatingHeight(currentCardData)
                    }

                }
            }

            ViewPager.SCROLL_STATE_DRAGGING -> {
                // Marking initialized stops the idle branch from restarting auto-scroll after the
                // user has dragged.
                AeroBarManager.initialized = true
                host.autoScrollActive = false
                host.viewPager?.removeCallbacks(host.autoScrollTask)
            }

            else -> {
                host.autoScrollActive = false
                host.viewPager?.removeCallbacks(host.autoScrollTask)
            }
        }
    }


    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val currentPosition = AeroBarManager.pendingCount

        // Runs only while currentPosition still holds the maxPosition set at idle. With offset 0
        // it picks 0 on the first page and defaultPosition on the last. Otherwise distance = 1 -
        // offset decides: offset 0.3 gives 0.7 and defaultPosition, offset 0.8 gives 0.2 and 0,
        // and exactly 0.5 takes the first branch.
        if (host.currentPosition == host.maxPosition && positionOffset >= 0) {
            if (positionOffset == 0f && currentPosition == 0) {
                host.currentPosition = 0
            } else {
                val isLastPosition = positionOffset == 0f &&
                        currentPosition == (host.viewPager?.adapter?.count ?: 0) - 1

                if (isLastPosition) {
                    host.currentPosition = host.defaultPosition
                } else {
                    val distance = 1f - positionOffset
                    when {
                        distance >= 0.5 -> host.currentPosition = host.defaultPosition
                        distance <= 0.5 -> host.currentPosition = 0
                    }
                }
            }
        }

        if (AeroBarViewHolder.isNavigable(host, currentPosition)) {
            AeroBarViewHolder.trackItemImpression(host, currentPosition)
        }

        // The first fully settled callback, with no offset and no pixels, records page 0 through
        // onPageSelected; setting autoScrollEnabled keeps this from repeating.
        if (!host.autoScrollEnabled && positionOffset == 0f && positionOffsetPixels == 0) {
            onPageSelected(0)
            host.autoScrollEnabled = true
        }
    }

    override fun onPageSelected(position: Int) {
        host.scrollIndex = position
        AeroBarManager.pendingCount = position

        val dataList = AeroBarManager.getDataCopy()
        val currentCardData = getOrNull(position, dataList)
        val child = host.viewPager?.getChildAt(position)

        (child as? MultiCardAeroBarView)?.trackImpressions()
            ?: (host.viewPager?.getChildAt(position) as? V2AeroBarItemViewWrapper)?.expandedCard?.let {
                if (it.data?.isEventCaptured != true) {
                    it.data?.isEventCaptured = true
                    AeroBarTracker.trackImpression(it.data, null, null, null)
                }
            }

        currentCardData?.let { AeroBarAnalytics.recordImpression(it) }
        // The rating height is adjusted once per card, which is then marked played by id; a null
        // id is passed as an empty string.
        if (currentCardData?.isRatingSnippetVisible == true && !currentCardData.isRatingAnimationPlayed) {
            val childAtPosition = host.viewPager?.getChildAt(position)
            val expandedCardForRatingAnimation =
                (childAtPosition as? V2AeroBarItemViewWrapper)?.expandedCard
            expandedCardForRatingAnimation?.adjustRatingHeight(currentCardData)
            currentCardData.id.orEmpty().let {
                AeroBarManager.setRatingAnimationPlayed(true, it)
            }
        }
        // Neighbouring cards are passed to setRatingAnimationPlayed with false; off either end of
        // the list the id passed can be null.
        val previousCardData = getOrNull(position - 1, dataList)
        AeroBarManager.setRatingAnimationPlayed(false, previousCardData?.id)
        val nextCardData = getOrNull(position + 1, dataList)
        AeroBarManager.setRatingAnimationPlayed(false, nextCardData?.id)
    }

}
