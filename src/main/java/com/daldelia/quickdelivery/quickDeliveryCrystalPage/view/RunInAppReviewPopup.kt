/*
 * After a delay, requests a Play review flow and launches it on the activity only when the request
 * succeeds and the activity was not finishing when the request was made.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.content.Context
import com.calvizo.calvizoCommonsKit.utils.util.inappreview.ReviewCallbackHolder
import com.google.android.play.core.review.ReviewManagerFactory
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import kotlinx.coroutines.delay

suspend fun CrystalFragmentV2.runInAppReviewPopup(response: ShowInAppReviewResponse) {
    delay(response.delay ?: 2000L) // Use a default delay if null

    val reviewHelper = ReviewCallbackHolder(InAppReviewCallback())

    // Nothing happens when the fragment has no activity.
    activity?.let { activity ->
        if (!activity.isFinishing) {
            // The review manager is built from the application context when it is a Context, and
            // from the activity otherwise.
            val context = (activity.applicationContext as? Context) ?: activity
            val reviewManager = ReviewManagerFactory.create(context)

            reviewManager
                .requestReviewFlow()
                .addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        reviewManager.launchReviewFlow(activity, request.result)
                    }
                }
        }
    }
}
