package com.zomato.library.mediakit.initialise

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zomato.library.mediakit.model.Draft
import com.zomato.zdatakit.restaurantModals.ReviewTag

/**
 * What the media kit needs from the host app: its review screen, saved drafts and the draft
 * switch.
 */
interface MediaKitConfig {
    fun createReviewIntent(context: FragmentActivity, reviewTextLimit: Int, triggerPoint: String, reviewTag: ReviewTag?): Intent

    /** The saved draft of a restaurant (or review key) for a review experience, if any. */
    fun getDraft(type: Int, reviewKey: String?): Draft?

    fun isDraftEnabled(): Boolean?
}
