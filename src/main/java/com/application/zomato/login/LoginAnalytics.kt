/*
 * Sends login-page analytics as CustomEventMetric tracking events. Every helper passes its values
 * to sendLoginEvent, which copies its positional strings into the event's fields and dimension 7.
 * The helpers differ only in which value goes into which slot, and they read the current place
 * from LocationController at call time.
 */
package com.application.zomato.login

import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController

object LoginAnalytics {

    /**
     * Each parameter maps onto the event field of the same name. Only customValue is nullable, and
     * a null becomes "" in dimension 7.
     */
    fun sendLoginEvent(
        eventName: String?,
        page: String = "",
        section: String = "",
        item: String = "",
        subItem: String = "",
        extra: String = "",
        extraValue: String = "",
        customValue: String? = ""
    ) {
        val event = CustomEventMetric.TrackingEvent()
        event.eventName = eventName
        event.page = page
        event.section = section
        event.item = item
        event.subItem = subItem
        event.extra = extra
        event.extraValue = extraValue
        event.setDimension(7, customValue ?: "")
        event.send()
    }

    fun trackFeatureTap(eventName: String, item: String?, subItem: String?) {
        // Slots shift here: page holds eventName, section the place id, item the place type,
        // subItem the caller's item, and dimension 7 the caller's subItem. When there is no place,
        // both place slots get "".
        sendLoginEvent(
            "LoginPageFeaturesTapped",
            eventName,
            LocationController.getPlace()?.placeId.orEmpty(),
            LocationController.getPlace()?.placeType.orEmpty(),
            item.orEmpty(),
            customValue = subItem
        )
    }

    fun trackLoginSuccess(
        loginMethod: String,
        timeTakenInMS: Int,
        signup_type: String? = null,
        errorCount: Int? = null,
        isNewUser: Boolean? = null
    ) {
        // Slots here: page is loginMethod, section is the error count ("0" when null), item and
        // subItem are the place id and type, extra is the elapsed milliseconds, and extraValue is
        // the signup kind. For example, with signup_type null, isNewUser true gives "signup",
        // false gives "login" and null gives "".
        sendLoginEvent(
            "LoginPageLoginSuccess",
            loginMethod,
            errorCount?.toString() ?: "0",
            LocationController.getPlace()?.placeId.orEmpty(),
            LocationController.getPlace()?.placeType.orEmpty(),
            timeTakenInMS.toString(),
            signup_type ?: if (isNewUser == true) "signup" else (if (isNewUser == false) "login" else "")
        )
    }

    /**
     * Nullable variant: each null argument becomes "", and dimension 7 gets the default "".
     */
    fun trackEvent(
        eventName: String?,
        page: String? = "",
        section: String? = "",
        item: String? = "",
        subItem: String? = "",
        extra: String? = "",
        extraValue: String? = ""
    ) = sendLoginEvent(eventName, page.orEmpty(), section.orEmpty(), item.orEmpty(), subItem.orEmpty(), extra.orEmpty(), extraValue.orEmpty())
}
