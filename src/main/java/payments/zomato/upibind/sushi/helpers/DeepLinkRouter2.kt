/*
 * Routes a UPI deep-link URL to the screen that handles it. The route is chosen by the first path
 * segment and, for pay links, by the host. handleDeepLink checks the QR scan route first, then pay
 * hosts, then the bank, home, manage-style and onboarding segments. Anything else goes to any app
 * that can view it. Bank, manage and INTENT pay links start for a result with ManageParentFragment
 * request codes, and the other routes use plain startActivity.
 */
package payments.zomato.upibind.sushi.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.QueryStringParser
import payments.npci.OnboardingFlowType
import payments.zomato.upibind.flows.UpiDashboardActivity
import payments.zomato.upibind.flows.manage.ManageParentActivity
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoActivity
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiOnboardingInitModel
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActivity
import payments.zomato.upibind.utils.ExceptionTracker
import payments.zomato.upibind.utils.UpiUtils

object DeepLinkRouter2 {
    @JvmStatic
    fun handleDeepLink(activity: Activity, url: String, rooted: Boolean): Boolean {
        val uri = Uri.parse(url)
        val host = uri.getHost().orEmpty()
        val firstSegment = uri.getPathSegments().getOrNull(0).orEmpty()
        // This check runs before any host check, so a scan-pay-page path wins even on a pay host.
        if (firstSegment.startsWith("scan-pay-page")) {
            val query = uri.getQuery()
            val intent = Intent(activity, QrCaptureActivity::class.java)
            val bundle = Bundle()
            val queryMap = HashMap<String?, Any?>()
            if (query != null) {
                queryMap.putAll(QueryStringParser.parseQueryString(query))
            }
            // A device_id already in the link is kept; the local one is added only when the query
            // lacks it.
            if (!queryMap.containsKey("device_id")) {
                queryMap.put("device_id", UpiUtils.getDeviceId())
            }
            bundle.putSerializable("key_map", queryMap)
            bundle.putString("QR_DATA", null)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        } else if (!host.startsWith("upi-pay") && (!host.startsWith("upi") || !uri.getPath().toString().contains("pay")) && uri.getHost().toString() != "pay") {
            if (firstSegment.startsWith("bank")) {
                val mobileNumber = uri.getQueryParameter("mobile_number") ?: ""
                val deviceId = uri.getQueryParameter("device_id") ?: UpiUtils.getDeviceId()
                val upiOnboardingInitModel = UpiOnboardingInitModel(uri.toString(), OnboardingFlowType.ADD_ACCOUNT, mobileNumber, deviceId)
                val intent = UpiActivity.createIntent(activity, upiOnboardingInitModel)
                val appCompatActivity = activity as? AppCompatActivity
                // If the activity is not an AppCompatActivity, nothing is launched but the method
                // still returns true.
                appCompatActivity?.startActivityForResult(intent, ManageParentFragment.SECOND_ACTIVITY_REQUEST_CODE)
            } else if (firstSegment.startsWith("home")) {
                val query = uri.getQuery()
                val intent = Intent(activity, UpiDashboardActivity::class.java)
                intent.putExtra("EXTRA_DATA", query)
                intent.putExtra("ROOTED_BUNDLE_KEY", rooted)
                activity.startActivity(intent)
            } else {
                // These five prefixes fall through to the manage screen below. Every other segment
                // is settled inside this block, which returns before reaching it.
                if (!firstSegment.startsWith("manage") && !firstSegment.startsWith("mandates") && !firstSegment.startsWith("mandate_detail") && !firstSegment.startsWith("mandate_history") && !firstSegment.startsWith("blocked_vpas")) {
                    if (firstSegment.startsWith("onboarding_init")) {
                        startOnboarding(OnboardingFlowType.DEFAULT, activity, uri)
                    } else if (firstSegment.startsWith("onboarding_verify")) {
                        startOnboarding(OnboardingFlowType.MOBILE_VERIFY, activity, uri)
                    } else if (firstSegment.startsWith("onboarding_bank")) {
                        startOnboarding(OnboardingFlowType.ONBOARDING_ADD_ACCOUNT, activity, uri)
                    } else {
                        // Unknown link: hand it to whatever app can view it
                        if (!TextUtils.isEmpty(url)) {
                            try {
                                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                                intent.putExtras(Bundle())
                                activity.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // The failure is reported and not rethrown, and the method still
                                // returns false.
                                ExceptionTracker.reportException(e, null)
                            }
                        }
                        return false
                    }
                    return true
                }
                val flowType = uri.getQueryParameter("flow_type") ?: "INTENT"
                // The rebuilt URL always carries flow_type; a link without one, such as
                // .../mandates, becomes .../mandates?flow_type=INTENT.
                val manageUrl = Uri.parse(uri.toString()).buildUpon().appendQueryParameter("flow_type", flowType).build().toString()
                val intent = ManageParentActivity.Companion.createIntent(activity, null, manageUrl)
                // Only the INTENT flow starts for a result with THIRD_ACTIVITY_REQUEST_CODE; any
                // other flow_type value starts the screen without a result.
                if (flowType == "INTENT") {
                    val appCompatActivity = activity as? AppCompatActivity
                    appCompatActivity?.startActivityForResult(intent, ManageParentFragment.THIRD_ACTIVITY_REQUEST_CODE)
                } else {
                    activity.startActivity(intent)
                }
            }
        } else {
            val flowType = uri.getQueryParameter("flow_type") ?: "INTENT"
            val payInfoUrl = Uri.parse(uri.toString()).buildUpon().appendQueryParameter("flow_type", flowType).build().toString()
            val intent = PayInfoActivity.createIntent(activity, null, payInfoUrl)
            if (flowType == "INTENT") {
                val appCompatActivity = activity as? AppCompatActivity
                appCompatActivity?.startActivityForResult(intent, ManageParentFragment.THIRD_ACTIVITY_REQUEST_CODE)
            } else {
                activity.startActivity(intent)
            }
        }
        return true
    }

    @JvmStatic
    fun startOnboarding(onboardingFlowType: OnboardingFlowType, activity: Activity, uri: Uri) {
        val mobileNumber = uri.getQueryParameter("mobile_number") ?: ""
        val deviceId = uri.getQueryParameter("device_id") ?: UpiUtils.getDeviceId()
        activity.startActivity(UpiActivity.createIntent(activity, UpiOnboardingInitModel(uri.toString(), onboardingFlowType, mobileNumber, deviceId)))
    }
}
