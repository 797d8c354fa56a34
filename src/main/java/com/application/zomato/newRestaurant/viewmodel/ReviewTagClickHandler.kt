/*
 * Handles a tap on a review tag for ReviewTagsPillViewModel: it reports tracking first, then picks
 * one action based on the tag's post key or click action type.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewTagViewModel
import com.zomato.zdatakit.restaurantModals.ReviewTag

class ReviewTagClickHandler(val pillViewModel: ReviewTagsPillViewModel) : ReviewTagViewModel.ReviewTagInteraction {
    override fun onTagClick(tag: ReviewTag) {
        // True only when the tag has both a tracking list and a listener, so a tap makes at most
        // one of the two tracking calls.
        var tracking = false
        tag.trackingDataList?.let {
            pillViewModel.listener?.let {
                tracking = true
                it.onTagTrackingData(tag)
            }
        }
        // Without tracking data the tag id and snippet type are tracked instead
        if (!tracking) {
            pillViewModel.listener?.onTagTracked(
                tag.tagId?.toString(),
                pillViewModel.pillData?.snippetType
            )
        }

        if (tag.postKey != null) {
            pillViewModel.listener?.onTagClicked(tag)
        } else {
            // Reached only when the tag has no post key; any other or null action type does
            // nothing.
            when (tag.clickAction?.type) {
                "deeplink" -> {
                    val deeplink = tag.clickAction?.deeplink
                    pillViewModel.listener?.onDeepLink(deeplink?.url)
                }
                "show_all_tags" -> {
                    // The pill expands in place, and the listener is not told.
                    pillViewModel.pillData?.isExpanded = true
                    pillViewModel.notifyChange()
                }
            }
        }
    }
}
