/*
 * Wraps a list of analytic events as a no-argument function. When invoked, it sends them all
 * through FacebookHelper's shared app events logger.
 */
package com.application.zomato.helpers

import com.application.zomato.app.FacebookTrackingHelper
import com.zomato.commons.common.AnalyticEvent

class SendBulkEventsToFacebookAction(private val zAnalyticEvents: List<AnalyticEvent>): () -> Unit {

    override fun invoke() {
        with(FacebookTrackingHelper) {
            sendBulkEventsToFacebook(FacebookHelper.appEventsLogger, zAnalyticEvents)
        }
    }
}
