/*
 * Tracks swipes between stories in the classic ViewPager of ZStoriesActivity; the scroll callbacks
 * do nothing.
 */
package com.library.zomato.ordering.zStories

import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

public class ZStoriesPageChangeListener(private val activity: ZStoriesActivity) :
        ViewPager.SimpleOnPageChangeListener() {
    override fun onPageScrolled(
        position: Int,
        offset: Float,
        offsetPixels: Int
    ) {}

    override fun onPageSelected(position: Int) {

        if(!activity.isNavigating){
            val piggybackData = activity.typePiggybackData
            // Going back logs "tap" and going forward logs "tap1", the reverse of the collection
            // callback. A null piggyback passes null tracking data.
            if(activity.currentStoryIndex > position){
                UIKitDataTrackerProviderImpl.trackAll(piggybackData?.trackingDataProvider,"tap",null,null,null)
            }else{
                UIKitDataTrackerProviderImpl.trackAll(piggybackData?.trackingDataProvider,"tap1",null,null,null)
            }
        }
        // isNavigating suppresses tracking for a single selection only.
        activity.isNavigating = false
        activity.currentStoryIndex = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
