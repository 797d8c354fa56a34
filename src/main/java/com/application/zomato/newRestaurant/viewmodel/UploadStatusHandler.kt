/*
 * Listens to upload events and turns them into header states on the curated restaurant page:
 * Loading when an upload starts, Success or Failure when it ends. onUploadResult treats statuses
 * 100 and 101 as review uploads and 200 as photo uploads, and stores the matched upload object on
 * the view model. onUploadStatus reads those stored objects back when it builds a Failure state.
 * Most branches first compare the event's restaurant id with viewModel.restaurantId, and unlisted
 * statuses are ignored.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.R
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.newRestaurant.models.UploadState
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.upload.UploadListener

class UploadStatusHandler(val viewModel: RestaurantCuratedViewModel) : UploadListener {

    override fun onUploadResult(status: Int, retry: Int, payload: Any?) {
        when (status) {
            100, 101 -> {
                // A payload that is not an UploadObject casts to null. Its null resId never equals
                // the restaurant id, so nothing is shown.
                val objectData = payload as? UploadObject
                if (objectData?.resId == viewModel.restaurantId) {
                    viewModel.viewModelInteraction.showHeader(
                        UploadState.Loading(
                            "upload_progress_review",
                            ResourceHelper.getString(R.string.posting_your_review),
                            payload
                        )
                    )
                    // Kept so a failed review status can offer a retry with this object, since
                    // that branch does not reuse its own payload.
                    viewModel.uploadObject = objectData
                }
            }
            200 -> {
                // Photo uploads arrive as a wrapper. More than one queued photo picks the plural
                // text: 2 gives posting_your_photos, while 1 or 0 gives the singular.
                val objectData = payload as? UploadObjectWrapper
                if (objectData != null && objectData.restaurantId == viewModel.restaurantId) {
                    val txt =
                        if (objectData.totalPhotosToUpload > 1) {
                            ResourceHelper.getString(R.string.posting_your_photos)
                        } else {
                            ResourceHelper.getString(R.string.posting_your_photo)
                        }
                    viewModel.viewModelInteraction.showHeader(
                        UploadState.Loading(
                            "upload_progress_photo",
                            txt,
                            payload
                        )
                    )
                    // Stored for the photo Failure state, which falls back to it when that status
                    // arrives with a null payload.
                    viewModel.uploadObjectWrapper = objectData
                }
            }
        }
    }

    override fun onUploadStatus(
        status: Int,
        retry: Int,
        resId: Int,
        payload: Any?,
        mediaID: Int,
        success: Boolean,
        errorMessage: String?
    ) {
        when (status) {
            100, 101 -> {
                if (success) {
                    // The success header is shown before any restaurant check, so a review for any
                    // restaurant triggers it. The steps below run only for a Review of this
                    // restaurant.
                    viewModel.viewModelInteraction.showHeader(
                        UploadState.Success(
                            "upload_progress_review",
                            ResourceHelper.getString(R.string.your_review_has_been_posted),
                            payload
                        )
                    )
                    val review = payload as? Review
                    if (review?.getRestaurant()?.id == viewModel.restaurantId) {
                        viewModel.viewModelInteraction.hideBottomContainer()
                        // Each rating row is marked reviewed, and the whole itemList is pushed
                        // again through addItems, once per rating row found.
                        viewModel.itemList.forEach {
                            when (it) {
                                is RestaurantRatingRendererData -> {
                                    val data = it
                                    val renderer: RestaurantRatingRendererData? = data
                                    renderer?.let {
                                        it.restaurantRatingResetData?.isReviewed = true
                                        viewModel.viewModelInteraction.addItems(viewModel.itemList)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The failure header carries the stored uploadObject instead of this call's
                    // payload, and is shown without checking the restaurant id.
                    viewModel.viewModelInteraction.showHeader(
                        UploadState.Failure(
                            "upload_progress_review",
                            ResourceHelper.getString(R.string.something_went_wrong_generic),
                            viewModel.uploadObject
                        )
                    )
                }
            }
            200 -> {
                if (resId == viewModel.restaurantId) {
                    if (success) {
                        // The payload is read as a list of photos. More than one gives the plural
                        // text, one or none the singular, and a non-list payload leaves the text
                        // null.
                        val array = payload as? ArrayList<*>
                        val txt: String? =
                            if (array != null) {
                                if (array.size > 1) {
                                    ResourceHelper.getString(R.string.your_photos_have_been_posted)
                                } else {
                                    ResourceHelper.getString(R.string.your_photo_has_been_posted)
                                }
                            } else {
                                null
                            }
                        viewModel.viewModelInteraction.showHeader(
                            UploadState.Success(
                                "upload_progress_photo",
                                txt,
                                payload
                            )
                        )
                    } else {
                        viewModel.viewModelInteraction.showHeader(
                            UploadState.Failure(
                                "upload_progress_photo",
                                ResourceHelper.getString(R.string.something_went_wrong_generic),
                                payload ?: viewModel.uploadObjectWrapper
                            )
                        )
                    }
                }
            }
            102 -> {
                // Only success matters here: the bottom container is hidden for a review of this
                // restaurant, and failure does nothing.
                if (success) {
                    val review = payload as? Review
                    if (review?.getRestaurant()?.id == viewModel.restaurantId) {
                        viewModel.viewModelInteraction.hideBottomContainer()
                    }
                }
            }
        }
    }
}
