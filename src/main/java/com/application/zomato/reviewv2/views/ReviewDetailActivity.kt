/*
 * Shows one review post through FeedPostActivity under a review title, backed by a
 * ReviewDetailRepo for the current postId, or an empty string when postId is null. A
 * ReviewDetailCloseObserver is registered on the shared ReviewObservable in onCreate and removed
 * in onDestroy, so it is only attached while the activity is alive.
 */
package com.application.zomato.reviewv2.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.reviewv2.repo.ReviewDetailRepo
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.repo.FeedPostRepo
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.snippets.network.observable.ReviewObservable

class ReviewDetailActivity : FeedPostActivity() {
    val reviewObserver = ReviewDetailCloseObserver(this)

    companion object {
        @JvmStatic
        fun createIntent(activity: Activity, postId: String): Intent {
            return Intent(activity, ReviewDetailActivity::class.java).apply {
                // The id is stored under the "post_id" extra.
                putExtra("post_id", postId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleToolbar(ResourceHelper.getString(R.string.review))
        ReviewObservable.getInstance().addObserver(reviewObserver)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so the shared observable no longer holds this
        // activity's observer while teardown proceeds.
        ReviewObservable.getInstance().deleteObserver(reviewObserver)
        super.onDestroy()
    }
    
    override fun createRepo(): FeedPostRepo = ReviewDetailRepo(FeedApiService.create(), postId ?: "")
}
