/*
 * Turns LiveData values into wallet screens for the hosting PaymentsActivity. With kind 0 the
 * value is a Bundle, forwarded unchanged to LinkWalletActivity. With any other kind the value is
 * WalletInvokeFlowData, and for the wallet type "paytm" an explicit intent into the wallet app is
 * built. The shape of that intent depends on the installed app's version. When the intent cannot
 * be built, a failure event is tracked and the activity finishes.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import kotlin.math.sign
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentszomato.utils.PaytmVersionFetcher
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class WalletInvokeObserver(val activity: PaymentsActivity, val kind: Int) : Observer<Any?> {
        override fun onChanged(t: Any?) {

            when (kind) {
                0 -> {
                    t as Bundle
                    activity.startActivityForResult(Intent(
                        activity,
                        LinkWalletActivity::class.java
                    ).apply {
                        // The result comes back to the activity under requestCodeFlowRedirect.
                        putExtras(t)
                    }, activity.requestCodeFlowRedirect)

                }

                else -> {

                    t as WalletInvokeFlowData
                    // A finishing or destroyed activity makes this branch do nothing.
                    val activity = activity.takeIf { !it.isFinishing and !it.isDestroyed }
                    val requestCode = activity?.requestCodePaytmInvoke

                    if (activity != null && requestCode != null) {

                        // The wallet type is compared ignoring case. Any other wallet type is
                        // ignored, with no tracking and no finish.
                        if ("paytm".equals(t.walletType, false)) {
                            val intent = getIntentForPaytmInvoke(activity, t)
                            if (intent != null) {
                                activity.startActivityForResult(intent, requestCode)
                            } else {
                                PaymentTrackingHelper2.trackEventWithOptionals(
                                    "SDKPaytmInvokeFlowIntentFailed",
                                    t.packageName,
                                    t.walletType,
                                    t.orderId
                                )
                                // The activity is checked again before finish, so one that is
                                // already closing is left alone.
                                val activityNotFinishing = activity.takeIf { !it.isFinishing and !it.isDestroyed }
                                activityNotFinishing?.finish()
                            }
                        }
                    }
                }
            }
        }

        // Returns null when the Paytm app version cannot be read.
        private fun getIntentForPaytmInvoke(activity: PaymentsActivity, data: WalletInvokeFlowData): Intent? {
            // Versions below 8.6.0 get a nested bill bundle addressed to the splash activity, with
            // the amount only when present. Version 8.6.0 and later get flat extras, price instead
            // of amount, and the recharge payment activity.
            val version = PaytmVersionFetcher.getPaytmVersionName(activity) ?: return null
            return if (compareVersions(version, "8.6.0") < 0) {
                Intent().apply {
                    val bill = Bundle()
                    val amount = data.amount
                    if (amount != null) {
                        bill.putDouble("nativeSdkForMerchantAmount", amount.toDouble())
                    }
                    bill.putString("orderid", data.orderId)
                    bill.putString("txnToken", data.txnToken)
                    bill.putString("mid", data.mid)
                    putExtra("paymentmode", 2)
                    putExtra("bill", bill)
                    component = ComponentName("net.one97.paytm", "net.one97.paytm.AJRJarvisSplash")
                }
            } else {
                Intent().apply {
                    putExtra("paymentmode", 2)
                    putExtra("enable_paytm_invoke", true)
                    putExtra("paytm_invoke", true)
                    putExtra("price", data.price)
                    putExtra("nativeSdkEnabled", true)
                    putExtra("orderid", data.orderId)
                    putExtra("txnToken", data.txnToken)
                    putExtra("mid", data.mid)
                    component = ComponentName("net.one97.paytm", "net.one97.paytm.AJRRechargePaymentActivity")
                }
            }
        }

        // Compares dotted version strings part by part and returns the sign of the result.
        private fun compareVersions(version1: String, version2: String): Int {
            // An empty string on either side returns 1, so an empty installed version counts as
            // new enough for the 8.6.0 check.
            if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
                return 1
            }
            val parts1 = Regex("\\.").split(version1, 0)
            val parts2 = Regex("\\.").split(version2, 0)
            var i = 0
            // Equal leading parts are skipped, ignoring case; the first differing parts are then
            // compared as integers. For example, 8.5.2 against 8.6.0 stops at 5 versus 6 and
            // returns -1, while 8.10.0 against 8.6.0 returns 1 because 10 is compared numerically.
            while (i < parts1.size && i < parts2.size && parts1[i].equals(parts2[i], true)) {
                i++
            }
            // When one string runs out of parts first, the one with more parts wins. So 8.6
            // against 8.6.0 returns -1, and equal strings return 0.
            return if (i < parts1.size && i < parts2.size) {
                parts1[i].toInt().compareTo(parts2[i].toInt()).sign
            } else {
                (parts1.size - parts2.size).sign
            }
        }
    }
