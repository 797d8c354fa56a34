/*
 * Holds the event names for the consent page and sends a failure metric tagged with the calling
 * app's client and package ids, which are null when no calling app data is given.
 */
package com.application.zomato.loginConsent

import com.library.zomato.jumbo2.tables.CustomEventMetric

class LoginConsentTracker {
    val pageSuccessEvent = "page_success"
    val pageFailedEvent = "LoginConsentPageFailed"
    val apiActionFailedEvent = "LoginConsentApiActionFailed"


    fun logFailureEvent(callingAppData: CallingAppData?) {

        val event = CustomEventMetric.builder()

        event.eventName = pageFailedEvent
        event.clientId = callingAppData?.clientId
        event.packageId = callingAppData?.packageId

        event.send()

    }
}
