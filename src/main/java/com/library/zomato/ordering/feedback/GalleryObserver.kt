/*
 * One Observer whose behaviour is chosen by kind: 2 enables or disables the submit button, 0 hands
 * an action to the fragment, 1 logs a tracking event for a removed gallery photo, and any other
 * kind feeds the overlay. Each branch casts the value unchecked to the type it expects, so an
 * instance must be attached only to LiveData carrying that type.
 */
package com.library.zomato.ordering.feedback

import androidx.lifecycle.Observer
import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImpl
import com.library.zomato.ordering.feedback.data.GalleryItemClickEventData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.ui.atomiclib.data.action.ActionItemData

class GalleryObserver(val fragment: FeedbackFragment, val kind: Int): Observer<Any?> {

    override fun onChanged(it: Any?) {
        when(kind) {
            2 -> {
                with(FeedbackFragment) {
                    // The value must be a non-null Boolean here.
                    fragment.submitButton.isEnabled = it as Boolean
                }
            }

            0 -> {
                with(FeedbackFragment) {
                    fragment.handleAction(it as ActionItemData?)
                }
            }

            1 -> {
                with(FeedbackFragment) {
                    // Nothing is tracked while the fragment has no view model.
                    val vm = fragment.viewModel
                    if (vm != null) {
                        val trackingData = it as GalleryItemClickEventData
                        val photo = trackingData.photo
                        val index = trackingData.index
                        if (MediaKitInitializer.communicator != null) {
                            ReviewPageTrackerImpl.instance?.trackPreloadedImageSelection(
                                false,
                                "post_order_flow",
                                vm.resId,
                                vm.tabId, vm.repo.initModel.rating?.toDouble(),
                                photo.imageUri,
                                index, photo.isPreloaded
                            )
                        }
                    }
                }
            }

            else -> with(FeedbackFragment) {
                // When the fragment has no overlay, the value is dropped.
                fragment.overlay?.setItem(it as NitroOverlayData?)
            }
        }
    }

}
