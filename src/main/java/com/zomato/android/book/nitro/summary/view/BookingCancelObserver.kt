/*
 * Reacts to each emission of a cancel-booking request for the booking summary screen. A successful
 * response carrying booking details is stored in the summary view model's repository and reported
 * to that repository's listener. It is also announced with a local broadcast, marked as RESULT_OK
 * on the activity and logged as an analytics event. Any other outcome turns off loading, shows
 * either the server's message in a dialog or a generic error toast, then records the failure
 * through BookingViewModel.
 */
package com.zomato.android.book.nitro.summary.view

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.android.book.helpers.DismissingDialogListener
import com.zomato.android.book.models.BookingResponse
import com.zomato.android.book.models.CancelBookingRequest
import com.zomato.android.book.viewmodels.BookingViewModel
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class BookingCancelObserver(val activity: NitroBookingSummaryActivity,
                            val cancelBookingRequest: CancelBookingRequest) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Any non-null emission that isn't a Resource throws ClassCastException here. A null
        // emission falls to the final else and counts as a failure.
        val resource = value as Resource<*>?
        if (resource != null) {
            val response = resource.data as BookingResponse?
            when (resource.status) {
                Resource.Status.LOADING -> activity.summaryViewModel.setLoading(true)
                // A SUCCESS with no body, or with no bookingDetails, is handled like a failure in
                // the else branch below.
                Resource.Status.SUCCESS -> if (response != null && response.bookingDetails != null) {
                    val summaryViewModel = activity.summaryViewModel
                    val bookingDetails = response.bookingDetails
                    val repository = summaryViewModel.repository
                    // The repository gets the new details before onCancel runs, so the listener is
                    // called with the cancelled booking already stored.
                    repository.bookingDetails = bookingDetails
                    repository.listener?.onCancel()
                    // Only receivers registered in this process through LocalBroadcastManager for
                    // the action BookingReceiver get this intent.
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("BookingReceiver"))
                    activity.setResult(Activity.RESULT_OK)
                    val eventBuilder = CustomEventMetric.Builder()
                    eventBuilder.category = "tableRes"
                    eventBuilder.action = "cancelBookingSuccess"
                    eventBuilder.orderId = cancelBookingRequest.orderId
                    eventBuilder.resId = cancelBookingRequest.resId
                    eventBuilder.mediumType = if (cancelBookingRequest.isMedioSupport) "MEDIO" else "MEZZO"
                    eventBuilder.label = "cancelBookingSuccess"
                    eventBuilder.eventName = "cancelBooking"
                    JumboLogger.logEvent(eventBuilder.build())
                } else {
                    activity.summaryViewModel.setLoading(false)
                    NitroBookingSummaryActivity.showErrorToast(activity)
                    BookingViewModel.trackCancelBookingFailed(cancelBookingRequest)
                }
                Resource.Status.ERROR -> {
                    // A parsed body means the server returned a reason. Its message, or an empty
                    // string if the message is null, is shown in a dialog with a single OK button
                    // that back presses and outside taps can't dismiss.
                    if (response != null) {
                        activity.summaryViewModel.setLoading(false)
                        val dialogActionString = activity.resources.getString(R.string.ok)
                        val displayString = response.message
                        val dialogBuilder = CustomDialog.CustomDialogBuilder(activity)
                        dialogBuilder.message = displayString.orEmpty()
                        dialogBuilder.positiveText = dialogActionString
                        dialogBuilder.actionListener = DismissingDialogListener()
                        val dialog = dialogBuilder.show()
                        dialog.setCancelable(false)
                    } else {
                        activity.summaryViewModel.setLoading(false)
                        NitroBookingSummaryActivity.showErrorToast(activity)
                    }
                    BookingViewModel.trackCancelBookingFailed(cancelBookingRequest)
                }
                else -> {
                }
            }
        } else {
            activity.summaryViewModel.setLoading(false)
            NitroBookingSummaryActivity.showErrorToast(activity)
            BookingViewModel.trackCancelBookingFailed(cancelBookingRequest)
        }
    }
}
