/*
 * Reacts to ViewPager2 swipes between collections in ZStoriesActivity. Unless the activity is
 * navigating, it logs a tap event. It then records the new index, checks pagination and cancels
 * both running animators.
 */
package com.library.zomato.ordering.zStories

import androidx.viewpager2.widget.ViewPager2
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData

public class ZStoriesPageChangeCallback(private val activity: ZStoriesActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if(!activity.isNavigating) {
            // Moving to a lower position than the stored collectionIndex logs "tap1", otherwise
            // "tap". The comparison has to run before collectionIndex is overwritten below.
            if (activity.collectionIndex > position) {
                UIKitDataTrackerProviderImpl.trackAll(
                        activity.collections[position] as ZStoriesCollectionData,
                        "tap1",
                        mapOf("var3" to activity.currentStoryIndex),
                        null,
                        null
                )
            } else {
                UIKitDataTrackerProviderImpl.trackAll(
                        activity.collections[position] as ZStoriesCollectionData,
                        "tap",
                        mapOf("var3" to activity.currentStoryIndex),
                        null,
                        null
                )
            }
        }
        activity.collectionIndex = position
        activity.checkPagination(position)
        // This is set on every selection, navigating or not, before both animators are cancelled.
        activity.exitRequested = true
        activity.pagerAnimator.cancel()
        activity.layoutAnimator.cancel()
    }

}
