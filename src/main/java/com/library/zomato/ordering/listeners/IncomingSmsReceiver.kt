/*
 * Receives the SMS Retriever broadcast and passes its outcome to OtpHelper.otpResult. On success
 * it posts the message text and also rebroadcasts it in-process under the local action
 * "sms-phone-verification-message". On timeout it posts an error, and it ignores other status
 * codes and other actions.
 */
package com.library.zomato.ordering.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zomato.commons.network.Resource
import com.zomato.ui.android.activities.phoneverification.OtpHelper

class IncomingSmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val extra = intent?.extras
                    val messageString = extra?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                    // An absent message still counts as a success and is posted as an empty
                    // string, while the local rebroadcast below happens only when a message is
                    // present and a context is available.
                    OtpHelper.otpResult.postValue(Resource.success(messageString ?: ""))
                    messageString?.let {
                        context?.let {
                            val intent = Intent("sms-phone-verification-message")
                            intent.putExtra("verification_message", messageString)
                            LocalBroadcastManager.getInstance(it)
                                    .sendBroadcast(intent)

                        }
                    }

                }


                // A timeout posts an error and sends no local broadcast.
                CommonStatusCodes.TIMEOUT -> {
                    OtpHelper.otpResult.postValue(Resource.error("time out"))
                }
            }
        }


    }
}
