/*
 * Shows a membership web page in a WebView and turns the page's requests into native screens,
 * dialogs, calls and tracking. reload installs GoldWebViewClient, which passes each navigation
 * first to jsBridgeHandler; that handler was built with this fragment as its
 * DeeplinkUrlHandler.Interaction, and any other non-Zomato URL opens in a custom tab. Page start,
 * finish and error events come back to onLoadStarted, onLoadFinished and onLoadFailed, which
 * switch between the WebView and the loading overlay. Payment needs a login: userHasLoggedIn
 * creates a RedConfigLoader, and its result in onRedConfigLoaded either shows a showcase dialog or
 * opens the cart with the stored planId and planAmount.
 */
package com.application.zomato.red.webview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.camera.view.y
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity
import com.application.zomato.newRestaurant.editorialReview.viewModel.ViewClickListener
import com.application.zomato.red.RedConfigLoader
import com.application.zomato.red.RedConfigLoader.RedConfigCallback
import com.application.zomato.red.RedWebView
import com.application.zomato.red.TrackMarketingInterface
import com.application.zomato.red.data.RedConfig
import com.application.zomato.red.utils.RedUtils
import com.application.zomato.network.NetworkConstants
import com.application.zomato.tracking.TrackingHelper
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.UrlValidator
import com.library.zomato.ordering.searchv14.SearchDeeplinkCache
import com.library.zomato.ordering.webview.WebViewFragment
import com.zomato.android.zcommons.baseinterface.LoginListener
import com.zomato.android.zcommons.baseinterface.LoginListenerRegistry
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.chat.ChatHelper
import com.zomato.ui.android.dialogs.ShowcaseConfig
import com.zomato.ui.atomiclib.data.interfaces.ActionListener
import com.zomato.ui.android.dialogs.ShowcaseDialog
import com.application.zomato.newRestaurant.bottomsheet.DialogShowListener
import com.zomato.ui.android.helpers.CustomTabLauncher
import com.zomato.ui.android.tracker.EventTracker
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.webviewhelpers.WebViewCallback
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.zdatakit.utils.AppIntentUtils
import com.zomato.zimageloader.ZImageLoader
import org.json.JSONException
import org.json.JSONObject

class GoldWebViewFragment : WebViewFragment(), RedConfigCallback, LoginListener, DeeplinkUrlHandler.Interaction, WebViewCallback {
    /**
     * Set in onAttach only when the host activity implements the interface; while it is null,
     * close and scroll events go nowhere.
     */
    var showCloseListener: ShowCloseListener? = null
    /**
     * planId and planAmount are filled by showPayment and read again in onRedConfigLoaded after a
     * login, so they must outlive the login screen.
     */
    var planId = 0
    var planAmount = 0.0

    var showClose = false
    var purchaseSuccess = false
    private var triggerIdentifier: String? = null
    private var redSessionManager: RedConfigLoader? = null
    /**
     * GoldWebViewClient sends page events through this reference, which is only set in
     * onViewInflated, so events before that point are dropped.
     */
    var webViewFragment: GoldWebViewFragment? = null
    /**
     * Set by showZEventsPayment; any value above zero makes onRedConfigLoaded skip both the
     * showcase and the cart.
     */
    private var eventId = 0
    var action = ""
    var screenAction = ""

    /**
     * Parses the URLs that the client intercepts and keeps the phoneNumber that is dialled once
     * the call permission is granted.
     */
    val jsBridgeHandler = DeeplinkUrlHandler(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ShowCloseListener) {
            showCloseListener = context
        }
    }

    override fun onDestroy() {
        // Detaching the loader's listener keeps a late config result from reaching this destroyed
        // fragment. The registry removal pairs with the add in onViewInflated.
        redSessionManager?.listener = null
        LoginListenerRegistry.removeLoginListener(this)
        super.onDestroy()
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        webView?.setOnScrollChangedCallback(this)
        LoginListenerRegistry.addLoginListener(this)
        webViewFragment = this
        // Any missing argument falls back to an empty string or false, so these fields are never
        // null.
        arguments?.let {
            action = it.getString("action", "")
            screenAction = it.getString("screen_action", "")
            purchaseSuccess = it.getBoolean("purchase_success", false)
            triggerIdentifier = it.getString("trigger_identifier", "")
        }

        // Exposes the object to the page's scripts as window.Android.
        webView?.addJavascriptInterface(TrackMarketingInterface(), "Android")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 3 matches the one used by openWebView, so only results from that child web
        // view are handled here.
        if (requestCode == 3) {
            when (resultCode) {
                // Passes result code 10 on to this fragment's own activity before closing, so the
                // screen that opened it sees the same result.
                10 -> {
                    activity?.setResult(10)
                    showCloseListener?.closeWindow()
                }

                Activity.RESULT_OK -> {
                    data?.let {
                        // A child that returns screen_action "close", in any letter case, also
                        // pops this screen through back navigation.
                        if (it.hasExtra("screen_action") && !TextUtils.isEmpty(it.getStringExtra("screen_action"))) {
                            val action = it.getStringExtra("screen_action")
                            if (action.equals("close", ignoreCase = true)) {
                                activity?.onBackPressed()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onLoadFinished(loadedUrl: String?) {
        // onLoadFailed sets loadFailed first, so a page that errored keeps its error view and is
        // not revealed here.
        if (!loadFailed) {
            webView?.visibility = View.VISIBLE
            hideOverlay()

            loadedUrl?.let {
                if (!TextUtils.isEmpty(it)) {
                    // Purchase-page loads are tracked three ways: an app event, an analytics event
                    // with the city id (-1 when none is stored), and a Jumbo metric carrying the
                    // same id.
                    if (it.contains("webview/gold/coming_soon") || it.contains("webview/red/subscription")) {
                        TrackingHelper.trackAppEvent("RedPurchasePageLoaded")

                        val data = HashMap<String, Any>(2)
                        val city_id = SharedPrefs.getInt("city_id", -1)
                        data["CityID"] = city_id
                        if (!TextUtils.isEmpty("")) {
                            data["plan_id"] = ""
                        }

                        val analyticBuilder = AnalyticEvent.Builder()
                        analyticBuilder.eventName = "RedPlanPageLoaded"
                        analyticBuilder.eventData = data
                        analyticBuilder.appsflyer = true
                        analyticBuilder.firebase = true
                        EventTracker.trackEvent(AnalyticEvent(analyticBuilder))

                        val metricBuilder = CustomEventMetric.Builder()
                        metricBuilder.eventName = "RedPlanPageLoaded"
                        metricBuilder.value = "" + city_id
                        metricBuilder.description = ""
                        JumboLogger.logEvent(metricBuilder.build())
                    }
                }

                // Uri.getQueryParameter throws on non-hierarchical URIs such as mailto:, so the
                // show_close check only runs for hierarchical ones.
                val uri = Uri.parse(it)
                if (uri.isHierarchical) {
                    val showCloseValue = uri.getQueryParameter("show_close")
                    if (!TextUtils.isEmpty(showCloseValue) && showCloseValue.equals("false", ignoreCase = true)) {
                        showClose = true
                        showCloseListener?.onCloseRequested()
                    }
                }
            }
        }
    }

    override fun reload() {
        //add app version to url
        val versionParam = "app_version=" + NetworkConstants.appVersion
        val query = Uri.parse(url).query
        val parameter: String
        if (query == null) {
            parameter = "?$versionParam"
        } else {
            parameter = "&$versionParam"
        }
        url += parameter
        // The client is set again before every load, so navigation and load events always pass
        // through GoldWebViewClient.
        webView?.webViewClient = GoldWebViewClient()
        this.url?.let { webView?.loadUrl(it) }
    }

    override fun openReferralPage(intentModel: WebViewIntentModel) {
        context?.let {
            startActivity(RedWebView.createIntent(it, intentModel))
        }
    }

    override fun openWebView(intentModel: WebViewIntentModel) {
        context?.let {
            // Request code 3 links this launch to the result handling in onActivityResult.
            startActivityForResult(
                RedWebView.createIntent(
                    it, intentModel
                ), 3
            )
        }
    }

    override fun showPartners(deeplink: String) {
        context?.let {
            // The page is opened from the "gold" entry in SearchDeeplinkCache, not from the
            // deeplink argument.
            AppIntentUtils.openDeepLink(it, SearchDeeplinkCache.deeplinks?.get("gold") ?: "", null)
        }
    }

    override fun openRedChat() {
        context?.let {
            AppIntentUtils.openDeepLink(it, ChatHelper.getChatDeeplink("red"), null)
        }
    }

    override fun dialPhone(uri: Uri) {
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission. The granted
        // branch of onRequestPermissionsResult ends up here.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = uri
        startActivity(intent)
    }

    override fun openCustomTab(urlStr: String) {
        CustomTabLauncher.openInCustomTab(urlStr, activity)
    }

    override fun showLoading() {
        // The WebView stays hidden until onLoadFinished, onRedConfigLoaded or onRedConfigFailed
        // makes it visible again and removes the overlay.
        webView?.visibility = View.GONE
        val overlayData = NitroOverlayData()
        overlayData.sizeType = 1
        overlayData.progressBarType = 1
        overlayData.overlayType = 2
        overlay?.item = overlayData
    }

    override fun showFailure(title: String, message: String) {
        // Nothing is shown once the fragment has no activity.
        val customDialog = CustomDialog.CustomDialogBuilder(activity ?: return)
        customDialog.title = title
        customDialog.message = message
        customDialog.positiveText = ResourceHelper.getString(R.string.ok)
        customDialog.actionListener = object : CustomDialog.DialogActionListener {
            override fun onPositiveClick(dialog: CustomDialog) {
                dialog.dismiss()
                showCloseListener?.closeWindow()
            }

            override fun onNegativeClick(dialog: CustomDialog) {

            }
        }
        // Because the dialog cannot be cancelled, its OK button is the only way out, and pressing
        // it also closes the window.
        customDialog.show().setCancelable(false)
    }

    override fun cancelMembership(title: String, message: String, action: String) {
        val listener = StatusDialogClickListener(action, this)
        val config = ShowcaseConfig()
        config.title = title
        config.description = message
        config.actionText = ResourceHelper.getString(R.string.ok)
        config.actionColor = ResourceHelper.getColor(R.color.color_red)
        config.actionListener = listener
        context?.let {
            // The banner bitmap is loaded before the dialog is shown, sized to the screen width
            // with a 513:960 aspect ratio. A 1080 px wide screen gives 1080 × 513 / 960 = 577.125,
            // which truncates to 577 px. ImageLoadListener receives the action and the prepared
            // config.
            ZImageLoader.loadResourceBitmap(it, R.drawable.pro_banner, ViewUtils.getScreenWidth(), (ViewUtils.getScreenWidth() * 513f / 960f).toInt(), ImageLoadListener(this, action, config))
        }
    }

    override fun showPayment(data: JSONObject) {
        try {
            // getInt and getDouble throw JSONException when a key is missing or not numeric. If
            // plan_id parses but plan_amount does not, planId is already updated while planAmount
            // keeps its old value.
            planId = data!!.getInt("plan_id")
            planAmount = data.getDouble("plan_amount")
            if (AppNavigator.isLoggedIn()) {
                openGoldCart(planId, planAmount)
            } else {
                // The cart is not opened here after a login. It is opened later by
                // onRedConfigLoaded, once userHasLoggedIn has created the config loader.
                activity?.let { AppNavigator.openLogin(true, it, "GoldWebViewPage", null) }
            }
        } catch (e: JSONException) {
            CrashReporter.logException(e)
        }
    }

    override fun showZEventsPayment(data: JSONObject) {
        try {
            // A parse failure is only printed, and the login check below still runs.
            eventId = data!!.getInt("event_id")
            data.getInt("ticket_quantity")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!AppNavigator.isLoggedIn()) {
            activity?.let { AppNavigator.openLogin(true, it, "GoldWebViewPage", null) }
        }
    }

    override fun showRenewalSuccess(title: String, message: String) {
        val config = ShowcaseConfig()
        config.title = title
        config.description = message
        config.actionText = ResourceHelper.getString(R.string.ok)
        config.actionColor = ResourceHelper.getColor(R.color.color_red)
        // Pressing OK reloads the page.
        config.actionListener = ActionListener { reload() }
        RedUtils.runWithContext(context, y(this, 2, config))
    }

    override fun updatePaymentMethod() {

    }

    override fun trackAction(eventName: String) {
        // Logs a button tap under the red_webview_page screen name, tagged with the
        // trigger_identifier taken from the fragment arguments.
        JumboLogger.trackUserEvent(eventName, "red_webview_page", triggerIdentifier, "", "button_tap")
    }

    override fun closeWindow() {
        showCloseListener?.closeWindow()
    }

    override fun goBack() {
        showCloseListener?.closeWindow()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 6) {
            // An interrupted permission request returns empty arrays, which leads to the else
            // branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialPhone(jsBridgeHandler.phoneNumber)
            } else {
                if (permissions.isNotEmpty()) {
                    PermissionDialogHelper.showPermissionDialogForFragment(PermissionRequest(permissions[0], activity), this, requestCode, true, null)
                }
            }
        }
    }

    fun onLoadFailed(errorCodeStr: String?) {
        // The flag stays set, so onLoadFinished will not show the WebView for the rest of this
        // fragment's life.
        loadFailed = true
        showNetworkError()
    }

    // WebViewCallback: the page events map onto the fragment's own load callbacks.
    override fun onPageLoadStarted() = onLoadStarted()

    override fun onPageLoadFinished(url: String?) = onLoadFinished(url)

    override fun onPageLoadError(url: String?) = onLoadFailed(url)

    override fun onScrollPositionChanged(topPx: Int, oldTopPx: Int) {
        // Passes the new top offset.
        showCloseListener?.onScrolled(topPx)
    }

    override fun onRedConfigLoaded(red: RedConfig?) {
        webView?.visibility = View.VISIBLE

        hideOverlay()
        // The z-events flow sets eventId, and in that case the config only makes the page visible.
        if (eventId <= 0) {
            if (red?.getIsUserRedEnabled() == true) {
                // The showcase is offered only when the host is a RedWebView. If there is no
                // showcase in the config, the window closes instead.
                if (activity is RedWebView) {
                    val showcase = red.redShowcase
                    if (showcase != null) {
                        val buttonColor = try {
                            // The server's colour is a hex string without the "#", for example
                            // "FF0000" becomes "#FF0000". Color.parseColor throws on a bad value,
                            // and that case falls back to color_red.
                            Color.parseColor("#" + showcase.actionButtonColor)
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                            ResourceHelper.getColor(R.color.color_red)
                        }

                        val config = ShowcaseConfig()
                        config.title = showcase.showcaseTitle
                        config.description = showcase.showcaseDescription
                        config.actionListener = ShowcaseClickListener(showcase, this)
                        config.actionColor = buttonColor
                        config.actionText = showcase.actionButtonText
                        RedUtils.runWithContext(context, y(this, 2, config))
                    } else {
                        showCloseListener?.closeWindow()
                    }
                }
            } else if (planId > 0) {
                openGoldCart(planId, planAmount)
            }
        }
    }

    override fun onRedConfigFailed() {
        webView?.visibility = View.VISIBLE
        hideOverlay()
    }

    fun openGoldCart(planId: Int, planAmount: Double) {
        context?.let {
            GoldCartActivity.start(it, planId, planAmount)
        }
    }

    override fun userHasLoggedIn() {
        // The loader is created with this fragment, which implements RedConfigCallback, and its
        // outcome arrives in onRedConfigLoaded or onRedConfigFailed.
        redSessionManager = RedConfigLoader(this)
    }

    inner class GoldWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returns true when jsBridgeHandler handles the URL, or when the URL is not a Zomato
            // one and goes to a custom tab. Zomato URLs that the handler does not take return
            // false, so the WebView loads them itself.
            return jsBridgeHandler.handleUrl(url) || (!ZomatoNetworkHelper.isZomatoUrl(url) && run {
                openInCustomTab(url)
                true
            })
        }

        override fun onPageFinished(view: WebView, url: String) {
            webViewFragment?.onLoadFinished(url)
            val metricBuilder = CustomEventMetric.Builder()
            metricBuilder.eventName = "RedWebViewLoadFinished"
            metricBuilder.value = url
            JumboLogger.logEvent(metricBuilder.build())
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            webViewFragment?.onLoadStarted()
            val metricBuilder = CustomEventMetric.Builder()
            metricBuilder.eventName = "RedWebViewLoadStarted"
            metricBuilder.value = url
            JumboLogger.logEvent(metricBuilder.build())
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Errors on non-Zomato URLs are neither reported nor logged, and they do not switch
            // the page into its failed state.
            if (ZomatoNetworkHelper.isZomatoUrl(failingUrl)) {
                webViewFragment?.onLoadFailed(failingUrl)
                val metricBuilder = CustomEventMetric.Builder()
                metricBuilder.eventName = "RedWebViewError"
                metricBuilder.value = errorCode.toString() + ""
                metricBuilder.description = description
                metricBuilder.failingUrl = failingUrl
                metricBuilder.extra = ""
                JumboLogger.logEvent(metricBuilder.build())
            }
        }
    }

    companion object {

        const val DEFAULT_REQUEST_CODE = 0

        /**
         * Returns null when the fragment is no longer attached. The dismiss listener receives the
         * action so it can react when the dialog closes.
         */
        fun createBannerDialog(fragment: GoldWebViewFragment, action: String?, showcase: ShowcaseConfig): Dialog? {
            return fragment.context?.let {
                ShowcaseDialog.showDialog(it, ResourceHelper.getDrawable(R.drawable.pro_banner), showcase).apply {
                    setOnShowListener(DialogShowListener())
                    setOnDismissListener(StatusDismissListener(action, fragment))
                }
            }
        }
    }

    /**
     * Adds a close request to the base listener. The same listener also receives closeWindow and
     * onScrolled calls from this fragment.
     */
    interface ShowCloseListener : WebViewFragment.WebViewListener {
        fun onCloseRequested()
    }
}
