/*
 * Hosts a web view screen: it reads a URL from the fragment arguments, loads it with an extra
 * location header the first time the fragment is shown, and switches an overlay between loading,
 * error and hidden states as load callbacks arrive. As the web view delegate, it routes every
 * navigation through UrlHandler, whose actions return here as share, email, clipboard, dial,
 * deeplink and custom-tab intents or as in-place loads. Back presses step through web history
 * before the host handles them. A context that implements WebViewListener receives scroll offsets.
 */
package com.library.zomato.ordering.webview

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.UrlValidator
import com.library.zomato.ordering.location.LocationController
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData

import com.zomato.android.zcommons.scrollView.OnScrollChangedCallback
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.helpers.CustomTabLauncher
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.zdatakit.utils.AppIntentUtils

open class WebViewFragment : LazyStubFragment(), UrlHandler.UrlActions, OnScrollChangedCallback, ZomatoWebViewListener, BackPressHandler {

    internal var webView: ZomatoWebView? = null
    private var rootContainer: ConstraintLayout? = null
    /**
     * Lazy, so the handler is built on first navigation; it holds this fragment only weakly.
     */
    private val urlHandler by lazy { UrlHandler(this) }
    internal var overlay: NitroOverlay<NitroOverlayData>? = null
    internal var url: String? = null
    private var listener: WebViewListener? = null
    private var systemUiHelper: KeyboardPaddingHelper? = null

    // Flag to check if the url was loaded for while the 1st time the fragment was
    // resumed.
    private var urlLoaded = false

    // Flag to check if failed load overlay is currently visible
    internal var loadFailed = false

    /**
     * Wraps ACTION_SEND in a chooser so the user picks which app shares the text.
     */
    final override fun onReferralText(referralText: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, referralText)
        startActivity(
            Intent.createChooser(
                sharingIntent,
                ResourceHelper.getString(R.string.share_via)
            )
        )
    }

    /**
     * The message/rfc822 type narrows the targets to mail apps; the recipient goes in as a
     * one-element array, and the CC extra is null when cc is null.
     */
    final override fun sendEmail(to: String?, subject: String?, message: String?, cc: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_CC, cc?.let { arrayOf(it) })
        intent.type = "message/rfc822"
        startActivity(intent)
    }

    final override fun copyText(text: String) {
        // The cast yields null when the fragment is detached, and then nothing is copied.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("", text)
        clipboard?.setPrimaryClip(clip)
    }

    companion object {
        const val KEY_URL = "url"
    }

    /**
     * Hides the page until onLoadFinished shows it, and clears loadFailed so that a retry after an
     * error can reveal the page again.
     */
    final override fun onLoadStarted() {
        webView?.visibility = View.GONE
        val data = NitroOverlayData()
        data.sizeType = 1
        data.progressBarType = 1
        data.overlayType = 2
        overlay?.item = data

        // Resetting flag to false
        loadFailed = false
    }

    fun hideOverlay() {
        val data = NitroOverlayData()
        data.sizeType = 1
        data.overlayType = 0
        overlay?.item = data
    }

    /**
     * If onLoadError ran during this load, loadFailed stays true and the error overlay remains.
     * WEBVIEW_LOADED is logged only when no LOADED or FAILED event has been logged yet by this
     * instance.
     */
    override fun onLoadFinished(url: String?) {
        // We don't want to populate placeholder or show the webview
        if (!loadFailed) {
            if (!trackingSent) {
                val build = CustomEventMetric.TrackingEvent()
                build.eventName = "WEBVIEW_LOADED"
                JumboLogger.logEvent(build.build())
                trackingSent = true
            }
            webView?.visibility = View.VISIBLE
            hideOverlay()
        }
    }

    /**
     * Reads the web view's header map, adds the current place id under the header key when one is
     * known, and writes the map back before loading. A null url, or a null web view, results in no
     * load.
     */
    fun loadUrlWithHeaders(url: String?) {
        val headers = webView?.headers
        LocationController.getPlace()?.placeId?.let {
            headers?.put("X-DSZ-Id", it)
        }
        webView?.headers = headers
        url?.let {
            webView?.loadUrl(it)
        }
    }

    /**
     * Reloads the URL from the arguments, not whatever page the web view has navigated to;
     * subclasses may override it.
     */
    open fun reload() {
        loadUrlWithHeaders(url)
    }

    fun showNetworkError() {
        val data = NitroOverlayData()
        data.sizeType = 1
        data.overlayType = 1
        // The error view variant is chosen from connectivity at the moment the error is shown.
        data.ncvType = if (NetworkUtils.isNetworkConnected()) 1 else 0
        overlay?.item = data
    }

    /**
     * Returning false when there is no history lets the host run its own back handling.
     */
    final override fun handleBackPress(): Boolean {
        return if (webView?.canGoBack() == true) {
            webView?.goBack()
            true
        } else {
            false
        }
    }

    override fun onScrollPositionChanged(topPx: Int, oldTopPx: Int) {
        listener?.onScrolled(topPx)
    }

    /**
     * Reached from UrlHandler for trusted redirects, so those pages also carry the extra header.
     */
    final override fun loadUrl(url: String) {
        loadUrlWithHeaders(url)
    }

    /**
     * Returning true stops the web view from loading the URL itself. Anything UrlHandler declines
     * that is not trusted opens in a custom tab, so only trusted, unmatched URLs load in place;
     * for example, a plain untrusted https link gives handleUrl false, is sent to the custom tab,
     * and returns true.
     */
    override fun shouldOverrideUrl(url: String?): Boolean {
        return url?.let {
            var urlHandlerResult = urlHandler.handleUrl(url)
            if (!urlHandlerResult && !UrlValidator.isTrustedUrl(url)) {
                openInCustomTab(url)
                urlHandlerResult = true
            }
            urlHandlerResult
        } ?: false
    }

    final override fun fireDeeplink(url: String?) {
        // Does nothing while the fragment has no context.
        context?.let {
            AppIntentUtils.openDeepLink(it, url, null)
        }
    }

    override fun onNoAction() {

    }

    final override fun onLoadError() {
        if (!trackingSent) {
            val build = CustomEventMetric.TrackingEvent()
            build.eventName = "WEBVIEW_FAILED"
            JumboLogger.logEvent(build.build())
            trackingSent = true
        }
        // Set before the overlay changes so that a later onLoadFinished for the same load keeps
        // the error showing.
        loadFailed = true
        showNetworkError()
    }

    /**
     * Finishes the whole activity rather than stepping back through web history.
     */
    override fun goBack() {
        activity?.finish()
    }

    final override fun openInCustomTab(url: String) {
        (if (isAdded) this else null)?.run {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                CustomTabLauncher.openInCustomTab(url, it)
            }
        }
    }

    /**
     * ACTION_DIAL fills in the dialer without placing the call. When no dialer app exists, the
     * ActivityNotFoundException is logged instead of propagating.
     */
    override fun dialPhone(uri: Uri) {
        try {
            (if (isAdded) this else null)?.run {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = uri
                    it.startActivity(callIntent)
                }
            }
        } catch (e: ActivityNotFoundException) {
            CrashReporter.logException(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the attaching context implements WebViewListener;
        // otherwise scroll events go nowhere.
        if (context is WebViewListener) {
            listener = context
        }
    }

    override fun onDestroy() {
        webView?.destroy()
        // Detach the layout listener and drop the helper's references
        systemUiHelper?.let {
            it.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it.layoutListener)
            it.rootView = null
            it.layoutListener = null
        }
        super.onDestroy()
    }

    final override fun onDestroyView() {
        // Cleared so that the next view created for this fragment loads the URL again when shown.
        urlLoaded = false
        super.onDestroyView()
    }

    final override fun onFragmentShown() {
        super.onFragmentShown()
        //call on onFragmentShown once the view has been initialized
        //Stops the webview from loading when on backstack
        if (!urlLoaded) {
            // Loads at most once per view, so a fragment brought back from the back stack keeps
            // its page.
            reload()
            urlLoaded = true
        }
    }

    final override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        webView?.run {
            onResume()
        }

        // Hides the soft keyboard each time the fragment resumes.
        KeyboardPaddingHelper.hideKeyboardForActivity(activity)
    }

    /**
     * The web view and overlay are looked up before hideOverlay and the delegate wiring, and the
     * overlay's click handler retries through reload.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var build = CustomEventMetric.TrackingEvent()
        build.eventName = "WEBVIEW_OPENED"
        JumboLogger.logEvent(build.build())

        webView = view.findViewById(R.id.zomato_web_view)
        overlay = view.findViewById(R.id.nitro_overlay)
        overlay?.setOverlayClickInterface {
            reload()
        }
        webView?.setOnScrollChangedCallback(this)
        hideOverlay()
        arguments?.let {
            // A missing key yields an empty string rather than null.
            url = it.getString(KEY_URL, "")
        }

        webView?.setWebViewDelegate(this)

        rootContainer = view.findViewById(R.id.container_root) as ConstraintLayout

        val activity = activity
        val rootView = rootContainer
        if (activity != null && rootView != null) {
            // Only for layouts drawn behind the system bars (layout stable + layout fullscreen)
            if (activity.window.decorView.systemUiVisibility ==
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            ) {
                systemUiHelper = KeyboardPaddingHelper(activity, rootView)
            }
        }
        systemUiHelper?.registerListener()

    }

    final override fun getLayoutResourceId(): Int
        = R.layout.fragment_base_web_view

    /**
     * The host activity implements this to receive scroll offsets from the web view.
     */
    interface WebViewListener {
        fun closeWindow()
        fun onScrolled(yOffset: Int)
    }

    /**
     * Shared by onLoadFinished and onLoadError, so each instance logs at most one of
     * WEBVIEW_LOADED and WEBVIEW_FAILED; it is never reset.
     */
    private var trackingSent = false
}
