package com.application.zomato.app

import android.content.Intent
import com.application.zomato.db.DraftDBWrapper
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.newRestaurant.ReviewIntentFactory
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.library.mediakit.initialise.MediaKitCommunicator
import com.zomato.library.mediakit.model.Draft
import com.zomato.zdatakit.restaurantModals.ReviewTag

/**
 * Supplies media kit with the app's review screens, drafts and draft setting.
 */
class AppConfig2 : MediaKitCommunicator {
    override fun createReviewIntent(context: androidx.fragment.app.FragmentActivity, reviewTextLimit: Int, triggerPoint: String, reviewTag: ReviewTag?): Intent {
        val bundle = ReviewDisplayActivity.createArguments(context, reviewTextLimit, triggerPoint, reviewTag)
        val intent = ReviewIntentFactory.createReviewIntent(reviewTextLimit, context, bundle)
        // The same arguments given to the factory are also attached under "Init".
        intent.putExtra("Init", bundle)
        return intent
    }

    override fun getDraft(type: Int, reviewKey: String?): Draft? {
        val ddb = DraftDBWrapper(ZomatoApp.instance)
        // Drafts are looked up for the uid from UserPrefsHelper.getUid2().
        return ddb.getDraft(type, UserPrefsHelper.getUid2(), reviewKey)
    }

    override fun isDraftEnabled(): Boolean? {
        // Passes through OrderSDK's value, which may be null.
        return OrderSDK.getInstance().draftEnabled
    }

    /** The review display screen of a restaurant, opened from the given trigger point (the menu's reviews link), optionally on a review tag. */
    fun getIntentWithData(context: android.content.Context, resId: Int, triggerPoint: String, reviewTag: ReviewTag?): Intent {
        val bundle = ReviewDisplayActivity.createArguments(context, resId, triggerPoint, reviewTag)
        return ReviewIntentFactory.createReviewIntent(resId, context, bundle)
    }

    /** Runs a click action from a media kit screen through the app's resolver (no tracking data is read). */
    fun resolveActionItem(activityInput: android.app.Activity, actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData, trackingData: Any?) =
        com.application.zomato.app.uikit.resolveActionItem(activityInput, actionItemData)

    /** The draft of the restaurant for the experience, the same as [getDraft]. */
    fun findDraft(resId: Int, experience: String?): Draft? = getDraft(resId, experience)

    /** Whether the media kit's user and restaurant links are not clickable; the app keeps them clickable. Read from the name. */
    fun isClickDisabled(): Boolean = false

}
