/*
 * Decides which page PaymentsActivity shows when payment must continue in an external app named by
 * the transaction's package intent data. It first requires a non-empty package name and URI. It
 * then asks the PackageManager whether that package is installed. If it is, it routes to the
 * intent-app page with the full package data; if not, it logs a tracking event and routes to a
 * not-present page.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import payments.zomato.paymentkit.flowfactory.interfaces.ErrorIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class IntentAppFlowFactory : ErrorIntentFactory {
    override fun createIntentFlowIntent(
        context: Context,
        transaction: MakePaymentTransaction
    ): Intent {
        val packageIntentData = transaction.intent
        // TextUtils.isEmpty treats both null and "" as empty, so a missing or blank package name
        // or URI throws.
        return if (packageIntentData == null || TextUtils.isEmpty(packageIntentData.packageName) || TextUtils.isEmpty(
                packageIntentData.uri
            )
        ) throw RuntimeException("[CRASH] intent app opening data not sent")
        else {
            val packageName: String = packageIntentData.packageName
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that exception is turned into false here.
            val packageExists = try {
                context.applicationContext.packageManager
                    .getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException){
                false
            }

            val intent: Intent
            if (packageExists) {
                intent = Intent(context, PaymentsActivity::class.java)
                intent.putExtra("handle", "page_intent_app")
                intent.putExtra("page_data", packageIntentData)
                intent.putExtra("track_id", transaction.trackId)
                intent.putExtra("flow_type", transaction.flowType)
            } else {
                // Records the missing package name as a tracking event before the fallback page is
                // built.
                PaymentTrackingHelper2.trackEventWithOptionals(
                    "SDKUpiAppNotFound",
                    packageIntentData.packageName,
                )

                intent = Intent(context, PaymentsActivity::class.java)
                intent.putExtra("handle", "page_intent_app_not_present")
                intent.putExtra("page_data", packageIntentData.packageName + "app not present")
            }

            intent
        }
    }
}
