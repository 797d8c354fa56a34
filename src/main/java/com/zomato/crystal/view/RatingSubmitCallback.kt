package com.zomato.crystal.view

import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.data.ButtonColorStateFactory
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.isActivityDestroyed

/**
 * On a successful submit, stops the button loader, dismisses the sheet and posts any follow-up
 * actions as events.
 */
class RatingSubmitCallback(
    val sheet: RiderRatingBottomSheet
) : ApiCallActionListener {

    override fun onStarted() = Unit
    /**
     * A failure leaves the loader and the sheet as they are.
     */
    override fun onFailure(actionResponse: ApiCallActionResponse?, error: okhttp3.Request?) = Unit

    override fun onSuccess(response: ApiCallActionResponse?) {

        // Return if no response is received
        response ?: return

        // Stop progress indicator in button
        sheet.bottomButton?.setLoading(false)

        // Dismiss the current rating bottom Sheet
        if (!isActivityDestroyed(sheet.activity))
        // Dismissing with state loss lets this run after the host has saved its state.
        sheet.dismissAllowingStateLoss()

        // Post each success action as an event
        if (response is APICallMultiActionResponse)
        response.successActionList?.forEach { data ->
            val event = EventMessage(ButtonColorStateFactory, data)
            EventBus.post(event)
        }
    }
}
