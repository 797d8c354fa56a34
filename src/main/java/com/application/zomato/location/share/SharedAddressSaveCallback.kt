/*
 * Handles the result of creating a shared address, logging an analytics event keyed by the view
 * model's saved address id on both paths. Failure stops loading and shows the error as a toast.
 * Success shows the server's message or a default text. It then either switches the user's
 * location to the returned address or clears the toast event straight away.
 */
package com.application.zomato.location.share

import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.ResponseCallback

class SharedAddressSaveCallback(
    val viewModel: SharedAddressViewModel,
    val refreshAfterSave: Boolean
) : ResponseCallback<SharedAddressSavedResponse> {

    override fun onFailure(error: Throwable?) {
        val trackingEvent = LocationAnalytics.createBaseEvent().apply {
            eventName = "SharedAddressSaveAPIFailed"
            sessionId = LocationSession.getSessionId()
            firstValue = viewModel.savedAddressId
            // Calling toString on a null message yields the text "null" rather than an empty
            // detail.
            detail = error?.message.toString()
        }.build()

        JumboLogger.logEvent(trackingEvent)

        viewModel.loading.value = false
        error?.message?.let { viewModel.toastEvents.value = SharedAddressEvent.ShowToast(it) }
    }

    override fun onSuccess(response: SharedAddressSavedResponse) {
        val trackingEvent = LocationAnalytics.createBaseEvent().apply {
            eventName = "SharedAddressSaveAPISuccess"
            sessionId = LocationSession.getSessionId()
            firstValue = viewModel.savedAddressId
            detail = response.userAddress?.id.toString()
        }.build()

        JumboLogger.logEvent(trackingEvent)

        viewModel.toastEvents.value =
            SharedAddressEvent.ShowToast(response.message ?: ResourceHelper.getString(R.string.details_saved_successfully))

        // With refresh on, LocationSelectedCallback posts Idle once the location change reports
        // back. A response with no address posts nothing further.
        if (refreshAfterSave) {
            response.userAddress?.let {
                val loc = UserAddressConverter.toZomatoLocation(it)
                LocationController.getInstance().changeUserLocation(loc, LocationSelectedCallback(viewModel),
                    "SOURCE_SHARE_ADDRESS_BOTTOM_SHEET", false)
            }
        } else {
            viewModel.toastEvents.value = SharedAddressEvent.Idle
        }
    }

}
