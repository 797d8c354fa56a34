/*
 * TrackActivationExtensionCodeApplied is a callable object that sends one CleverTap event for an
 * activation-code attempt. The event records the code, the failure message shown, login state,
 * page source and success.
 */
package com.application.zomato.pro.membership.domain

import com.application.zomato.app.ZomatoApp
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.utils.CleverTapTracker

/**
 * Implementing () -> Unit lets it be passed as a plain callback. The fields are fixed at
 * construction, but login state is read only when the object is invoked.
 */
class TrackActivationExtensionCodeApplied(val code : String, val failureText : String?, val success : Boolean, val backendPageType: String) : () -> Unit{
    override fun invoke() {
        val event = CleverTapTracker.createEvent("Gold_Plan_Page_Activation_Code_Applied")
        event.addProperty(code,"Activation_Code")
        event.addProperty(failureText,"Failure_Message_Displayed")
        event.addProperty(ZomatoApp.getInstance().isLoggedIn(),"User_Logged_In")
        event.addProperty(backendPageType,"Page_Source")
        event.addProperty(success, "Success")
        CleverTapUtils.sendEvent(event)
    }
}
