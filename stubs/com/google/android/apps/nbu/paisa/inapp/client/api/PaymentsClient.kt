// Stand-in for the Google Pay in-app payments client (com.google.android.apps.nbu.paisa.inapp.client),
// which Maven Central does not serve. A plain stand-in: Google Pay is never ready here, and a payment
// request is not started (the caller's activity receives no result for it).
package com.google.android.apps.nbu.paisa.inapp.client.api

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient {

    /** Google Pay is unavailable: the task completes at once with `false`. */
    fun isReadyToPay(context: Context, isReadyToPayRequestJson: String): Task<Boolean> =
        Tasks.forResult(false)

    /** Google Pay is unavailable: nothing is launched. */
    fun loadPaymentData(activity: Activity, paymentDataRequestJson: String?, requestCode: Int) {
    }
}
