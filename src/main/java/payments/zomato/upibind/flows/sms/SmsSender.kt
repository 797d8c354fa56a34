/*
 * Sends a text message through a chosen SIM and then checks that it appears in the device's
 * sent-message store. sendSms picks a subscription, registers an SmsSentReceiver for the
 * "SMS_SENT" broadcast and sends the message with a pending intent that raises that broadcast. The
 * receiver then calls verifySentSms, which reports onSuccess or onCancel. A BooleanRef shared with
 * the receiver lets a check one second after sending tell whether the broadcast arrived, and
 * report onFailure if it has not.
 */
package payments.zomato.upibind.flows.sms

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import kotlin.jvm.internal.Ref
import payments.npci.data.response.SmsResponseData
import payments.zomato.upibind.utils.ExceptionTracker

object SmsSender {

    interface SmsCallback {
        fun onSuccess(jsonObject: String?)
        fun onFailure()
        fun onCancel()
    }

    fun sendSms(smsResponseData: Pair<SmsResponseData, Int>, activity: AppCompatActivity, callback: SmsCallback) {
        // The slot from the response wins, and the paired Int is used only when simSlotId is null.
        // The value is an index into the active subscription list, not a subscription id.
        val subscriptionId = smsResponseData.first.simSlotId ?: smsResponseData.second
        val subscriptionManager =
            activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val sentPI = PendingIntent.getBroadcast(activity, 0, Intent("SMS_SENT"), flags)

        // The receiver sets this to true when the sent broadcast arrives, and the delayed check
        // below reads it.
        val sentFlag = Ref.BooleanRef()
        val sentReceiver = SmsSentReceiver(sentFlag, smsResponseData, activity, callback)

        // Guards the list index: with two active SIMs only slots 0 and 1 pass, and slot 2 goes to
        // the toast-and-failure branch.
        if (subscriptionManager.activeSubscriptionInfoList.isNotEmpty() &&
            subscriptionManager.activeSubscriptionInfoList.size > subscriptionId
        ) {
            val smsManager = SmsManager.getSmsManagerForSubscriptionId(
                subscriptionManager.activeSubscriptionInfoList[subscriptionId].subscriptionId
            )
            try {
                // The receiver is registered before sending so that the broadcast for this message
                // is not missed.
                activity.registerReceiver(sentReceiver, IntentFilter("SMS_SENT"))
                smsManager.sendTextMessage(
                    smsResponseData.first.mobileNo,
                    null,
                    smsResponseData.first.smsContent,
                    sentPI,
                    null
                )
                // Checks a second later whether the sent broadcast has arrived
                Handler().postDelayed({
                    if (!sentFlag.element) {
                        callback.onFailure()
                        activity.unregisterReceiver(sentReceiver)
                    }
                }, 1000)
            } catch (ex: Exception) {
                ExceptionTracker.reportException(ex, null)
                // The throw may have come before registration finished, so unregistering is
                // wrapped in runCatching.
                runCatching { activity.unregisterReceiver(sentReceiver) }
                callback.onFailure()
            }
        } else {
            Toast.makeText(activity, ResourceHelper.getString(R.string.something_went_wrong_generic), Toast.LENGTH_SHORT)
                .show()
            callback.onFailure()
        }
    }

    /**
     * Reads the sent-message content provider and calls onSuccess with the message if one of the
     * first rows matches both the number and the body, ignoring case. Otherwise it calls onCancel,
     * which also covers a null cursor, number or message.
     */
    fun verifySentSms(sentTo: String?, message: String?, activity: Activity, callback: SmsCallback) {
        val smsUri = Uri.parse("content://sms/sent")
        val cursor = activity.contentResolver.query(
            smsUri,
            arrayOf("_id", "address", "date", "body"),
            null,
            null,
            null
        )
        var isSent = false
        if (cursor != null && sentTo != null && message != null) {
            // Only the five most recent sent messages are looked at
            var count = cursor.count
            if (count > 5) {
                count = 5
            }
            if (cursor.moveToFirst()) {
                for (i in 0 until count) {
                    val number = cursor.getString(cursor.getColumnIndexOrThrow("address"))
                    val msg = cursor.getString(cursor.getColumnIndexOrThrow("body"))
                    // Compare only the last ten digits, dropping any country prefix
                    var formattedNum = number
                    // For example, "+919876543210" becomes "9876543210", so sentTo must be the
                    // bare ten-digit number to match.
                    if (number.length > 10) {
                        formattedNum = number.substring(number.length - 10, number.length)
                    }

                    if (formattedNum.equals(sentTo, ignoreCase = true) &&
                        msg.equals(message, ignoreCase = true)
                    ) {
                        cursor.close()
                        isSent = true
                        break
                    }
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } else {
            cursor?.close()
        }

        if (isSent) {
            callback.onSuccess(message)
        } else {
            callback.onCancel()
        }
    }
}
