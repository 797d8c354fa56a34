/*
 * Closes the observed ReviewDetailActivity when a REVIEW_DETAILS sourced count response arrives
 * with its flag set and a count equal to the activity's post_id extra.
 */
package com.application.zomato.reviewv2.views

import com.zomato.ui.android.observables.response.SourcedCountResponse
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType
import java.util.Observable
import java.util.Observer

class ReviewDetailCloseObserver(val activity: ReviewDetailActivity) : Observer {
    override fun update(observable: Observable?, `object`: Any?) {
        if (`object` != null && `object` is SourcedCountResponse) {
            val response = `object`
            if (response.source == ObservableSourceType.REVIEW_DETAILS) {
                // The count is compared as text, so a count of 42 matches a post_id extra of "42".
                // A missing extra never matches.
                if (response.flag && activity.intent?.getStringExtra("post_id") == response.count.toString()) {
                    if(!activity.isFinishing && !activity.isDestroyed) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
