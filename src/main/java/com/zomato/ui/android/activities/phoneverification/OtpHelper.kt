/*
 * Starts the Play services SMS Retriever and reports through OtpCallback only whether starting
 * succeeded. A null context calls onError at once. otpResult is a process-wide LiveData held by
 * this singleton, and the code here never writes to it.
 */
package com.zomato.ui.android.activities.phoneverification

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.zomato.commons.network.Resource

object OtpHelper {

    val otpResult = MutableLiveData<Resource<String>>()

    fun startListening(context: Context?, callback: OtpCallback?) {
        if (context == null) {
            if (callback != null) {
                Exception("context is null")
                callback.onError()
            }
            return
        }
        val smsRetrieverClient = SmsRetriever.getClient(context)
        smsRetrieverClient.startSmsRetriever().apply {

            // Both listeners run when the start task completes; a null callback makes them no-ops.
            addOnSuccessListener { callback?.onSuccess() }
            addOnFailureListener {
                callback?.onError()
            }
        }
    }

    interface OtpCallback {
        fun onSuccess()
        fun onError()
    }

}
