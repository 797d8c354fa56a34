/*
 * Receives a web URL in the launching intent and decides where it goes. Login links,
 * email-verification links and accounts-host links are checked first and sent to the login flow;
 * each of these branches finishes the activity and returns. Every other URL is logged as an
 * analytics event and may be forced into a browser. Otherwise, a link on the brand host has its
 * path and query sent to RouterApiService to resolve into an app deeplink, handled by
 * WeblinkCallback. The request is kept in pendingCall so onStop can cancel it while it is still in
 * flight.
 */
package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.routers.data.DeeplinkResponse
import com.application.zomato.routers.network.RouterApiService
import com.application.zomato.routers.webview.ZFallbackWebviewActivity
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.UrlValidator
import com.library.zomato.ordering.utils.NavigationHelper
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.loginkit.model.LoginData
import com.zomato.ui.android.baseClasses.BaseActivity
import retrofit2.Call

class WeblinkRouter : BaseActivity() {

    companion object {
        /**
         * This is the force_browser value used when the URL lacks that parameter, and it is
         * anything but 1, so the browser is not forced.
         */
        const val defaultFlag = 0
    }

    /**
     * Holds the deeplink lookup so that onStop can cancel it.
     */
    private var pendingCall: Call<DeeplinkResponse>? = null

    /**
     * The service is created on first use, which happens only on the email-verification path or
     * the deeplink lookup.
     */
    private val routerApiService: RouterApiService by lazy {
        ZomatoNetworkHelper.createService(RouterApiService::class.java)
    }

    /**
     * Opens url in a browser or an in-app web view after normalising its query, or simply closes
     * when the network helper does not recognise the host. The activity always ends, either with
     * finish() or by removing its task.
     */
    fun openUrl(url: String, title: String?, forceConnection: Boolean) {

        var finalUrl = url

        try {
            val uri = Uri.parse(url)

            //Rebuild the query from the parsed parameters
            val paramsMap = HashMap<String?, String?>()
            // Parameters are keyed by name, so only the first decoded value of a repeated key
            // survives. For example, ?a=1&a=2&b=x becomes ?a=1&b=x when the query is rebuilt.
            for (key in uri.queryParameterNames) {
                paramsMap[key] = uri.getQueryParameter(key).toString()
            }

            val uriBuilder = uri.buildUpon()
            uriBuilder.clearQuery()
            for ((key, value) in paramsMap) {
                uriBuilder.appendQueryParameter(key, value)
            }

            finalUrl = uriBuilder.toString()
        } catch (e: Exception) {
            // On a parse failure, finalUrl keeps the raw url. The failure is logged only when the
            // exception carries a message.
            if (e.message != null) {
                val trackingEvent = CustomEventMetric.TrackingEvent()
                trackingEvent.eventName = "weblink_webview_failure"
                trackingEvent.param1 = url
                trackingEvent.param2 = e.message
                JumboLogger.logEvent(trackingEvent.build())
            }
        }

        val isZomatoUrl = ZomatoNetworkHelper.isZomatoUrl(finalUrl)
        if (isZomatoUrl) {
            // With forceConnection set, the URL is wrapped in a browser navigation URI. If no app
            // resolves that URI, the fallback web view activity opens in the home task instead.
            if (forceConnection) {
                val i = Intent()
                i.data = Uri.parse("googlechrome://navigate?url=$finalUrl")
                if (i.resolveActivity(packageManager) != null) {
                    startActivity(i)
                } else {
                    val fallbackIntent = Intent(this, ZFallbackWebviewActivity::class.java)
                    fallbackIntent.putExtra("url", finalUrl)
                    fallbackIntent.putExtra("title", title)
                    NavigationHelper.startHomeTask(this, fallbackIntent)
                }
            } else {
                val weblinkIntent = WebViewActivity.buildIntent(this, finalUrl, title)
                NavigationHelper.startHomeTask(this, weblinkIntent)
            }
            finish()
        } else {
            // A URL the helper does not recognise is not opened; the activity closes and its task
            // is removed.
            finishAndRemoveTask()
        }
    }

    fun showToast(message: String) {
        // The toast is skipped for an empty message or when the activity is finishing or
        // destroyed, because the activity may already be closing when it is called.
        if (!isFinishing && !isDestroyed &&
            !TextUtils
                .isEmpty(message)
        ) {
            Toast.makeText(
                this,
                message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.url_router)
        val data = intent.data

        if (data == null) {
            // With no URL there is nothing to route, so the user goes to the splash screen.
            NavigationHelper.navigateToSplash(this)
            return
        }

        //Routing for OTP login links
        val otpUrl = data.host?.takeIf { it.contains("brand.example", false) }?.let { data }
        // Only brand-host URLs with at least one path segment are checked here. Accounts-host URLs
        // also contain the brand host, so they are tested by this block and the next one first.
        val segments = otpUrl?.pathSegments?.takeIf { it.isNotEmpty() }
        segments?.let { segmentsNotNull ->
            if ("otp_login".equals(segmentsNotNull[0], ignoreCase = true) ||
                "otp_login_mobile".equals(segmentsNotNull[0], ignoreCase = true)) {
                val otp = data.getQueryParameter("token") ?: ""
                // The first path segment selects the id parameter: otp_login reads id, and
                // otp_login_mobile reads hash. For example, /otp_login?token=9&id=ab passes
                // LoginData("ab", "9").
                val hash = data.getQueryParameter(
                    if ("otp_login".equals(data.pathSegments[0], ignoreCase = true))
                        "id"
                    else
                        "hash"
                ) ?: ""
                // An already logged-in user wins over token checks; both token and hash must be
                // non-empty to start the login screen.
                when {
                    AppNavigator.isLoggedIn() -> {
                        // user is already logged in
                        showToast(ResourceHelper.getString(R.string.already_logged_in_toast))
                        NavigationHelper.startHomeTask(this)
                    }
                    !TextUtils.isEmpty(hash) && !TextUtils.isEmpty(otp) -> {
                        val intent = LoginActivityV2.newIntent(this,
                            "OTPLoginRouting")
                        intent.putExtra("login_data", LoginData(hash, otp))
                        startActivity(intent)
                    }
                    else -> showToast(ResourceHelper.getString(R.string.invalid_link_clicked))
                }
                // Finishing and returning here keeps the later routing blocks from also handling
                // the link.
                finish()
                return
            }
        }

        //Routing for email verification links
        val emailUrl = data.host?.takeIf { it.contains("brand.example", false) }?.let { data }
        val emailSegs = emailUrl?.pathSegments?.takeIf { it.isNotEmpty() }
        emailSegs?.let { segmentsNotNull ->
            if ("verify_email_mobile_login".equals(segmentsNotNull[0], ignoreCase = true)) {
                val otp = data.getQueryParameter("token") ?: ""
                if (!TextUtils.isEmpty(otp)) {
                    // The verification request is sent whenever a token is present, before the
                    // logged-in check, so it goes out for logged-in users too. LoginCallback
                    // handles the response.
                    routerApiService.verifyEmail(otp, NetworkUtils.getLocaleParams()).enqueue(LoginCallback())
                }
                when {
                    AppNavigator.isLoggedIn() -> {
                        // user is already logged in
                        NavigationHelper.startHomeTask(this)
                    }
                    !TextUtils.isEmpty(otp) -> {
                        val loginIntent = LoginActivityV2.newIntent(this, "VerifyEmailRouting")
                        startActivity(loginIntent)
                    }
                    else -> showToast(ResourceHelper.getString(R.string.invalid_link_clicked))
                }
                finish()
                return
            }
        }


        //Routing for OTP login links from the accounts host
        val accountsUrl = data.host?.takeIf { it.contains("accounts.brand.example", false) }?.let { data }
        val accountsSegments = accountsUrl?.pathSegments?.takeIf { it.isNotEmpty() }
        accountsSegments?.let {
            // The type value must match exactly, including case. A missing type yields null, which
            // does not match. Accounts links of any other type fall through to the generic routing
            // below.
            if (data.getQueryParameter("type").equals(
                    "email",
                    ignoreCase = false
                )
            ) {
                val otp = data.getQueryParameter("token") ?: ""
                val email = data.getQueryParameter("email") ?: ""
                val encryptedKey = data.getQueryParameter("lc") ?: ""
                when {
                    AppNavigator.isLoggedIn() -> {
                        // user is already logged in
                        showToast(ResourceHelper.getString(R.string.already_logged_in_toast))
                        NavigationHelper.startHomeTask(this)
                    }
                    // The email flow needs a non-empty token, email and lc before LoginData(email,
                    // otp) is passed to login.
                    !TextUtils.isEmpty(email) && !TextUtils.isEmpty(otp) && !TextUtils.isEmpty(encryptedKey) -> {
                        val intent = LoginActivityV2.newIntent(this,
                            "OTPLoginRouting")
                        intent.putExtra("login_data", LoginData(email, otp))
                        startActivity(intent)
                    }
                    else -> showToast(ResourceHelper.getString(R.string.invalid_link_clicked))
                }
                finish()
                return
            } else if (data.getQueryParameter("type").equals(
                    "phone",
                    ignoreCase = false
                )
            ) {
                val otp = data.getQueryParameter("token") ?: ""
                val phoneNumber = data.getQueryParameter("hash") ?: ""
                val encryptedKey = data.getQueryParameter("lc") ?: ""
                when {
                    AppNavigator.isLoggedIn() -> {
                        // user is already logged in
                        showToast(ResourceHelper.getString(R.string.already_logged_in_toast))
                        NavigationHelper.startHomeTask(this)
                    }
                    // The phone flow needs a non-empty token, hash and lc. The hash and token go
                    // to the login screen as separate extras rather than as LoginData.
                    !TextUtils.isEmpty(otp) && !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(
                        encryptedKey
                    ) -> {
                        val intent = LoginActivityV2.newIntent(this,
                            "OTPLoginRouting")
                        intent.putExtra("hash", phoneNumber)
                        intent.putExtra("token", otp)
                        startActivity(intent)
                    }
                    else -> showToast(ResourceHelper.getString(R.string.invalid_link_clicked))
                }
                finish()
                return
            }
        }

        //tracking
        val bundle = Bundle()
        bundle.putString("url", data.toString())

        //converting bundle to hashmap
        val finalMap: MutableMap<String, Any> = HashMap()
        // Copying the bundle into a map drops null values, since the analytics event data takes a
        // non-null Any map.
        val keys: Set<String> = bundle.keySet()
        for (key in keys) {
            val value = bundle[key]

            if (value != null) {
                finalMap[key] = value
            }
        }
        val zomatoApp = ZomatoApp.instance
        // The full URL is sent as a weblink_open event with the Firebase flag set.
        val builder = AnalyticEvent.Builder().setFirebase(true).setEventName("weblink_open").setEventData(finalMap)
        zomatoApp.trackAnalyticsEvent(builder.build())


        var forceBrowser: Int? = defaultFlag
        if (data.queryParameterNames.contains("force_browser")) {
            // A non-numeric value such as force_browser=yes becomes null and does not force the
            // browser. Only the value 1 does.
            forceBrowser = data.getQueryParameter("force_browser")?.toIntOrNull()
        }

        if (forceBrowser != null && forceBrowser == 1) {
            val url = data.toString()
            // With force_browser=1, the URL is opened with forceConnection true, skipping the host
            // checks below.
            openUrl(url,null,true)
            return
        }
        val hostname = data.host
        if (hostname == null) {
            NavigationHelper.navigateToSplash(this)
            return
        }
        if (hostname.contains("brand.example", false)) {
            CrashReporter.logMessage("Router : Opened with $data")
            // A brand-host URL with no path has nothing to resolve, so it goes to the splash
            // screen.
            if (data.pathSegments.size == 0) {
                NavigationHelper.navigateToSplash(this)
                return
            } else {
                val pathName = data.path
                if (pathName == null) {
                    NavigationHelper.navigateToSplash(this)
                    return
                }
                val queryParams = data.query
                val qpString = if (queryParams == null) "" else "?$queryParams"

                // The path and the raw query are joined for the lookup. For example, path /a/b
                // with query x=1 gives /a/b?x=1, and a URL without a query gives just /a/b.
                val actualDeeplink = pathName + qpString

                pendingCall = routerApiService.getAppDeeplinks(actualDeeplink)
                // The callback receives this activity and the joined deeplink string, which it
                // uses to act on the resolved response.
                pendingCall?.enqueue(WeblinkCallback(this@WeblinkRouter, actualDeeplink))
            }
        } else {
            // Hosts other than the brand host are reported as an exception, and the user is sent
            // to the splash screen.
            val error =
                IllegalArgumentException("Weblink Router opened with unsupported URL = $data")
            CrashReporter.logException(error)
            NavigationHelper.navigateToSplash(this)
            return
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling keeps the deeplink lookup from acting on the activity after it has stopped;
        // this is a no-op when no lookup was started.
        pendingCall?.cancel()
    }
}
