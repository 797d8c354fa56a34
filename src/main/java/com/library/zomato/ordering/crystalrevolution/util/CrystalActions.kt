package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import com.library.zomato.ordering.home.data.ShareActionData
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Shares a share action through the system chooser: its text and url, one per line, with its
 * image when it has one. An action of another kind shares nothing.
 */
fun shareCrystalAction(context: Context, actionItemData: ActionItemData) {
    val shareData = actionItemData.actionData as? ShareActionData ?: return
    val caption = listOfNotNull(shareData.text, shareData.url).joinToString("\n")
    OrderUtils.shareWithGlideImage(context, caption, shareData.imageUrl ?: shareData.image?.url, null, shareData.trackingData)
}

/**
 * Opens Play's in-app review over the activity. Play decides whether the sheet shows; nothing
 * happens without a live activity or when the review request fails.
 */
fun openInAppRating(activity: Activity?) {
    activity ?: return
    if (activity.isFinishing || activity.isDestroyed) return
    val reviewManager = ReviewManagerFactory.create(activity)
    reviewManager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful && !activity.isFinishing && !activity.isDestroyed) {
            reviewManager.launchReviewFlow(activity, request.result)
        }
    }
}
