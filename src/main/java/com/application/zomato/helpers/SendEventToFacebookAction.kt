/*
 * Wraps one analytic event as a no-argument function. When invoked, it sends the event through
 * FacebookHelper's shared app events logger.
 */
package com.application.zomato.helpers

import com.application.zomato.app.FacebookTrackingHelper
import com.zomato.commons.common.AnalyticEvent

class SendEventToFacebookAction(private val zAnalyticEvent: AnalyticEvent): () -> Unit {

    override fun invoke() {
        with(FacebookTrackingHelper) {
            sendEventToFacebook(FacebookHelper.appEventsLogger, zAnalyticEvent)
        }
    }
}
