/*
 * Sends a successful SMS Retriever broadcast into the application under Robolectric and checks
 * where the message text comes out: as a local broadcast under the verification_message extra and
 * as OtpHelper.otpResult. The local receiver registered first captures what the app's own receiver
 * forwards. Idling the main looper delivers the broadcasts before both assertions run.
 */
package com.library.zomato.ordering.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zomato.ui.android.activities.phoneverification.OtpHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The SMS Retriever broadcast reaches the OTP screens as a local broadcast and as otpResult.
@RunWith(RobolectricTestRunner::class)
class IncomingSmsReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun retrievedSmsIsPassedToTheOtpScreen() {
        // Written from inside onReceive, so it stays null unless the forwarded local broadcast
        // arrives.
        var got: String? = null
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) { got = i?.getStringExtra("verification_message") }
        }, IntentFilter("sms-phone-verification-message"))
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is 1234")
        app.sendBroadcast(sms)
        // Broadcast delivery is queued on the main looper, so idling it runs the app's receiver
        // and the local one before the asserts. Without it, got would still be null.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your OTP is 1234", got)
        assertEquals("Your OTP is 1234", OtpHelper.otpResult.value?.data)
    }
}
